/*
 * Password change contract: request an SMS code for an account, then submit the new password, its
 * confirmation and that code.
 */
package com.altebex.education.ui.mine;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;

public interface EditPasswordApi {
    void sendVerification(String account, String smsTemplate, BaseObserver<BaseResponse<String>> baseObserver);
    void editPassword(String password, String passwordConfirm, String smsCode, BaseObserver<BaseResponse<String>> baseObserver);
}
