/*
 * Shows the paged list of queue entries for a parent or a teacher, with pull-to-refresh, load-more
 * and a state filter. onBindView picks the role and the fromTodo mode, builds the shared queueBean
 * request and the filter labels, then calls autoRefresh. Each load goes through getQueueDataList
 * to one of four presenter calls, and the result comes back in setQueueList. pageNum decides
 * whether results replace or extend the adapter data. The adapter's stored position links a tapped
 * row to the later setRedPoint and revokeSuccess callbacks.
 */
package com.altebex.education.ui.queue;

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
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.FilterBean;
import com.altebex.education.bean.HomeJumpBean;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.QueueInforBean;
import com.altebex.education.bean.TodoInput;
import com.altebex.education.dialog.ActionConfirmDialog;
import com.altebex.education.dialog.FilterDialog;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.rxbus2.Message;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.luck.picture.lib.tools.DoubleUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 接龙页面
 */
@Route(path = QueueActivity.path)
public class QueueActivity extends BaseMvpActivity<QueuePresenter> implements QueueView, OnLoadMoreListener, OnRefreshListener {
    public static final String path = "/Queue/QueueActivity";
    private TitleLayout titleLayout;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_queue)
    RecyclerView rvQueue;
    @BindView(R.id.srl_queue)
    SmartRefreshLayout srlQueue;
    /**
     * Filter labels passed to FilterDialog; filled per role in onBindView and left empty in
     * fromTodo mode, where the filter icon is hidden.
     */
    private List<FilterBean> filterList = new ArrayList<>();
    /**
     * One-based page index: reset to 1 on refresh, incremented on load more, and read by
     * setQueueList to choose between replacing and appending rows.
     */
    private int pageNum = 1;
    /**
     * Index of the chosen filter; starts at 0 to match the first label, which is added
     * preselected.
     */
    private int mSelect = 0;
    private QueueAdapter queueAdapter;
    private String userType;
    /**
     * Request object reused for every page and filter change; it is created in onBindView before
     * the first autoRefresh, which dereferences it.
     */
    private QueueBean queueBean;

    @Autowired(name = "fromTodo")
    boolean fromTodo;
    @Autowired(name = "data")
    HomeJumpBean homeJumpBean;
    @BindView(R.id.tv_post_queue)
    TextView tvPostQueue;

    @Override
    public int getLayout() {
        return R.layout.activity_queue;
    }

    /**
     * Runs on the main thread; only code 9 reloads the list, and other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message msg) {
        switch (msg.getCode()) {
            case 9:
                //刷新接龙列表
                autoRefresh();
                break;
        }

    }

    @OnClick({R.id.tv_post_queue})
    public void onViewClicked(View view) {
        // Drops a second tap that comes too quickly, so the post screen is not opened twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_post_queue:
                toActivity("/PostQueue/PostQueueActivity", false);
                break;
        }
    }

    @Override
    public void onBindView() {

        // Checked first so a second onBindView does not register the activity twice.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }

        userType = AccountHelper.getInstance().getUserType();

        titleLayout = new TitleLayout(this, rlTitle).setTitle("接龙")
                .addLeftImage(R.drawable.ic_back, 0)
                .addRightImage(R.drawable.ic_filter, 1)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int pos) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        switch (pos) {
                            case 0:
                                finish();
                                break;
                            case 1:
                                new FilterDialog(QueueActivity.this, filterList, new FilterDialog.OnSelectListener() {
                                    @Override
                                    public void onSelect(int pos) {
                                        // Choosing the filter already selected sends no new
                                        // request.
                                        if (mSelect != pos) {
                                            mSelect = pos;
                                            // The chosen label sets the state field in queueBean.
                                            // For example, picking "已结束" sets it to 100 and
                                            // reloads from page 1. A label that matches none of
                                            // these leaves the state unchanged.
                                            if ("全部".equals(filterList.get(pos).getName())) {
                                                queueBean.setState(0);
                                            }
                                            if ("未接".equals(filterList.get(pos).getName())) {
                                                queueBean.setState(10);
                                            }
                                            if ("进行中".equals(filterList.get(pos).getName())) {
                                                queueBean.setState(30);
                                            }
                                            if ("已接".equals(filterList.get(pos).getName())) {
                                                queueBean.setState(20);
                                            }
                                            if ("已结束".equals(filterList.get(pos).getName())) {
                                                queueBean.setState(100);
                                            }
                                            autoRefresh();
                                        }
                                    }
                                }).show();
                                break;
                        }
                    }
                });

        //通过此设置让刷新的动画在TitleBar的下面出来
        srlQueue.setEnableHeaderTranslationContent(true);
        srlQueue.setEnableHeaderTranslationContent(true);

        ((MaterialHeader) srlQueue.getRefreshHeader()).setColorSchemeResources(R.color.title_txt_color);
        srlQueue.setEnableLoadMore(true);
        //设置下拉事件
        srlQueue.setOnRefreshListener(this);
        //设置加载事件
        srlQueue.setOnLoadMoreListener(this);

        queueAdapter = new QueueAdapter();
        rvQueue.setLayoutManager(new LinearLayoutManager(this));
        rvQueue.setAdapter(queueAdapter);
        queueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }

                // Stored so setRedPoint and revokeSuccess can find this row after their async
                // replies.
                queueAdapter.setPos(position);

                final QueueInforBean qib = queueAdapter.getItem(position);
                switch (view.getId()) {
                    //接龙
                    case R.id.rl_queue:
                        // The role is read again from AccountHelper here rather than from the
                        // cached userType field.
                        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
                            QueueBean queueBean = new QueueBean(qib.getCensusId(), qib.getState(),qib.getChildrenId());
                            Postcard postcard = getPostcard("/QueueParentDetail/QueueParentDetailActivity");
                            postcard.withSerializable("data", queueBean);
                            toActivity(postcard, false);
                        } else {
                            // In fromTodo mode a teacher's tap first clears the red point; the
                            // detail screen is opened afterwards in setRedPoint.
                            if (fromTodo){
                                mPresenter.updateRedPoint(new TodoInput(qib.getCensusId()));
                            }else {
                                QueueBean queueBean = new QueueBean(qib.getCensusId());
                                Postcard postcard = getPostcard("/QueueTeacherDetail/QueueTeacherDetailActivity");
                                postcard.withSerializable("data", queueBean);
                                toActivity(postcard, false);
                            }
                        }
                        break;
                    // The remind button opens the same parent detail screen as a parent's row tap,
                    // with the same three ids.
                    case R.id.tv_queue_remind:
                        QueueBean queueBean = new QueueBean(qib.getCensusId(), qib.getState(),qib.getChildrenId());
                        Postcard postcard = getPostcard("/QueueParentDetail/QueueParentDetailActivity");
                        postcard.withSerializable("data", queueBean);
                        toActivity(postcard, false);
                        break;
                    // Revoking waits for confirmation; the row is removed only in revokeSuccess,
                    // using the stored position.
                    case R.id.iv_revoke:
                        new ActionConfirmDialog(QueueActivity.this, "是否撤销接龙？", "撤销", new ActionConfirmDialog.OnAcitonListener() {
                            @Override
                            public void onAction() {
                                mPresenter.revokeQueue(new QueueBean(qib.getCensusId()));
                            }
                        }).show();
                        break;
                }
            }
        });

        if (fromTodo) {
            tvPostQueue.setVisibility(View.GONE);
            titleLayout.getRightView(0).setVisibility(View.GONE);
            queueBean = new QueueBean(pageNum, 20);
        } else {
            if ("PARENT".equals(userType)) {
                tvPostQueue.setVisibility(View.GONE);
                // Parents start with state 0, which the filter maps to "全部".
                queueBean = new QueueBean(pageNum, 20, 0);

                if (homeJumpBean != null) {
                    //如果是由首页跳过来的  则需要设置childid
                    queueBean.setChildrenId(homeJumpBean.getChildrenId());
                } else {
                    // Without a home-screen jump, the list is scoped to the account's current
                    // child.
                    queueBean.setChildrenId(CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId()));
                }

                //家长端筛选：全部、未接、已接、已结束
                filterList.clear();
                filterList.add(new FilterBean("全部", true));
                filterList.add(new FilterBean("未接", false));
                filterList.add(new FilterBean("已接", false));
                filterList.add(new FilterBean("已结束", false));
            } else {
                tvPostQueue.setVisibility(View.VISIBLE);
                // Teachers see the post button; classId is set only when a home-screen jump
                // supplied one.
                queueBean = new QueueBean(pageNum, 20, 0);

                if (homeJumpBean != null) {
                    //如果是由首页跳过来的  则需要设置classId
                    queueBean.setClassId(homeJumpBean.getClassId());
                }

                //老师端筛选：全部、进行中、已结束
                filterList.clear();
                filterList.add(new FilterBean("全部", true));
                filterList.add(new FilterBean("进行中", false));
                filterList.add(new FilterBean("已结束", false));

            }
        }

        // Initial load, made only after queueBean exists.
        autoRefresh();
    }

    @Override
    public void setRedPoint(String msg) {
        QueueInforBean qib = queueAdapter.getItem(queueAdapter.getPos());
        QueueBean queueBean = new QueueBean(qib.getCensusId());
        Postcard postcard = getPostcard("/QueueTeacherDetail/QueueTeacherDetailActivity");
        postcard.withSerializable("data", queueBean);
        toActivity(postcard, false);

        try {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    autoRefresh();
                }
            }, 1000);
        } catch (Exception ignore) {
        }
    }

    private void getQueueDataList() {
        if (fromTodo) {
            if ("PARENT".equals(userType)) {
                this.mPresenter.getQueueParentTodo(queueBean);
            } else {
                this.mPresenter.getQueueTeacherTodo(queueBean);
            }
        } else {
            if ("PARENT".equals(userType)) {
                this.mPresenter.getParentQueueList(queueBean);
            } else {
                this.mPresenter.getTeacherQueueList(queueBean);
            }
        }
    }

    /**
     * 自动刷新
     */
    public void autoRefresh() {
        // Jumps to the top and calls onRefresh directly with a null layout; onRefresh never reads
        // its argument.
        rvQueue.scrollToPosition(0);
        onRefresh(null);
    }

    @Override
    protected QueuePresenter createPresenter() {
        return new QueuePresenter(this);
    }


    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clearing the no-more-data flag lets load more work again after an earlier short page or
        // a filter change.
        pageNum = 1;
        queueBean.setCurrentPage(pageNum);
        srlQueue.setNoMoreData(false);
        getQueueDataList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Advances the page before the request, and setQueueList then appends because pageNum is
        // no longer 1.
        ++pageNum;
        queueBean.setCurrentPage(pageNum);
        getQueueDataList();
    }

    @Override
    public void setQueueList(List<QueueInforBean> queueList) {
        // Both indicators are stopped, because either a refresh or a load more may have started
        // this request.
        srlQueue.finishLoadMore();
        srlQueue.finishRefresh();
        // A null result is treated as an empty page, so an empty first page still clears old rows.
        if (queueList == null) {
            queueList = new ArrayList<>();
        }

        if (pageNum == 1) {
            queueAdapter.setNewData(queueList);
        } else {
            queueAdapter.addData(queueList);
        }

        // 20 is the page size used when queueBean is built. With 45 items the pages hold 20, 20
        // and 5 rows, and the third page stops load more. With exactly 40 items, a third request
        // returns 0 rows and stops it.
        if (queueList.size() < 20) {
            srlQueue.finishLoadMoreWithNoMoreData();
        }

        // The empty-state layout is attached only when no rows are loaded.
        if (queueAdapter.getData().size() < 1) {
            queueAdapter.setEmptyView(R.layout.empty_view, rvQueue);
        }
    }

    /**
     * 撤销接龙成功
     *
     * @param message
     */
    @Override
    public void revokeSuccess(String message) {
        // An empty server message shows no prompt.
        if (!TextUtils.isEmpty(message)) {
            showPromptMessage(message);
        }
        // Removes the row saved by setPos when the revoke icon was tapped.
        queueAdapter.getData().remove(queueAdapter.getPos());
        if (queueAdapter.getData().size() > 0) {
            // Rows that remain are animated out; when the list becomes empty the whole adapter is
            // redrawn instead.
            queueAdapter.notifyItemRemoved(queueAdapter.getPos());
        } else {
            queueAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onBindView, so no events reach the activity once it is
        // destroyed.
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
