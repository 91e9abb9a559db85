/*
 * Callbacks RemindStudentPresenter invokes on success: the check data, the remind message, and
 * parent lists tagged with type.
 */
package com.altebex.education.ui.check;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.RemindStudentBean;

import java.util.List;

public interface RemindStudentView extends IBaseView {

    void remindSuccess(String msg);

    void setRemindStudent(RemindStudentBean data);

    void setParentInfoList(List<ParentInfoBean> data, int type);

}
