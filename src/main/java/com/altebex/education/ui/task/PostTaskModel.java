/*
 * Carries out the posting calls. It takes a service from the ApiCreator singleton, applies
 * RxScheduler.compose() and subscribes the caller's observer. Teacher class lists come from the
 * inherited GradeModel.
 */
package com.altebex.education.ui.task;

import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.api.grade.GradeModel;
import com.altebex.education.bean.HomeWorkIdBean;
import com.altebex.education.bean.PostTaskInput;
import com.altebex.education.bean.ShareBean;

public class PostTaskModel extends GradeModel implements PostTaskApi{
    @Override
    public void publishHomeWork(PostTaskInput taskInput, BaseObserver<BaseResponse<HomeWorkIdBean>> observer) {
        // The request only starts at subscribe. The observer then receives either the wrapped
        // response or the error, on the threads chosen by the RxScheduler transform.
        ApiCreator.getInstance().getClassMatterService().publishHomeWork(taskInput)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getInviteLink(ShareBean shareBean, BaseObserver<BaseResponse<String>> observer) {
        // Same pattern as publishHomeWork, but uses the user service. The invite link arrives as
        // the String data of the response.
        ApiCreator.getInstance().getUserService().getInviteLink(shareBean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
