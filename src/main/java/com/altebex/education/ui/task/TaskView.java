/*
 * Callbacks TaskPresenter invokes: the class list, a task list that is null after a failed load,
 * and server messages after revoke, red-point update and mark-read.
 */
package com.altebex.education.ui.task;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ClassListBean;
import com.altebex.education.bean.TaskListBean;

public interface TaskView extends IBaseView {
    void setClassList(ClassListBean classList);
    void setTaskList(TaskListBean data);
    void revokeSuccess(String data);
    void setRedPoint(String data);
    void readSuccess(String data);
}
