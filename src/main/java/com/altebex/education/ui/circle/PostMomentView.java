/*
 * Adds the publish-success callback, which takes the server message, to the grade view.
 */
package com.altebex.education.ui.circle;

import com.altebex.education.api.grade.GradeView;

public interface PostMomentView extends GradeView {
    void publishSuccess(String msg);
}
