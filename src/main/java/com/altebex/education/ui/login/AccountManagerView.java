/*
 * Callbacks the account presenter uses to fill the input rows, set the title and button, toggle
 * the verification and submit buttons, and show the consent dialog.
 */
package com.altebex.education.ui.login;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.AccountItemBean;

import java.util.ArrayList;

public interface AccountManagerView extends IBaseView {
    void initUI(String title,String button,int visibility);


    void showOption(ArrayList<AccountItemBean> itenList);

    // 禁用发送按钮
    void disableVerification();

    // 重置发送按钮
    void resetVerification();

    void showServiceAndPrivacyDialog(boolean flag);

    //是否允许提交
    void enableSubmit(boolean flag);
}
