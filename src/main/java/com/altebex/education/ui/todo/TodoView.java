/*
 * Callback through which the presenter hands fetched to-do figures to the screen.
 */
package com.altebex.education.ui.todo;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.TodoListBean;

import java.util.List;

public interface TodoView extends IBaseView {

    void setTodoList(List<TodoListBean> data);
}
