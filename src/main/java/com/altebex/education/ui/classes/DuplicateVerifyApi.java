/*
 * Contract for the join-class request, which carries a class id, a phone and a code and reports
 * the outcome to an observer.
 */
package com.altebex.education.ui.classes;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;

public interface DuplicateVerifyApi {
    //加入班级
    void joinClassFromParent(String classId, String phone, String code, BaseObserver<BaseResponse<String>> callback);
}
