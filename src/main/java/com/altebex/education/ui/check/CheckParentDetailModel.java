/*
 * Implements the check-detail requests by fetching a service from the ApiCreator singleton,
 * building the call, applying RxScheduler.compose(), and subscribing the caller's observer. Three
 * requests go through the class-matter service; the invite link goes through the user service.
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
import com.altebex.education.bean.ShareClockBean;

import java.util.List;

public class CheckParentDetailModel extends BaseModel implements CheckParentDetailApi {
    @Override
    public void getParentCheckDetail(CheckBean checkBean, BaseObserver<BaseResponse<CheckDetailBean>> callback) {
        // Nothing is returned: subscribing starts the request, and the result or error reaches the
        // caller only through callback.
        ApiCreator.getInstance().getClassMatterService()
                .getParentCheckDetail(checkBean)
                .compose(RxScheduler.compose())
                .subscribe(callback);
    }

    @Override
    public void getStudentCheckList(CheckBean checkBean, BaseObserver<BaseResponse<List<CheckStudentBean>>> callback) {
        ApiCreator.getInstance().getClassMatterService()
                .getStudentCheckList(checkBean)
                .compose(RxScheduler.compose())
                .subscribe(callback);
    }

    @Override
    public void getInviteLink(ShareBean shareBean, BaseObserver<BaseResponse<String>> callback) {
        // Unlike the other three requests, this one uses the user service.
        ApiCreator.getInstance().getUserService()
                .getInviteLink(shareBean)
                .compose(RxScheduler.compose())
                .subscribe(callback);
    }

    @Override
    public void getClockShareData(CheckBean checkBean, BaseObserver<BaseResponse<ShareClockBean>> callback) {
        ApiCreator.getInstance().getClassMatterService()
                .getClockShareData(checkBean)
                .compose(RxScheduler.compose())
                .subscribe(callback);
    }
}
