/*
 * Declares the mine screen's two asynchronous calls, fetching user detail and switching stage,
 * each reporting its wrapped response through the given observer.
 */
package com.altebex.education.ui.mine;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.MineInfoBean;

public interface MineApi {

    /**
     * 获取用户信息
     */
    void getUserInfoDetail(BaseObserver<BaseResponse<MineInfoBean>> observer);

    /**
     * 切换学段
     */
    void switchStage(String stage, BaseObserver<BaseResponse<String>> observer);
}
