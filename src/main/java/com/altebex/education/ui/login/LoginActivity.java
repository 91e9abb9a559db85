/*
 * Screen for signing in with a phone number and a text-message code. Its clicks pass the typed
 * values to LoginPresenter, which calls back to start the code countdown, toggle the login button
 * and decide whether the terms dialog is needed. Each of the dialog's four buttons acts only after
 * JumpInterceptor lets its id through.
 */
package com.altebex.education.ui.login;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.altebex.education.R;
import com.altebex.education.dialog.ServiceAndPrivacyDialog;
import com.altebex.education.util.CountDownRunnable;
import com.altebex.education.util.JumpInterceptor;

/**
 * 短信验证码登录
 */
@Route(path = LoginActivity.path)
public class LoginActivity extends BaseMvpActivity<LoginPresenter> implements LoginView {
    public static final String path = "/Login/LoginActivity";

    /**
     * When true, the screen opens with a prompt that the account was signed in on another device.
     */
    @Autowired(name = "isOffline")
    public boolean isOffline;

    @BindView(R.id.et_account)
    EditText mEtAccount; // 手机号
    @BindView(R.id.et_verification)
    EditText mEtVerification; // 验证码
    @BindView(R.id.tv_verification)
    TextView mTvVerification; // 获取验证码
    @BindView(R.id.tv_login)
    TextView mTvLogin; // 登录

    @Override
    public int getLayout() {
        return R.layout.activity_login;
    }

    @Override
    public void onBindView() {
        if (isOffline) {
            showPromptMessage("您的账号已在其他设备登录，请重新登录");
        }
    }

    @Override
    protected LoginPresenter createPresenter() {
        return new LoginPresenter(this);
    }

    @OnClick({R.id.tv_verification, R.id.tv_login, R.id.tv_password_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_verification:
                // The account text is sent untrimmed here, while login trims both fields.
                mPresenter.sendVerification(mEtAccount.getText().toString());
                break;
            case R.id.tv_login:
                mPresenter.login(mEtAccount.getText().toString().trim(), mEtVerification.getText().toString().trim());
                break;
            case R.id.tv_password_login:
                toActivity("/AccountManager/AccountManagerActivity");
                break;
        }
    }

    @Override
    public void disableVerification() {
        // View.post queues the countdown on the UI thread, handing it the button it updates.
        mTvVerification.post(new CountDownRunnable(mTvVerification));
    }

    @Override
    public void loginEnable(boolean b) {
        mTvLogin.setEnabled(b);
    }

    @Override
    public void showServiceAndPrivacyDialog(boolean state) {
        // A true state skips the dialog and goes straight to the next screen with the same call
        // the agree button makes.
        if (state) {
            toActivity("/RegisterSuccess/RegisterSuccessActivity", true);
            return;
        }
        Dialog dialog = new ServiceAndPrivacyDialog().create(this);
        dialog.findViewById(R.id.tv_dialog_service).setOnClickListener(v -> {
            // The two terms links open the web screen without dismissing the dialog, so the user
            // returns to it afterwards.
            if (JumpInterceptor.getInstance().interceptor(R.id.tv_dialog_service)) {
                Postcard web = getPostcard("/Web/WebActivity");
                web.withString("url", "https://edu.example:50009/yhxy.html");
                web.withString("title", "用户服务协议");
                toActivity(web, false);
            }
        });
        dialog.findViewById(R.id.tv_dialog_privacy).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(R.id.tv_dialog_privacy)) {
                Postcard web = getPostcard("/Web/WebActivity");
                web.withString("url", "https://edu.example:50009/yszc.html");
                web.withString("title", "用户隐私协议");
                toActivity(web, false);
            }
        });
        dialog.findViewById(R.id.tv_dialog_agree).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(R.id.tv_dialog_agree)) {
                dialog.dismiss();
                // Agreement is recorded through the presenter before moving on.
                mPresenter.setServiceAndPrivacy(true);
                toActivity("/RegisterSuccess/RegisterSuccessActivity", true);
            }
        });
        dialog.findViewById(R.id.tv_dialog_disagree).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(R.id.tv_dialog_disagree)) {
                dialog.dismiss();
                mPresenter.setServiceAndPrivacy(false);
                // Refusing records false and turns the login button back on, staying on this
                // screen.
                loginEnable(true);
            }
        });
        dialog.show();
    }
}
