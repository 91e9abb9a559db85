/*
 * Lists the callbacks the verification presenter uses to disable the code button, show the
 * account, and react after an action succeeds.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.IBaseView;

public interface ClassManagerVerificationView extends IBaseView {
    void disableVerification();

    void showAccount(String accountString);

    void exitAction();

    void setTransferResult();
}
