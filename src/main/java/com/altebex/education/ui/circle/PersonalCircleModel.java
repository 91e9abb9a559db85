/*
 * Implements both calls the same way: it gets the user service from the ApiCreator singleton,
 * applies RxScheduler.compose() to the returned stream and subscribes the caller's observer, so
 * results arrive only through that callback. The revoke, praise, comment and delete calls used by
 * the presenter are inherited from CircleModel.
 */
package com.altebex.education.ui.circle;

import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.api.Circle.CircleModel;
import com.altebex.education.bean.CircleListBean;
import com.altebex.education.bean.CircleListInput;
import com.altebex.education.bean.ShareBean;

public class PersonalCircleModel extends CircleModel implements PersonalCircleApi {

    @Override
    public void getCircleListData(CircleListInput input, BaseObserver<BaseResponse<CircleListBean>> callback) {
        ApiCreator.getInstance().getUserService().getCircleListData(input).compose(RxScheduler.compose()).subscribe(callback);

    }

    @Override
    public void getInviteLink(ShareBean shareBean, BaseObserver<BaseResponse<String>> callback) {
        ApiCreator.getInstance().getUserService().getInviteLink(shareBean).compose(RxScheduler.compose()).subscribe(callback);

    }

}
