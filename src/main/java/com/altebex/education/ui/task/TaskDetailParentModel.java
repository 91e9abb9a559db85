/*
 * Implements TaskDetailParentApi by passing each request bean to a service from the ApiCreator
 * singleton. The three homework calls go to the class-matter service, and the invite-link call
 * goes to the user service. Each chain gets RxScheduler.compose() and then subscribes the caller's
 * observer at once. Nothing is stored, so results reach only the observer passed in.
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
import com.altebex.education.bean.TaskParentBean;

public class TaskDetailParentModel extends BaseModel implements TaskDetailParentApi {

    public void queryHomeWorkById(TaskBean taskBean, BaseObserver<BaseResponse<TaskDetailBean>> observer) {
        // compose is applied before subscribe so the shared scheduling covers this whole chain.
        ApiCreator.getInstance().getClassMatterService().queryHomeWorkById(taskBean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    public void setHomeWorkRead(TaskBean taskBean, BaseObserver<BaseResponse<String>> observer) {
        ApiCreator.getInstance().getClassMatterService().setHomeWorkRead(taskBean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    public void queryParentHomeWorkById(TaskBean taskBean, BaseObserver<BaseResponse<TaskParentBean>> observer) {
        ApiCreator.getInstance().getClassMatterService().queryParentHomeWorkById(taskBean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    public void getInviteLink(ShareBean shareBean, BaseObserver<BaseResponse<String>> observer) {
        // Unlike the homework calls, this uses the user service and a ShareBean as its request.
        ApiCreator.getInstance().getUserService().getInviteLink(shareBean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
