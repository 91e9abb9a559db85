/*
 * Callbacks the posting presenter uses to deliver a published homework's id data and an invite
 * link.
 */
package com.altebex.education.ui.task;

import com.altebex.education.api.grade.GradeView;
import com.altebex.education.bean.HomeWorkIdBean;

public interface PostTaskView extends GradeView {

    void PublishSuccess(HomeWorkIdBean homeWorkIdBean);

    void setInviteLink(String s);
}
