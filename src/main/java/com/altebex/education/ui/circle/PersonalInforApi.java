/*
 * Two requests the presenter needs: load a member's circle info and kick a child, each reporting
 * through an observer.
 */
package com.altebex.education.ui.circle;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleUserInfoBean;

public interface PersonalInforApi {
    void getCircleUserInfo(CircleBean circleBean, BaseObserver<BaseResponse<CircleUserInfoBean>> observer);

    void kickChild(CircleBean circleBean, BaseObserver<BaseResponse<String>> observer);
}
