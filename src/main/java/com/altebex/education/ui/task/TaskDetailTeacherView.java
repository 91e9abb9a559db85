/*
 * Callbacks the teacher task-detail presenter invokes with the homework detail, the pin result
 * message and an invite link.
 */
package com.altebex.education.ui.task;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.TaskDetailBean;

public interface TaskDetailTeacherView extends IBaseView {
    void setTaskDetail(TaskDetailBean taskDetailBean);
    void setTopSuccess(String msg);
    void setInviteLink(String link);
}
