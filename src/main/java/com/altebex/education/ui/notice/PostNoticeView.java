/*
 * View callbacks for posting a notice, adding publish success to GradeView's callbacks.
 */
package com.altebex.education.ui.notice;

import com.altebex.education.api.grade.GradeView;

public interface PostNoticeView extends GradeView {
    void publishSuccess(String msg);
}
