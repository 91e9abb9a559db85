/*
 * Implements ScanTaskApi by forwarding each request to the class-matter service from ApiCreator.
 * It applies RxScheduler's composed thread switching and subscribes the caller's observer, so
 * every result and error reaches that observer.
 */
package com.altebex.education.ui.task;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskParentBean;

import java.util.List;

public class ScanTaskModel extends BaseModel implements ScanTaskApi {
    @Override
    public void queryParentHomeWorkById(TaskBean taskBean, BaseObserver<BaseResponse<TaskParentBean>> observer) {
        // Subscribing starts the request; the method returns before the request completes, and the
        // observer is the only channel for the response.
        ApiCreator.getInstance().getClassMatterService()
                .queryParentHomeWorkById(taskBean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getParentInfoList(OneKeyBean bean, BaseObserver<BaseResponse<List<ParentInfoBean>>> observer) {
        ApiCreator.getInstance().getClassMatterService()
                .getParentInfoList(bean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
