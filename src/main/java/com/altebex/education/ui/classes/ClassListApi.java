/*
 * Contract for loading the class list and requesting an invite link for one class. The subject,
 * child and purpose values are sent as extra parameters, and results arrive through the
 * BaseObserver.
 */
package com.altebex.education.ui.classes;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassListBean;

public interface ClassListApi {
    void getClassList(BaseObserver<BaseResponse<ClassListBean>> observer);

    void getInviteLink(String classId, String subjectId, String childId, String purpose, BaseObserver<BaseResponse<String>> observer);
}
