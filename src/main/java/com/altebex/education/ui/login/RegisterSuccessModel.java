/*
 * Sends the identity-switch requests through the ApiCreator user service and passes each
 * RxScheduler-composed stream to the caller's observer.
 */
package com.altebex.education.ui.login;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.MineInfoBean;

import java.util.WeakHashMap;

public class RegisterSuccessModel extends BaseModel implements RegisterSuccessApi {

    @Override
    public void switchUserType(String type, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        // The target type goes out as userType. The caller has already chosen it;
        // RegisterSuccessPresenter passes the opposite of the current type.
        params.put("userType", type);
        ApiCreator.getInstance().getUserService().switchUserType(params).compose(RxScheduler.<BaseResponse<String>>compose()).subscribe(observer);
    }

    @Override
    public void getUserInfoDetail(BaseObserver<BaseResponse<MineInfoBean>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        // The detail is requested with an empty parameter map.
        ApiCreator.getInstance().getUserService().getUserInfoDetail(params).compose(RxScheduler.<BaseResponse<MineInfoBean>>compose()).subscribe(observer);
    }
}
