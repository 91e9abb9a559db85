/*
 * Callbacks the presenter uses to push results to the star teacher detail screen, one per request;
 * setCommentList also receives null when loading comments fails.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.BestStudentBean;
import com.altebex.education.bean.StarClassBean;
import com.altebex.education.bean.TeacherCommentBean;

import java.util.List;

public interface StarTeacherDetailView extends IBaseView {
    void setClassRankInfo(List<StarClassBean> data);

    void setBestStudent(BestStudentBean data);

    void setCommentList(List<TeacherCommentBean> commentList);
}
