/*
 * Grade-list view contract, plus a callback that carries the server message after a publish.
 */
package com.altebex.education.ui.check;

import com.altebex.education.api.grade.GradeView;

public interface PostCheckView extends GradeView {

  void publishSuccess(String msg);
}
