/*
 * Form where the chosen identity is completed with a name and, when shown, a stage picked from a
 * three-column grid. The identity type arrives as a fragment argument and is handed to the
 * presenter on lazy load. The presenter then fills the title, hint, stage list and submit state
 * through the view callbacks. Tapping a stage highlights it in the adapter and reports the stage
 * string to the presenter. Submit sends the trimmed name, and toAddClass moves on to
 * AddClassFragment.
 */
package com.altebex.education.ui.login;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.base.mvp.BaseMvpFragment;
import com.altebex.education.R;
import com.altebex.education.util.TitleLayoutUtil;

import java.util.List;

public class IdentityInfoFragment extends BaseMvpFragment<IdentityInfoPresenter> implements IdentityInfoView {

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.et_student_name)
    EditText mEtStudentName;
    @BindView(R.id.tv_stage)
    TextView mTvStage;
    @BindView(R.id.rcv_stage)
    RecyclerView mRcvStage;
    @BindView(R.id.tv_submit)
    TextView mTvSubmit;

    private TextView titleView;
    private IdentityStageAdapter mAdapter;

    public static IdentityInfoFragment newInstance(String identityType) {
        Bundle args = new Bundle();
        args.putString("identityType", identityType);
        IdentityInfoFragment fragment = new IdentityInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected IdentityInfoPresenter createPresenter() {
        return new IdentityInfoPresenter(getContext());
    }

    @Override
    public void onBindView(View rootView) {
        //默认头部
        titleView = TitleLayoutUtil.loadDefaultTitleLayout(mActivity, mRlTitle, "").getTitleView();
        // 列表
        mRcvStage.setLayoutManager(new GridLayoutManager(mActivity, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        // The adapter starts with no data, and showStageList supplies the entries later.
        mAdapter = new IdentityStageAdapter(null);
        mRcvStage.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((adapter, view1, position) -> {
            mAdapter.chooseStage(position);
            // The position indexes the adapter's current data, so the reported stage matches the
            // item just highlighted.
            mPresenter.setStage(mAdapter.getData().get(position));
        });
    }

    @Override
    public void initTitle(String text) {
        titleView.setText(text);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_identity_info;
    }

    @Override
    public void submitEnable(boolean isOK) {
        mTvSubmit.setEnabled(isOK);
    }

    @Override
    public void lazyLoad() {
        // The argument comes from newInstance. The type must reach the presenter before initStage,
        // which runs next.
        mPresenter.setIdentityType(getArguments().getString("identityType"));
        mPresenter.initStage();
    }

    @OnClick({R.id.tv_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_submit:
                //提交按钮
                mPresenter.submitIdentity(mEtStudentName.getText().toString().trim());
                break;
        }
    }

    @Override
    public void setEditHint(String text) {
        mEtStudentName.setHint(text);
    }

    @Override
    public void showStageList(List<String> stageList) {
        mAdapter.setNewData(stageList);
    }

    @Override
    public void hideStage() {
        // The stage grid and its label are hidden together.
        mRcvStage.setVisibility(View.GONE);
        mTvStage.setVisibility(View.GONE);
    }

    @Override
    public void toAddClass() {
        getSupportDelegate().start(AddClassFragment.newInstance());
    }
}
