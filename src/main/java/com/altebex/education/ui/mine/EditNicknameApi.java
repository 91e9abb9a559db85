/*
 * Contract for submitting a new nickname; the outcome arrives through the given observer.
 */
package com.altebex.education.ui.mine;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;

public interface EditNicknameApi {
    void editNickname(String name, BaseObserver<BaseResponse<String>> baseObserver);
}
