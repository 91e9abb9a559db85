/*
 * Contract for three class-management server calls: renaming a class, setting whether it refuses
 * new members, and listing the children linked to leaving it. Each result arrives through the
 * given BaseObserver instead of a return value.
 */
package com.altebex.education.ui.classes;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ChildBean;

import java.util.List;

public interface ClassInfoManagerApi {
    void editClassName(String classId, String className, BaseObserver<BaseResponse<String>> observer);

    void editClassForbidJoin(String classId, String forbidJoin, BaseObserver<BaseResponse<String>> observer);

    void getExitChildrenList(String classId, BaseObserver<BaseResponse<List<ChildBean>>> observer);
}
