/*
 * Sends a check-in submission through the class-matter service from ApiCreator. It applies
 * RxScheduler.compose before subscribing the caller's observer, which receives the server response
 * or error.
 */
package com.altebex.education.ui.check;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.SubmitInput;

public class SubmitCheckModel extends BaseModel implements SubmitCheckApi {


    @Override
    public void commitCheck(SubmitInput submitInput,
                            BaseObserver<BaseResponse> observerAdapter) {
        ApiCreator.getInstance().getClassMatterService().commitCheck(submitInput)
                .compose(RxScheduler.compose()).subscribe(observerAdapter);
    }
}
