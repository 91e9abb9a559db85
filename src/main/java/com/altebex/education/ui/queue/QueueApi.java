package com.altebex.education.ui.queue;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.QueueInforBean;
import com.altebex.education.bean.TodoInput;

import java.util.List;

/**
 * List calls return one page of rows, chosen by queueBean's page, size and filter fields. Revoke
 * and red-point calls return a response with no typed payload.
 */
public interface QueueApi {
    /**
     * 列表-获取家长接龙消息列表
     *
     * @param queueBean
     * @param observer
     */
    void getParentQueueList(QueueBean queueBean, BaseObserver<BaseResponse<List<QueueInforBean>>> observer);

    /**
     * 列表-获取老师接龙消息列表
     *
     * @param queueBean
     * @param observer
     */
    void getTeacherQueueList(QueueBean queueBean, BaseObserver<BaseResponse<List<QueueInforBean>>> observer);

    /**
     * 撤销接龙
     *
     * @param queueBean
     * @param observer
     */
    void revokeQueue(QueueBean queueBean, BaseObserver<BaseResponse> observer);

    /**
     * 删除小红点
     *
     * @param todoInput
     * @param observer
     */
    void updateRedPoint(TodoInput todoInput, BaseObserver<BaseResponse> observer);

    /**
     * 小红点-家长待办接龙列表
     *
     * @param queueBean
     * @param observer
     */
    void getQueueParentTodo(QueueBean queueBean, BaseObserver<BaseResponse<List<QueueInforBean>>> observer);

    /**
     * 小红点-老师待办接龙列表
     *
     * @param queueBean
     * @param observer
     */
    void getQueueTeacherTodo(QueueBean queueBean, BaseObserver<BaseResponse<List<QueueInforBean>>> observer);
}
