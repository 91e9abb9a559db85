/*
 * Network contract for the main screen: version check, circle tip and IM signature, each reporting
 * its wrapped response to the supplied BaseObserver.
 */
package com.altebex.education.ui.main;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleTipBean;
import com.altebex.education.bean.VersionBean;

public interface MainApi {

    void checkVersion(BaseObserver<BaseResponse<VersionBean>> observer);
    void getCircleTip(BaseObserver<BaseResponse<CircleTipBean>> baseObserver);
    void getIMSig(BaseObserver<BaseResponse<String>> baseObserver);
}
