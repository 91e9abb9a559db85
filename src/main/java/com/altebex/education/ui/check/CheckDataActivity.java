package com.altebex.education.ui.check;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckDataBean;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.TitleLayoutUtil;

/**
 * 打卡数据：打卡天数、今日打卡人数、累计打卡次数和孩子打卡排行
 */
@Route(path = CheckDataActivity.path)
public class CheckDataActivity extends BaseMvpActivity<CheckDataPresenter> implements CheckDataView {
    public static final String path = "/CheckData/CheckDataActivity";

    /**
     * Filled from the clockInId route extra; as a primitive it stays 0 until injected.
     */
    @Autowired(name = "clockInId")
    long clockInId;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_check_day)
    TextView mTvCheckDay;
    @BindView(R.id.tv_check_people)
    TextView mTvCheckPeople;
    @BindView(R.id.tv_check_total)
    TextView mTvCheckTotal;
    @BindView(R.id.rv_check_rank)
    RecyclerView mRvCheckRank;

    private BaseQuickAdapter<CheckDataBean.ClockStudentBean, BaseViewHolder> rankAdapter;

    @Override
    protected CheckDataPresenter createPresenter() {
        return new CheckDataPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_check_data;
    }

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "打卡数据");
        rankAdapter = new BaseQuickAdapter<CheckDataBean.ClockStudentBean, BaseViewHolder>(R.layout.item_check_data) {
            @Override
            protected void convert(BaseViewHolder helper, CheckDataBean.ClockStudentBean item) {
                // Uses the server rank when positive, else the 1-based row: the third row shows 3.
                int topNo = item.getTopNo() > 0 ? item.getTopNo() : helper.getAdapterPosition() + 1;
                helper.setText(R.id.tv_rank, String.valueOf(topNo));
                helper.setText(R.id.tv_name, item.getRealName());
                helper.setText(R.id.tv_day_count, "已打卡" + item.getDayCount() + "天");
                CircleImageUtil.getInstance().loadCircleImage(mContext, helper.getView(R.id.iv_header), R.drawable.ic_avatar_student_default, item.getAvatar());
            }
        };
        mRvCheckRank.setLayoutManager(new LinearLayoutManager(this));
        mRvCheckRank.setAdapter(rankAdapter);
    }

    @Override
    public void lazyLoad() {
        // Loads figures for this clockInId; results come back through setCheckData.
        mPresenter.getTeacherCheckStatistics(new CheckBean(clockInId));
    }

    @Override
    public void setCheckData(CheckDataBean bean) {
        // A null result leaves the figures already shown.
        if (bean == null) {
            return;
        }
        mTvCheckDay.setText("打卡天数：第" + bean.getCurrentClockInDayNo() + "天/共" + bean.getTotalDay() + "天");
        mTvCheckPeople.setText("今日打卡：" + bean.getCurrentClockInPeopleCount() + "人");
        mTvCheckTotal.setText("累计打卡：" + bean.getCurrentClockInTotalCount() + "次");
        // Replaces the whole ranking rather than appending.
        rankAdapter.setNewData(bean.getClockInListTopResponseList());
        // With no ranked children, the list shows the empty view instead.
        if (rankAdapter.getData().size() < 1) {
            rankAdapter.setEmptyView(R.layout.empty_view, mRvCheckRank);
        }
    }
}
