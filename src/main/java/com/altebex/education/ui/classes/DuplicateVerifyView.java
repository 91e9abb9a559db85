/*
 * Lets DuplicateVerifyPresenter show the duplicate child's name and the masked phone number,
 * report a successful join, and enable or disable the confirm action around the request.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.IBaseView;

public interface DuplicateVerifyView extends IBaseView {

    /**
     * 显示重名孩子的姓名和关系
     */
    void setName(String name);

    /**
     * 显示手机号的前三位
     */
    void setPhoneTopNumber(String phone);

    /**
     * 显示手机号的后四位
     */
    void setPhoneBottomNumber(String phone);

    /**
     * 加入班级成功的提示
     */
    void showMessageDialog();

    /**
     * 重置确认按钮是否可点击状态
     */
    void submitEnable(boolean enabled);
}
