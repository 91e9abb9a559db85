/*
 * Implements the account API calls against the user service obtained from ApiCreator. Each method
 * packs its arguments into a string-keyed map of request parameters and sends it through the
 * matching service call. It then applies the shared RxScheduler transformer and subscribes the
 * caller's observer, which receives the response or the error. No method returns a result; the
 * observer is the only channel back to the presenter.
 */
package com.altebex.education.ui.login;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.LoginBean;

import java.util.WeakHashMap;

public class AccountManagerModel extends BaseModel implements AccountManagerApi {

    @Override
    public void sendVerification(String account, String smsTemplate, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, String> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("account", account);
        weakHashMap.put("smsTemplate", smsTemplate);
        // The request starts on subscribe; the result reaches the observer, not this method.
        ApiCreator.getInstance().getUserService().sendVerification(weakHashMap).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void login(String account, String password, BaseObserver<BaseResponse<LoginBean>> observer) {
        WeakHashMap<String, String> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("account", account);
        weakHashMap.put("password", password);
        // Fixed client type sent with every password login.
        weakHashMap.put("endpoint", "ANDROID");
        ApiCreator.getInstance().getUserService().loginByPassword(weakHashMap).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void forget(String account, String smsCode, String password, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, String> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("account", account);
        weakHashMap.put("password", password);
        weakHashMap.put("smsCode", smsCode);
        // Recovery sends the account, the new password and the code in one request.
        ApiCreator.getInstance().getUserService().forget(weakHashMap).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void register(String account, String smsCode, String password, BaseObserver<BaseResponse<LoginBean>> observer) {
        WeakHashMap<String, String> weakHashMap = new WeakHashMap<>();
        weakHashMap.put("account", account);
        weakHashMap.put("password", password);
        weakHashMap.put("confirmPassword", password);
        weakHashMap.put("smsCode", smsCode);
        ApiCreator.getInstance().getUserService().register(weakHashMap).compose(RxScheduler.compose()).subscribe(observer);
    }
}
