/*
 * Callbacks for a check-in list screen: the list itself, a red-point message, and a revoke
 * confirmation.
 */
package com.altebex.education.ui.check;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.CheckInfoBean;

import java.util.List;

public interface CheckView extends IBaseView {
    void setCheckList(List<CheckInfoBean> checkList);

    void setRedPoint(String msg);

    void revokeSuccess(String msg);
}
