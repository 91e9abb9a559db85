/*
 * Declares the four requests behind the parent task-detail screen. Each request takes a request
 * bean and a BaseObserver, and returns its result through that observer's BaseResponse instead of
 * a return value.
 */
package com.altebex.education.ui.task;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskDetailBean;
import com.altebex.education.bean.TaskParentBean;

public interface TaskDetailParentApi {
    void queryHomeWorkById(TaskBean taskBean, BaseObserver<BaseResponse<TaskDetailBean>> observer);

    void setHomeWorkRead(TaskBean taskBean, BaseObserver<BaseResponse<String>> observer);

    void queryParentHomeWorkById(TaskBean taskBean, BaseObserver<BaseResponse<TaskParentBean>> observer);

    void getInviteLink(ShareBean shareBean, BaseObserver<BaseResponse<String>> observer);
}
