/*
 * Callbacks the main profile presenter uses to show the options, user info, identity and name, a
 * teacher's avatar or a parent's child avatars, and to retitle the screen after a stage change.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.OptionItemBean;
import com.altebex.education.bean.UserChildBean;

import java.util.List;

public interface MineView extends IBaseView {
    void showOption(boolean isParent, List<OptionItemBean<Integer>> optionItemBeans);

    void showUserInfo(String userInfo);

    void showChildAvatar(List<UserChildBean> childBeans);

    void showIdentity(String identity);

    void showUserName(String userName);

    void showTeacherAvatar(String avatar);

    void changeStageTitle();
}
