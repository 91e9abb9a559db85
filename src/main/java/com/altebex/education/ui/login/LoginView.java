/*
 * Callbacks LoginPresenter uses to toggle controls and show the consent dialog.
 */
package com.altebex.education.ui.login;

import com.base.core.base.mvp.IBaseView;

public interface LoginView extends IBaseView {

    void showServiceAndPrivacyDialog(boolean state);

    void loginEnable(boolean b);

    void disableVerification();
}
