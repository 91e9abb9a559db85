/*
 * Shows the signed-in user's children in a RecyclerView with a title bar that handles back. When
 * the page loads lazily, it first shows the list cached in AccountHelper, then asks the presenter
 * to refresh it from the server. Both paths end in showChildList, which hands the adapter a new
 * list each time.
 */
package com.altebex.education.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.core.base.mvp.BaseMvpFragment;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.altebex.education.R;
import com.altebex.education.bean.UserChildBean;
import com.altebex.education.util.TitleLayoutUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的孩子
 */
public class ChildListFragment extends BaseMvpFragment<ChildListPresenter> implements ChildListView {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_child)
    RecyclerView mRcvChild;
    private ChildListAdapter mAdapter;

    /**
     * The arguments bundle is always empty, since this screen needs no input.
     */
    public static ChildListFragment newInstance() {
        Bundle args = new Bundle();
        ChildListFragment fragment = new ChildListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ChildListPresenter createPresenter() {
        return new ChildListPresenter(getContext());
    }

    @Override
    public void onBindView(View view) {
        TitleLayoutUtil.loadDefaultTitleLayout(getActivity(), mRlTitle, "我的孩子")
                .setActionListener(type -> {
                    if (type == TitleLayoutUtil.ACTION_BACK) {
                        mActivity.onBackPressedSupport();
                    }
                });
        mRcvChild.setLayoutManager(new LinearLayoutManager(mActivity));
        // The divider line takes its color and sizes from resources, so its look changes in
        // resources and not here.
        HorizontalDividerLookup divider = new HorizontalDividerLookup(getResources().getColor(R.color.color_message_line), getResources().getDimensionPixelOffset(R.dimen.qb_px_2), getResources().getDimensionPixelOffset(R.dimen.qb_px_30), 0);
        mRcvChild.addItemDecoration(new CommonItemDecoration(divider));
        // The adapter starts with no data and gets its first list in lazyLoad.
        mAdapter = new ChildListAdapter(null);
        mRcvChild.setAdapter(mAdapter);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_child_list;
    }

    @Override
    public void lazyLoad() {
        // The cached list appears before the network call starts, so the screen is not empty while
        // the request runs.
        mPresenter.initData();
        mPresenter.getUserInfoDetail();
    }

    @Override
    public void showChildList(List<UserChildBean> childList) {
        // A null input gives an empty list, and copying means the adapter never keeps the caller's
        // list instance.
        List<UserChildBean> newList = new ArrayList<>();
        if (childList != null) {
            newList.addAll(childList);
        }
        mAdapter.setNewData(newList);
    }
}
