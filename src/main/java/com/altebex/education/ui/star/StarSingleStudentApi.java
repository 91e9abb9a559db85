/*
 * Two asynchronous calls that deliver the star-screen data through an observer: the teacher
 * comment list and the single student's summary.
 */
package com.altebex.education.ui.star;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarSingleStudentBean;
import com.altebex.education.bean.TeacherCommentBean;

import java.util.List;

public interface StarSingleStudentApi {

    void getTeacherCommentList(StarBean param, BaseObserver<BaseResponse<List<TeacherCommentBean>>> observer);

    void getStarSingleStudentInfo(StarBean param, BaseObserver<BaseResponse<StarSingleStudentBean>> observer);
}
