/*
 * Callbacks the join-class presenter uses to switch between the teacher and parent forms and to
 * open the subject and relationship pickers. It also uses them to route to the duplicate-name page
 * or the success dialog, and to toggle the submit button around a request.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.DuplicateNameBean;

import java.util.ArrayList;
import java.util.List;

public interface JoinClassInfoView extends IBaseView {
    /**
     * 老师加入：选择所教科目
     */
    void showTeacherLayout();

    /**
     * 家长加入：孩子姓名和与孩子的关系，选择了已有孩子时姓名不可修改
     */
    void showParentLayout(String childName, boolean nameEditable);

    void showSubjectDialog(List<String> subjectData);

    void showRelationshipDialog(List<String> relationshipData);

    /**
     * 孩子重名，跳转重名信息确认页面
     */
    void toDuplicateInfo(ArrayList<DuplicateNameBean> duplicateNameList);

    /**
     * 加入班级成功的提示
     */
    void showMessageDialog();

    void submitEnable(boolean enabled);
}
