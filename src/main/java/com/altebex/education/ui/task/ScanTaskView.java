/*
 * Callbacks the scan-task presenter uses to hand loaded data to the screen: a homework detail for
 * one parent, and a list of parent records from a scan lookup.
 */
package com.altebex.education.ui.task;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.TaskParentBean;

import java.util.List;

public interface ScanTaskView extends IBaseView {

    /**
     * 设置班级作业详情
     * @param data
     */
    void setParentDetail(TaskParentBean data);

    /**
     * 设置查询到的家长信息
     * @param data
     */
    void setParentInfoList(List<ParentInfoBean> data);
}
