/*
 * Contract for posting a check-in submission, with the response delivered to the given observer.
 */
package com.altebex.education.ui.check;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.SubmitInput;

public interface SubmitCheckApi {
    /**
     * 提交打卡
     */
    void commitCheck(SubmitInput submitInput, BaseObserver<BaseResponse> observerAdapter);

}
