/*
 * Connects MessageActivity to MessageModel. The fetched list is passed to the view, and on failure
 * null is passed so the view always gets a callback.
 */
package com.altebex.education.ui.circle;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.MessageBean;

import java.util.List;

public class MessagePresenter extends BasePresenter<MessageModel, MessageView> {

    MessagePresenter(Context context) {
        super(context);
    }

    @Override
    public MessageModel bindModel() {
        return new MessageModel();
    }

    /**
     * 获取消息列表
     */
    public void getMessageList() {
        mModel.getMessageList(new BaseObserver<BaseResponse<List<MessageBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<MessageBean>> result) {
                mView.setMessageList(result.getData());
            }

            @Override
            protected void onError(int code, String message) {
                // The base error handling runs first, then null is passed to the view, which turns
                // it into an empty list.
                super.onError(code, message);
                mView.setMessageList(null);
            }
        });
    }
}
