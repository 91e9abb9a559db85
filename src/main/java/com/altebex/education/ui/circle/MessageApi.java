/*
 * Contract for loading notifications, implemented by MessageModel. Its only call delivers the list
 * to the given BaseObserver.
 */
package com.altebex.education.ui.circle;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.MessageBean;

import java.util.List;

public interface MessageApi {

    /**
     * 获取消息列表
     * @param callback
     */
    void getMessageList(BaseObserver<BaseResponse<List<MessageBean>>> callback);
}
