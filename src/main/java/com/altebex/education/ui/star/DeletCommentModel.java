/*
 * Implements DeletCommentApi. Each method calls the matching method of the class-matter service
 * from the ApiCreator singleton with the StarBean, applies RxScheduler.compose() and subscribes
 * the caller's observer. Nothing is returned, so results come only through the observer.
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

public class DeletCommentModel extends BaseModel implements DeletCommentApi {


    @Override
    public void getEvaluationList(StarBean starBean, BaseObserver<BaseResponse<List<EvaluationBean>>> observer) {
        ApiCreator.getInstance()
                .getClassMatterService().getEvaluationList(starBean)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void deleteEvaluationItem(StarBean starBean, BaseObserver<BaseResponse<Boolean>> observer) {
        ApiCreator.getInstance()
                .getClassMatterService().deleteEvaluationItem(starBean)
                .compose(RxScheduler.compose()).subscribe(observer);
    }
}
