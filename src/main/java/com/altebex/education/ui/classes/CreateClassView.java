/*
 * The create-class presenter uses these callbacks to show the subject picker, toggle submit and
 * report a created class.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.IBaseView;

import java.util.List;

public interface CreateClassView extends IBaseView {
    void createResult();

    void enabledSubmit(boolean enabled);

    void showSubjectDialog(List<String> subject);
}
