/*
 * Carries out the detail requests by taking the call from ApiCreator's user service, applying
 * RxScheduler.compose() and subscribing the caller's observer; the other circle requests come from
 * the base CircleModel.
 */
package com.altebex.education.ui.circle;

import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleInfoBean;
import com.altebex.education.bean.ShareBean;

public class CircleDetailModel extends com.altebex.education.api.Circle.CircleModel implements CircleDetailApi {
    @Override
    public void getCircleDetail(CircleBean param, BaseObserver<BaseResponse<CircleInfoBean>> observer) {
        // Nothing is returned; the outcome reaches only the observer that was passed in.
        ApiCreator.getInstance().getUserService().getCircleDetail(param).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getInviteLink(ShareBean param, BaseObserver<BaseResponse<String>> observer) {
        ApiCreator.getInstance().getUserService().getInviteLink(param).compose(RxScheduler.compose()).subscribe(observer);
    }
}
