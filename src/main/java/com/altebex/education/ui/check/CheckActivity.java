/*
 * Lists check-in records page by page for a parent or teacher, either as the regular list or as
 * the to-do list when opened with fromTodo. onBindView builds one CheckBean query from the user
 * type and the route data. Refresh and load-more change its current page, and getCheckDataList
 * picks one of four presenter calls, whose results return through setCheckList. Filter choices set
 * the query state and reload. Item taps navigate, revoke or update the red point, using the
 * adapter's stored position that revokeSuccess and setRedPoint read back. RxBus registration
 * happens in onBindView and is undone in onDestroy.
 */
package com.altebex.education.ui.check;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckInfoBean;
import com.altebex.education.bean.FilterBean;
import com.altebex.education.bean.HomeJumpBean;
import com.altebex.education.bean.TodoInput;
import com.altebex.education.dialog.ActionConfirmDialog;
import com.altebex.education.dialog.FilterDialog;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.rxbus2.Message;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

@Route(path = CheckActivity.path)
public class CheckActivity extends BaseMvpActivity<CheckPresenter> implements CheckView, OnLoadMoreListener, OnRefreshListener {
    public static final String path = "/Check/CheckActivity";
    @Autowired(name = "data")
    HomeJumpBean homeJumpBean;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_check)
    RecyclerView rvCheck;
    @BindView(R.id.srl_check)
    SmartRefreshLayout srlCheck;
    @BindView(R.id.tv_post_check)
    TextView tvPostCheck;

    @Autowired(name = "fromTodo")
    boolean fromTodo;

    private CheckAdapter checkAdapter;

    /**
     * 1-based page index; reset to 1 on refresh and incremented on load-more.
     */
    private int pageNum = 1;
    /**
     * Single query object reused for every request; it is created in onBindView before the first
     * refresh.
     */
    private CheckBean checkBean;
    /**
     * Index of the chosen filter. It starts at 0, the "全部" entry, so choosing the already selected
     * entry does nothing.
     */
    private int mSelect = 0;
    /**
     * Filter entries, filled in onBindView only outside to-do mode; teachers get an extra "我发布的"
     * entry.
     */
    private List<FilterBean> filterList = new ArrayList<>();
    private TitleLayout titleLayout;
    private String userType;

    /**
     * Event codes 17 and 18 reload the list from page 1; other codes are ignored. Delivery is on
     * the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message msg) {
        switch (msg.getCode()) {
            case 17:
            case 18:
                Logger.e("接收到信息");
                autoRefresh();
                break;
        }
    }

    @Override
    protected CheckPresenter createPresenter() {
        return new CheckPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_check;
    }

    @OnClick(R.id.tv_post_check)
    public void onViewClicked(View view) {
        // Ignores taps that follow too quickly after the previous one.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_post_check:
                toActivity("/PostCheck/PostCheckActivity", false);
                break;
        }
    }

    @Override
    public void onBindView() {
        // The guard avoids a second registration if onBindView runs again.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        userType = AccountHelper.getInstance().getUserType();

        titleLayout = new TitleLayout(this, rlTitle)
                .setTitle("打卡")
                .addLeftImage(R.drawable.ic_back, TitleLayoutUtil.ACTION_BACK)
                .addRightImage(R.drawable.ic_filter, 1)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int position) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        switch (position) {
                            case TitleLayoutUtil.ACTION_BACK:
                                finish();
                                break;
                            // Right image index 1 is the filter icon and opens the filter dialog.
                            case 1:
                                new FilterDialog(CheckActivity.this, filterList, new FilterDialog.OnSelectListener() {
                                    @Override
                                    public void onSelect(int pos) {
                                        // Maps the chosen name to a state code: 全部→0, 已结束→100,
                                        // 我发布的→40, and 进行中→20 for parents but 30 otherwise. For
                                        // example, a teacher picking index 1, "进行中", sets state 30
                                        // and reloads from page 1. Because matching is by label
                                        // text, a renamed label would leave the state unchanged.
                                        if (mSelect != pos) {
                                            mSelect = pos;
                                            if ("全部".equals(filterList.get(pos).getName())) {
                                                checkBean.setState(0);
                                            }
                                            if ("PARENT".equals(userType)) {
                                                if ("进行中".equals(filterList.get(pos).getName())) {
                                                    checkBean.setState(20);
                                                }
                                            } else {
                                                if ("进行中".equals(filterList.get(pos).getName())) {
                                                    checkBean.setState(30);
                                                }
                                            }
                                            if ("已结束".equals(filterList.get(pos).getName())) {
                                                checkBean.setState(100);
                                            }
                                            if ("我发布的".equals(filterList.get(pos).getName())) {
                                                checkBean.setState(40);
                                            }
                                            autoRefresh();
                                        }
                                    }
                                }).show();

                                break;
                        }
                    }
                });
        srlCheck.setEnableHeaderTranslationContent(true);
        // The cast assumes the layout's refresh header is a MaterialHeader; any other header
        // throws ClassCastException.
        MaterialHeader header = (MaterialHeader) srlCheck.getRefreshHeader();
        header.setColorSchemeResources(R.color.title_txt_color);
        srlCheck.setEnableLoadMore(true);
        srlCheck.setOnRefreshListener(this);
        srlCheck.setOnLoadMoreListener(this);
        checkAdapter = new CheckAdapter();
        checkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {

            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Stores the tapped row so setRedPoint and revokeSuccess can find it after the
                // asynchronous presenter call.
                checkAdapter.setPos(position);
                CheckInfoBean cib = checkAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_check:
                        if ("PARENT".equals(userType)) {
                            Postcard postcard = getPostcard("/CheckParentDetail/CheckParentDetailActivity");
                            postcard.withSerializable("data", new CheckBean(cib.getClockInId(), cib.getChildrenId()));
                            toActivity(postcard, false);
                        } else {
                            // In to-do mode, teachers first request the red-point update;
                            // navigation to the detail follows in setRedPoint.
                            if (fromTodo) {
                                //1.调用更新红点接口
                                mPresenter.updateRedPoint(new TodoInput(cib.getClockInId()));
                            } else {
                                Postcard postcard = getPostcard("/CheckTeacherDetail/CheckTeacherDetailActivity");
                                postcard.withSerializable("data", new CheckBean(cib.getClockInId()));
                                toActivity(postcard, false);
                            }

                        }
                        break;
                    case R.id.iv_revoke:
                        new ActionConfirmDialog(CheckActivity.this, "是否撤销打卡？", "撤销", new ActionConfirmDialog.OnAcitonListener() {
                            @Override
                            public void onAction() {
                                // Revokes only after the user confirms; the row is removed later
                                // in revokeSuccess.
                                mPresenter.revokeCheck(new CheckBean(cib.getClockInId()));
                            }
                        }).show();
                        break;
                    case R.id.tv_action:
                        if ("PARENT".equals(userType)) {
                            Postcard postcard = getPostcard("/CheckParentDetail/CheckParentDetailActivity");
                            postcard.withSerializable("data", new CheckBean(cib.getClockInId(), cib.getChildrenId()));
                            toActivity(postcard, false);
                        } else {
                            Postcard postcard = getPostcard("/CheckName/RemindStudentActivity");
                            // This local checkBean shadows the query field, so the list query is
                            // left untouched.
                            CheckBean checkBean = new CheckBean();
                            checkBean.setClockInId(cib.getClockInId());
                            checkBean.setClassId(cib.getClassId());
                            checkBean.setCreateTime(cib.getCreateTime());
                            postcard.withSerializable("data", checkBean);
                            toActivity(postcard, false);
                        }
                        break;

                }
            }
        });
        rvCheck.setLayoutManager(new LinearLayoutManager(this));
        rvCheck.setAdapter(checkAdapter);
        // To-do mode hides posting and the filter icon and builds the query without a state
        // argument.
        if (fromTodo) {
            tvPostCheck.setVisibility(View.GONE);
            titleLayout.getRightView(0).setVisibility(View.GONE);
            // The page size of 20 must match the end-of-data threshold in setCheckList.
            checkBean = new CheckBean(pageNum, 20);
        } else {
            if ("PARENT".equals(userType)) {
                tvPostCheck.setVisibility(View.GONE);
                checkBean = new CheckBean(pageNum, 20, 0);
                if (homeJumpBean != null) {
                    checkBean.setChildrenId(homeJumpBean.getChildrenId());
                } else {
                    // Without entry data, parents fall back to the current child's id.
                    checkBean.setChildrenId(CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId()));
                }
                filterList.clear();
                filterList.add(new FilterBean("全部", true));
                filterList.add(new FilterBean("进行中", false));
                filterList.add(new FilterBean("已结束", false));
            } else {
                tvPostCheck.setVisibility(View.VISIBLE);
                checkBean = new CheckBean(pageNum, 20, 0);
                if (homeJumpBean != null) {
                    checkBean.setClassId(homeJumpBean.getClassId());
                }
                filterList.clear();
                filterList.add(new FilterBean("全部", true));
                filterList.add(new FilterBean("进行中", false));
                filterList.add(new FilterBean("已结束", false));
                filterList.add(new FilterBean("我发布的", false));
            }
        }


        // First load, which always starts at page 1.
        autoRefresh();
    }

    @Override
    public void setRedPoint(String msg) {
        //2.进入我的打卡教师详情
        CheckInfoBean cib = checkAdapter.getItem(checkAdapter.getPos());
        Postcard postcard = getPostcard("/CheckTeacherDetail/CheckTeacherDetailActivity");
        postcard.withSerializable("data", new CheckBean(cib.getClockInId()));
        toActivity(postcard, false);
        //3.需要刷新列表
        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoRefresh();
                }
            }, 1000);
        } catch (Exception e) {
        }
    }

    private void getCheckDataList() {
        if (fromTodo) {
            if ("PARENT".equals(userType)) {
                mPresenter.getParentCheckTodo(checkBean);
            } else {
                mPresenter.getTeacherCheckTodo(checkBean);
            }
        } else {
            if ("PARENT".equals(userType)) {
                mPresenter.getParentCheckList(checkBean);
            } else {
                mPresenter.getTeacherCheckList(checkBean);
            }
        }
    }


    /**
     * Scrolls to the top and runs the refresh path directly; onRefresh ignores its argument, so
     * null is accepted.
     */
    public void autoRefresh() {
        rvCheck.scrollToPosition(0);
        onRefresh(null);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Resetting the page and the no-more-data flag lets load-more work again after a previous
        // end of list.
        pageNum = 1;
        checkBean.setCurrentPage(pageNum);
        srlCheck.setNoMoreData(false);
        getCheckDataList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The page is advanced before the request; setCheckList reads pageNum to choose between
        // replacing and appending.
        pageNum++;
        checkBean.setCurrentPage(pageNum);
        getCheckDataList();
    }

    @Override
    public void setCheckList(List<CheckInfoBean> checkInfoBeans) {
        srlCheck.finishLoadMore();
        srlCheck.finishRefresh();
        if (checkInfoBeans == null) checkInfoBeans = new ArrayList<>();
        Logger.e("打卡数据=" + JSON.toJSONString(checkInfoBeans));
        if (pageNum == 1) {
            checkAdapter.setNewData(checkInfoBeans);
        } else {
            checkAdapter.addData(checkInfoBeans);
        }
        if (checkInfoBeans.size() < 20)
            srlCheck.finishLoadMoreWithNoMoreData();
        if (checkAdapter.getData().size() < 1)
            checkAdapter.setEmptyView(R.layout.empty_view, rvCheck);
    }


    @Override
    public void revokeSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showPromptMessage(msg);
        }
        // Removes the stored position from the data. It then animates the removal while rows
        // remain, or does a full refresh once the list is empty.
        checkAdapter.getData().remove(checkAdapter.getPos());
        if (checkAdapter.getData().size() > 0) {
            checkAdapter.notifyItemRemoved(checkAdapter.getPos());
        } else {
            checkAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregisters so no further events reach a destroyed activity.
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
