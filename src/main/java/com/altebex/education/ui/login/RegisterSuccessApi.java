/*
 * Network contract for the identity switch: change the user type, then fetch the full user detail.
 */
package com.altebex.education.ui.login;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.MineInfoBean;

public interface RegisterSuccessApi {
    void switchUserType(String type, BaseObserver<BaseResponse<String>> observer);

    void getUserInfoDetail(BaseObserver<BaseResponse<MineInfoBean>> observer);
}
