/*
 * Contract for sending feedback text; the outcome goes to the given observer.
 */
package com.altebex.education.ui.mine;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;

public interface FeedBackApi {
    void sendFeedBack(String feedback,BaseObserver<BaseResponse<String>> baseObserver);
}
