/*
 * Callbacks the star-screen presenter uses to hand the fetched comment list and student summary to
 * the screen.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.StarSingleStudentBean;
import com.altebex.education.bean.TeacherCommentBean;

import java.util.List;

public interface StarSingleStudentView extends IBaseView {

    void setCommentList(List<TeacherCommentBean> list);

    void setSingleStudentInfo(StarSingleStudentBean bean);

}
