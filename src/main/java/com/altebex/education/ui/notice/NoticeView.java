/*
 * Callbacks that NoticePresenter calls when requests finish: class list, notice list (null after a
 * failed load), and four server-message results.
 */
package com.altebex.education.ui.notice;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ClassListBean;
import com.altebex.education.bean.NoticeListBean;

public interface NoticeView extends IBaseView {
    void setClassList(ClassListBean data);

    void setNoticeList(NoticeListBean data);

    void revokeSuccess(String msg);

    void setRedPoint(String msg);

    void showNoticeRead(String msg);
    void receiptSuccess(String msg);
}
