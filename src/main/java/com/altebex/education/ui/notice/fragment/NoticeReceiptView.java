/*
 * Callbacks the notice-receipt presenter calls on success: a message after a reminder, and the
 * parent list with actionType echoed back unchanged.
 */
package com.altebex.education.ui.notice.fragment;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ParentInfoBean;

import java.util.List;

public interface NoticeReceiptView extends IBaseView {
    void remindSuccess(String msg);

    void setParentInfoList(List<ParentInfoBean> data, int actionType);
}
