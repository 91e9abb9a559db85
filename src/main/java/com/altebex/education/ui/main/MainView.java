/*
 * Callbacks the main screen implements so MainPresenter can show tabs, badges, the circle tip, the
 * update dialog and download progress, and close the app.
 */
package com.altebex.education.ui.main;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.CircleTipBean;
import com.altebex.education.bean.MainTabBean;

import java.util.ArrayList;

public interface MainView extends IBaseView {

    void showTab(ArrayList<MainTabBean> mainTabBeans);

    void setCircleTip(CircleTipBean data);

    /**
     * The index is a tab position in the list passed to showTab, and number is the badge text.
     */
    void changeRedPoint(int index, String number);

    void showUpdateDialog(String description, boolean isForceUpdate);

    void showProgressDialog();

    /**
     * The length is the total size and progress is the amount downloaded so far.
     */
    void progress(long length, long progress);

    void hideProgressDialog();

    //退出应用
    void back();
}
