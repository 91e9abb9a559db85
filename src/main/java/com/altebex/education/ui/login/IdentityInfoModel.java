/*
 * Posts the identity form (user type, name and stage) to the user service and subscribes the
 * caller's observer after the shared scheduler transform. The presenter passes a null stage for
 * parents.
 */
package com.altebex.education.ui.login;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;

import java.util.WeakHashMap;

public class IdentityInfoModel extends BaseModel implements IdentityInfoApi {

    @Override
    public void submitIdentity(String userType, String userName, String stage, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("userType", userType);
        params.put("name", userName);
        params.put("stage", stage);
        ApiCreator.getInstance().getUserService().submitIdentity(params).compose(RxScheduler.<BaseResponse<String>>compose()).subscribe(observer);
    }
}
