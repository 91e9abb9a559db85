/*
 * Serves the circle list screen's requests: list data, tip data and the invite link. Each one
 * takes its call from ApiCreator's user service, applies RxScheduler.compose() and subscribes the
 * caller's observer. The class extends the api package's model of the same simple name.
 */
package com.altebex.education.ui.circle;

import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleListBean;
import com.altebex.education.bean.CircleListInput;
import com.altebex.education.bean.CircleTipBean;
import com.altebex.education.bean.ShareBean;

public class CircleModel extends com.altebex.education.api.Circle.CircleModel implements CircleApi{
    @Override
    public void getCircleListData(CircleListInput param, BaseObserver<BaseResponse<CircleListBean>> observer) {
        // The observer receives the result or the error; the method itself returns nothing.
        ApiCreator.getInstance().getUserService().getCircleListData(param).compose(RxScheduler.compose()).subscribe(observer);

    }

    @Override
    public void getCircleTip(CircleBean param, BaseObserver<BaseResponse<CircleTipBean>> observer) {
        ApiCreator.getInstance().getUserService().getCircleTip(param).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getInviteLink(ShareBean param, BaseObserver<BaseResponse<String>> observer) {
        ApiCreator.getInstance().getUserService().getInviteLink(param).compose(RxScheduler.compose()).subscribe(observer);
    }
}
