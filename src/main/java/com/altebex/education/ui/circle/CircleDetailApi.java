/*
 * Adds to the shared circle requests two more for the detail page: loading one post's details and
 * fetching an invite link, with results delivered to a BaseObserver.
 */
package com.altebex.education.ui.circle;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleInfoBean;
import com.altebex.education.bean.ShareBean;

public interface CircleDetailApi  extends com.altebex.education.api.Circle.CircleApi {
    void getCircleDetail(CircleBean param, BaseObserver<BaseResponse<CircleInfoBean>> observer);

    void getInviteLink(ShareBean param, BaseObserver<BaseResponse<String>> observer);
}
