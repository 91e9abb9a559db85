/*
 * Sits between the queue-detail screen and QueueTeacherDetailModel. Each public method passes its
 * request bean to the model together with an observer built on this presenter. On success that
 * observer pushes the response data or message to mView. mModel comes from bindModel, and mView is
 * the base presenter's view reference. Only onSuccess is overridden here, so failures are left to
 * BaseObserver's own handling.
 */
package com.altebex.education.ui.queue;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.JoinQueueStateBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.QueueDetailBean;

import java.util.List;

public class QueueTeacherDetailPresenter extends BasePresenter<QueueTeacherDetailModel, QueueTeacherDetailView> {
    /**
     * Package-private, so only classes in this package can create it.
     */
    QueueTeacherDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public QueueTeacherDetailModel bindModel() {
        return new QueueTeacherDetailModel();
    }

    /**
     * 获取排队详情
     *
     * @param queueBean
     */
    public void getQueueDetail(QueueBean queueBean) {
        mModel.getQueueDetail(queueBean, new BaseObserver<BaseResponse<QueueDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<QueueDetailBean> queueDetailBeanBaseResponse) {
                // The data is passed to the view without checks; the view must cope with whatever
                // the server returned.
                mView.setQueueDetail(queueDetailBeanBaseResponse.getData());
            }
        });
    }

    /**
     * 获取排队人数
     *
     * @param queueBean
     */
    public void getTeacherJoinQueueList(QueueBean queueBean) {
        mModel.getTeacherJoinQueueList(queueBean, new BaseObserver<BaseResponse<JoinQueueStateBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<JoinQueueStateBean> joinQueueStateBeanBaseResponse) {
                mView.setJoinQueueList(joinQueueStateBeanBaseResponse.getData());
            }
        });
    }

    public void updateQueueTop(QueueBean queueBean) {
        mModel.updateQueueTop(queueBean, new BaseObserver<BaseResponse<Boolean>>(this) {
            @Override
            public void onSuccess(BaseResponse<Boolean> booleanBaseResponse) {
                // Only a true result notifies the view, with the server's message; false leaves
                // the view unchanged.
                if (booleanBaseResponse.getData()) {
                    mView.setTopSuccess(booleanBaseResponse.getMsg());
                }
            }
        });
    }

    public void remindParent(OneKeyBean oneKeyBean) {
        mModel.remindParent(oneKeyBean, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Only the server message is forwarded; the response carries no data used here.
                mView.remindSuccess(baseResponse.getMsg());
            }
        });

    }

    /**
     * type is never sent to the model. The observer captures it and hands it back with the list,
     * so the view can tell which caller asked when several requests are in flight.
     */
    public void getParentInfoList(OneKeyBean oneKeyBean, int type) {
        mModel.getParentInfoList(oneKeyBean, new BaseObserver<BaseResponse<List<ParentInfoBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ParentInfoBean>> listBaseResponse) {
                mView.setParentInfoList(listBaseResponse.getData(), type);
            }
        });
    }
}
