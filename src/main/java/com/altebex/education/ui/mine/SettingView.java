/*
 * Callbacks the settings presenter uses to toggle the role switch, ask for a password, and show
 * update dialogs and progress.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.IBaseView;

public interface SettingView extends IBaseView {

    void switchEnable(boolean enable);


    void showSetPasswordDialog();

    void hideProgressDialog();

    void showProgressDialog();

    void progress(long total, long progress);

    void showUpdateDialog(String content);
}
