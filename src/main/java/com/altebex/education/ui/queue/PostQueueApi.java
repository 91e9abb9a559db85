/*
 * Contract for publishing a queue post; the result goes to the given observer as a BaseResponse
 * wrapping a Boolean.
 */
package com.altebex.education.ui.queue;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.PostQueueInput;

public interface PostQueueApi {
    void publishQueue(PostQueueInput input, BaseObserver<BaseResponse<Boolean>> baseObserver);
}
