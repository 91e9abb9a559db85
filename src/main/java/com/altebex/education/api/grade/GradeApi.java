/*
 * Declares fetching the class list, which is delivered asynchronously to an observer as a wrapped
 * list of ClassBean.
 */
package com.altebex.education.api.grade;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassBean;

import java.util.List;

public interface GradeApi {
    void getGradeList(BaseObserver<BaseResponse<List<ClassBean>>> baseObserver);
}
