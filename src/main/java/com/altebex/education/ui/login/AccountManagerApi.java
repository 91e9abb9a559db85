/*
 * Declares the four account operations the login screen needs. Each takes the request values plus
 * a BaseObserver that receives a typed BaseResponse, so results arrive asynchronously rather than
 * being returned.
 */
package com.altebex.education.ui.login;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.LoginBean;

public interface AccountManagerApi {

    void sendVerification(String account, String smsTemplate, BaseObserver<BaseResponse<String>> observer);

    void login(String account, String password, BaseObserver<BaseResponse<LoginBean>> observer);

    void forget(String account, String smsCode, String password, BaseObserver<BaseResponse<String>> observer);

    void register(String account, String smsCode, String password, BaseObserver<BaseResponse<LoginBean>> observer);
}
