/*
 * View callback that receives the server message after a successful submission.
 */
package com.altebex.education.ui.task;

import com.base.core.base.mvp.IBaseView;

public interface SubmitTaskView extends IBaseView {
    void commitSuccess(String msg);
}
