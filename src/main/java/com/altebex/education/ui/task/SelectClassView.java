/*
 * View contract for class selection; it adds no callbacks to IBaseView.
 */
package com.altebex.education.ui.task;

import com.base.core.base.mvp.IBaseView;

public interface SelectClassView extends IBaseView {
}
