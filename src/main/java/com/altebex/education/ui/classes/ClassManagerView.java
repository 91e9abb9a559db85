package com.altebex.education.ui.classes;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ClassListBean;

public interface ClassManagerView extends IBaseView {
    void setClassList(ClassListBean classList);
}
