/*
 * Issues the network calls behind the profile-info screen: fetching an OSS upload token, and
 * saving either the avatar URL or the address through the same user edit request. Each method
 * builds a parameter map, applies RxScheduler.compose() to the request and subscribes the caller's
 * observer. Results therefore arrive through that observer rather than as a return value. Avatar
 * and address go out in separate requests, each with a map holding only its own key.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OSSTokenBean;

import java.util.WeakHashMap;

public class MineInfoModel extends BaseModel implements MineInfoApi{
    @Override
    public void getOSSToken(BaseObserver<BaseResponse<OSSTokenBean>> observer) {
        WeakHashMap<String, String> paramsMap = new WeakHashMap<>();
        ApiCreator.getInstance().getOSSService().getOSSToken(paramsMap).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void editAvatar(String avatarUrl, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, String> paramsMap = new WeakHashMap<>();
        paramsMap.put("avatar", avatarUrl);
        ApiCreator.getInstance().getUserService().editMineInfo(paramsMap).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void editAddress(String address, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, String> paramsMap = new WeakHashMap<>();
        paramsMap.put("address", address);
        ApiCreator.getInstance().getUserService().editMineInfo(paramsMap).compose(RxScheduler.compose()).subscribe(observer);
    }
}
