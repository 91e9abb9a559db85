package com.altebex.education.ui.login;

import com.base.core.base.mvp.IBaseView;

import java.util.List;

/**
 * Callbacks the identity info presenter uses to update this screen.
 */
public interface IdentityInfoView extends IBaseView {

    void initTitle(String text);

    void setEditHint(String text);

    void showStageList(List<String> stageList);

    void hideStage();

    //是否允许提交
    void submitEnable(boolean isOK);

    //跳转加入班级
    void toAddClass();
}
