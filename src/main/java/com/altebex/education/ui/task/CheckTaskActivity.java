/*
 * Shows the review screen for one task as swipeable tabs. taskBean is injected from the intent,
 * and onBindView asks the presenter for the user's state on that task. When setTaskStateInfo
 * receives the result, initViewPager builds the pages. The reading tab always appears, and a
 * submission tab is added only when the task has a submit option. The back button closes the
 * screen and ignores taps that follow too quickly.
 */
package com.altebex.education.ui.task;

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
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.UserTaskStateBean;
import com.altebex.education.ui.task.fragment.CheckReadFragment;
import com.altebex.education.ui.task.fragment.CheckSubmitFragment;
import com.altebex.education.ui.task.fragment.CheckTaskPagerAdapter;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;

@Route(path = CheckTaskActivity.path)
public class CheckTaskActivity extends BaseMvpActivity<CheckTaskPresenter> implements CheckTaskView {

    public static final String path = "/CheckTask/CheckTaskActivity";
    @BindView(R.id.tl_check_task)
    TabLayout tlCheckTask;
    @BindView(R.id.vp_check_task)
    ViewPager vpCheckTask;
    @Autowired(name = "data")
    TaskBean taskBean;
    CheckTaskPagerAdapter checkTaskPagerAdapter;
    private ArrayList<CheckTaskBean> checkTaskList = new ArrayList<>();

    @OnClick(R.id.iv_back)
    public void onViewClicked(View view) {
        // Drops a second tap arriving too soon after the first.
        if (DoubleUtils.isFastDoubleClick())return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_check_task;
    }

    @Override
    public void onBindView() {
        // Without a task bean no request is sent, so no pages are ever built.
        if (taskBean != null) {
            mPresenter.queryHomeWorkStateInfo(taskBean);
        }

    }

    /**
     * Builds the pages only after the task state has arrived, because both fragments are created
     * with it.
     */
    private void initViewPager(UserTaskStateBean userTaskState) {
        // With this behavior only the visible fragment reaches the resumed state; the others stay
        // at started.
        checkTaskPagerAdapter = new CheckTaskPagerAdapter(getSupportFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        vpCheckTask.setAdapter(checkTaskPagerAdapter);
        tlCheckTask.setupWithViewPager(vpCheckTask);

        checkTaskList.add(new CheckTaskBean(CheckReadFragment.newInstance(userTaskState, taskBean), "阅读"));
        if (taskBean.isHasCommit()) {//布置有提交按钮的布置任务才会有
            checkTaskList.add(new CheckTaskBean(CheckSubmitFragment.newInstance(userTaskState, taskBean), "提交"));
        } else {
            // With just one tab, a zero-height indicator hides the selection underline.
            tlCheckTask.setSelectedTabIndicatorHeight(0);
        }
        checkTaskPagerAdapter.setData(checkTaskList);
        // The limit equals the page count (1 or 2), so every page is kept alive instead of being
        // rebuilt on swipe.
        vpCheckTask.setOffscreenPageLimit(checkTaskList.size());
    }


    @Override
    protected CheckTaskPresenter createPresenter() {
        return new CheckTaskPresenter(this);
    }

    @Override
    public void setTaskStateInfo(UserTaskStateBean userTaskState) {
        initViewPager(userTaskState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
