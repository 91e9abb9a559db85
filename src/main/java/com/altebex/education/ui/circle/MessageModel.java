/*
 * Loads the notification list from the user service. The request body is an empty CircleBean, and
 * RxScheduler's transformer is applied before the caller's observer subscribes.
 */
package com.altebex.education.ui.circle;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.MessageBean;

import java.util.List;

public class MessageModel extends BaseModel implements MessageApi {

    @Override
    public void getMessageList(BaseObserver<BaseResponse<List<MessageBean>>> callback) {
        // A new, empty CircleBean is sent on each call, so the request carries no filter fields
        // set by the caller.
        ApiCreator.getInstance().getUserService()
                .getMessageList(new CircleBean())
                .compose(RxScheduler.compose())
                .subscribe(callback);
    }
}
