/*
 * Extends the shared circle API with two calls: loading circle posts for a CircleListInput and
 * fetching an invite link for a ShareBean, each answered through a BaseObserver.
 */
package com.altebex.education.ui.circle;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.api.Circle.CircleApi;
import com.altebex.education.bean.CircleListBean;
import com.altebex.education.bean.CircleListInput;
import com.altebex.education.bean.ShareBean;

public interface PersonalCircleApi extends CircleApi {
    void getCircleListData(CircleListInput input, BaseObserver<BaseResponse<CircleListBean>> callback);

    void getInviteLink(ShareBean shareBean, BaseObserver<BaseResponse<String>> callback);

}
