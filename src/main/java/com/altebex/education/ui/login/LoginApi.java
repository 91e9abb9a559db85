/*
 * Login operations whose results arrive through the supplied observer instead of as return values:
 * code login, sending a verification code, and fetching an IM signature.
 */
package com.altebex.education.ui.login;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.LoginBean;

import io.reactivex.Observer;

public interface LoginApi {

    void login(String account, String smsCode, Observer<BaseResponse<LoginBean>> observer);

    void sendVerification(String account, Observer<BaseResponse<String>> observer);

    /**
     * Takes a BaseObserver rather than a plain Observer, unlike the other two.
     */
    void getIMSig(BaseObserver<BaseResponse<String>> baseObserver);
}
