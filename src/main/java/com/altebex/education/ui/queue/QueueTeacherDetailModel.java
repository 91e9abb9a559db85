/*
 * Implements QueueTeacherDetailApi by sending each request through the service from ApiCreator.
 * Each call applies RxScheduler.compose() and subscribes the caller's observer. The model keeps no
 * state, and every call starts a fresh request. Each method returns before any response arrives,
 * and the outcome reaches the caller only through that observer.
 */
package com.altebex.education.ui.queue;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.JoinQueueStateBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.QueueDetailBean;

import java.util.List;

/**
 * Extends BaseModel so the presenter can create it in bindModel; every method follows the same
 * build, compose and subscribe pattern.
 */
public class QueueTeacherDetailModel extends BaseModel implements QueueTeacherDetailApi {
    @Override
    public void getQueueDetail(QueueBean queueBean, BaseObserver<BaseResponse<QueueDetailBean>> observer) {
        // Subscribing is what starts the request; the compose step applies the shared scheduler
        // transform before the observer receives events.
        ApiCreator.getInstance().getClassMatterService().getQueueDetail(queueBean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getTeacherJoinQueueList(QueueBean queueBean, BaseObserver<BaseResponse<JoinQueueStateBean>> observer) {
        ApiCreator.getInstance().getClassMatterService().getTeacherJoinQueueList(queueBean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void updateQueueTop(QueueBean queueBean, BaseObserver<BaseResponse<Boolean>> baseObserver) {
        // The Boolean result is passed through unchanged; the presenter decides what true or false
        // means.
        ApiCreator.getInstance().getClassMatterService().updateQueueTop(queueBean)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);

    }

    @Override
    public void remindParent(OneKeyBean oneKeyBean, BaseObserver<BaseResponse> baseObserver) {
        // The response type is raw because this call carries no typed payload; only the message is
        // used downstream.
        ApiCreator.getInstance().getClassMatterService().remindParent(oneKeyBean)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);

    }

    @Override
    public void getParentInfoList(OneKeyBean oneKeyBean, BaseObserver<BaseResponse<List<ParentInfoBean>>> baseObserver) {
        ApiCreator.getInstance().getClassMatterService().getParentInfoList(oneKeyBean)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }
}
