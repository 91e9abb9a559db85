/*
 * Defines the four requests of the parent's star detail screen. Comment list and student rank are
 * keyed by a StarBean, while teacher contacts and the teacher reminder are keyed by a OneKeyBean.
 * Each result goes only to the observer passed in.
 */
package com.altebex.education.ui.star;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarParentDetailBean;
import com.altebex.education.bean.TeacherCommentBean;
import com.altebex.education.bean.TeacherInfoBean;

import java.util.List;

public interface StarParentDetailApi {
    void getTeacherCommentList(StarBean param, BaseObserver<BaseResponse<List<TeacherCommentBean>>> observer);

    /**
     * Returns a single StarParentDetailBean instead of a list.
     */
    void getStarParentStudentRank(StarBean param,BaseObserver<BaseResponse<StarParentDetailBean>> observer);

    void getTeacherContact(OneKeyBean teacherContactReq, BaseObserver<BaseResponse<List<TeacherInfoBean>>> observer);

    /**
     * The response carries only a Boolean result.
     */
    void remindTeacher(OneKeyBean teacherContactReq, BaseObserver<BaseResponse<Boolean>> observer);
}
