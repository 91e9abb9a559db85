/*
 * Connects the teacher task-detail screen to its model. Each public method forwards its input to
 * TaskDetailTeacherModel and, on success, hands one part of the response to TaskDetailTeacherView.
 * Failures get only BaseObserver's default handling, so the view receives no callback for them.
 */
package com.altebex.education.ui.task;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskDetailBean;

public class TaskDetailTeacherPresenter extends BasePresenter<TaskDetailTeacherModel, TaskDetailTeacherView> {
    TaskDetailTeacherPresenter(Context context) {
        super(context);
    }

    @Override
    public TaskDetailTeacherModel bindModel() {
        // Supplies the model instance that the methods below use as mModel.
        return new TaskDetailTeacherModel();
    }


    public void queryHomeWorkById(TaskBean input) {
        // The observer is built with this presenter so that BaseObserver can tie the request to
        // it.
        mModel.queryHomeWorkById(input, new BaseObserver<BaseResponse<TaskDetailBean>>(TaskDetailTeacherPresenter.this) {
            @Override
            public void onSuccess(BaseResponse<TaskDetailBean> response) {
                mView.setTaskDetail(response.getData());
            }
        });
    }

    public void upDataHomeWorkTop(TaskBean input) {
        mModel.upDataHomeWorkTop(input, new BaseObserver<BaseResponse<String>>(TaskDetailTeacherPresenter.this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Pinning reports the server message, not the response data.
                mView.setTopSuccess(response.getMsg());
            }
        });
    }



    public void getInviteLink(ShareBean input) {
        mModel.getInviteLink(input, new BaseObserver<BaseResponse<String>>(TaskDetailTeacherPresenter.this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Here the invite link itself is the response data.
                mView.setInviteLink(response.getData());
            }
        });
    }
}
