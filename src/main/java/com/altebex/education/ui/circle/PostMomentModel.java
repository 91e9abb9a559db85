/*
 * Sends the publish request through ApiCreator's user service. It uses RxScheduler.compose for
 * threading and subscribes the caller's observer, and it gets the grade-list call from GradeModel.
 */
package com.altebex.education.ui.circle;

import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.api.grade.GradeModel;
import com.altebex.education.bean.PostMomentInput;

public class PostMomentModel extends GradeModel implements PostMomentApi {
    @Override
    public void publishCircle(PostMomentInput input, BaseObserver<BaseResponse<String>> observer) {
        ApiCreator.getInstance().getUserService().publishCircle(input).compose(RxScheduler.compose()).subscribe(observer);
    }
}
