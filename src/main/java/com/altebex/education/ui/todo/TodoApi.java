package com.altebex.education.ui.todo;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.TodoInput;
import com.altebex.education.bean.TodoListBean;

import java.util.List;

public interface TodoApi {

    void getTeacherTodoList(BaseObserver<BaseResponse<List<TodoListBean>>> observer);

    void getParentTodoList(TodoInput todoInput, BaseObserver<BaseResponse<List<TodoListBean>>> observer);
}
