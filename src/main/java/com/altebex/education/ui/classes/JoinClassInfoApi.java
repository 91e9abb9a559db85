/*
 * Declares the teacher and parent join-class requests. Only the parent request returns data, a
 * list of DuplicateNameBean; the teacher request returns a String response.
 */
package com.altebex.education.ui.classes;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.DuplicateNameBean;

import java.util.List;

public interface JoinClassInfoApi {
    //老师加入班级
    void joinClassFromTeacher(String classId, String subject, BaseObserver<BaseResponse<String>> callback);

    //家长带孩子加入班级，孩子重名时返回重名孩子的家长信息
    void joinClassFromParent(String classId, String childrenId, String realName, String relationship,
                             BaseObserver<BaseResponse<List<DuplicateNameBean>>> callback);
}
