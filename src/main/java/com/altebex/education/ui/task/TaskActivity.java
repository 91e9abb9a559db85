/*
 * Shows a paged homework list for parents and teachers, with every request built from one shared
 * TaskInput that setup, the filter dialog and paging change in place. onBindView chooses to-do
 * mode, parent mode or teacher mode; teacher mode first asks for the class list and only loads
 * homework once setClassList arrives. setTaskList replaces or appends results depending on
 * pageNum. Item actions store the tapped position in the adapter because setRedPoint, readSuccess
 * and revokeSuccess find their item through it. RxBus messages trigger reloads, so registration in
 * onBindView is paired with unregistration in onDestroy.
 */
package com.altebex.education.ui.task;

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
import com.altebex.education.bean.ShareHomeWorkBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskInfoBean;
import com.altebex.education.bean.TaskInput;
import com.altebex.education.bean.TaskListBean;
import com.altebex.education.bean.TodoInput;
import com.altebex.education.dialog.ActionConfirmDialog;
import com.altebex.education.dialog.FilterDialog;
import com.altebex.education.dialog.ShareHomeWorkDialog;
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

/**
 * @Description: 作业列表
 */

@Route(path = "/Task/TaskActivity")
public class TaskActivity extends BaseMvpActivity<TaskPresenter> implements TaskView, OnLoadMoreListener, OnRefreshListener {
    public static final String path = "/Task/TaskActivity";
    @BindView(R.id.rv_task)
    RecyclerView rvTask;
    @BindView(R.id.srl_task)
    SmartRefreshLayout srlTask;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_post_task)
    TextView tvPostTask;
    /**
     * Set from the "fromTodo" extra by the matching ARouter injector; true switches the screen
     * into to-do mode.
     */
    @Autowired(name = "fromTodo")
    boolean fromTodo;
    /**
     * Optional jump context from the "data" extra; when present it pins the query to its class and
     * child instead of the account's current child or all of a teacher's classes.
     */
    @Autowired(name = "data")
    HomeJumpBean homeJumpBean;

    /**
     * Kept so to-do mode can hide the filter icon after the title bar is built.
     */
    private TitleLayout titleLayout;
    private TaskAdapter taskAdapter;
    /**
     * Read once in onBindView; "PARENT" selects parent behaviour and any other value is handled as
     * a teacher.
     */
    private String userType;
    /**
     * 1-based page index; onRefresh resets it to 1, onLoadMore increments it, and setTaskList uses
     * it to decide between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * One query object reused for every request, so a field changed by setup, the filter or
     * setClassList takes effect on the next refresh or load more.
     */
    private TaskInput taskInput;
    /**
     * Labels shown by the filter dialog; onSelect matches them by exact text, so renaming one here
     * without changing the checks there disables its branch.
     */
    private List<FilterBean> filterList;
    /**
     * Cached from setClassList so the teacher's all-sources filter can rebuild the class ids
     * later; null until that response arrives.
     */
    private ClassListBean classList;
    /**
     * Index of the applied filter; starts at 0 to match the first label, which is created
     * selected.
     */
    private int mSelect = 0;
    /**
     * Child resolved on the last item tap; readSuccess appends this value to the item's read list,
     * so it must be set before setHomeWorkRead is called.
     */
    private Long childrenId;

    /**
     * Codes 3 and 4 only reload; code 5 reloads, shows the share dialog for the ShareHomeWorkBean
     * carried as the message object, then sends code 6 on the same bus. Other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message message) {
        switch (message.getCode()) {
            case 3:
            case 4:
                autoRefresh();
                break;
            case 5: //分享作业弹窗
                autoRefresh();
                ShareHomeWorkBean shareHomeWorkBean = (ShareHomeWorkBean) message.getObject();
                ShareHomeWorkDialog shareHomeWorkDialog = new ShareHomeWorkDialog(this, shareHomeWorkBean);
                shareHomeWorkDialog.show();
                RxBus.getDefault().send(6);
                break;
            default:
                break;
        }
    }

    @Override
    protected TaskPresenter createPresenter() {
        return new TaskPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_task;
    }

    @Override
    public void onBindView() {
        userType = AccountHelper.getInstance().getUserType();
        // Guarded so a repeated call does not register this instance on the bus twice.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        titleLayout = new TitleLayout(this, rlTitle).setTitle("作业").addLeftImage(R.drawable.ic_back, TitleLayoutUtil.ACTION_BACK).addRightImage(R.drawable.ic_filter, 1).setActionListener(new TitleLayout.onActionListener() {
            @Override
            public void action(int action) {
                // Fast double taps are dropped so finish or the filter dialog is not triggered
                // twice.
                if (!DoubleUtils.isFastDoubleClick()) {
                    switch (action) {
                        case TitleLayoutUtil.ACTION_BACK: //返回
                            finish();
                            break;
                        // Action id 1 is the id given to the filter icon in addRightImage above.
                        case 1://筛选
                            FilterDialog filterDialog = new FilterDialog(TaskActivity.this, filterList, new FilterDialog.OnSelectListener() {
                                @Override
                                public void onSelect(int postion) {
                                    // Picking the entry that is already applied does nothing, so
                                    // no extra request is sent.
                                    if (mSelect != postion) {
                                        mSelect = postion;
                                        // All-sources entry: with jump context only its class is
                                        // queried, otherwise the union of joined and created
                                        // classes, deduplicated with contains and parsed from
                                        // string ids; the filter type is cleared either way.
                                        if ("全部来源".equals(filterList.get(postion).getName())) {
                                            List<Long> classIdList = new ArrayList<>();
                                            if (homeJumpBean != null) {
                                                classIdList.add(homeJumpBean.getClassId());
                                                if (classIdList.size() > 0) {
                                                    taskInput.setClassIdList(classIdList);
                                                }
                                                taskInput.setFilterType(null);
                                            } else {
                                                if (classList != null) {
                                                for (ClassInfoBean classInfoBean : classList.getListJoin()) {
                                                    if (!classIdList.contains(Long.parseLong(classInfoBean.getId()))) {
                                                        classIdList.add(Long.parseLong(classInfoBean.getId()));
                                                    }
                                                }
                                                for (ClassInfoBean classInfoBean : classList.getListCreate()) {
                                                    if (!classIdList.contains(Long.parseLong(classInfoBean.getId()))) {
                                                        classIdList.add(Long.parseLong(classInfoBean.getId()));
                                                    }
                                                }
                                                }
                                                // If the class list has not arrived yet the list is
                                                // empty here and the ids already on taskInput are
                                                // kept.
                                                if (classIdList.size() > 0) {
                                                    taskInput.setClassIdList(classIdList);
                                                }
                                                taskInput.setFilterType(null);
                                            }
                                        }
                                        // The remaining labels map to filterType: only my posts 0,
                                        // all null, not submitted 1, submitted 2.
                                        if ("仅看我发布的".equals(filterList.get(postion).getName())) {
                                            taskInput.setFilterType(0);
                                        }

                                        if ("全部".equals(filterList.get(postion).getName())) {
                                            taskInput.setFilterType(null);
                                        }

                                        if ("未提交".equals(filterList.get(postion).getName())) {
                                            taskInput.setFilterType(1);
                                        }

                                        if ("已提交".equals(filterList.get(postion).getName())) {
                                            taskInput.setFilterType(2);
                                        }
                                        // Every applied change reloads from page 1 with the
                                        // updated query.
                                        autoRefresh();
                                    }
                                }
                            });
                            filterDialog.show();
                            break;
                    }
                }
            }
        });
        srlTask.setEnableHeaderTranslationContent(true);
        srlTask.setEnableHeaderTranslationContent(true);
        // The cast requires the layout's refresh header to be a MaterialHeader; any other header
        // throws ClassCastException here.
        MaterialHeader materialHeader = (MaterialHeader) srlTask.getRefreshHeader();
        materialHeader.setColorSchemeResources(R.color.title_txt_color);
        srlTask.setEnableLoadMore(true);
        // Pull to refresh and load more both come back into this activity's onRefresh and
        // onLoadMore.
        srlTask.setOnRefreshListener(this);
        srlTask.setOnLoadMoreListener(this);
        taskAdapter = new TaskAdapter();
        taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Stored first because setRedPoint, readSuccess and revokeSuccess later read
                    // the item through getPos; a newer tap overwrites it before their response.
                    taskAdapter.setPos(position);
                    TaskInfoBean tib = taskAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.rl_media:    // 多媒体
                        case R.id.rl_content: {   //作业
                            // Parents open the parent detail with a resolved child: from the item
                            // in to-do mode, else from the jump context, else from the account's
                            // current child.
                            if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
                                if (fromTodo) {
                                    childrenId = tib.getChildrenId();
                                } else {
                                    if (homeJumpBean != null) {
                                        childrenId = homeJumpBean.getChildrenId();
                                    } else {
                                        childrenId = CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId());
                                    }
                                }
                                TaskBean taskBean = new TaskBean(tib.getCreateTime(), tib.getServiceId(), tib.getClassId(), childrenId);
                                Postcard postcard = getPostcard("/TaskDetailParent/TaskDetailParentActivity");
                                postcard.withSerializable("data", taskBean);
                                toActivity(postcard, false);
                            } else {
                                // 老师
                                if (fromTodo) {///红点
                                    // Teachers in to-do mode clear the red point first; navigation
                                    // to the detail happens when the presenter calls setRedPoint.
                                    mPresenter.updateRedPoint(new TodoInput(tib.getServiceId()));
                                } else {
                                    TaskBean taskBean = new TaskBean(tib.getCreateTime(), tib.getServiceId(), tib.getClassId());
                                    Postcard postcard = getPostcard("/TaskDetail/TaskDetailTeacherActivity");
                                    postcard.withSerializable("data", taskBean);
                                    toActivity(postcard, false);
                                }
                            }
                            break;
                        }
                        // Same child resolution as for opening a homework; the result stays in
                        // childrenId so readSuccess can append it to the item's read list.
                        case R.id.tv_message_unread: {  //标记已读
                            if (fromTodo) {
                                childrenId = tib.getChildrenId();
                            } else {
                                if (homeJumpBean != null) {
                                    childrenId = homeJumpBean.getChildrenId();
                                } else {
                                    childrenId = CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId());
                                }
                            }
                            TaskBean taskBean = new TaskBean();
                            taskBean.setChildrenId(childrenId);
                            taskBean.setHomeworkId(tib.getServiceId());
                            taskBean.setHomeworkCreateTime(tib.getCreateTime());
                            mPresenter.setHomeWorkRead(taskBean);
                            break;
                        }
                        // Revoking needs confirmation in a dialog; the request identifies the
                        // homework by create time and service id only.
                        case R.id.iv_revoke: { //撤销作业
                            ActionConfirmDialog.OnAcitonListener acitonListener = new ActionConfirmDialog.OnAcitonListener() {
                                @Override
                                public void onAction() {
                                    mPresenter.revokeHomeWork(new TaskBean(tib.getCreateTime(), tib.getServiceId()));
                                }
                            };
                            ActionConfirmDialog actionConfirmDialog = new ActionConfirmDialog(TaskActivity.this, "是否撤销作业？", "撤销", acitonListener);
                            actionConfirmDialog.show();
                            break;
                        }
                        default:
                            break;

                    }
                }
            }
        });
        rvTask.setLayoutManager(new LinearLayoutManager(this));
        rvTask.setAdapter(taskAdapter);
        // Built once with the starting page; later code only changes its fields.
        taskInput = new TaskInput(pageNum, 20);
        if (fromTodo) {
            taskAdapter.setFromTodo(true);
            tvPostTask.setVisibility(View.GONE);
            // Index 0 is the filter icon, the only right image added above, so to-do mode offers
            // no filtering.
            titleLayout.getRightView(0).setVisibility(View.GONE);
            if ("PARENT".equals(userType)) {
                // Parents' to-do query is scoped to the child list returned by
                // CommonUtils.getTodoChildBeanList.
                taskInput.setChildrenClassList(CommonUtils.getTodoChildBeanList());
            }
            autoRefresh();
        } else {
            // Cleared before refilling so only the current role's labels are offered.
            if (filterList == null) {
                filterList = new ArrayList<>();
            }
            // Parents get submission-state filters and query one class for one child: the jump
            // context's class and child, or the current child's grade id used as the class id.
            if ("PARENT".equals(userType)) {
                tvPostTask.setVisibility(View.GONE);
                taskInput.setUserType("PARENT");
                filterList.clear();
                filterList.add(new FilterBean("全部", true));
                filterList.add(new FilterBean("未提交", false));
                filterList.add(new FilterBean("已提交", false));
                List<Long> classIdList = new ArrayList<>();
                if (homeJumpBean != null) {
                    classIdList.add(homeJumpBean.getClassId());
                    taskInput.setChildrenId(homeJumpBean.getChildrenId());
                    taskAdapter.setChildrenId(homeJumpBean.getChildrenId());
                } else {
                    taskInput.setChildrenId(CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId()));
                    classIdList.add(Long.valueOf(AccountHelper.getInstance().getCurrentChild().getGrade().getId()));
                    taskAdapter.setChildrenId(CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId()));
                }
                if (classIdList.size() > 0) {
                    taskInput.setClassIdList(classIdList);
                }
                // Parents load at once; teachers wait for setClassList to start the first load.
                autoRefresh();
            } else {
                // Without jump context teachers get no class ids until setClassList fills in their
                // joined and created classes.
                taskInput.setUserType("TEACHER");
                if (homeJumpBean != null) {
                    List<Long> classIdList = new ArrayList<>();
                    classIdList.add(homeJumpBean.getClassId());
                    taskInput.setClassIdList(classIdList);
                }
                filterList.clear();
                filterList.add(new FilterBean("全部来源", true));
                filterList.add(new FilterBean("仅看我发布的", false));
                tvPostTask.setVisibility(View.VISIBLE);
                // 获取班级列表
                mPresenter.getClassList();
            }
        }
    }

    @Override
    public void setRedPoint(String data) {
        // Opens the teacher detail for the stored item, then schedules a reload 1000 ms later
        // through a Handler.
        TaskInfoBean tib = taskAdapter.getItem(taskAdapter.getPos());
        TaskBean taskBean = new TaskBean(tib.getCreateTime(), tib.getServiceId(), tib.getClassId());
        Postcard postcard = getPostcard("/TaskDetail/TaskDetailTeacherActivity");
        postcard.withSerializable("data", taskBean);
        toActivity(postcard, false);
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

    /**
     * Resets to page 1 and clears the no-more-data state, then chooses the request: role-specific
     * to-do requests in to-do mode, otherwise the common list request. The refreshlayout argument
     * is unused, which is why autoRefresh passes null.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        pageNum = 1;
        taskInput.setCurrentPage(pageNum);
        srlTask.setNoMoreData(false);
        if (fromTodo) {
            if ("PARENT".equals(userType)) {
                mPresenter.getHomeWorkParentTodo(taskInput);
            } else {
                mPresenter.getHomeWorkTeacherTodo(taskInput);
            }
        } else {
            mPresenter.getHomeWorkList(taskInput);
        }

    }

    /**
     * Example: after a refresh pageNum is 1; load more sets it and taskInput's page to 2, and
     * setTaskList then appends that page instead of replacing.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
        pageNum++;
        taskInput.setCurrentPage(pageNum);
        if (fromTodo) {
            if ("PARENT".equals(userType)) {
                mPresenter.getHomeWorkParentTodo(taskInput);
            } else {
                mPresenter.getHomeWorkTeacherTodo(taskInput);
            }
        } else {
            mPresenter.getHomeWorkList(taskInput);
        }
    }

    /**
     * Scrolls to the top and calls onRefresh directly instead of going through the refresh layout.
     */
    private void autoRefresh() {
        rvTask.scrollToPosition(0);
        onRefresh(null);
    }

    /**
     * A null response is ignored, so the teacher's first load does not start. For teachers without
     * jump context, ids come from joined then created classes without duplicates: joined 3, 5 and
     * created 5, 8 give [3, 5, 8]. A parse error is logged and skips the reload.
     */
    @Override
    public void setClassList(ClassListBean classList) {
        if (classList != null) {
            try {
                this.classList = classList;
                if (!"PARENT".equals(userType) && homeJumpBean == null) {
                    List<Long> classIdList = new ArrayList<>();
                    for (ClassInfoBean classInfoBean : this.classList.getListJoin()) {
                        if (!classIdList.contains(Long.parseLong(classInfoBean.getId()))) {
                            classIdList.add(Long.parseLong(classInfoBean.getId()));
                        }
                    }
                    for (ClassInfoBean classInfoBean : this.classList.getListCreate()) {
                        if (!classIdList.contains(Long.parseLong(classInfoBean.getId()))) {
                            classIdList.add(Long.parseLong(classInfoBean.getId()));
                        }
                    }
                    if (classIdList.size() > 0) {
                        taskInput.setClassIdList(classIdList);
                    }
                }
                autoRefresh();
            } catch (Exception e) {
                Logger.e("setClassList=" + e.getMessage());
            }
        }
    }

    /**
     * Both finish calls run because the response may end either a refresh or a load more. A null
     * response clears the list and shows the empty view; a null homework list is replaced by an
     * empty one so the paging steps still run.
     */
    @Override
    public void setTaskList(TaskListBean taskListBean) {
        srlTask.finishLoadMore();
        srlTask.finishRefresh();
        if (taskListBean == null) {
            taskAdapter.setNewData(new ArrayList<>());
            if (taskAdapter.getData().size() < 1) {
                taskAdapter.setEmptyView(R.layout.empty_view, rvTask);
            }
            return;
        }
        if (taskListBean.getHomeworkList() == null) {
            taskListBean.setHomeworkList(new ArrayList<>());
        }
        // In parent to-do mode the items pass through CommonUtils.setTaskChildrenData before they
        // are shown.
        if (fromTodo && "PARENT".equals(userType)) {
            CommonUtils.setTaskChildrenData(taskListBean.getHomeworkList());
        }
        if (pageNum == 1) {
            taskAdapter.setNewData(taskListBean.getHomeworkList());
        } else {
            taskAdapter.addData(taskListBean.getHomeworkList());
        }
        // Without a next page, load more stays disabled until the next refresh clears the state.
        if (!taskListBean.isHasNext()) {
            srlTask.finishLoadMoreWithNoMoreData();
        }
        // The empty view is set whenever the adapter holds no rows, including an empty first page.
        if (taskAdapter.getData().size() < 1) {
            taskAdapter.setEmptyView(R.layout.empty_view, rvTask);
        }
    }


    /**
     * Updates the stored item locally instead of reloading: readList is a JSON array of child ids,
     * a null parse becomes empty, and childrenId is appended. Example: "[12]" with childrenId 34
     * is written back as "[12,34]".
     */
    @Override
    public void readSuccess(String msg) {
        TaskInfoBean taskInfo = taskAdapter.getItem(taskAdapter.getPos());
        List<Long> children = JSON.parseArray(taskInfo.getReadList(), Long.class);
        if (children == null) {
            children = new ArrayList<>();
        }
        children.add(childrenId);
        taskInfo.setReadList(JSON.toJSONString(children));       //添加信息
        taskAdapter.notifyItemChanged(taskAdapter.getPos());
        Logger.e("已读列表数据=" + JSON.toJSONString(taskAdapter.getData()));
    }

    /**
     * Shows the server message if there is one, then removes the stored item from the adapter's
     * list.
     */
    @Override
    public void revokeSuccess(String data) {
        if (!TextUtils.isEmpty(data)) {
            showPromptMessage(data);
        }
        taskAdapter.getData().remove(taskAdapter.getPos());
        // When the list becomes empty, a full notify is used instead of an item removal.
        if (taskAdapter.getData().size() > 0) {
            taskAdapter.notifyItemRemoved(taskAdapter.getPos());
        } else {
            taskAdapter.notifyDataSetChanged();
        }
    }


    @Override
    protected void onDestroy() {
        // Paired with the registration in onBindView and done before super.onDestroy.
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @OnClick({R.id.tv_post_task})
    public void onViewClicked(View view) {
        // Double taps are dropped so the post screen opens once.
        if (!DoubleUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.tv_post_task: // 发布作业
                    toActivity("/PostTask/PostTaskActivity", false);
                    break;
                default:
                    break;
            }
        }
    }
}
