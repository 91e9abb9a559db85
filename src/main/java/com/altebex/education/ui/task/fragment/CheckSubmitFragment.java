package com.altebex.education.ui.task.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.base.core.base.mvp.BaseMvpFragment;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.altebex.education.R;
import com.altebex.education.bean.ContactUserBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.ShowUserBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.UserTaskBean;
import com.altebex.education.bean.UserTaskStateBean;
import com.altebex.education.dialog.CommonHorizontalChooseDialog;
import com.altebex.education.dialog.SwitchDialogAdapter;
import com.altebex.education.ui.task.ScanTaskActivity;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.RelationshipUtil;
import com.altebex.education.util.ServiceTypeUtil;
import com.altebex.education.view.DonutProgress;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

/**
 * 作业的提交情况：已提交和未提交的名单，点已提交的孩子查看其作业，可以一键提醒未提交的家长，或者私聊、打电话
 */
public class CheckSubmitFragment extends BaseMvpFragment<CheckReadPresenter> implements CheckReadView {
    @BindView(R.id.rv_check_read)
    RecyclerView rvCheckRead;
    @BindView(R.id.dp_check_read)
    DonutProgress dpCheckRead;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.rv_check_unread)
    RecyclerView rvCheckUnread;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_unread_num)
    TextView tvUnreadNum;

    private List<UserTaskBean> committedList;
    private List<UserTaskBean> uncommittedList;
    private TaskBean taskBean;

    /**
     * Both beans are passed as Serializable arguments under "data" and "task", so they survive the
     * fragment being recreated. onBindView reads them back under the same keys.
     */
    public static CheckSubmitFragment newInstance(UserTaskStateBean userTaskStateBean, TaskBean taskBean) {
        CheckSubmitFragment checkSubmitFragment = new CheckSubmitFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", userTaskStateBean);
        bundle.putSerializable("task", taskBean);
        checkSubmitFragment.setArguments(bundle);
        return checkSubmitFragment;
    }

    @Override
    protected CheckReadPresenter createPresenter() {
        return new CheckReadPresenter(getContext());
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_check_read;
    }

    @Override
    public void onBindView(View view) {
        Bundle bundle = getArguments();
        // The arguments must hold "data", otherwise the next line throws.
        UserTaskStateBean userTaskStateBean = (UserTaskStateBean) bundle.getSerializable("data");
        taskBean = (TaskBean) bundle.getSerializable("task");
        // Null lists are replaced by empty ones, so the counts, adapters and reminder never see
        // null.
        committedList = userTaskStateBean.getCommittedList() == null ? new ArrayList<>() : userTaskStateBean.getCommittedList();
        uncommittedList = userTaskStateBean.getUncommittedList() == null ? new ArrayList<>() : userTaskStateBean.getUncommittedList();

        // The adapters are filled first. selectCommitted then opens the screen on the submitted
        // list and writes both counts.
        setCommittedView();
        setUncommittedView();
        selectCommitted();
        int committed = committedList.size();
        int uncommitted = uncommittedList.size();
        // With no children at all, the ring is drawn full and the text reads 0%. This avoids
        // dividing by zero.
        if (committed + uncommitted == 0) {
            dpCheckRead.setDonut_progress("100");
            tvProgress.setText("0%");
        } else {
            // The ring shows the unsubmitted share and the text shows the submitted share. Integer
            // division truncates each, e.g. 1 submitted of 3 gives ring 66 and text 33%, so the
            // two need not add to 100.
            dpCheckRead.setDonut_progress(uncommitted * 100 / (uncommitted + committed) + "");
            tvProgress.setText(committed * 100 / (uncommitted + committed) + "%");
        }
    }

    @OnClick({R.id.tv_read_num, R.id.tv_unread_num, R.id.tv_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_read_num:
                selectCommitted();
                break;
            case R.id.tv_unread_num:
                selectUncommitted();
                break;
            case R.id.tv_remind:
                // With nobody unsubmitted, only a prompt is shown and no request is sent.
                if (uncommittedList.size() < 1) {
                    showPromptMessage("无需提醒");
                    return;
                }
                OneKeyBean oneKeyBean = new OneKeyBean();
                oneKeyBean.setClassId(taskBean.getGradeId());
                oneKeyBean.setServiceId(taskBean.getHomeworkId());
                oneKeyBean.setServiceCreateTime(taskBean.getHomeworkCreateTime());
                // One reminder carries the id of every unsubmitted child.
                List<Long> childrenIdList = new ArrayList<>();
                for (UserTaskBean userTaskBean : uncommittedList) {
                    childrenIdList.add(userTaskBean.getChildrenId());
                }
                oneKeyBean.setChildrenIdList(childrenIdList);
                oneKeyBean.setServiceType(ServiceTypeUtil.HOMEWORK);
                oneKeyBean.setOpFlag(1);
                mPresenter.remindParent(oneKeyBean);
                break;
        }
    }

    private void selectCommitted() {
        rvCheckRead.setVisibility(View.VISIBLE);
        rvCheckUnread.setVisibility(View.GONE);
        // The selected tab's label takes color_message_text and the other takes
        // color_text_button_gray. The bracketed count stays color_text_hint either way.
        CommonUtils.setTextColor("已提交", "（" + committedList.size() + "）", R.color.color_message_text, R.color.color_text_hint, tvReadNum, getContext());
        CommonUtils.setTextColor("未提交", "（" + uncommittedList.size() + "）", R.color.color_text_button_gray, R.color.color_text_hint, tvUnreadNum, getContext());
    }

    private void selectUncommitted() {
        rvCheckRead.setVisibility(View.GONE);
        rvCheckUnread.setVisibility(View.VISIBLE);
        CommonUtils.setTextColor("已提交", "（" + committedList.size() + "）", R.color.color_text_button_gray, R.color.color_text_hint, tvReadNum, getContext());
        CommonUtils.setTextColor("未提交", "（" + uncommittedList.size() + "）", R.color.color_message_text, R.color.color_text_hint, tvUnreadNum, getContext());
    }

    private void setCommittedView() {
        ShowUserAdapter committedAdapter = new ShowUserAdapter();
        rvCheckRead.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCheckRead.setAdapter(committedAdapter);
        List<ShowUserBean> showUserBeans = new ArrayList<>();
        for (UserTaskBean userTaskBean : committedList) {
            showUserBeans.add(new ShowUserBean(userTaskBean.getRealName(), userTaskBean.getAvatar()));
        }
        committedAdapter.setNewData(showUserBeans);
        // 查看这个孩子提交的作业
        committedAdapter.setOnItemClickListener((adapter, view, position) -> {
            // position indexes committedList directly, which holds because the rows were built
            // from it in the same order. The new TaskBean adds the tapped child's id to the
            // homework's time, id and class.
            Postcard postcard = getPostcard(ScanTaskActivity.path);
            postcard.withSerializable("data", new TaskBean(taskBean.getHomeworkCreateTime(), taskBean.getHomeworkId(),
                    taskBean.getGradeId(), committedList.get(position).getChildrenId()));
            toActivity(postcard, false);
        });
    }

    private void setUncommittedView() {
        ContactUserAdapter uncommittedAdapter = new ContactUserAdapter();
        rvCheckUnread.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCheckUnread.setAdapter(uncommittedAdapter);
        List<ContactUserBean> userBeans = new ArrayList<>();
        for (UserTaskBean userTaskBean : uncommittedList) {
            userBeans.add(new ContactUserBean(userTaskBean.getChildrenId(), userTaskBean.getRealName(), userTaskBean.getAvatar()));
        }
        uncommittedAdapter.setNewData(userBeans);
        uncommittedAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            // Only iv_chat and iv_call reach this listener, because ContactUserAdapter registers
            // them as child clicks. Other ids fall through.
            ContactUserBean contactUserBean = uncommittedAdapter.getItem(position);
            OneKeyBean oneKeyBean = new OneKeyBean(taskBean.getGradeId(), contactUserBean.getChildrenId());
            switch (view.getId()) {
                case R.id.iv_chat:
                    // 0 asks for a chat and 1 for a call. The presenter hands the same actionType
                    // back through setParentInfoList.
                    mPresenter.getParentInfoList(oneKeyBean, 0);
                    break;
                case R.id.iv_call:
                    mPresenter.getParentInfoList(oneKeyBean, 1);
                    break;
            }
        });
    }

    @Override
    public void remindSuccess(String message) {
        // An empty message shows no prompt.
        if (!TextUtils.isEmpty(message)) {
            showPromptMessage(message);
        }
    }

    @Override
    public void setParentInfoList(List<ParentInfoBean> parentInfoList, int actionType) {
        // A null or empty parent list shows no dialog.
        if (parentInfoList != null && parentInfoList.size() > 0) {
            showActionDialog(parentInfoList, actionType);
        }
    }

    /**
     * 选择家长后私聊（0）或打电话（1）
     */
    private void showActionDialog(List<ParentInfoBean> parentInfoList, int actionType) {
        List<String> itemsList = new ArrayList<>();
        for (ParentInfoBean parentInfo : parentInfoList) {
            // The relationship suffix stays empty when the parent has none. RelationshipUtil is
            // only called with text.
            String relationship = "";
            if (!TextUtils.isEmpty(parentInfo.getRelationship())) {
                relationship = RelationshipUtil.getRelationshipName(parentInfo.getRelationship());
            }
            if (actionType == 0) {
                itemsList.add(parentInfo.getRealName() + relationship);
            } else {
                // Call entries also show the account, which is the number dialled on confirm.
                itemsList.add(parentInfo.getRealName() + relationship + " " + parentInfo.getAccount());
            }
        }
        String title;
        if (actionType == 0) {
            // The title names only the first parent, even when more are listed.
            title = "要和" + parentInfoList.get(0).getRealName() + "私聊吗？";
        } else {
            title = "要拨打" + parentInfoList.get(0).getRealName() + "的电话吗？";
        }

        Dialog dialog = new CommonHorizontalChooseDialog().create(getActivity());
        TextView tvTitle = dialog.findViewById(R.id.tv_hint_title);
        tvTitle.setText(title);
        RecyclerView recyclerView = dialog.findViewById(R.id.rcv_switch);
        HorizontalDividerLookup dividerLookup = new HorizontalDividerLookup(getResources().getColor(R.color.transparent), getResources().getDimensionPixelOffset(R.dimen.qb_px_20), 0, 0);
        recyclerView.addItemDecoration(new CommonItemDecoration(dividerLookup));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SwitchDialogAdapter switchDialogAdapter = new SwitchDialogAdapter(itemsList);
        // The first parent is preselected, so confirm acts on a parent without a tap.
        switchDialogAdapter.setSelectPosition(0);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            int position = switchDialogAdapter.getSelectPosition();
            // Only a selected row (0 or more) leads to a chat or a call. The dialog closes either
            // way.
            if (position > -1) {
                if (actionType == 0) {
                    Postcard postcard = getPostcard("/Chat/ChatActivity");
                    postcard.withInt("actionType", TIMConversationType.C2C.value());
                    // itemsList was built in one pass over parentInfoList, so the two share
                    // indices.
                    postcard.withString("itemCode", parentInfoList.get(position).getImId());
                    postcard.withString("itemData", itemsList.get(position));
                    toActivity(postcard, false);
                } else {
                    //调用手机拨号功能
                    CommonUtils.callPhone(getActivity(), parentInfoList.get(position).getAccount());
                }
            }
            dialog.dismiss();
        });
        // A tap on a row only moves the selection. Nothing happens until confirm.
        switchDialogAdapter.setOnItemClickListener((adapter, view, position) -> switchDialogAdapter.setSelectPosition(position));
        recyclerView.setAdapter(switchDialogAdapter);
        dialog.show();
    }
}
