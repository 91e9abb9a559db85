/*
 * Callbacks the presenter uses to deliver request results; setStudentList also receives null when
 * loading the list fails.
 */
package com.altebex.education.ui.check;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.CheckDetailBean;
import com.altebex.education.bean.CheckStudentBean;

import java.util.List;

public interface CheckTeacherDetailView extends IBaseView {

    void setCheckDetail(CheckDetailBean checkDetail);

    void setStudentList(List<CheckStudentBean> studentList);

    void setTopSuccess(String msg);

    void setInviteLink(String inviteLink);
}
