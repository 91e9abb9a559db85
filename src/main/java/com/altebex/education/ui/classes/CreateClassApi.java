/*
 * Contract for sending a new class's name, subject, stage and school, with the outcome passed to
 * an observer.
 */
package com.altebex.education.ui.classes;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;

public interface CreateClassApi {
    void createClass(String className, String subject, String stage,String schoolName,BaseObserver<BaseResponse<String>> callback);
}
