/*
 * Shows the "mine" tab: a vertical option list whose header view differs for parent and teacher
 * accounts, filled with user data through the MineView callbacks. onBindView sets up the list, and
 * lazyLoad asks the presenter for the options and the user detail. showOption removes the old
 * header and builds a new one, reassigning the header fields and, for parents, the avatar adapter,
 * so the other show methods work only after it has run. Option, header and avatar taps navigate
 * only when JumpInterceptor allows the clicked view id, and the stage dialog hands the chosen
 * index back to the presenter.
 */
package com.altebex.education.ui.mine;

import android.app.Dialog;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.base.core.base.mvp.BaseMvpFragment;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.education.R;
import com.altebex.education.bean.OptionItemBean;
import com.altebex.education.bean.UserChildBean;
import com.altebex.education.dialog.CommonHorizontalChooseDialog;
import com.altebex.education.dialog.SwitchDialogAdapter;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.JumpInterceptor;
import com.altebex.education.util.StageUtil;

import java.util.ArrayList;
import java.util.List;

public class MineFragment extends BaseMvpFragment<MinePresenter> implements MineView {
    /**
     * The argument bundle is left empty, and nothing in this fragment reads it.
     */
    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected MinePresenter createPresenter() {
        return new MinePresenter(getContext());
    }


    /**
     * Bound from the fragment layout by ButterKnife; both the option rows and the header view live
     * in its adapter.
     */
    @BindView(R.id.rcv_option)
    RecyclerView mRcvOption;
    private MineOptionAdapter mAdapter;
    /**
     * Exists only in the teacher header and stays null for parents, which is why changeStageTitle
     * null-checks it.
     */
    private TextView mTvSwitchStage;
    /**
     * Created only when the parent header is built, so showChildAvatar needs showOption(true) to
     * have run first.
     */
    private MineAvatarAdapter avatarAdapter;

    @Override
    public void onBindView(View view) {
        mAdapter = new MineOptionAdapter(null);
        mRcvOption.setLayoutManager(new LinearLayoutManager(mActivity));
        // Opens the tapped option's actionPath as a route, but only if JumpInterceptor approves
        // the view id.
        mAdapter.setOnItemClickListener((adapter, view12, position) ->
        {
            if (JumpInterceptor.getInstance().interceptor(view12.getId())) {
                MineFragment.this.toActivity(mAdapter.getItem(position).actionPath);
            }
        });
        // The base divider uses the line colour and two dimension values, while adapter position
        // 0, which is the header once one is added, gets a transparent zero-size special divider
        // instead.
        HorizontalDividerLookup divider = new HorizontalDividerLookup(getResources().getColor(R.color.color_message_line), getResources().getDimensionPixelOffset(R.dimen.qb_px_2), getResources().getDimensionPixelOffset(R.dimen.qb_px_30), 0);
        divider.addSpecialDivider(0, getResources().getColor(R.color.transparent), 0, 0, 0);
        mRcvOption.addItemDecoration(new CommonItemDecoration(divider));
        mRcvOption.setAdapter(mAdapter);
    }

    @Override
    public void lazyLoad() {
        // Makes the status bar transparent with dark text before any data is requested.
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        // Options are requested before user detail; results arrive later through the MineView
        // methods below.
        mPresenter.initOptionData();
        mPresenter.getUserInfoDetail();
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_mine;
    }

    @Override
    public void showOption(boolean isParent, List<OptionItemBean<Integer>> optionList) {
        // Removing first keeps a single header when showOption runs again; the new header re-finds
        // every header field, replacing references into the old one.
        mAdapter.removeAllHeaderView();
        mAdapter.addHeaderView(getHeadView(isParent));
        mAdapter.setNewData(optionList);
    }

    @Override
    public void showChildAvatar(List<UserChildBean> childList) {
        // Copies into a fresh list so the adapter never holds the caller's list, and a null input
        // becomes an empty list.
        List<UserChildBean> newList = new ArrayList<>();
        if (childList != null) {
            newList.addAll(childList);
        }
        avatarAdapter.setNewData(null);
        avatarAdapter.setNewData(newList);
        // With no children, one blank UserChildBean is added, so a single placeholder avatar still
        // shows and tapping it still opens the child page.
        if (childList == null || childList.size() == 0) {
            avatarAdapter.addData(new UserChildBean());
        }
    }

    /**
     * Header views, reassigned each time getHeadView builds a header: mRcvAvatar is set only for
     * parents, mIvAvatar only for teachers.
     */
    RecyclerView mRcvAvatar;
    TextView mTvUserName;
    TextView mTvUserIdentity;
    ImageView mIvAvatar;
    TextView mTvUserInfo;

    //获取HeaderView
    private View getHeadView(boolean isParent) {
        View headView;
        if (isParent) {
            headView = LayoutInflater.from(mActivity).inflate(R.layout.item_mine_header_parent, null, false);
            mRcvAvatar = headView.findViewById(R.id.rcv_avatar);
            mRcvAvatar.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
            // Every item except the last gets a negative right offset of the 20 dimension, so
            // avatars overlap; with 3 avatars, items 0 and 1 overlap their right neighbour and
            // item 2 keeps its full width.
            mRcvAvatar.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                    if (parent.getChildAdapterPosition(view) != state.getItemCount() - 1) {
                        outRect.right = -MineFragment.this.getResources().getDimensionPixelOffset(R.dimen.qb_px_20);
                    }
                }
            });
            avatarAdapter = new MineAvatarAdapter(null);
            avatarAdapter.setOnItemClickListener((adapter, view1, position) ->
            {
                if (JumpInterceptor.getInstance().interceptor(view1.getId())) {
                    // The same page opens whichever avatar is tapped; the position is ignored.
                    MineFragment.this.toActivity("/MyChild/MyChildActivity");
                }
            });
            mRcvAvatar.setAdapter(avatarAdapter);
        } else {
            headView = LayoutInflater.from(mActivity).inflate(R.layout.item_mine_header_teacher, null, false);
            mTvSwitchStage = headView.findViewById(R.id.tv_switch_stage);
            mTvSwitchStage.setOnClickListener(v -> showStageSwitchDialog());
            // Fills the stage label immediately from the stage stored in AccountHelper.
            changeStageTitle();
            //头像
            mIvAvatar = headView.findViewById(R.id.iv_avatar);
            headView.findViewById(R.id.rl_mine_review).setOnClickListener(v -> {
                if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                    MineFragment.this.toActivity("/MineReview/MineReviewActivity");
                }
            });
        }
        //用户名
        mTvUserName = headView.findViewById(R.id.tv_user_name);
        //身份
        mTvUserIdentity = headView.findViewById(R.id.tv_user_identity);
        mTvUserInfo = headView.findViewById(R.id.tv_user_info);
        // Both header layouts must contain rl_mine_class and iv_edit_user_info, since these
        // lookups run for either role without a null check.
        headView.findViewById(R.id.rl_mine_class).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                MineFragment.this.toActivity("/ClassManager/ClassManagerActivity");
            }
        });
        headView.findViewById(R.id.iv_edit_user_info).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                MineFragment.this.toActivity(MineInfoActivity.path);
            }
        });
        return headView;
    }

    /**
     * 显示切换学段弹窗
     */
    private void showStageSwitchDialog() {
        // Builds the stage picker each time it is opened: preselects the current stage, moves the
        // selection on taps, and only switches on confirm.
        CommonHorizontalChooseDialog chooseDialog = new CommonHorizontalChooseDialog();
        Dialog stageChooseDialog = chooseDialog.create(mActivity);
        TextView title = stageChooseDialog.findViewById(R.id.tv_hint_title);
        title.setText("切换学段");
        RecyclerView switchRcv = stageChooseDialog.findViewById(R.id.rcv_switch);
        HorizontalDividerLookup dividerLookup = new HorizontalDividerLookup(getResources().getColor(R.color.transparent), getResources().getDimensionPixelOffset(R.dimen.qb_px_20), 0, 0);
        switchRcv.addItemDecoration(new CommonItemDecoration(dividerLookup));
        switchRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        List<String> stageList = mPresenter.getStageSwitchData();
        SwitchDialogAdapter switchDialogAdapter = new SwitchDialogAdapter(stageList);
        // Matches the current stage's display name against the presenter's list; if the name is
        // absent, indexOf passes -1.
        switchDialogAdapter.setSelectPosition(stageList.indexOf(StageUtil.getStageName(AccountHelper.getInstance().getStage())));
        //确认事件
        stageChooseDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            stageChooseDialog.dismiss();
            // The presenter receives the selected index into stageList, not the stage name, after
            // the dialog is dismissed.
            mPresenter.switchStage(switchDialogAdapter.getSelectPosition());
        });
        //选中事件
        switchDialogAdapter.setOnItemClickListener((adapter, view, position) ->
        {
            // A tap only moves the highlight; nothing is switched until confirm is pressed.
            switchDialogAdapter.setSelectPosition(position);
        });
        switchRcv.setAdapter(switchDialogAdapter);
        stageChooseDialog.show();
    }

    @Override
    public void changeStageTitle() {
        // Null before any header is built and for parent headers, in which case nothing happens.
        if (mTvSwitchStage != null) {
            mTvSwitchStage.setText(StageUtil.getStageName(AccountHelper.getInstance().getStage()));
        }
    }

    @Override
    public void showUserName(String userName) {
        // Like the other header setters, this needs showOption to have built a header, because
        // these fields start out null.
        mTvUserName.setText(userName);
    }

    @Override
    public void showIdentity(String identity) {
        mTvUserIdentity.setText(identity);
    }

    @Override
    public void showTeacherAvatar(String avatar) {
        // Uses mIvAvatar, which only the teacher header assigns; the teacher default drawable is
        // passed to the circle loader.
        CircleImageUtil.getInstance().loadCircleImage(mActivity, mIvAvatar, R.drawable.ic_avatar_teacher_default, avatar);
    }

    @Override
    public void showUserInfo(String userInfo) {
        mTvUserInfo.setText(userInfo);
    }
}
