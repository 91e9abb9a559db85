/*
 * Callback through which the presenter delivers the fetched task state.
 */
package com.altebex.education.ui.task;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.UserTaskStateBean;

public interface CheckTaskView extends IBaseView {
    void setTaskStateInfo(UserTaskStateBean userTaskState);
}
