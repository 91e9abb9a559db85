/*
 * Declares the class lookup by number that the scan presenter calls, with the reply delivered to
 * an observer the caller supplies.
 */
package com.altebex.education.ui.scan;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassInfoBean;

/**
 * Description：ScanCodeApi 扫码
 */
public interface ScanCodeApi {

    void searchClass(String num, BaseObserver<BaseResponse<ClassInfoBean>> observer);
}
