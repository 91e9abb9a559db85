/*
 * Screen listing system notices, opened through ARouter by its path. onBindView sets the title and
 * a vertical RecyclerView with a divider and an empty adapter. lazyLoad then asks
 * SystemNoticePresenter for the list, and the presenter calls back showSystemNoticeList, which
 * appends entries to that adapter.
 */
package com.altebex.education.ui.mine;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.altebex.education.R;
import com.altebex.education.util.TitleLayoutUtil;

@Route(path = SystemNoticeActivity.path)
public class SystemNoticeActivity extends BaseMvpActivity<SystemNoticePresenter> implements SystemNoticeView {
    public static final String path = "/SystemNotice/SystemNoticeActivity";
    private SystemNoticeAdapter mAdapter;

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @BindView(R.id.rcv_system_notice)
    RecyclerView mRcvSystemNotice;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "系统通知");
        mRcvSystemNotice.setLayoutManager(new LinearLayoutManager(this));
        // Divider values come from resources: the line colour and two pixel sizes, followed by a
        // final 0.
        HorizontalDividerLookup horizontalDividerLookup = new HorizontalDividerLookup(
                getResources().getColor(R.color.color_message_line),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_2),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_30),
                0
        );
        CommonItemDecoration divider = new CommonItemDecoration(horizontalDividerLookup);
        mRcvSystemNotice.addItemDecoration(divider);

        // Null data gives an empty adapter; rows are added later by showSystemNoticeList.
        mAdapter = new SystemNoticeAdapter(null);
        mRcvSystemNotice.setAdapter(mAdapter);
    }

    @Override
    protected SystemNoticePresenter createPresenter() {
        return new SystemNoticePresenter(this);
    }

    @Override
    public void lazyLoad() {
        mPresenter.getSystemNoticeList();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_system_notice;
    }

    @Override
    public void showSystemNoticeList() {
        mAdapter.addData("");
        mAdapter.addData("");
    }
}
