/*
 * Connects the parent task-detail view to its model. Each public method makes one model request
 * with an observer built on this presenter. On success, the observer passes the response's data or
 * message to the matching view callback. bindModel supplies the TaskDetailParentModel used as
 * mModel, and the view receives nothing when a request does not succeed.
 */
package com.altebex.education.ui.task;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskDetailBean;
import com.altebex.education.bean.TaskParentBean;

public class TaskDetailParentPresenter extends BasePresenter<TaskDetailParentModel, TaskDetailParentView> {

    /**
     * The constructor is package-private, so only classes in this package, such as the activity,
     * can create the presenter.
     */
    TaskDetailParentPresenter(Context context) {
        super(context);
    }

    @Override
    public TaskDetailParentModel bindModel() {
        return new TaskDetailParentModel();
    }

    /**
     * Delivers the TaskDetailBean payload to setTaskDetail, or null if the response has no data.
     */
    public void queryHomeWorkById(TaskBean taskBean) {
        mModel.queryHomeWorkById(taskBean, new BaseObserver<BaseResponse<TaskDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<TaskDetailBean> taskDetailBeanBaseResponse) {
                mView.setTaskDetail(taskDetailBeanBaseResponse.getData());
            }
        });
    }

    public void setHomeWorkRead(TaskBean taskBean) {
        mModel.setHomeWorkRead(taskBean, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                // The read call reports the response message through getMsg, not its data.
                mView.readSuccess(stringBaseResponse.getMsg());
            }
        });
    }

    /**
     * The parent's own submission comes from a separate request from queryHomeWorkById, though
     * both use the same TaskBean.
     */
    public void queryParentHomeWorkById(TaskBean taskBean) {
        mModel.queryParentHomeWorkById(taskBean, new BaseObserver<BaseResponse<TaskParentBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<TaskParentBean> taskParentBeanBaseResponse) {
                mView.setParentDetail(taskParentBeanBaseResponse.getData());
            }
        });
    }

    public void getInviteLink(ShareBean shareBean) {
        mModel.getInviteLink(shareBean, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                // The invite link arrives as the response's string data and goes to the view
                // unchanged.
                mView.setInviteLink(stringBaseResponse.getData());
            }
        });
    }
}
