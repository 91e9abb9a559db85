package com.altebex.education.ui.todo;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.TodoInput;
import com.altebex.education.bean.TodoListBean;

import java.util.List;

public class TodoPresenter extends BasePresenter<TodoModel, TodoView> {

    TodoPresenter(Context context) {
        super(context);
    }

    @Override
    public TodoModel bindModel() {
        return new TodoModel();
    }

    public void getTeacherTodoList() {
        mModel.getTeacherTodoList(new BaseObserver<BaseResponse<List<TodoListBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<TodoListBean>> response) {
                // A null payload is passed through here; setTodoList returns early on null.
                mView.setTodoList(response.getData());
            }
        });
    }

    public void getParentTodoList(TodoInput todoInput) {
        mModel.getParentTodoList(todoInput, new BaseObserver<BaseResponse<List<TodoListBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<TodoListBean>> response) {
                mView.setTodoList(response.getData());
            }
        });
    }
}
