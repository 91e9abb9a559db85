/*
 * Declares the request that submits a user type, name and stage, and reports a string response to
 * the observer.
 */
package com.altebex.education.ui.login;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;

public interface IdentityInfoApi {
    void submitIdentity(String userType, String userName, String stage, BaseObserver<BaseResponse<String>> observer);
}
