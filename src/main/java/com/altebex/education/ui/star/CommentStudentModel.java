/*
 * Carries out the student comment requests: each gets its call from ApiCreator's class matter
 * service, applies the shared RxScheduler transformer and subscribes the caller's observer, so
 * results come back through that observer.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.EvaluationBean;
import com.altebex.education.bean.StarBean;

import java.util.List;

public class CommentStudentModel extends BaseModel implements CommentStudentApi {

    @Override
    public void getEvaluationList(StarBean data, BaseObserver<BaseResponse<List<EvaluationBean>>> observer) {
        // Nothing is sent until subscribe; compose comes first so the observer gets the threading
        // RxScheduler sets.
        ApiCreator.getInstance().getClassMatterService().getEvaluationList(data)
                .compose(RxScheduler.compose())
                .subscribe(observer);

    }

    @Override
    public void evaluationStudent(StarBean data, BaseObserver<BaseResponse> observer) {
        ApiCreator.getInstance().getClassMatterService().evaluationStudent(data)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
