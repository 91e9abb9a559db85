/*
 * Requests relay lists, to-do lists, revocation and red-point updates from the class-matter
 * service obtained through ApiCreator. Each method passes its bean straight through as the request
 * and applies the RxScheduler compose transformer. It then subscribes the caller's observer, so
 * results and failures reach the caller only through that observer. The model keeps no state, and
 * every call starts its own independent request.
 */
package com.altebex.education.ui.queue;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.QueueInforBean;
import com.altebex.education.bean.TodoInput;

import java.util.List;

public class QueueModel extends BaseModel implements QueueApi {

    /**
     * 接龙 老师的接龙列表
     */
    @Override
    public void getTeacherQueueList(QueueBean queueBean, BaseObserver<BaseResponse<List<QueueInforBean>>> observer) {
        // Teacher-side relay list: the observer gets the wrapped list of QueueInforBean items
        // built from the given filter bean.
        ApiCreator.getInstance().getClassMatterService().getTeacherQueueList(queueBean)
                .compose(RxScheduler.<BaseResponse<List<QueueInforBean>>>compose())
                .subscribe(observer);
    }

    /**
     * 接龙 家长的接龙列表
     */
    @Override
    public void getParentQueueList(QueueBean queueBean, BaseObserver<BaseResponse<List<QueueInforBean>>> observer) {
        // Same flow as the teacher list, but against the parent-side endpoint, so the same bean
        // type yields the parent's view of relays.
        ApiCreator.getInstance().getClassMatterService().getParentQueueList(queueBean)
                .compose(RxScheduler.<BaseResponse<List<QueueInforBean>>>compose())
                .subscribe(observer);
    }

    /**
     * 接龙 撤销 接龙
     */
    @Override
    public void revokeQueue(QueueBean queueBean, BaseObserver<BaseResponse> observer) {
        // Only success or failure matters here, so the observer takes the raw BaseResponse without
        // a typed payload.
        ApiCreator.getInstance().getClassMatterService().revokeQueue(queueBean)
                .compose(RxScheduler.<BaseResponse>compose())
                .subscribe(observer);
    }

    /**
     * 接龙 老师 todo列表
     */
    @Override
    public void getQueueTeacherTodo(QueueBean queueBean, BaseObserver<BaseResponse<List<QueueInforBean>>> observer) {
        // Teacher to-do relays; the response has the same shape as the relay lists, so callers can
        // reuse one list handler.
        ApiCreator.getInstance().getClassMatterService().getQueueTeacherTodo(queueBean)
                .compose(RxScheduler.<BaseResponse<List<QueueInforBean>>>compose())
                .subscribe(observer);
    }

    /**
     * 接龙 家长端 todo列表
     */
    @Override
    public void getQueueParentTodo(QueueBean queueBean, BaseObserver<BaseResponse<List<QueueInforBean>>> observer) {
        // Parent to-do counterpart of the teacher to-do request, taking the same bean and
        // returning the same shape.
        ApiCreator.getInstance().getClassMatterService().getQueueParentTodo(queueBean)
                .compose(RxScheduler.<BaseResponse<List<QueueInforBean>>>compose())
                .subscribe(observer);
    }

    /**
     * 接龙 修改红点 接口
     */
    @Override
    public void updateRedPoint(TodoInput todoInput, BaseObserver<BaseResponse> observer) {
        ApiCreator.getInstance().getClassMatterService().updateRedPoint(todoInput)
                .compose(RxScheduler.<BaseResponse>compose())
                .subscribe(observer);
    }

}
