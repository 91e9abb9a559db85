/*
 * Declares the callbacks a home screen implements so that its driver can toggle progress, page and
 * refresh the message list, show share, class, date, greeting and child content, and switch
 * between parent and teacher layouts.
 */
package com.altebex.education.ui.home;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ClassItemBean;
import com.altebex.education.bean.MessageFlowItemBean;
import com.altebex.education.bean.UserChildBean;

import java.util.List;

public interface HomeView extends IBaseView {
    void notifyItem();

    void hideProgressDialog();

    void showProgressDialog();

    void showMessageFlowList(List<MessageFlowItemBean> itemBeans);

    /**
     * Overloads the no-argument notifyItem. This form targets one list position, as removeMessage
     * does.
     */
    void notifyItem(int position);

    void setCanLoadMore(boolean canLoadMore);

    void removeMessage(int position);

    void showShareDialog(String shareUrl, String shareName, String shareSummary);

    void showParentLayout();

    void showTeacherLayout();

    void showClassOption(int spanCount, List<ClassItemBean> classItemBeen);

    void showHomeDayInfo(String date);

    void showNewsNumber(String number);

    void showUserGreetings(String userGreetings);

    void showChildList(List<UserChildBean> userChildBeen);
}
