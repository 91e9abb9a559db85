/*
 * Callbacks the presenter uses to deliver a reminder's message and a parent list with its
 * requested action.
 */
package com.altebex.education.ui.task.fragment;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ParentInfoBean;

import java.util.List;

public interface CheckReadView extends IBaseView {
    void remindSuccess(String msg);

    void setParentInfoList(List<ParentInfoBean> parentInfoList, int actionType);
}
