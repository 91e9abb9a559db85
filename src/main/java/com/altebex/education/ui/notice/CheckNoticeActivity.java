/*
 * Shows a notice's read state, and its receipt state if it has one, as tabs. After ARouter
 * supplies the notice through the "data" extra, onBindView asks the presenter for this user's
 * state. The presenter's success callback, setNoticeStateInfo, then builds the pager, so the tabs
 * exist only after that request succeeds.
 */
package com.altebex.education.ui.notice;

import android.view.View;

import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.google.android.material.tabs.TabLayout;
import com.altebex.education.R;
import com.altebex.education.bean.CheckTaskBean;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.UserNoticeStateBean;
import com.altebex.education.ui.notice.fragment.NoticeReadFragment;
import com.altebex.education.ui.notice.fragment.NoticeReceiptFragment;
import com.altebex.education.ui.task.fragment.CheckTaskPagerAdapter;

import java.util.ArrayList;

@Route(path = CheckNoticeActivity.path)
public class CheckNoticeActivity extends BaseMvpActivity<CheckNoticePresenter> implements CheckNoticeView {
    public static final String path = "/CheckNotice/CheckNoticeActivity";
    @BindView(R.id.tl_check_task)
    TabLayout tlCheckTask;
    @BindView(R.id.vp_check_task)
    ViewPager vpCheckTask;

    CheckTaskPagerAdapter checkTaskPagerAdapter;

    /**
     * Tab pages in display order, filled by initViewPager and handed to the adapter; its size also
     * sets the offscreen page limit.
     */
    private ArrayList<CheckTaskBean> checkTaskList = new ArrayList<>();

    @Autowired(name = "data")
    NoticeBean noticeBean;

    @Override
    protected CheckNoticePresenter createPresenter() {
        return new CheckNoticePresenter(this);
    }

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_check_task;
    }

    @Override
    public void onBindView() {
        // Without a notice no request is sent, so the pager stays empty.
        if (noticeBean != null) {
            mPresenter.getNoticeStateInfo(noticeBean);
        }
    }

    private void initViewPager(UserNoticeStateBean bean) {
        // With this behavior only the visible page's fragment is resumed; the others stay started.
        checkTaskPagerAdapter = new CheckTaskPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        vpCheckTask.setAdapter(checkTaskPagerAdapter);
        tlCheckTask.setupWithViewPager(vpCheckTask);
        checkTaskList.add(new CheckTaskBean(NoticeReadFragment.newInstance(bean, noticeBean), "阅读"));
        // The receipt tab is added only when the notice has a receipt. With the single "阅读" tab,
        // the indicator height is set to zero so no indicator shows.
        if (noticeBean.isHasReceipt()) {
            checkTaskList.add(new CheckTaskBean(NoticeReceiptFragment.newInstance(bean, noticeBean), "回执"));
        }else{
            tlCheckTask.setSelectedTabIndicatorHeight(0);
        }
        checkTaskPagerAdapter.setData(checkTaskList);
        // The limit equals the page count, either 1 or 2, so every tab's fragment is kept while
        // swiping.
        vpCheckTask.setOffscreenPageLimit(checkTaskList.size());
    }

    @Override
    public void setNoticeStateInfo(UserNoticeStateBean bean) {
        initViewPager(bean);
    }
}
