/*
 * Sends the publish request through the shared API service, applies RxScheduler's standard
 * composition, and subscribes the caller's observer, which receives the result. Grade-list loading
 * comes from the inherited GradeModel.
 */
package com.altebex.education.ui.queue;

import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.api.grade.GradeModel;
import com.altebex.education.bean.PostQueueInput;

public class PostQueueModel extends GradeModel implements PostQueueApi {
    @Override
    public void publishQueue(PostQueueInput input, BaseObserver<BaseResponse<Boolean>> baseObserver) {
        ApiCreator.getInstance().getClassMatterService()
                .publishQueue(input)
                .compose(RxScheduler.<BaseResponse<Boolean>>compose())
                .subscribe(baseObserver);
    }
}
