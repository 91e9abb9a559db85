/*
 * Declares the single member-list request, keyed by class id, whose result is delivered to the
 * given observer and not returned.
 */
package com.altebex.education.ui.classes;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassMemberListBean;

public interface ClassMemberApi {
    void getMemberList(String gradeId, BaseObserver<BaseResponse<ClassMemberListBean>> observer);
}
