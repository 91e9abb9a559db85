/*
 * Sends the three parent-side queue requests through the class matter service obtained from
 * ApiCreator. Each call applies the shared RxScheduler transformer and subscribes the caller's
 * observer, so results and errors reach the caller only through that observer.
 */
package com.altebex.education.ui.queue;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.JoinQueueStateBean;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.QueueDetailBean;

/**
 * 家长端提问详情
 */
public class QueueParentDetailModel extends BaseModel implements QueueParentDetailApi {
    @Override
    public void getQueueDetail(QueueBean bean, BaseObserver<BaseResponse<QueueDetailBean>> observer) {
        // The request bean is passed through unchanged. No checking or caching happens here, and
        // every call starts a new request.
        ApiCreator.getInstance().getClassMatterService()
                .getQueueDetail(bean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getParentJoinQueueList(QueueBean bean, BaseObserver<BaseResponse<JoinQueueStateBean>> observer) {
        ApiCreator.getInstance().getClassMatterService()
                .getParentJoinQueueList(bean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void commitQueue(QueueBean bean, BaseObserver<BaseResponse<Boolean>> observer) {
        ApiCreator.getInstance().getClassMatterService()
                .commitQueue(bean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
