/*
 * Callbacks ClassInfoManagerPresenter uses to drive the class-info screen: show a new class name,
 * open the verification step with optional child ids, or ask which children are leaving.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ChildBean;

import java.util.ArrayList;
import java.util.List;

public interface ClassInfoManagerView extends IBaseView {
    void setClassName(String name, boolean isRefresh);

    void toVerification(int action, ArrayList<String> childrenIds);

    void showChooseDialog(List<ChildBean> children);
}
