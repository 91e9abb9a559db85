package com.altebex.education.ui.notice;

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
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.bean.ClassListBean;
import com.altebex.education.bean.FilterBean;
import com.altebex.education.bean.HomeJumpBean;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.NoticeInfoBean;
import com.altebex.education.bean.NoticeInput;
import com.altebex.education.bean.NoticeListBean;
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
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 通知列表
 */
@Route(path = NoticeActivity.path)
public class NoticeActivity extends BaseMvpActivity<NoticePresenter> implements NoticeView, OnLoadMoreListener, OnRefreshListener {
    public static final String path = "/Notice/NoticeActivity";
    @BindView(R.id.rv_notice)
    RecyclerView rvNotice;
    @BindView(R.id.srl_notice)
    SmartRefreshLayout srlNotice;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_post_notice)
    TextView tvPostNotice;
    /**
     * Filled in by ARouter. In to-do mode the screen uses different endpoints and hides posting
     * and filtering.
     */
    @Autowired(name = "fromTodo")
    boolean fromTodo;
    /**
     * When set, this fixes the class (and, for parents, the child) instead of using the current
     * child or all classes.
     */
    @Autowired(name = "data")
    HomeJumpBean homeJumpBean;

    private TitleLayout titleLayout;
    private NoticeAdapter noticeAdapter;
    private String userType;
    /**
     * The page number starts at 1. onRefresh resets it, onLoadMore advances it, and setNoticeList
     * uses it to choose between replacing and appending.
     */
    private int pageNum = 1;
    private NoticeInput noticeInput;
    private List<FilterBean> filterList;
    private ClassListBean classListBean;
    /**
     * The index of the chosen filter. It starts at 0 to match the first FilterBean, which is
     * created as selected.
     */
    private int mSelect = 0;
    /**
     * The child the last read or receipt acted on. It is set at tap time and read by addChild when
     * the response arrives.
     */
    private Long childrenId;

    /**
     * Runs on the main thread, so it can touch views. Only code 16 triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message message) {
        switch (message.getCode()) {
            case 16: //发布、撤销、置顶、阅读或回执了通知
                autoRefresh();
                break;
            default:
                break;
        }
    }

    @Override
    protected NoticePresenter createPresenter() {
        return new NoticePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_notice;
    }

    @Override
    public void onBindView() {
        userType = AccountHelper.getInstance().getUserType();
        // The guard keeps a repeated onBindView from registering twice.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        titleLayout = new TitleLayout(this, rlTitle).setTitle("通知").addLeftImage(R.drawable.ic_back, 0).addRightImage(R.drawable.ic_filter, 1).setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int action) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    switch (action) {
                        case 0: //返回
                            finish();
                            break;
                        case 1://筛选
                            new FilterDialog(NoticeActivity.this, filterList, new FilterDialog.OnSelectListener() {
                                @Override
                                public void onSelect(int postion) {
                                    // Picking the filter that is already selected sends no
                                    // request.
                                    if (mSelect != postion) {
                                        mSelect = postion;
                                        // Filters are matched by display name, so these strings
                                        // must equal the ones put into filterList below. Filter
                                        // type null means no filter, 0 means only mine, 1 means
                                        // unread and 2 means read.
                                        String name = filterList.get(postion).getName();
                                        if ("全部来源".equals(name)) {
                                            // Going back to all sources rebuilds the class id
                                            // list. "Only mine" keeps whatever list is set.
                                            setAllClassIdList();
                                            noticeInput.setFilterType(null);
                                        }
                                        if ("仅看我发布的".equals(name)) {
                                            noticeInput.setFilterType(0);
                                        }
                                        if ("全部".equals(name)) {
                                            noticeInput.setFilterType(null);
                                        }
                                        if ("未读".equals(name)) {
                                            noticeInput.setFilterType(1);
                                        }
                                        if ("已读".equals(name)) {
                                            noticeInput.setFilterType(2);
                                        }
                                        autoRefresh();
                                    }
                                }
                            }).show();
                            break;
                    }
                }
            }
        });
        srlNotice.setEnableHeaderTranslationContent(true);
        // The cast assumes the layout's refresh header is a MaterialHeader.
        MaterialHeader materialHeader = (MaterialHeader) srlNotice.getRefreshHeader();
        materialHeader.setColorSchemeResources(R.color.title_txt_color);
        srlNotice.setEnableLoadMore(true);
        srlNotice.setOnRefreshListener(this);
        srlNotice.setOnLoadMoreListener(this);
        noticeAdapter = new NoticeAdapter();
        noticeAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Remember the tapped row. setRedPoint, showNoticeRead, receiptSuccess and
                // revokeSuccess read this position when their response arrives.
                noticeAdapter.setPos(position);
                NoticeInfoBean nib = noticeAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_media:
                    case R.id.rl_content: //通知详情
                        if ("PARENT".equals(userType)) {
                            childrenId = getItemChildrenId(nib);
                            Postcard postcard = getPostcard("/NoticeDetialParent/NoticeDetialParentActivity");
                            postcard.withSerializable("data", new NoticeBean(nib.getServiceId(), nib.getCreateTime(), childrenId));
                            toActivity(postcard, false);
                        } else {
                            // A teacher coming from the to-do list clears the red point first.
                            // setRedPoint opens the detail once that succeeds.
                            if (fromTodo) {
                                mPresenter.updateRedPoint(new TodoInput(nib.getServiceId()));
                            } else {
                                Postcard postcard = getPostcard("/NoticeDetailTeacher/NoticeDetailTeacherActivity");
                                postcard.withSerializable("data", new NoticeBean(nib.getServiceId(), nib.getCreateTime()));
                                toActivity(postcard, false);
                            }
                        }
                        break;
                    case R.id.tv_message_un_action: //阅 或 回执
                        // Stored for addChild, which adds this child to the item's read or receipt
                        // list on success.
                        childrenId = getItemChildrenId(nib);
                        NoticeBean noticeBean = new NoticeBean(nib.getServiceId(), nib.getCreateTime(), childrenId);
                        // When onlineCommit is 1 the tap submits a receipt. Otherwise it only
                        // marks the notice read.
                        if (nib.getOnlineCommit() == 1) {
                            mPresenter.commitReceipt(noticeBean);
                        } else {
                            mPresenter.setNoticeRead(noticeBean);
                        }
                        break;
                    case R.id.iv_revoke: //撤销通知
                        new ActionConfirmDialog(NoticeActivity.this, "是否撤销通知？", "撤销", new ActionConfirmDialog.OnAcitonListener() {
                            @Override
                            public void onAction() {
                                mPresenter.revokeNotice(new NoticeBean(nib.getServiceId(), nib.getCreateTime()));
                            }
                        }).show();
                        break;
                    default:
                        break;
                }
            }
        });
        rvNotice.setLayoutManager(new LinearLayoutManager(this));
        rvNotice.setAdapter(noticeAdapter);
        // Requests 20 notices per page.
        noticeInput = new NoticeInput(pageNum, 20);
        // To-do mode hides the post button and the filter icon (right view 0). A parent's to-do
        // list covers the children from getTodoChildBeanList.
        if (fromTodo) {
            noticeAdapter.setFromTodo(true);
            tvPostNotice.setVisibility(View.GONE);
            titleLayout.getRightView(0).setVisibility(View.GONE);
            if ("PARENT".equals(userType)) {
                noticeInput.setChildrenClassList(CommonUtils.getTodoChildBeanList());
            }
            autoRefresh();
        } else {
            // The first entry of each list is created selected, matching mSelect = 0.
            if (filterList == null) {
                filterList = new ArrayList<>();
            }
            if ("PARENT".equals(userType)) {
                tvPostNotice.setVisibility(View.GONE);
                noticeInput.setUserType("PARENT");
                filterList.clear();
                filterList.add(new FilterBean("全部", true));
                filterList.add(new FilterBean("未读", false));
                filterList.add(new FilterBean("已读", false));
                List<Long> classIdList = new ArrayList<>();
                // A jump from home fixes the child and class. Otherwise this needs a current child
                // that has a grade.
                if (homeJumpBean != null) {
                    classIdList.add(homeJumpBean.getClassId());
                    noticeInput.setChildrenId(homeJumpBean.getChildrenId());
                    noticeAdapter.setChildrenId(homeJumpBean.getChildrenId());
                } else {
                    noticeInput.setChildrenId(CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId()));
                    classIdList.add(Long.valueOf(AccountHelper.getInstance().getCurrentChild().getGrade().getId()));
                    noticeAdapter.setChildrenId(CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId()));
                }
                noticeInput.setClassIdList(classIdList);
                autoRefresh();
            } else {
                // The teacher list does not load yet. setClassList refreshes once the class list
                // arrives, and a null class list leaves the list empty.
                noticeInput.setUserType("TEACHER");
                if (homeJumpBean != null) {
                    List<Long> classIdList = new ArrayList<>();
                    classIdList.add(homeJumpBean.getClassId());
                    noticeInput.setClassIdList(classIdList);
                }
                filterList.clear();
                filterList.add(new FilterBean("全部来源", true));
                filterList.add(new FilterBean("仅看我发布的", false));
                tvPostNotice.setVisibility(View.VISIBLE);
                // 获取班级列表
                mPresenter.getClassList();
            }
        }
    }

    /**
     * 家长操作的孩子：待办列表里每条通知带着孩子，其他情况是当前孩子
     */
    private Long getItemChildrenId(NoticeInfoBean nib) {
        // Precedence: the to-do item's own child, then the child from the home jump, then the
        // current child.
        if (fromTodo) {
            return nib.getChildrenId();
        } else if (homeJumpBean != null) {
            return homeJumpBean.getChildrenId();
        } else {
            return CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId());
        }
    }

    /**
     * 老师查看全部来源时，查询加入和创建的所有班级
     */
    private void setAllClassIdList() {
        // The home-jump class wins. Otherwise joined and created classes are merged without
        // duplicates, e.g. joined [3,5] and created [5,7] give [3,5,7]. The ids are parsed with
        // Long.parseLong, so a non-numeric id throws NumberFormatException.
        List<Long> classIdList = new ArrayList<>();
        if (homeJumpBean != null) {
            classIdList.add(homeJumpBean.getClassId());
        } else if (classListBean != null) {
            List<ClassInfoBean> classList = new ArrayList<>();
            if (classListBean.getListJoin() != null) {
                classList.addAll(classListBean.getListJoin());
            }
            if (classListBean.getListCreate() != null) {
                classList.addAll(classListBean.getListCreate());
            }
            for (ClassInfoBean classInfoBean : classList) {
                if (!classIdList.contains(Long.parseLong(classInfoBean.getId()))) {
                    classIdList.add(Long.parseLong(classInfoBean.getId()));
                }
            }
        }
        // An empty result leaves the previous class id list in place.
        if (classIdList.size() > 0) {
            noticeInput.setClassIdList(classIdList);
        }
    }

    @Override
    public void setRedPoint(String msg) {
        // Uses the row remembered at tap time. The list reloads one second later so it reflects
        // the cleared red point.
        NoticeInfoBean nib = noticeAdapter.getItem(noticeAdapter.getPos());
        Postcard postcard = getPostcard("/NoticeDetailTeacher/NoticeDetailTeacherActivity");
        postcard.withSerializable("data", new NoticeBean(nib.getServiceId(), nib.getCreateTime()));
        toActivity(postcard, false);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                autoRefresh();
            }
        }, 1000);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageNum = 1;
        noticeInput.setCurrentPage(pageNum);
        // Clears any earlier "no more data" state so load-more works again after a refresh.
        srlNotice.setNoMoreData(false);
        getNoticeList();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        // The page is advanced before the request is sent.
        pageNum++;
        noticeInput.setCurrentPage(pageNum);
        getNoticeList();
    }

    private void getNoticeList() {
        if (fromTodo) {
            if ("PARENT".equals(userType)) {
                mPresenter.getNoticeParentTodo(noticeInput);
            } else {
                mPresenter.getNoticeTeacherTodo(noticeInput);
            }
        } else {
            mPresenter.getNoticeList(noticeInput);
        }
    }

    private void autoRefresh() {
        // Scroll to the top, then reload page 1. onRefresh does not use its argument, so null is
        // passed.
        rvNotice.scrollToPosition(0);
        onRefresh(null);
    }

    @Override
    public void setClassList(ClassListBean classListBean) {
        if (classListBean != null) {
            this.classListBean = classListBean;
            if (homeJumpBean == null) {
                setAllClassIdList();
            }
            autoRefresh();
        }
    }

    @Override
    public void setNoticeList(NoticeListBean noticeListBean) {
        // Both states are finished because either one may be pending.
        srlNotice.finishLoadMore();
        srlNotice.finishRefresh();
        // A null response clears the list and shows the empty view.
        if (noticeListBean == null) {
            noticeAdapter.setNewData(new ArrayList<>());
            noticeAdapter.setEmptyView(R.layout.empty_view, rvNotice);
            return;
        }
        if (noticeListBean.getNoticeList() == null) {
            noticeListBean.setNoticeList(new ArrayList<>());
        }
        // In a parent's to-do list, each item's childrenId is what getItemChildrenId uses.
        if (fromTodo && "PARENT".equals(userType)) {
            CommonUtils.setNoticeChildrenData(noticeListBean.getNoticeList());
        }
        if (pageNum == 1) {
            noticeAdapter.setNewData(noticeListBean.getNoticeList());
        } else {
            noticeAdapter.addData(noticeListBean.getNoticeList());
        }
        // No further load-more until the next refresh resets it.
        if (!noticeListBean.isHasNext()) {
            srlNotice.finishLoadMoreWithNoMoreData();
        }
        if (noticeAdapter.getData().size() < 1) {
            noticeAdapter.setEmptyView(R.layout.empty_view, rvNotice);
        }
    }

    @Override
    public void showNoticeRead(String msg) {
        NoticeInfoBean noticeInfo = noticeAdapter.getItem(noticeAdapter.getPos());
        noticeInfo.setReadList(addChild(noticeInfo.getReadList()));
        noticeAdapter.notifyItemChanged(noticeAdapter.getPos());
        Logger.e("已读列表数据=" + JSON.toJSONString(noticeAdapter.getData()));
    }

    @Override
    public void receiptSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showPromptMessage(msg);
        }
        NoticeInfoBean noticeInfo = noticeAdapter.getItem(noticeAdapter.getPos());
        // A receipt also counts as reading, so the child is added to both lists.
        noticeInfo.setReadList(addChild(noticeInfo.getReadList()));
        noticeInfo.setCommittedList(addChild(noticeInfo.getCommittedList()));
        noticeAdapter.notifyItemChanged(noticeAdapter.getPos());
    }

    /**
     * The read and receipt lists are JSON arrays of child ids. "[11,12]" with childrenId 13
     * becomes "[11,12,13]", and with 12 it stays unchanged. A null parse result starts from an
     * empty list, giving "[13]".
     */
    private String addChild(String childrenJson) {
        List<Long> children = JSON.parseArray(childrenJson, Long.class);
        if (children == null) {
            children = new ArrayList<>();
        }
        if (!children.contains(childrenId)) {
            children.add(childrenId);
        }
        return JSON.toJSONString(children);
    }

    @Override
    public void revokeSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showPromptMessage(msg);
        }
        // The item is removed from the backing list, then the adapter is notified. Removing the
        // last item triggers a full refresh.
        noticeAdapter.getData().remove(noticeAdapter.getPos());
        if (noticeAdapter.getData().size() > 0) {
            noticeAdapter.notifyItemRemoved(noticeAdapter.getPos());
        } else {
            noticeAdapter.notifyDataSetChanged();
        }
    }

    @Override
    protected void onDestroy() {
        // Pairs with the registration in onBindView.
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_post_notice})
    public void onViewClicked(View view) {
        if (!DoubleUtils.isFastDoubleClick()) {
            if (view.getId() == R.id.tv_post_notice) { // 发布通知
                toActivity("/PostNotice/PostNoticeActivity", false);
            }
        }
    }
}
