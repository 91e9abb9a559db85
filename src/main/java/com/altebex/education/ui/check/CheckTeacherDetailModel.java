/*
 * Implements the API by forwarding each request to a service from the ApiCreator singleton. Three
 * requests go to the class-matter service and the invite link goes to the user service. Each call
 * applies RxScheduler.compose() and then subscribes the caller's observer. No state is kept, so
 * results reach each observer independently, in whatever order they complete.
 */
package com.altebex.education.ui.check;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckDetailBean;
import com.altebex.education.bean.CheckStudentBean;
import com.altebex.education.bean.ShareBean;

import java.util.List;

public class CheckTeacherDetailModel extends BaseModel implements CheckTeacherDetailApi {

    @Override
    public void getTeacherCheckDetail(CheckBean req, BaseObserver<BaseResponse<CheckDetailBean>> observer) {
        // Subscribing starts the request at once. The observer is the only channel for its result
        // or failure.
        ApiCreator.getInstance().getClassMatterService().getTeacherCheckDetail(req)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getStudentCheckList(CheckBean req, BaseObserver<BaseResponse<List<CheckStudentBean>>> observer) {
        ApiCreator.getInstance().getClassMatterService().getStudentCheckList(req)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void updateCheckTop(CheckBean req, BaseObserver<BaseResponse<Boolean>> observer) {
        ApiCreator.getInstance().getClassMatterService().updateCheckTop(req)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getInviteLink(ShareBean req, BaseObserver<BaseResponse<String>> observer) {
        ApiCreator.getInstance().getUserService().getInviteLink(req)
                .compose(RxScheduler.compose()).subscribe(observer);
    }
}
