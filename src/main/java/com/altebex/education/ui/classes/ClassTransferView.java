/*
 * The presenter uses this contract to hand the fetched transfer-teacher list to the screen.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.TeacherBean;

import java.util.List;

public interface ClassTransferView extends IBaseView {
    void showTransferTeacherList(List<TeacherBean> transferTeacherList);
}
