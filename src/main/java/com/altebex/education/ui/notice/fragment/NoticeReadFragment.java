package com.altebex.education.ui.notice.fragment;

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
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.ShowUserBean;
import com.altebex.education.bean.UserNoticeStateBean;
import com.altebex.education.dialog.CommonHorizontalChooseDialog;
import com.altebex.education.dialog.SwitchDialogAdapter;
import com.altebex.education.ui.task.fragment.ContactUserAdapter;
import com.altebex.education.ui.task.fragment.ShowUserAdapter;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.RelationshipUtil;
import com.altebex.education.util.ServiceTypeUtil;
import com.altebex.education.view.DonutProgress;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知的阅读情况：已阅和未阅的名单，可以一键提醒未阅的家长，或者私聊、打电话
 */
public class NoticeReadFragment extends BaseMvpFragment<NoticeReceiptPresenter> implements NoticeReceiptView {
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

    protected UserNoticeStateBean userNoticeStateBean;
    protected NoticeBean noticeBean;
    private List<ContactUserBean> doneList;
    private List<ContactUserBean> undoneList;

    /**
     * Arguments are read back in onBindView under the keys "data" and "notice".
     */
    public static NoticeReadFragment newInstance(UserNoticeStateBean userNoticeStateBean, NoticeBean noticeBean) {
        NoticeReadFragment fragment = new NoticeReadFragment();
        fragment.setArguments(getArgs(userNoticeStateBean, noticeBean));
        return fragment;
    }

    protected static Bundle getArgs(UserNoticeStateBean userNoticeStateBean, NoticeBean noticeBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", userNoticeStateBean);
        bundle.putSerializable("notice", noticeBean);
        return bundle;
    }

    /**
     * 已完成的名单，回执页是已回执
     */
    protected List<ContactUserBean> getDoneList() {
        return userNoticeStateBean.getReadList();
    }

    /**
     * 未完成的名单，回执页是未回执
     */
    protected List<ContactUserBean> getUndoneList() {
        return userNoticeStateBean.getUnreadList();
    }

    protected String getDoneName() {
        return "已阅";
    }

    protected String getUndoneName() {
        return "未阅";
    }

    /**
     * 提醒类型：0提醒阅读，1提醒回执
     */
    protected int getOpFlag() {
        return 0;
    }

    @Override
    protected NoticeReceiptPresenter createPresenter() {
        return new NoticeReceiptPresenter(getContext());
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_check_read;
    }

    @Override
    public void onBindView(View view) {
        Bundle bundle = getArguments();
        userNoticeStateBean = (UserNoticeStateBean) bundle.getSerializable("data");
        noticeBean = (NoticeBean) bundle.getSerializable("notice");
        // Null lists become empty lists, so the counts, adapters and reminder loop never see null.
        doneList = getDoneList() == null ? new ArrayList<>() : getDoneList();
        undoneList = getUndoneList() == null ? new ArrayList<>() : getUndoneList();

        setDoneView();
        setUndoneView();
        // The done tab is shown first.
        selectDone();
        int done = doneList.size();
        int undone = undoneList.size();
        // With no recipients the donut is set to 100 and the text to 0%. Otherwise the donut gets
        // the undone share and the text the done share, both truncated by integer division. For
        // example, done 2 and undone 1 give a donut of 33 and text of 66%.
        if (done + undone == 0) {
            dpCheckRead.setDonut_progress("100");
            tvProgress.setText("0%");
        } else {
            dpCheckRead.setDonut_progress(undone * 100 / (undone + done) + "");
            tvProgress.setText(done * 100 / (undone + done) + "%");
        }
    }

    @OnClick({R.id.tv_read_num, R.id.tv_unread_num, R.id.tv_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_read_num:
                selectDone();
                break;
            case R.id.tv_unread_num:
                selectUndone();
                break;
            case R.id.tv_remind:
                // Nothing is sent when no one is left undone.
                if (undoneList.size() < 1) {
                    showPromptMessage("无需提醒");
                    return;
                }
                OneKeyBean oneKeyBean = new OneKeyBean();
                oneKeyBean.setClassId(noticeBean.getGradeId());
                oneKeyBean.setServiceId(noticeBean.getNoticeId());
                oneKeyBean.setServiceCreateTime(noticeBean.getNoticeCreateTime());
                List<Long> childrenIdList = new ArrayList<>();
                // The reminder goes to every child in the undone list. getOpFlag picks a read
                // reminder or a receipt reminder.
                for (ContactUserBean userBean : undoneList) {
                    childrenIdList.add(userBean.getChildrenId());
                }
                oneKeyBean.setChildrenIdList(childrenIdList);
                oneKeyBean.setServiceType(ServiceTypeUtil.NOTICE);
                oneKeyBean.setOpFlag(getOpFlag());
                mPresenter.remindParent(oneKeyBean);
                break;
        }
    }

    private void selectDone() {
        rvCheckRead.setVisibility(View.VISIBLE);
        rvCheckUnread.setVisibility(View.GONE);
        CommonUtils.setTextColor(getDoneName(), "（" + doneList.size() + "）", R.color.color_message_text, R.color.color_text_hint, tvReadNum, getContext());
        CommonUtils.setTextColor(getUndoneName(), "（" + undoneList.size() + "）", R.color.color_text_button_gray, R.color.color_text_hint, tvUnreadNum, getContext());
    }

    private void selectUndone() {
        rvCheckRead.setVisibility(View.GONE);
        rvCheckUnread.setVisibility(View.VISIBLE);
        CommonUtils.setTextColor(getDoneName(), "（" + doneList.size() + "）", R.color.color_text_button_gray, R.color.color_text_hint, tvReadNum, getContext());
        CommonUtils.setTextColor(getUndoneName(), "（" + undoneList.size() + "）", R.color.color_message_text, R.color.color_text_hint, tvUnreadNum, getContext());
    }

    private void setDoneView() {
        ShowUserAdapter doneAdapter = new ShowUserAdapter();
        rvCheckRead.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCheckRead.setAdapter(doneAdapter);
        List<ShowUserBean> showUserBeans = new ArrayList<>();
        for (ContactUserBean userBean : doneList) {
            showUserBeans.add(new ShowUserBean(userBean.getRealName(), userBean.getAvatar()));
        }
        doneAdapter.setNewData(showUserBeans);
    }

    private void setUndoneView() {
        ContactUserAdapter undoneAdapter = new ContactUserAdapter();
        rvCheckUnread.setLayoutManager(new LinearLayoutManager(getContext()));
        rvCheckUnread.setAdapter(undoneAdapter);
        // The adapter gets its own copy of the undone list.
        undoneAdapter.setNewData(new ArrayList<>(undoneList));
        undoneAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            ContactUserBean userBean = undoneAdapter.getItem(position);
            OneKeyBean oneKeyBean = new OneKeyBean(noticeBean.getGradeId(), userBean.getChildrenId());
            switch (view.getId()) {
                case R.id.iv_chat:
                    // Action 0 opens a chat and 1 makes a call. setParentInfoList receives the
                    // same action type back.
                    mPresenter.getParentInfoList(oneKeyBean, 0);
                    break;
                case R.id.iv_call:
                    mPresenter.getParentInfoList(oneKeyBean, 1);
                    break;
            }
        });
    }

    @Override
    public void remindSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showPromptMessage(msg);
        }
    }

    @Override
    public void setParentInfoList(List<ParentInfoBean> data, int actionType) {
        // A null or empty parent list shows no dialog.
        if (data != null && data.size() > 0) {
            showActionDialog(data, actionType);
        }
    }

    /**
     * 选择家长后私聊（0）或打电话（1）
     */
    private void showActionDialog(List<ParentInfoBean> parentInfoList, int actionType) {
        List<String> itemsList = new ArrayList<>();
        for (ParentInfoBean parentInfo : parentInfoList) {
            String relationship = "";
            // The relationship name is appended only when one is present.
            if (!TextUtils.isEmpty(parentInfo.getRelationship())) {
                relationship = RelationshipUtil.getRelationshipName(parentInfo.getRelationship());
            }
            if (actionType == 0) {
                itemsList.add(parentInfo.getRealName() + relationship);
            } else {
                // For calls the account is shown after the name. It is also the number that gets
                // dialed.
                itemsList.add(parentInfo.getRealName() + relationship + " " + parentInfo.getAccount());
            }
        }
        String title;
        if (actionType == 0) {
            // The title names the first parent, who is also the preselected entry at position 0.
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
        switchDialogAdapter.setSelectPosition(0);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            int position = switchDialogAdapter.getSelectPosition();
            // A negative position means nothing is selected, so the dialog just closes.
            if (position > -1) {
                if (actionType == 0) {
                    Postcard postcard = getPostcard("/Chat/ChatActivity");
                    // Opens a one-to-one conversation. itemCode carries the parent's IM id and
                    // itemData the label shown in the list.
                    postcard.withInt("actionType", TIMConversationType.C2C.value());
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
        // Tapping an entry only moves the selection. Confirm performs the action.
        switchDialogAdapter.setOnItemClickListener((adapter, view, position) -> switchDialogAdapter.setSelectPosition(position));
        recyclerView.setAdapter(switchDialogAdapter);
        dialog.show();
    }
}
