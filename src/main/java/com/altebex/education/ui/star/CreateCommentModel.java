/*
 * Sends the two evaluation-item requests for the comment-creation screen. Each method passes its
 * StarBean to the matching call on the class-matter service from the ApiCreator singleton, applies
 * RxScheduler.compose() to the returned stream and subscribes the caller's observer. Nothing is
 * returned, so results reach the caller only through that observer.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.EvaluationItemBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.UpdateEvaluationItemBean;

import java.util.List;

/**
 * Implements CreateCommentApi, whose two methods it overrides.
 */
public class CreateCommentModel extends BaseModel implements CreateCommentApi{

    @Override
    public void getEvaluationItemList(StarBean starBean, BaseObserver<BaseResponse<List<EvaluationItemBean>>> observer) {
        ApiCreator.getInstance()
                .getClassMatterService().getEvaluationItemList(starBean)
                .compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void upDateEvaluationItem(StarBean starBean, BaseObserver<BaseResponse<UpdateEvaluationItemBean>> observer) {
        ApiCreator.getInstance()
                .getClassMatterService().upDateEvaluationItem(starBean)
                .compose(RxScheduler.compose()).subscribe(observer);
    }
}
