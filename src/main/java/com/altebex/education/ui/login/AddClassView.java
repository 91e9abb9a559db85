/*
 * Operations that AddClassPresenter calls on the add-class screen.
 */
package com.altebex.education.ui.login;

import com.base.core.base.mvp.IBaseView;

public interface AddClassView extends IBaseView {
    void setAddHint(String text);

    void showAddDialog();

    void toAddClass(String url);
}
