/*
 * Implements the settings requests. Each builds a parameter map, calls the matching user-service
 * method from ApiCreator, applies RxScheduler's composition and subscribes the caller's observer.
 * Results come back only through that observer.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.MineInfoBean;
import com.altebex.education.bean.VersionBean;

import java.util.WeakHashMap;

public class SettingModel extends BaseModel implements SettingApi {
    @Override
    public void switchUserType(String userType, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, String> weak = new WeakHashMap<>();
        // The server receives the user type string exactly as the caller passes it.
        weak.put("userType", userType);
        ApiCreator.getInstance().getUserService().switchUserType(weak).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void submitPassword(String password, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, String> weak = new WeakHashMap<>();
        weak.put("password", password);
        ApiCreator.getInstance().getUserService().submitPassword(weak).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getUserInfoDetail(BaseObserver<BaseResponse<MineInfoBean>> observer) {
        // No parameters are added, so the request goes out with an empty map.
        WeakHashMap<String, String> weak = new WeakHashMap<>();
        ApiCreator.getInstance().getUserService().getUserInfoDetail(weak).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void checkVersion(BaseObserver<BaseResponse<VersionBean>> observer) {
        WeakHashMap<String, String> weak = new WeakHashMap<>();
        // The platform value is fixed, so every version check asks about the Android build.
        weak.put("platform", "ANDROID");
        ApiCreator.getInstance().getUserService().checkVersion(weak).compose(RxScheduler.compose()).subscribe(observer);
    }
}
