/*
 * Contract for the queue-detail network calls. Each method takes a request bean and an observer
 * and returns nothing, so results arrive only later through the observer's callbacks.
 */
package com.altebex.education.ui.queue;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.JoinQueueStateBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.QueueDetailBean;

import java.util.List;

/**
 * QueueBean drives the detail, joined-list and pin-to-top requests, while OneKeyBean drives the
 * parent reminder and the parent-info list.
 */
public interface QueueTeacherDetailApi {

    /**
     * 获取排队详情
     *
     * @param queueBean
     * @param observer
     */
    void getQueueDetail(QueueBean queueBean, BaseObserver<BaseResponse<QueueDetailBean>> observer);

    /**
     * 获取排队人数
     *
     * @param queueBean
     * @param observer
     */
    void getTeacherJoinQueueList(QueueBean queueBean, BaseObserver<BaseResponse<JoinQueueStateBean>> observer);

    /**
     * 操作置顶 *
     */
    void updateQueueTop(QueueBean queueBean, BaseObserver<BaseResponse<Boolean>> baseObserver);

    /**
     * 一键提醒家长
     *
     * @param oneKeyBean
     * @param baseObserver
     */
    void remindParent(OneKeyBean oneKeyBean, BaseObserver<BaseResponse> baseObserver);

    /**
     * 家长信息列表
     *
     * @param oneKeyBean
     * @param baseObserver
     */
    void getParentInfoList(OneKeyBean oneKeyBean, BaseObserver<BaseResponse<List<ParentInfoBean>>> baseObserver);
}
