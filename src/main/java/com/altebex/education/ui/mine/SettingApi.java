/*
 * Server calls for the settings screen. Each returns nothing and delivers its BaseResponse result
 * or error to the BaseObserver passed in.
 */
package com.altebex.education.ui.mine;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.MineInfoBean;
import com.altebex.education.bean.VersionBean;

public interface SettingApi {
    void checkVersion(BaseObserver<BaseResponse<VersionBean>> observer);

    void switchUserType(String userType, BaseObserver<BaseResponse<String>> observer);

    void submitPassword(String password, BaseObserver<BaseResponse<String>> observer);

    void getUserInfoDetail(BaseObserver<BaseResponse<MineInfoBean>> observer);
}
