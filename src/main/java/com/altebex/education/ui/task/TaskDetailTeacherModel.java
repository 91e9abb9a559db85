/*
 * Implements TaskDetailTeacherApi by taking a request from ApiCreator's services, applying
 * RxScheduler.compose() and subscribing the caller's observer. Homework detail and pinning go
 * through the class-matter service, while the invite link goes through the user service.
 */
package com.altebex.education.ui.task;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskDetailBean;

public class TaskDetailTeacherModel extends BaseModel implements TaskDetailTeacherApi {
    /**
     * Returns right away; the outcome reaches the caller only through observer.
     */
    @Override
    public void queryHomeWorkById(TaskBean input, BaseObserver<BaseResponse<TaskDetailBean>> observer) {
        ApiCreator.getInstance().getClassMatterService().queryHomeWorkById(input)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void upDataHomeWorkTop(TaskBean input, BaseObserver<BaseResponse<String>> observer) {
        ApiCreator.getInstance().getClassMatterService().upDataHomeWorkTop(input)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getInviteLink(ShareBean input, BaseObserver<BaseResponse<String>> observer) {
        // Unlike the other two calls, this one uses the user service.
        ApiCreator.getInstance().getUserService().getInviteLink(input)
                .compose(RxScheduler.compose()).subscribe(observer);
    }
}
