/*
 * Declares the lookup of a class by its class number, with the server reply handed to the supplied
 * observer.
 */
package com.altebex.education.ui.classes;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassInfoBean;

public interface SearchClassApi {
    /**
     * 搜索班级
     */
    void searchClass(String classNumber, BaseObserver<BaseResponse<ClassInfoBean>> observer);
}
