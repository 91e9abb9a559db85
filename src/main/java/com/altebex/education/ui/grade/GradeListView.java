/*
 * View contract for the grade screen; it adds nothing to IBaseView and is implemented by
 * GradeListActivity.
 */
package com.altebex.education.ui.grade;

import com.base.core.base.mvp.IBaseView;

public interface GradeListView extends IBaseView {
}
