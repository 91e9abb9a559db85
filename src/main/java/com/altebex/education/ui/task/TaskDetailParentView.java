/*
 * Callbacks the presenter uses to deliver results: the task detail, the read message, the parent's
 * submission and the invite link.
 */
package com.altebex.education.ui.task;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.TaskDetailBean;
import com.altebex.education.bean.TaskParentBean;

public interface TaskDetailParentView extends IBaseView {
    void setTaskDetail(TaskDetailBean taskDetailBean);

    void readSuccess(String msg);

    void setParentDetail(TaskParentBean taskParentBean);

    void setInviteLink(String inviteLink);
}
