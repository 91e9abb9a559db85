package com.altebex.education.ui.classes;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.base.mvp.BaseMvpFragment;
import com.altebex.education.R;
import com.altebex.education.bean.ClassDetailBean;
import com.altebex.education.util.CountDownRunnable;
import com.altebex.education.util.TitleLayoutUtil;
import com.luck.picture.lib.rxbus2.RxBus;

import java.util.ArrayList;

/**
 * 班级转让、解散班级、退出班级前的短信验证
 */
public class ClassManagerVerificationFragment extends BaseMvpFragment<ClassManagerVerificationPresenter> implements ClassManagerVerificationView {
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_account)
    TextView mTvAccount;
    @BindView(R.id.et_verification)
    EditText mEtVerification;
    @BindView(R.id.tv_verification)
    TextView mTvVerification;

    /**
     * Read once from arguments in onBindView; picks both the title and the confirm action.
     */
    private int action;

    /**
     * @param action      ClassManagerVerificationPresenter.TRANSFER / DISBAND / EXIT
     * @param teacherId   转让班级时被转让的老师ID
     * @param childrenIds 家长退出班级时退出的孩子ID
     */
    public static ClassManagerVerificationFragment newInstance(int action, String teacherId, ArrayList<String> childrenIds, ClassDetailBean classDetailBean) {
        Bundle args = new Bundle();
        // action is stored under the key "position", and onBindView reads it back by the same key.
        args.putInt("position", action);
        args.putString("teacherId", teacherId);
        // Only TRANSFER reads teacherId and only EXIT reads childrenIds; the other actions ignore
        // them.
        args.putStringArrayList("childrenIds", childrenIds);
        args.putSerializable("classDetail", classDetailBean);
        ClassManagerVerificationFragment fragment = new ClassManagerVerificationFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ClassManagerVerificationPresenter createPresenter() {
        return new ClassManagerVerificationPresenter(getContext());
    }

    @Override
    public void onBindView(View view) {
        action = getArguments().getInt("position");
        String title;
        switch (action) {
            case ClassManagerVerificationPresenter.TRANSFER:
                title = "班级转让";
                break;
            case ClassManagerVerificationPresenter.DISBAND:
                title = "解散班级";
                break;
            // Any action other than TRANSFER or DISBAND gets the exit title.
            default:
                title = "退出班级";
                break;
        }
        TitleLayoutUtil.loadDefaultTitleLayout(mActivity, mRlTitle, title);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_class_manager_verification;
    }

    @Override
    public void lazyLoad() {
        // Hands the class detail from arguments to the presenter, then loads the account to
        // display.
        mPresenter.setClassDetail((ClassDetailBean) getArguments().getSerializable("classDetail"));
        mPresenter.initAccount();
    }

    @OnClick({R.id.tv_verification, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification:
                mPresenter.sendVerification();
                break;
            case R.id.tv_confirm:
                // Only trimmed; an empty code is still passed on.
                String smsCode = mEtVerification.getText().toString().trim();
                // An action outside the three constants does nothing on confirm.
                switch (action) {
                    case ClassManagerVerificationPresenter.TRANSFER:
                        mPresenter.transferClass(getArguments().getString("teacherId"), smsCode);
                        break;
                    case ClassManagerVerificationPresenter.DISBAND:
                        mPresenter.disbandClass(smsCode);
                        break;
                    case ClassManagerVerificationPresenter.EXIT:
                        mPresenter.exitClass(smsCode, getArguments().getStringArrayList("childrenIds"));
                        break;
                }
                break;
        }
    }

    @Override
    public void disableVerification() {
        // Posts a countdown runnable to the button's message queue.
        mTvVerification.post(new CountDownRunnable(mTvVerification));
    }

    @Override
    public void showAccount(String accountString) {
        mTvAccount.setText(accountString);
    }

    /**
     * 解散或退出班级后回到班级列表
     */
    @Override
    public void exitAction() {
        // true pops ClassDetailFragment as well, not just the screens above it.
        getSupportDelegate().popTo(ClassDetailFragment.class, true, null);
    }

    /**
     * 转让成功后回到班级管理，已不是班主任：只保留退出班级
     */
    @Override
    public void setTransferResult() {
        // Sends 2 on RxBus before popping back.
        RxBus.getDefault().send(2);
        getSupportDelegate().popTo(ClassTransferFragment.class, true, null);
    }
}
