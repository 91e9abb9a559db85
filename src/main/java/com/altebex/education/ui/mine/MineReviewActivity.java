/*
 * Shows the user's own reviews in a list that supports pull-to-refresh, paged loading and deleting
 * with a confirmation step, while MineReviewPresenter does the data work. lazyLoad and onRefresh
 * both ask the presenter for the first page. The presenter answers through the view callbacks:
 * showMineReviewList replaces the rows, appendMineReviewList adds a page, setCanLoadMore toggles
 * paging, and removeReview drops a deleted row.
 */
package com.altebex.education.ui.mine;

import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.altebex.education.R;
import com.altebex.education.bean.ReviewBean;
import com.altebex.education.dialog.StandardDialog;
import com.altebex.education.util.TitleLayoutUtil;

import java.util.List;

@Route(path = MineReviewActivity.path)
public class MineReviewActivity extends BaseMvpActivity<MineReviewPresenter> implements MineReviewView, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Route path through which ARouter opens this screen.
     */
    public static final String path = "/MineReview/MineReviewActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.srl_review)
    SwipeRefreshLayout mSrlReview;
    @BindView(R.id.rcv_review)
    RecyclerView mRcvReview;
    private ReviewAdapter mAdapter;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "我的点评");
        mRcvReview.setLayoutManager(new LinearLayoutManager(this));
        mSrlReview.setOnRefreshListener(this);
        // The adapter starts with no data; rows arrive only when the presenter calls back with the
        // first page.
        mAdapter = new ReviewAdapter(null);
        CommonItemDecoration decoration;
        // The row divider is built from a resource color, two resource pixel sizes and 0.
        HorizontalDividerLookup dividerItem = new HorizontalDividerLookup(
                getResources().getColor(R.color.color_message_line),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_2),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_140),
                0);
        decoration = new CommonItemDecoration(dividerItem);

        mRcvReview.addItemDecoration(decoration);
        // Reaching the end of the list asks the presenter for the next page, which comes back
        // through appendMineReviewList.
        mAdapter.setOnLoadMoreListener(() -> mPresenter.getMoreMineReviewList(), mRcvReview);
        mAdapter.setEmptyView(LayoutInflater.from(this).inflate(R.layout.item_home_empty, mRcvReview, false));
        // Any child view click on a row opens the delete confirmation for that row's position.
        mAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            showDeleteDialog(position);
        });
        mRcvReview.setAdapter(mAdapter);
    }

    private void showDeleteDialog(int position) {
        StandardDialog standardDialog = new StandardDialog(this);
        standardDialog.setContent("您是否确认删除该点评")
                .setConfirmButton("确认", v -> {
                    standardDialog.dismiss();
                    // The dialog is dismissed first, then the presenter gets both the bean and its
                    // position so it can later call removeReview with the same index.
                    mPresenter.deleteReview(mAdapter.getItem(position), position);
                })
                .setCancelButton("取消", v -> standardDialog.dismiss())
                .builder()
                .show();
    }

    @Override
    protected MineReviewPresenter createPresenter() {
        return new MineReviewPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_mine_review;
    }

    @Override
    public void lazyLoad() {
        mPresenter.getMineReviewList();
    }

    @Override
    public void appendMineReviewList(List<ReviewBean> reviewBeans) {
        // Ends the current load-more so that the next scroll to the bottom can trigger another
        // page.
        mAdapter.loadMoreComplete();
        mAdapter.addData(reviewBeans);
    }

    @Override
    public void showMineReviewList(List<ReviewBean> reviewBeans) {
        mSrlReview.setRefreshing(false);
        // Replaces every row, so a refresh drops pages appended earlier.
        mAdapter.setNewData(reviewBeans);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // The spinner is also stopped here, so a response that only changes paging still clears
        // the refresh indicator.
        mSrlReview.setRefreshing(false);
        mAdapter.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void removeReview(int position) {
        mAdapter.remove(position);
    }

    @Override
    public void notifyData() {
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onRefresh() {
        mPresenter.getMineReviewList();
    }

}
