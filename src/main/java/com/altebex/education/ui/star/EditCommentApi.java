/*
 * Declares the request for a list of evaluation items, delivering the wrapped response to the
 * given observer.
 */
package com.altebex.education.ui.star;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.EvaluationBean;
import com.altebex.education.bean.StarBean;

import java.util.List;

public interface EditCommentApi {
    void getEvaluationList(StarBean bean, BaseObserver<BaseResponse<List<EvaluationBean>>> observer);
}
