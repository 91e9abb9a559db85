/*
 * Contract for fetching a user's state on a task, delivered asynchronously to the given observer.
 */
package com.altebex.education.ui.task;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.UserTaskStateBean;

public interface CheckTaskApi {
    void queryHomeWorkStateInfo(TaskBean bean, BaseObserver<BaseResponse<UserTaskStateBean>> observer);
}
