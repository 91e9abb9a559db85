/*
 * Password change screen. Lazy loading shows the stored account, and the verification button asks
 * the presenter for an SMS code; the presenter first calls back to start a countdown on that
 * button. Confirm passes the trimmed password, confirmation and code to the presenter, which
 * checks them and disables confirm while the request runs. Each eye icon toggles its own field
 * between masked and plain text.
 */
package com.altebex.education.ui.mine;

import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.base.core.base.mvp.BaseMvpFragment;
import com.altebex.education.R;
import com.altebex.education.util.CountDownRunnable;
import com.altebex.education.util.TitleLayoutUtil;

public class EditPasswordFragment extends BaseMvpFragment<EditPasswordPresenter> implements EditPasswordView {
    @BindView(R.id.rl_title)            RelativeLayout mRlTitle;
    @BindView(R.id.tv_account)          TextView mTvAccount;
    @BindView(R.id.tv_verification)     TextView mTvVerification;
    @BindView(R.id.et_verification)     EditText mEtVerification;
    @BindView(R.id.et_password)         EditText mEtPassword;
    @BindView(R.id.et_password_confirm) EditText mEtPasswordConfirm;
    @BindView(R.id.iv_display)          ImageView mIvDisplay;
    @BindView(R.id.iv_display_confirm)  ImageView mIvDisplayConfirm;
    @BindView(R.id.tv_confirm)          TextView mTvConfirm;
    //是否显示为密文
    private boolean cipherText = true;
    /**
     * Works like cipherText but for the confirmation field; the two toggle independently, and both
     * start true, meaning masked.
     */
    private boolean cipherConfirmText = true;

    public static EditPasswordFragment newInstance(){
        Bundle args = new Bundle();
        EditPasswordFragment fragment = new EditPasswordFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected EditPasswordPresenter createPresenter() {
        return new EditPasswordPresenter(getContext());
    }

    @Override
    public void onBindView(View view) {
        TitleLayoutUtil.loadDefaultTitleLayout(mActivity,mRlTitle,"修改密码");
    }

    @Override
    public void disableVerification() { //禁用验证码发送按钮，倒计时
        // The countdown is posted to the button's own queue, so it runs on the UI thread with the
        // view it updates.
        mTvVerification.post(new CountDownRunnable(mTvVerification));
    }

    @Override
    public void lazyLoad() {
        // The account is shown on lazy load, not in onBindView; the presenter reads it from
        // AccountHelper each time.
        mPresenter.initData();
    }

    @Override
    public void showAccount(String account) {
        mTvAccount.setText(account);
    }

    @Override
    public void enableSubmit(boolean enable){
        // The presenter passes false before a submit request and true when it succeeds or fails,
        // so confirm can't be pressed again until the request ends.
        mTvConfirm.setEnabled(enable);
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_edit_password;
    }

    @OnClick({R.id.iv_display, R.id.iv_display_confirm, R.id.tv_verification, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_display:
                // When masked, show the open-eye icon and plain text; otherwise restore masking.
                // Example: starting from true, one tap shows the text and sets false, and a second
                // tap masks it and sets true.
                if(cipherText){
                    mIvDisplay.setImageResource(R.drawable.ic_display_password);
                    cipherText = false;
                    mEtPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    mIvDisplay.setImageResource(R.drawable.ic_un_display_password);
                    mEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    cipherText = true;
                }
                break;
            case R.id.iv_display_confirm:
                // Same toggle for the confirmation field, using its own flag.
                if(cipherConfirmText){
                    mIvDisplayConfirm.setImageResource(R.drawable.ic_display_password);
                    cipherConfirmText = false;
                    mEtPasswordConfirm.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }else{
                    mIvDisplayConfirm.setImageResource(R.drawable.ic_un_display_password);
                    mEtPasswordConfirm.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    cipherConfirmText = true;
                }
                break;
            case R.id.tv_verification:
                mPresenter.sendVerification();
                break;
            case R.id.tv_confirm:
                // The fields are trimmed here and again inside the presenter's checks, so
                // surrounding spaces are neither counted nor sent.
                String password = mEtPassword.getText().toString().trim();
                String passwordConfirm = mEtPasswordConfirm.getText().toString().trim();
                String smsCode = mEtVerification.getText().toString().trim();
                mPresenter.editPassword(password,passwordConfirm,smsCode);
                break;
            default:
                break;
        }
    }
}
