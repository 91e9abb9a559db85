/*
 * Callbacks the presenter uses to hand the activity loaded notice details and pin confirmation.
 */
package com.altebex.education.ui.notice;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.NoticeDetailBean;

public interface NoticeDetailTeacherView extends IBaseView {
    void setNoticeDetail(NoticeDetailBean noticeDetailBean);

    void setTopSuccess(String msg);
}
