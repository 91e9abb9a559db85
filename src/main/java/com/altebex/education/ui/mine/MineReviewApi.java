/*
 * Contract for the review screen's two requests: a paged list filtered by stage, and a delete
 * keyed by class id and review id, each reporting through the given observer.
 */
package com.altebex.education.ui.mine;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ReviewBean;

import java.util.List;

public interface MineReviewApi {
    void getMineReviewList(int page, int pageSize, String stage, BaseObserver<BaseResponse<List<ReviewBean>>> observer);

    void deleteReview(int classId, long reviewId, BaseObserver<BaseResponse<String>> observer);
}
