/*
 * Callbacks that StarParentDetailPresenter uses to deliver results. setParentStudentRank and
 * setCommentList also receive null when their request fails.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.StarParentDetailBean;
import com.altebex.education.bean.TeacherCommentBean;
import com.altebex.education.bean.TeacherInfoBean;

import java.util.List;

public interface StarParentDetailView extends IBaseView {
    void setParentStudentRank(StarParentDetailBean starDetailBean);

    void setCommentList(List<TeacherCommentBean> data);

    void setTeacherList(List<TeacherInfoBean> data);

    void remindSuccess(String msg);
}
