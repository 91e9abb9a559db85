/*
 * Callbacks through which the review presenter replaces or extends the list, toggles load-more,
 * removes a deleted row or redraws after a failed delete.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.ReviewBean;

import java.util.List;

public interface MineReviewView extends IBaseView {
    void appendMineReviewList(List<ReviewBean> reviewBeans);

    void showMineReviewList(List<ReviewBean> reviewBeans);

    void setCanLoadMore(boolean canLoadMore);

    void removeReview(int position);

    void notifyData();
}
