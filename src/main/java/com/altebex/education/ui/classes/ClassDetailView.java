/*
 * Declares what a class-detail screen must offer its presenter: paging control, per-item and
 * full-list refresh, message removal, the title, an option grid with a span count, a parent or
 * teacher header, the message flow list and a share dialog. Implementers also take on the
 * IBaseView contract.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ChildBean;
import com.altebex.education.bean.ClassItemBean;
import com.altebex.education.bean.MessageFlowItemBean;

import java.util.List;

public interface ClassDetailView extends IBaseView {
    void setCanLoadMore(boolean canLoadMore);

    void notifyItem(int position);

    void removeMessage(int position);

    void notifyItem();

    void setTitle(boolean isParent, String className);

    void showClassOption(int spanCount, List<ClassItemBean> list);

    void showParentLayout(String classInfo, ChildBean childBean);

    void showTeacherLayout(String teacherNumber, String memberNumber);

    void showMessageFlowList(List<MessageFlowItemBean> beanList);

    void showShareDialog(String url, String publisherName, String content);
}
