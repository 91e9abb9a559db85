/*
 * Sends a homework submission by passing SubmitInput to the class-matter service from ApiCreator.
 * It applies RxScheduler's shared composition and subscribes the caller's observer itself, so the
 * request starts as soon as the method is called.
 */
package com.altebex.education.ui.task;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.SubmitInput;

public class SubmitTaskModel extends BaseModel implements SubmitTaskApi {
    @Override
    public void commitHomeWork(SubmitInput submitInput, BaseObserver<BaseResponse<String>> observer) {
        ApiCreator.getInstance().getClassMatterService()
                .commitHomeWork(submitInput)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
