/*
 * Declares the request for the teachers a class can be handed to, keyed by class id, with the list
 * delivered to the observer.
 */
package com.altebex.education.ui.classes;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.TeacherBean;

import java.util.List;

public interface ClassTransferApi {
    void getTransferTeacherList(String gradeId, BaseObserver<BaseResponse<List<TeacherBean>>> observer);
}
