/*
 * Issues the login screen's three user-service requests. Each method puts its arguments into a
 * fresh WeakHashMap and gets the user service from the ApiCreator singleton. It then applies the
 * shared RxScheduler transformer and subscribes the caller's observer, so all result handling
 * lives in that observer.
 */
package com.altebex.education.ui.login;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.LoginBean;

import io.reactivex.Observer;

import java.util.WeakHashMap;

public class LoginModel extends BaseModel implements LoginApi {

    @Override
    public void login(String account, String smsCode, Observer<BaseResponse<LoginBean>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("account", account);
        params.put("smsCode", smsCode);
        // The endpoint value is fixed to ANDROID for every SMS login, whatever the caller passes.
        params.put("endpoint", "ANDROID");
        ApiCreator.getInstance().getUserService().loginBySms(params).compose(RxScheduler.<BaseResponse<LoginBean>>compose()).subscribe(observer);
    }

    @Override
    public void sendVerification(String account, Observer<BaseResponse<String>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("account", account);
        // Marks the code request with the LOGIN template.
        params.put("smsTemplate", "LOGIN");
        ApiCreator.getInstance().getUserService().sendVerification(params).compose(RxScheduler.<BaseResponse<String>>compose()).subscribe(observer);
    }

    @Override
    public void getIMSig(BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        // No parameters are sent; the request goes out with an empty map.
        ApiCreator.getInstance().getUserService().getIMSig(params).compose(RxScheduler.<BaseResponse<String>>compose()).subscribe(baseObserver);
    }
}
