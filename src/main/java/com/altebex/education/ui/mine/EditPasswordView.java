/*
 * Password screen callbacks: code countdown, account display, confirm-button enabling.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.IBaseView;

public interface EditPasswordView extends IBaseView {
     void disableVerification();
     void showAccount(String account);
     void enableSubmit(boolean enable);
}
