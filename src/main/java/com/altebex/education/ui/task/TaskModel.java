/*
 * Implements TaskApi as thin wrappers over network requests. Each method takes a request from
 * ApiCreator, applies RxScheduler.compose() and subscribes the caller's observer, so results
 * arrive later rather than as return values. The class list uses the user service, and the
 * homework list, revoke, teacher and parent to-do lists, red-point update and mark-read requests
 * use the class-matter service. No method changes its input or the response.
 */
package com.altebex.education.ui.task;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassListBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskInput;
import com.altebex.education.bean.TaskListBean;
import com.altebex.education.bean.TodoInput;

import java.util.WeakHashMap;

public class TaskModel extends BaseModel implements TaskApi {

    @Override
    public void getClassList(BaseObserver<BaseResponse<ClassListBean>> observer) {
        // The class list request is sent with an empty parameter map; nothing is ever added to it.
        WeakHashMap<String, String> param = new WeakHashMap<>();
        ApiCreator.getInstance().getUserService()
                .getClassList(param)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getHomeWorkList(TaskInput input, BaseObserver<BaseResponse<TaskListBean>> observer) {
        ApiCreator.getInstance().getClassMatterService().queryHomeWorkList(input)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void revokeHomeWork(TaskBean input, BaseObserver<BaseResponse<String>> observer) {
        ApiCreator.getInstance().getClassMatterService().revokeHomeWork(input)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    /**
     * The teacher and parent to-do requests take the same TaskInput and yield the same
     * TaskListBean type as the homework list, so one view method can show any of them.
     */
    @Override
    public void getHomeWorkTeacherTodo(TaskInput input, BaseObserver<BaseResponse<TaskListBean>> observer) {
        ApiCreator.getInstance().getClassMatterService().getHomeWorkTeacherTodo(input)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getHomeWorkParentTodo(TaskInput input, BaseObserver<BaseResponse<TaskListBean>> observer) {
        ApiCreator.getInstance().getClassMatterService().getHomeWorkParentTodo(input)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    /**
     * Typed as a raw BaseResponse, so no typed data comes back; TaskPresenter reads only the
     * message.
     */
    @Override
    public void updateRedPoint(TodoInput input, BaseObserver<BaseResponse> observer) {
        ApiCreator.getInstance().getClassMatterService().updateRedPoint(input)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void setHomeWorkRead(TaskBean input, BaseObserver<BaseResponse<String>> observer) {
        ApiCreator.getInstance().getClassMatterService().setHomeWorkRead(input)
                .compose(RxScheduler.compose()).subscribe(observer);
    }
}
