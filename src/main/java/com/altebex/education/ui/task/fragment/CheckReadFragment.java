/*
 * Shows which students have read a homework task and which have not, using a UserTaskStateBean and
 * TaskBean passed in through newInstance's arguments. onBindView counts both lists, fills one
 * RecyclerView per list, sets the donut and percentage, and opens on the read tab; the two count
 * labels switch tabs. The remind button sends every unread child's id through CheckReadPresenter.
 * The chat or call icon on an unread row asks the presenter for that child's parents, and the
 * answer returns through setParentInfoList to a choose dialog that opens a chat or dials a number.
 */
package com.altebex.education.ui.task.fragment;

import android.app.Dialog;
import android.content.Context;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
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
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.RelationshipUtil;
import com.altebex.education.util.ServiceTypeUtil;
import com.altebex.education.view.DonutProgress;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.List;

public class CheckReadFragment extends BaseMvpFragment<CheckReadPresenter> implements CheckReadView {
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

    /**
     * Both adapters are recreated on each setReadView or setUnreadView call; unReadAdapter also
     * resolves a tapped row position to its child for the chat and call lookups.
     */
    private ShowUserAdapter readAdapter;
    private ContactUserAdapter unReadAdapter;
    /**
     * Set from the "data" argument in onBindView; its unread list also supplies the child ids for
     * the remind request.
     */
    private UserTaskStateBean userTaskStateBean;
    private Context mContext;
    /**
     * Set from the "task" argument; its grade id, homework id and creation time fill the
     * OneKeyBeans sent from this screen.
     */
    private TaskBean taskBean;

    /**
     * Sizes of the read and unread lists, with a null list counted as 0; onBindView computes them
     * before anything reads them.
     */
    private int read = 0;
    private int unRead = 0;

    @Override
    protected CheckReadPresenter createPresenter() {
        return new CheckReadPresenter(getContext());
    }

    /**
     * The two count labels switch tabs and the remind button sends a one-key reminder; all three
     * are wired through CheckReadFragment_ViewBinding.
     */
    @OnClick({R.id.tv_read_num, R.id.tv_unread_num, R.id.tv_remind})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_read_num:
                selectRead();
                break;
            case R.id.tv_unread_num:
                selectUnread();
                break;
            case R.id.tv_remind:
                // With no unread students no request is sent and only a prompt is shown. Because
                // unRead comes from the unread list's size, passing this check also means
                // getUnreadList() is non-null.
                if(unRead<1){
                    showPromptMessage("无需提醒");
                    return;
                }
                OneKeyBean oneKeyBean = new OneKeyBean();
                oneKeyBean.setClassId(taskBean.getGradeId());
                oneKeyBean.setServiceId(taskBean.getHomeworkId());
                oneKeyBean.setServiceCreateTime(taskBean.getHomeworkCreateTime());
                List<Long> childrenIdList = new ArrayList<>();
                // Every unread entry adds its child id, so 3 unread students give 3 ids in a
                // single request.
                for (UserTaskBean userTaskBean : userTaskStateBean.getUnreadList()) {
                    childrenIdList.add(userTaskBean.getChildrenId());
                }
                oneKeyBean.setChildrenIdList(childrenIdList);
                oneKeyBean.setServiceType(ServiceTypeUtil.HOMEWORK);
                oneKeyBean.setOpFlag(0);
                mPresenter.remindParent(oneKeyBean);
                break;
        }
    }

    /**
     * The selected label gets color_message_text and the other gets color_text_button_gray, while
     * the bracketed count keeps color_text_hint. Both labels are redrawn so the previous
     * selection's colour is cleared.
     */
    private void selectRead() {

        rvCheckRead.setVisibility(View.VISIBLE);
        rvCheckUnread.setVisibility(View.GONE);

        CommonUtils.setTextColor("已阅", "（" + read + "）", R.color.color_message_text, R.color.color_text_hint, tvReadNum,mContext);
        CommonUtils.setTextColor("未阅", "（" + unRead + "）", R.color.color_text_button_gray, R.color.color_text_hint, tvUnreadNum,mContext);
    }

    private void selectUnread() {
        rvCheckRead.setVisibility(View.GONE);
        rvCheckUnread.setVisibility(View.VISIBLE);

        CommonUtils.setTextColor("已阅", "（" + read + "）", R.color.color_text_button_gray, R.color.color_text_hint, tvReadNum,mContext);
        CommonUtils.setTextColor("未阅", "（" + unRead + "）", R.color.color_message_text, R.color.color_text_hint, tvUnreadNum,mContext);
    }

    /**
     * Both beans are stored as Serializable under "data" and "task", the keys onBindView reads
     * back.
     */
    public static CheckReadFragment newInstance(UserTaskStateBean userTaskStateBean, TaskBean taskBean) {
        CheckReadFragment checkReadFragment = new CheckReadFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("data", userTaskStateBean);
        bundle.putSerializable("task", taskBean);
        checkReadFragment.setArguments(bundle);
        return checkReadFragment;
    }

    @Override
    public void onBindView(View view) {
        // userTaskStateBean and taskBean are used below without further null checks, so the
        // fragment has to be created through newInstance.
        Bundle bundle = getArguments();
        if (bundle != null) {
            userTaskStateBean = (UserTaskStateBean) bundle.getSerializable("data");
            taskBean = (TaskBean) bundle.getSerializable("task");
        }
        ImmersionBar.with(this)
                .statusBarColor(R.color.white)
                .fitsSystemWindows(true)
                .statusBarDarkFont(true).init();
        mContext = getContext();
        // The counts must be set before selectRead, which prints them in the labels.
        read = userTaskStateBean.getReadList() == null ? 0 : userTaskStateBean.getReadList().size();
        unRead = userTaskStateBean.getUnreadList() == null ? 0 : userTaskStateBean.getUnreadList().size();

        setReadView(userTaskStateBean.getReadList());
        setUnreadView(userTaskStateBean.getUnreadList());
        selectRead();
        // With no students at all, the donut is set to full and the text shows 0%, so the division
        // below never sees zero.
        if(unRead + read==0){
            dpCheckRead.setDonut_progress("100");
            tvProgress.setText("0%");
        }else {
            // The donut gets the unread share and the text gets the read share, each truncated by
            // integer division: 1 read and 2 unread give a donut value of 66 and text 33%.
            dpCheckRead.setDonut_progress(unRead * 100 / (unRead + read) + "");
            tvProgress.setText(read * 100 / (unRead + read) + "%");
        }
    }

    /**
     * A null list is shown as empty. Each entry keeps only name and avatar, so read rows carry no
     * child id and get no click handling.
     */
    private void setReadView(List<UserTaskBean> readListBeans){
        if(readListBeans==null){
            readListBeans = new ArrayList<>();
        }
        readAdapter = new ShowUserAdapter();
        rvCheckRead.setLayoutManager(new LinearLayoutManager(mContext));
        rvCheckRead.setAdapter(readAdapter);
        List<ShowUserBean> showUserBeans = new ArrayList<>();
        for (UserTaskBean readListBean : readListBeans) {
            showUserBeans.add(new ShowUserBean(readListBean.getRealName(),readListBean.getAvatar()));
        }
        readAdapter.setNewData(showUserBeans);
    }

    /**
     * A null list is shown as empty. Unread rows keep the child id with name and avatar because
     * the chat and call icons need it to look up parents.
     */
    private void setUnreadView(List<UserTaskBean> unreadListBeans) {
        if(unreadListBeans==null){
            unreadListBeans = new ArrayList<>();
        }
        unReadAdapter = new ContactUserAdapter();
        rvCheckUnread.setLayoutManager(new LinearLayoutManager(mContext));
        rvCheckUnread.setAdapter(unReadAdapter);

        List<ContactUserBean> unreadList = new ArrayList<>();
        for (UserTaskBean userTaskBean : unreadListBeans) {
            unreadList.add(new ContactUserBean(userTaskBean.getChildrenId(), userTaskBean.getRealName(),userTaskBean.getAvatar()));
        }
        unReadAdapter.setNewData(unreadList);
        // The chat icon passes actionType 0 and the call icon passes 1; the same value comes back
        // in setParentInfoList and picks the dialog's wording and action.
        unReadAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ContactUserBean contactUserBean = unReadAdapter.getItem(position);
                switch (view.getId()){
                    case R.id.iv_chat:
                        OneKeyBean oneKeyBean = new OneKeyBean(taskBean.getGradeId(),contactUserBean.getChildrenId());
                        mPresenter.getParentInfoList(oneKeyBean,0);
                        break;
                    case R.id.iv_call:
                        oneKeyBean = new OneKeyBean(taskBean.getGradeId(),contactUserBean.getChildrenId());
                        mPresenter.getParentInfoList(oneKeyBean,1);
                        break;
                }
            }
        });
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_check_read;
    }

    /**
     * An empty server message shows nothing.
     */
    @Override
    public void remindSuccess(String message) {
        if(!TextUtils.isEmpty(message)){
            showPromptMessage(message);
        }
    }

    /**
     * A null or empty parent list opens no dialog and shows no message.
     */
    @Override
    public void setParentInfoList(List<ParentInfoBean> parentInfoList, int actionType) {
        if(parentInfoList!=null && parentInfoList.size()>0){
            showActionDialog(parentInfoList,actionType);
        }
    }

    /**
     * Builds one label per parent in list order, so a dialog position maps straight back to
     * parentInfoList. For chat a label is the name plus the relationship name; for call, a space
     * and the account are appended.
     */
    private void showActionDialog(List<ParentInfoBean> parentInfoList,int actionType){
        List<String> itemsList = new ArrayList<>();
        for (ParentInfoBean parentInfo : parentInfoList) {
            String relationshipString = "";
            // An empty relationship code adds nothing to the label instead of being looked up.
            if(!TextUtils.isEmpty(parentInfo.getRelationship())){
                relationshipString = RelationshipUtil.getRelationshipName(parentInfo.getRelationship());
            }
            String itemString = "";
            if(actionType == 0){
                itemString = relationshipString;
                itemsList.add(parentInfo.getRealName() + itemString);
            }else if(actionType == 1){
                itemString = relationshipString + " "+ parentInfo.getAccount();
                itemsList.add(parentInfo.getRealName() + itemString);
            }

        }
        // The title names only the first parent in the list, even when several are offered.
        String title = "";
        if(actionType == 0){
            title = "要和" + parentInfoList.get(0).getRealName() + "私聊吗？";
        }else if(actionType == 1){
            title = "要拨打" + parentInfoList.get(0).getRealName() + "的电话吗？";
        }

        Dialog dialog = new CommonHorizontalChooseDialog().create(getActivity());
        TextView tvTitle = dialog.findViewById(R.id.tv_hint_title);
        tvTitle.setText(title);

        RecyclerView recyclerView = dialog.findViewById(R.id.rcv_switch);
        HorizontalDividerLookup dividerLookup = new HorizontalDividerLookup(getResources().getColor(R.color.transparent),getResources().getDimensionPixelOffset(R.dimen.qb_px_20), 0, 0);
        recyclerView.addItemDecoration(new CommonItemDecoration(dividerLookup));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        SwitchDialogAdapter switchDialogAdapter = new SwitchDialogAdapter(itemsList);
        // The first parent is preselected, so confirming without tapping a row acts on position 0.
        switchDialogAdapter.setSelectPosition(0);
        TextView tvConfirm = dialog.findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(v -> {
            int position = switchDialogAdapter.getSelectPosition();
            // A position of -1 skips the action, but the dialog is still dismissed below.
            if(position > -1){
                if(actionType==0){
                    // Opens a one-to-one chat by route, passing the parent's IM id and the same
                    // label shown in the dialog.
                    Postcard postcard = getPostcard("/Chat/ChatActivity");
                    postcard.withInt("actionType", TIMConversationType.C2C.value());
                    postcard.withString("itemCode", parentInfoList.get(position).getImId());
                    postcard.withString("itemData",itemsList.get(position));
                    toActivity(postcard, false);
                }else if(actionType ==1){
                    //调用手机拨号功能
                    CommonUtils.callPhone(getActivity(),parentInfoList.get(position).getAccount());

                }
            }
            dialog.dismiss();
        });
        // Tapping a row only moves the selection; the chat or call runs on confirm.
        switchDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            switchDialogAdapter.setSelectPosition(position);
        });
        recyclerView.setAdapter(switchDialogAdapter);
        dialog.show();
    }
}
