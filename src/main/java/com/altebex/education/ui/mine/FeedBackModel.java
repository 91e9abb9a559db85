/*
 * Posts feedback text to the user service's feedbackSubmit call under the single key "content". It
 * composes the request with RxScheduler.compose() and subscribes the caller's observer.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;

import java.util.WeakHashMap;

public class FeedBackModel extends BaseModel implements FeedBackApi {

    @Override
    public void sendFeedBack(String feedback,BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String,String> param = new WeakHashMap<>();
        // The text goes out exactly as the presenter passed it.
        param.put("content",feedback);
        ApiCreator.getInstance()
                .getUserService()
                .feedbackSubmit(param)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }
}
