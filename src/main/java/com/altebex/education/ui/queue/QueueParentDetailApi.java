package com.altebex.education.ui.queue;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.JoinQueueStateBean;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.QueueDetailBean;

/**
 * 家长端提问详情
 */
public interface QueueParentDetailApi {
    /**
     * 获取提问详情
     */
    void getQueueDetail(QueueBean bean, BaseObserver<BaseResponse<QueueDetailBean>> observer);

    /**
     * 获取排队未到人员总数
     */
    void getParentJoinQueueList(QueueBean bean, BaseObserver<BaseResponse<JoinQueueStateBean>> observer);

    /**
     * 提交排队
     */
    void commitQueue(QueueBean bean, BaseObserver<BaseResponse<Boolean>> observer);
}
