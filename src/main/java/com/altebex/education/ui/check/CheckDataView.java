/*
 * View contract with one callback, setCheckData, through which CheckDataPresenter delivers the
 * statistics.
 */
package com.altebex.education.ui.check;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.CheckDataBean;

public interface CheckDataView extends IBaseView {
    void setCheckData(CheckDataBean checkData);
}
