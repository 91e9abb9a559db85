/*
 * Screen callbacks for the result page. The presenter passes the role string TEACHER or PARENT to
 * toJoinClassInfo, with a child only on the parent path when one was picked.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ChildBean;
import com.altebex.education.bean.ClassInfoBean;

import java.util.List;

public interface SearchListView extends IBaseView {
    /**
     * 显示搜索到的班级
     */
    void showClassInfo(ClassInfoBean classInfoBean);

    /**
     * 显示身份选择Dialog
     */
    void showIdentityDialog();

    /**
     * 显示孩子选择Dialog
     */
    void showChildChooseDialog(List<ChildBean> childBeans);

    /**
     * 跳转到加入班级详情页面
     * 家长加入班级时，会传入一个ChildBean来作为加入班级的孩子
     * 老师加入班级时，该值为null
     */
    void toJoinClassInfo(String classId, String type, ChildBean childBean);
}
