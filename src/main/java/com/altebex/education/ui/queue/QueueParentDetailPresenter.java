/*
 * Connects the parent-side queue detail view to QueueParentDetailModel. Each public method passes
 * a QueueBean to the model along with an observer. On success, that observer hands the response
 * data to the matching view callback. bindModel creates the model, and mModel and mView come from
 * BasePresenter. No onError is overridden here.
 */
package com.altebex.education.ui.queue;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.JoinQueueStateBean;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.QueueDetailBean;

/**
 * 家长端提问详情
 */
public class QueueParentDetailPresenter extends BasePresenter<QueueParentDetailModel, QueueParentDetailView> {
    QueueParentDetailPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public QueueParentDetailModel bindModel() {
        return new QueueParentDetailModel();
    }

    /**
     * 获取提问详情
     */
    public void getQueueDetail(QueueBean queueBean){
        mModel.getQueueDetail(queueBean, new BaseObserver<BaseResponse<QueueDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<QueueDetailBean> baseResponse) {
                // The detail data is forwarded without any checks.
                mView.setQueueDetail(baseResponse.getData());
            }
        });
    }

    public void getParentJoinQueueList(QueueBean queueBean){
        mModel.getParentJoinQueueList(queueBean, new BaseObserver<BaseResponse<JoinQueueStateBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<JoinQueueStateBean> baseResponse) {
                // The state data goes to the view unchanged.
                mView.setJoinQueueList(baseResponse.getData());
            }
        });
    }

    /**
     * 提交排队
     */
    public void commitQueue(QueueBean queueBean){
        mModel.commitQueue(queueBean, new BaseObserver<BaseResponse<Boolean>>(this) {
            @Override
            public void onSuccess(BaseResponse<Boolean> baseResponse) {
                // Only a true result notifies the view, passing the server message. A false result
                // produces no view callback at all.
                if(baseResponse.getData()){
                    mView.commitSuccess(baseResponse.getMsg());
                }
            }
        });
    }
}
