/*
 * Validates the phone number and SMS code before any network call, then drives LoginView around
 * the two LoginModel requests. A successful login writes the token, password flag, grade count, id
 * and account into the AccountHelper singleton. The returned user type then decides the next step:
 * with a type the user goes to the main screen, and without one the consent dialog is shown.
 * setServiceAndPrivacy records the dialog's answer afterwards.
 */
package com.altebex.education.ui.login;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.base.core.util.RegexUtils;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.LoginBean;
import com.altebex.education.util.AccountHelper;

public class LoginPresenter extends BasePresenter<LoginModel, LoginView> {


    LoginPresenter(Context context) {
        super(context);
    }

    @Override
    public LoginModel bindModel() {
        return new LoginModel();
    }

    public void login(String account, String smsCode) {
        // The || short-circuits, so at most one prompt appears: an invalid account stops before
        // the code is checked. Both strings must be non-null, since trim is called on them
        // directly.
        if (!checkAccount(account) || !checkVerify(smsCode)) {
            return;
        }
        // Disabled before the request to block repeated taps. Only onError turns it back on, so
        // after a success it stays disabled.
        mView.loginEnable(false);
        mModel.login(account, smsCode, new BaseObserver<BaseResponse<LoginBean>>(LoginPresenter.this) {
            @Override
            public void onSuccess(BaseResponse<LoginBean> response) {
                AccountHelper accountHelper = AccountHelper.getInstance();
                accountHelper.setAccessToken(response.getData().getAccessToken());
                accountHelper.setPasswordConfirm(response.getData().isHasSetPassword());
                accountHelper.setJoinGradeNum(response.getData().getGradeNum());
                accountHelper.setUserId(response.getData().getId());
                accountHelper.setAccount(response.getData().getAccount());
                //判断userType存储
                if (response.getData().getType() != null) {
                    accountHelper.setUserType(response.getData().getType());
                    mView.toActivity("/Main/MainActivity", true);
                } else {
                    // No user type is stored in this branch; the dialog receives the currently
                    // saved consent flag.
                    mView.showServiceAndPrivacyDialog(AccountHelper.getInstance().isServiceAndPrivacy());
                }
            }

            @Override
            protected void onError(int code, String msg) {
                mView.loginEnable(true);
                super.onError(code, msg);
            }
        });
    }

    public void setServiceAndPrivacy(boolean serviceAndPrivacy) {
        // Declining logs the account out before false is saved; accepting only saves true.
        if (!serviceAndPrivacy) {
            AccountHelper.getInstance().logout();
        }
        AccountHelper.getInstance().setServiceAndPrivacy(serviceAndPrivacy);
    }

    private boolean checkAccount(String account) {
        if ("".equals(account.trim())) {
            mView.showPromptMessage("请输入您的手机号");
            return false;
        }
        if (!RegexUtils.isMobileNO(account)) {
            mView.showPromptMessage("手机号码格式不正确");
            return false;
        }
        return true;
    }

    private boolean checkVerify(String smsCode) {
        if ("".equals(smsCode.trim())) {
            mView.showPromptMessage("请输入短信验证码");
            return false;
        }
        return true;
    }

    public void sendVerification(String account) {
        if (account.trim().length() == 0) {
            mView.showPromptMessage("请输入您的手机号");
            return;
        }
        // Uses RegexUtils.checkPhone, whereas login validates with isMobileNO.
        if (!RegexUtils.checkPhone(account)) {
            mView.showPromptMessage("手机号码格式不正确");
            return;
        }
        mView.disableVerification();
        // There is no onError override here, so failures get BaseObserver's default handling and
        // this class does not re-enable the verification control.
        mModel.sendVerification(account, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.showPromptMessage("验证码已发送,请查收!");
            }
        });
    }
}
