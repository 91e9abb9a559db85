/*
 * Declares the three contact-screen requests: the class list, and the teacher or parent contacts
 * for one class id. Each delivers its response to the observer it is given instead of returning
 * it.
 */
package com.altebex.education.ui.im;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassListBean;
import com.altebex.education.bean.ContactBean;

import java.util.List;

public interface ContactApi {
    void getClassList(BaseObserver<BaseResponse<ClassListBean>> observer);

    void getTeacherContactList(String classId, BaseObserver<BaseResponse<List<ContactBean>>> observer);

    void getParentContactList(String classId, BaseObserver<BaseResponse<List<ContactBean>>> observer);
}
