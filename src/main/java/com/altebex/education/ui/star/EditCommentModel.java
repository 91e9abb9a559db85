/*
 * Fetches evaluation items through the class matter service, applying RxScheduler's composition
 * before subscribing the caller's observer, which receives the result.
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

public class EditCommentModel extends BaseModel implements EditCommentApi {
    @Override
    public void getEvaluationList(StarBean bean, BaseObserver<BaseResponse<List<EvaluationBean>>> observer) {
        // The StarBean is sent unchanged as the request; nothing here inspects the response.
        ApiCreator.getInstance().getClassMatterService().getEvaluationList(bean).compose(RxScheduler.<BaseResponse<
                List<EvaluationBean>>>compose()).subscribe(observer);
    }
}
