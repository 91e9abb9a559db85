/*
 * Implements CircleApi by passing each CircleBean to the matching call on the user service from
 * ApiCreator. Each call then applies RxScheduler's shared transformer and subscribes the caller's
 * observer, so results and errors reach that observer rather than a return value.
 */
package com.altebex.education.api.Circle;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.PraiseCircleBean;

public class CircleModel extends BaseModel implements CircleApi {
    @Override
    public void revokeCircle(CircleBean body, BaseObserver<BaseResponse<String>> baseObserver) {
        // Subscribing is what sends the request. The transformer is applied first so all four
        // calls are scheduled the same way, and the observer receives the whole BaseResponse
        // wrapper.
        ApiCreator.getInstance().getUserService().revokeCircle(body)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    @Override
    public void praiseCircle(CircleBean body, BaseObserver<BaseResponse<PraiseCircleBean>> baseObserver) {
        ApiCreator.getInstance().getUserService().praiseCircle(body)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    @Override
    public void commentCircle(CircleBean body, BaseObserver<BaseResponse<CircleChatBean>> baseObserver) {
        ApiCreator.getInstance().getUserService().commentCircle(body)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    @Override
    public void deletComment(CircleBean body, BaseObserver<BaseResponse<String>> baseObserver) {
        ApiCreator.getInstance().getUserService().deletComment(body)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }
}
