/*
 * Declares the homework-submission call, whose server response is delivered to the given observer
 * rather than returned.
 */
package com.altebex.education.ui.task;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.SubmitInput;

public interface SubmitTaskApi {
    /*
         *提交作业
         * */
    void commitHomeWork(SubmitInput submitInput, BaseObserver<BaseResponse<String>> observer);
}
