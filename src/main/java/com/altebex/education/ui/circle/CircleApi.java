/*
 * Declares the class-circle requests used by this screen: the helper tip count, the circle list
 * and an invite link for sharing. Each method returns nothing and delivers its BaseResponse to the
 * given BaseObserver, so results arrive by callback.
 */
package com.altebex.education.ui.circle;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleListBean;
import com.altebex.education.bean.CircleListInput;
import com.altebex.education.bean.CircleTipBean;
import com.altebex.education.bean.ShareBean;

/**
 * Extends the interface of the same simple name in the api.Circle package, so the parent has to be
 * written with its fully qualified name.
 */
public interface CircleApi extends com.altebex.education.api.Circle.CircleApi {

    /**
     * 获取小助手条数
     */
    void getCircleTip(CircleBean bean, BaseObserver<BaseResponse<CircleTipBean>> baseObserver);

    /**
     * 班级圈列表
     */
    void getCircleListData(CircleListInput input, BaseObserver<BaseResponse<CircleListBean>> baseObserver);

    /**
     * 分享链接
     */
    void getInviteLink(ShareBean bean, BaseObserver<BaseResponse<String>> baseObserver);

}
