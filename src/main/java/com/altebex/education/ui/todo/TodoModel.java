package com.altebex.education.ui.todo;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TodoInput;
import com.altebex.education.bean.TodoListBean;

import java.util.List;

public class TodoModel extends BaseModel implements TodoApi {

    @Override
    public void getTeacherTodoList(BaseObserver<BaseResponse<List<TodoListBean>>> observer) {
        // The teacher request sends a newly created TaskBean with nothing set on it, so it carries
        // no filter of its own.
        ApiCreator.getInstance().getClassMatterService().getTeacherTodoList(new TaskBean())
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getParentTodoList(TodoInput todoInput, BaseObserver<BaseResponse<List<TodoListBean>>> observer) {
        ApiCreator.getInstance().getClassMatterService().getParentTodoList(todoInput)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
