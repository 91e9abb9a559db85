/*
 * Declares the three star-teacher detail requests; each takes the same StarBean query and delivers
 * its wrapped result to a BaseObserver instead of returning it.
 */
package com.altebex.education.ui.star;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.BestStudentBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarClassBean;
import com.altebex.education.bean.TeacherCommentBean;

import java.util.List;

public interface StarTeacherDetailApi {
    /**
     * 班级之星
     */
    void getTeacherStarClass(StarBean starBean, BaseObserver<BaseResponse<List<StarClassBean>>> observer);

    /**
     * 优秀之星
     */
    void getBestStudent(StarBean starBean, BaseObserver<BaseResponse<BestStudentBean>> observer);


    /**
     * 老师点评
     */
    void getTeacherCommentList(StarBean starBean, BaseObserver<BaseResponse<List<TeacherCommentBean>>> observer);
}
