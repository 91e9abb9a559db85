/*
 * Grade list screen, opened by the ARouter path it declares. onBindView sets the title, attaches a
 * GradeAdapter with no data, so the empty layout shows, and registers itself as the
 * pull-to-refresh listener. Its presenter is built by createPresenter.
 */
package com.altebex.education.ui.grade;

import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.altebex.education.R;
import com.altebex.education.util.TitleLayoutUtil;

@Route(path = GradeListActivity.path)
public class GradeListActivity extends BaseMvpActivity<GradeListPresenter> implements GradeListView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.rcv_grade)
    RecyclerView mRcvGrade;
    @BindView(R.id.srl_grade)
    SwipeRefreshLayout mSrlGrade;
    private GradeAdapter mAdapter;
    public static final String path = "/GradeList/GradeListActivity";
    @Override
    public int getLayout() {
        return R.layout.activity_grade_list;
    }
    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "成绩");
        mAdapter=new GradeAdapter(null);
        mRcvGrade.setAdapter(mAdapter);
        // The empty view is set after the adapter is attached. It is inflated with the
        // RecyclerView as its parent and stays visible while the data list is empty.
        mAdapter.setEmptyView(R.layout.item_grade_empty,mRcvGrade);
        mSrlGrade.setOnRefreshListener(this);
    }
    @Override
    protected GradeListPresenter createPresenter() {
        return new GradeListPresenter(this);
    }

    @Override
    public void onRefresh() {
        // Refresh does no loading here; it only clears the spinner.
        mSrlGrade.setRefreshing(false);
    }
}
