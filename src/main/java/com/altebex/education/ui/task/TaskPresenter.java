/*
 * Drives the task list screen: each method forwards to TaskModel and passes the result on to
 * TaskView. The homework list, teacher to-do and parent to-do loaders all report through
 * setTaskList. On error they first run BaseObserver's default handling and then call
 * setTaskList(null), so the view learns that the load ended. Class list, revoke, red-point and
 * read calls notify the view only on success, and the last three pass the server message rather
 * than any data.
 */
package com.altebex.education.ui.task;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassListBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskInput;
import com.altebex.education.bean.TaskListBean;
import com.altebex.education.bean.TodoInput;

public class TaskPresenter extends BasePresenter<TaskModel, TaskView> {
    TaskPresenter(Context context) {
        super(context);
    }

    @Override
    public TaskModel bindModel() {
        return new TaskModel();
    }


    /**
     * Only success reaches the view; a failure leaves the shown class list as it was.
     */
    public void getClassList() {
        mModel.getClassList(new BaseObserver<BaseResponse<ClassListBean>>(TaskPresenter.this) {
            @Override
            public void onSuccess(BaseResponse<ClassListBean> response) {
                mView.setClassList(response.getData());
            }
        });
    }

    public void getHomeWorkList(TaskInput input) {
        mModel.getHomeWorkList(input, new BaseObserver<BaseResponse<TaskListBean>>(TaskPresenter.this) {
            @Override
            public void onSuccess(BaseResponse<TaskListBean> response) {
                mView.setTaskList(response.getData());
            }

            @Override
            protected void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                mView.setTaskList(null);
            }
        });
    }

    /**
     * Same success and error contract as getHomeWorkList, against the teacher to-do endpoint.
     */
    public void getHomeWorkTeacherTodo(TaskInput input) {
        mModel.getHomeWorkTeacherTodo(input, new BaseObserver<BaseResponse<TaskListBean>>(TaskPresenter.this) {
            @Override
            public void onSuccess(BaseResponse<TaskListBean> response) {
                mView.setTaskList(response.getData());
            }

            @Override
            protected void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                mView.setTaskList(null);
            }
        });
    }

    /**
     * Same contract again, against the parent to-do endpoint.
     */
    public void getHomeWorkParentTodo(TaskInput input) {
        mModel.getHomeWorkParentTodo(input, new BaseObserver<BaseResponse<TaskListBean>>(TaskPresenter.this) {
            @Override
            public void onSuccess(BaseResponse<TaskListBean> response) {
                mView.setTaskList(response.getData());
            }

            @Override
            protected void onError(int errorCode, String message) {
                super.onError(errorCode, message);
                mView.setTaskList(null);
            }
        });
    }

    public void revokeHomeWork(TaskBean input) {
        mModel.revokeHomeWork(input, new BaseObserver<BaseResponse<String>>(TaskPresenter.this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.revokeSuccess(response.getMsg());
            }
        });
    }

    public void updateRedPoint(TodoInput input) {
        // The raw BaseResponse observer matches TaskModel.updateRedPoint; only its message is
        // used.
        mModel.updateRedPoint(input, new BaseObserver<BaseResponse>(TaskPresenter.this) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.setRedPoint(response.getMsg());
            }
        });
    }

    public void setHomeWorkRead(TaskBean input) {
        mModel.setHomeWorkRead(input, new BaseObserver<BaseResponse<String>>(TaskPresenter.this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.readSuccess(response.getMsg());
            }
        });
    }
}
