/*
 * Loads question lists for the teacher and parent screens, revokes a question and updates a
 * red-dot marker, each by handing a bean to QueueModel with an observer. All four list loaders
 * feed the same setQueueList callback, which carries no sign of which request produced the list.
 * On failure they run super.onError and then setQueueList(null). The revoke and red-dot calls only
 * pass on the server message after success.
 */
package com.altebex.education.ui.queue;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.QueueInforBean;
import com.altebex.education.bean.TodoInput;

import java.util.List;

/**
 * 提问反馈Presenter
 */
public class QueuePresenter extends BasePresenter<QueueModel, QueueView>{

    QueuePresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public QueueModel bindModel() {
        return new QueueModel();
    }

    /**
     * 获取教师端提问列表
     *
     */
    public void getTeacherQueueList(QueueBean queueBean){
        mModel.getTeacherQueueList(queueBean, new BaseObserver<BaseResponse<List<QueueInforBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<QueueInforBean>> baseResponse) {
                // The list is forwarded unchanged. An empty list stays different from a failure,
                // because a failure sends null.
                mView.setQueueList(baseResponse.getData());
            }

            @Override
            protected void onError(int code, String msg) {
                // super.onError runs first, so the base observer's own error handling still
                // happens before the view gets null.
                super.onError(code, msg);
                mView.setQueueList(null);
            }
        });
    }

    /**
     * 获取家长端提问列表
     *
     */
    public void getParentQueueList(QueueBean queueBean){
        mModel.getParentQueueList(queueBean, new BaseObserver<BaseResponse<List<QueueInforBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<QueueInforBean>> baseResponse) {
                // Same success and failure handling as the teacher list, here for the parent list
                // endpoint.
                mView.setQueueList(baseResponse.getData());
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.setQueueList(null);
            }
        });
    }

    /**
     * 获取教师端提问首页数据
     */
    public void getQueueTeacherTodo(QueueBean queueBean) {
        mModel.getQueueTeacherTodo(queueBean, new BaseObserver<BaseResponse<List<QueueInforBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<QueueInforBean>> baseResponse) {
                // Teacher home data reuses setQueueList, so it arrives the same way as a full
                // list.
                mView.setQueueList(baseResponse.getData());
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.setQueueList(null);
            }
        });
    }

    /**
     * 获取家长端提问首页数据
     */
    public void getQueueParentTodo(QueueBean queueBean) {
        mModel.getQueueParentTodo(queueBean, new BaseObserver<BaseResponse<List<QueueInforBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<QueueInforBean>> baseResponse) {
                // Parent home data also arrives through setQueueList.
                mView.setQueueList(baseResponse.getData());
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.setQueueList(null);
            }
        });
    }

    /**
     * 撤销提问
     */
    public void revokeQueue(QueueBean queueBean) {
        // The raw BaseResponse type is enough, since only the message is read and the data is not.
        mModel.revokeQueue(queueBean, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                mView.revokeSuccess(baseResponse.getMsg());
            }
        });
    }

    /**
     * 更新红点
     */
    public void updateRedPoint(TodoInput todoInput) {
        mModel.updateRedPoint(todoInput, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // setRedPoint receives the server message, not a count or a flag.
                mView.setRedPoint(baseResponse.getMsg());
            }
        });
    }
}
