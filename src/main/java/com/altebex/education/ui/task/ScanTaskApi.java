/*
 * Declares the two asynchronous requests of the scan-task screen: one loads a parent's homework
 * detail for a task, and one looks up parent records from a one-key query. Each result is
 * delivered to the given observer rather than returned.
 */
package com.altebex.education.ui.task;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskParentBean;

import java.util.List;

public interface ScanTaskApi {

    /**
     * 查询班级作业详情
     * @param taskBean
     * @param observer
     */
    void queryParentHomeWorkById(TaskBean taskBean, BaseObserver<BaseResponse<TaskParentBean>> observer);

    /**
     * 获取扫描查询家长信息
     * @param bean
     * @param observer
     */
    void getParentInfoList(OneKeyBean bean, BaseObserver<BaseResponse<List<ParentInfoBean>>> observer);

}
