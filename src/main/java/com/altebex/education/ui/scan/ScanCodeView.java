/*
 * Callbacks the scan presenter uses to resume scanning or to open a found class.
 */
package com.altebex.education.ui.scan;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ClassInfoBean;

/**
 * Description：ScanCodeView 扫码
 */
public interface ScanCodeView extends IBaseView {
    void startSpot();

    void toSearchList(ClassInfoBean classInfo);
}
