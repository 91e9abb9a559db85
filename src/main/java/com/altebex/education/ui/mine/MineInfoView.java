/*
 * Callbacks the profile-info presenter uses to fill its screen, with separate calls choosing the
 * parent or teacher row layout.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.IBaseView;

public interface MineInfoView extends IBaseView {

    void showTeacherLayout();

    void showAvatar(String avatar);

    void showUserName(String userName);

    void showAccount(String account);

    void showSchool(String school);

    void showParentLayout();

    void showAddress(String address);
}
