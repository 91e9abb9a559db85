/*
 * Pages through the review list and handles deletes. Page one replaces the list and later pages
 * are appended. pageIndex records the last page that loaded, so a failed request leaves it
 * unchanged and the next load-more retries the same page.
 */
package com.altebex.education.ui.mine;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ReviewBean;
import com.altebex.education.util.AccountHelper;

import java.util.List;

public class MineReviewPresenter extends BasePresenter<MineReviewModel, MineReviewView> {
    /**
     * Zero until the first success. getMoreMineReviewList asks for pageIndex + 1.
     */
    private int pageIndex;
    private int PAGE_SIZE = 20;

    MineReviewPresenter(Context context) {
        super(context);
    }

    @Override
    public MineReviewModel bindModel() {
        return new MineReviewModel();
    }

    public void getMineReviewList() {
        getMineReviewList(1);
    }

    public void getMoreMineReviewList() {
        getMineReviewList(pageIndex + 1);
    }

    private void getMineReviewList(int page) {
        mModel.getMineReviewList(page, PAGE_SIZE, AccountHelper.getInstance().getStage(), new BaseObserver<BaseResponse<List<ReviewBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ReviewBean>> response) {
                pageIndex = page;
                if (page == 1)
                    mView.showMineReviewList(response.getData());
                else
                    mView.appendMineReviewList(response.getData());
                // A full page means more rows may exist. With PAGE_SIZE 20, a page of 20 rows
                // keeps load-more on and a page of 19 turns it off.
                boolean canLoadMore = response.getData().size() >= PAGE_SIZE;
                mView.setCanLoadMore(canLoadMore);
            }

            @Override
            protected void onError(int code, String message) {
                super.onError(code, message);
                // Turns load-more off after any failure, including a failed refresh.
                mView.setCanLoadMore(false);
            }
        });
    }

    public void deleteReview(ReviewBean data, int position) {
        mModel.deleteReview(data.getClassId(), data.getId(), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.removeReview(position);
            }

            @Override
            protected void onError(int code, String message) {
                mView.notifyData();
            }
        });
    }
}
