/*
 * Sends both user-service requests through RxScheduler.compose() and subscribes the presenter's
 * observer, so the results come back through that observer.
 */
package com.altebex.education.ui.circle;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleUserInfoBean;

public class PersonalInforModel extends BaseModel implements PersonalInforApi {
    @Override
    public void getCircleUserInfo(CircleBean circleBean, BaseObserver<BaseResponse<CircleUserInfoBean>> observer) {
        // Nothing is returned; the observer handed in gets the response or the error.
        ApiCreator.getInstance().getUserService().getCircleUserInfo(circleBean).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void kickChild(CircleBean circleBean, BaseObserver<BaseResponse<String>> observer) {
        ApiCreator.getInstance().getUserService().kickChild(circleBean).compose(RxScheduler.compose()).subscribe(observer);
    }
}
