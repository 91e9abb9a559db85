/*
 * Builds the parameter maps for the review list and delete requests and sends them through the
 * class-matter service. Results reach the caller's observer after RxScheduler.compose().
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ReviewBean;

import java.util.List;
import java.util.WeakHashMap;

public class MineReviewModel extends BaseModel implements MineReviewApi {

    @Override
    public void getMineReviewList(int page, int pageSize, String stage, BaseObserver<BaseResponse<List<ReviewBean>>> observer) {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        // Pages are numbered from 1, as the presenter calls them: the first page goes out as
        // currentPage 1.
        paramsMap.put("currentPage", page);
        paramsMap.put("pageSize", pageSize);
        paramsMap.put("stage", stage);
        ApiCreator.getInstance().getClassMatterService().getMineReviewList(paramsMap).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void deleteReview(int classId, long reviewId, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> paramsMap = new WeakHashMap<>();
        paramsMap.put("classId", classId);
        // The review id is sent under the key evaluationHistoryId.
        paramsMap.put("evaluationHistoryId", reviewId);
        ApiCreator.getInstance().getClassMatterService().deleteReview(paramsMap).compose(RxScheduler.compose()).subscribe(observer);
    }
}
