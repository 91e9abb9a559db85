/*
 * Callbacks the search presenter uses to toggle the submit view, fill in the number and open the
 * results.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ClassInfoBean;

public interface SearchClassView extends IBaseView {

    /**
     * 重置搜索按钮是否可点击状态
     */
    void submitEnable(boolean isEnable);

    void toSearchList(ClassInfoBean classInfoBean);

    void setGradeNum(String gradeNum);
}
