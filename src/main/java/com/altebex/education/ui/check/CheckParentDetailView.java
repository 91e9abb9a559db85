/*
 * Callbacks that the presenter fills with request results; setStudentList also receives null when
 * the student-list request fails.
 */
package com.altebex.education.ui.check;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.CheckDetailBean;
import com.altebex.education.bean.CheckStudentBean;
import com.altebex.education.bean.ShareClockBean;

import java.util.List;

public interface CheckParentDetailView extends IBaseView {

    void setCheckDetail(CheckDetailBean detailBean);

    void setStudentList(List<CheckStudentBean> list);

    void setInviteLink(String link);

    void showClockShare(ShareClockBean shareClockBean);

}
