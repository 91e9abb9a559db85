/*
 * Callback through which a presenter passes the fetched class list to the screen.
 */
package com.altebex.education.api.grade;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ClassBean;

import java.util.List;

public interface GradeView extends IBaseView {
    void setGradeList(List<ClassBean> list);
}
