/*
 * Drives one account screen that switches between three modes: login, registration and password
 * recovery. Each init method records the mode in actionType, refills the shared itemBeanList of
 * input rows, and hands that list to the view with a title, a button label and a visibility flag.
 * The submit methods first validate input locally and then disable the submit button. They then
 * call the model with a BaseObserver whose callbacks either store the returned account data in the
 * AccountHelper singleton and move on, or re-enable the button. sendVerification reads actionType,
 * so an init method must run first for the SMS request to carry a template name.
 */
package com.altebex.education.ui.login;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;

import com.alibaba.android.arouter.facade.Postcard;
import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.base.core.util.RegexUtils;
import com.base.core.util.ToastUtil;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.AccountItemBean;
import com.altebex.education.bean.LoginBean;
import com.altebex.education.util.AccountHelper;

import java.util.ArrayList;

//交互逻辑层
public class AccountManagerPresenter extends BasePresenter<AccountManagerModel, AccountManagerView> {

    /**
     * Mode codes stored in actionType. sendVerification maps REGISTER and FORGET_PASSWORD to
     * template names and gives LOGIN none.
     */
    public final int LOGIN = 1;
    public final int REGISTER = 2;
    public final int FORGET_PASSWORD = 3;
    /**
     * Current mode. It is zero until an init method runs, and sendVerification treats zero the
     * same as LOGIN through its default branch.
     */
    public int actionType;

    /**
     * Row descriptors shown by the view. Each init method clears and refills this same list object
     * before passing it to showOption, so the view always receives the same reference.
     */
    ArrayList<AccountItemBean> itemBeanList = new ArrayList<>();

    AccountManagerPresenter(Context context) {
        super(context);
    }

    @Override
    public AccountManagerModel bindModel() {
        return new AccountManagerModel();
    }

    //初始化注册
    public void initRegister() {
        actionType = REGISTER;
        // Clearing first stops rows from the previous mode from piling up. Registration gets four
        // rows, and the last two are both PASSWORD rows, one for the password and one for the
        // confirmation.
        itemBeanList.clear();
        itemBeanList.add(new AccountItemBean(AccountAdapter.ACCOUNT, "请输入手机号"));
        itemBeanList.add(new AccountItemBean(AccountAdapter.VERIFICATION, "请输入验证码"));
        itemBeanList.add(new AccountItemBean(AccountAdapter.PASSWORD, "请输入6位以上密码"));
        itemBeanList.add(new AccountItemBean(AccountAdapter.PASSWORD, "请再次输入同样密码"));
        mView.showOption(itemBeanList);
        // The third argument is a View visibility constant. Registration and recovery hide that
        // element with GONE, while login shows it.
        mView.initUI("账号注册", "注册", View.GONE);
    }

    public void initForget() {
        actionType = FORGET_PASSWORD;
        itemBeanList.clear();
        itemBeanList.add(new AccountItemBean(AccountAdapter.ACCOUNT, "请输入手机号"));
        itemBeanList.add(new AccountItemBean(AccountAdapter.VERIFICATION, "请输入验证码"));
        itemBeanList.add(new AccountItemBean(AccountAdapter.PASSWORD, "请输入新的6位以上密码"));
        mView.showOption(itemBeanList);
        mView.initUI("找回密码", "保存修改", View.GONE);
    }

    public void initLogin() {
        actionType = LOGIN;
        itemBeanList.clear();
        itemBeanList.add(new AccountItemBean(AccountAdapter.ACCOUNT, "请输入手机号"));
        itemBeanList.add(new AccountItemBean(AccountAdapter.PASSWORD, "请输入登录密码"));
        mView.showOption(itemBeanList);
        mView.initUI("账号密码登录", "登录", View.VISIBLE);
    }

    //发送验证码
    public void sendVerification(String phone) {
        // The blank check runs before the format check, so an empty or all-space number gets its
        // own prompt. The phone must be non-null because trim is called on it.
        if (phone.trim().length() == 0) {
            mView.showPromptMessage("请输入您的手机号");
            return;
        } else if (!RegexUtils.checkPhone(phone)) {
            mView.showPromptMessage("手机号码格式不正确");
            return;
        }
        // The send button is disabled before the request goes out and is reset here only in
        // onError. onSuccess leaves it disabled.
        mView.disableVerification();
        String smsTemplate = null;
        // For example, actionType REGISTER (2) yields the template "REGISTER". LOGIN, and an unset
        // mode of 0, fall through to default and send null.
        switch (this.actionType) {
            case REGISTER:
                smsTemplate = "REGISTER";
                break;
            case FORGET_PASSWORD:
                smsTemplate = "FORGET_PASSWORD";
                break;
            default:
        }
        mModel.sendVerification(phone, smsTemplate, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                mView.showPromptMessage("验证码已发送,请查收!");
            }

            @Override
            protected void onError(int errorCode, String errorMessage) {
                // The error text is shown as a centred toast, and then resetVerification lets the
                // user request a code again.
                ToastUtil.getInstance().show(mContext, errorMessage, 1, Gravity.CENTER);
                mView.resetVerification();
            }
        });

    }

    //登录请求
    public void login(String account, String password) {
        // Checks run in order, account first and then password. The first failure shows its prompt
        // and returns, so no request is sent and the submit button is left untouched.
        if (!checkAccount(account))
            return;
        if (!checkPassword(password))
            return;
        // Disabled to block repeat submits. Only onError re-enables it; onSuccess does not.
        mView.enableSubmit(false);
        mModel.login(account, password, new BaseObserver<BaseResponse<LoginBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<LoginBean> baseResponse) {
                AccountHelper accountHelper = AccountHelper.getInstance();
                // Token, password flag, account, join grade number and id are saved in the
                // AccountHelper singleton before any navigation, so later screens can read them.
                accountHelper.setAccessToken(baseResponse.getData().getAccessToken());
                accountHelper.setPasswordConfirm(baseResponse.getData().isHasSetPassword());
                accountHelper.setAccount(baseResponse.getData().getAccount());
                accountHelper.setJoinGradeNum(baseResponse.getData().getGradeNum());
                accountHelper.setUserId(baseResponse.getData().getId());
                // A non-null type is stored and leads straight to the main activity. A null type
                // instead shows the service and privacy dialog with the stored consent flag.
                if (baseResponse.getData().getType() != null) {
                    accountHelper.setUserType(baseResponse.getData().getType());
                    // NEW_TASK together with CLEAR_TASK empties the back stack, so pressing back
                    // cannot return to this login screen.
                    Postcard postcard = mView.getPostcard("/Main/MainActivity").withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    mView.toActivity(postcard,true);
                } else {
                    mView.showServiceAndPrivacyDialog(AccountHelper.getInstance().isServiceAndPrivacy());
                }
            }

            @Override
            protected void onError(int errorCode, String errorMessage) {
                // The base error handling runs first, and then submit is re-enabled so the user
                // can retry.
                super.onError(errorCode, errorMessage);
                mView.enableSubmit(true);
            }
        });
    }

    //忘記密碼請求
    public void forget(String account, String verification, String newPassword) {
        // Recovery checks in the order account, new password, verification code, which differs
        // from the order register uses.
        if (!checkAccount(account))
            return;
        if (!checkPassword(newPassword))
            return;
        if (!checkVerify(verification))
            return;
        mView.enableSubmit(false);

        mModel.forget(account, verification, newPassword, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                // On success the button is re-enabled and the server message is shown. The screen
                // then switches back to login mode, which rebuilds the rows.
                mView.enableSubmit(true);
                mView.showPromptMessage(baseResponse.getMsg());
                initLogin();
            }

            @Override
            protected void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                mView.enableSubmit(true);
            }
        });
    }

    //注册请求
    public void register(String account, String verification, String password, String confirmPassword) {
        // Registration checks in the order account, verification code, then the two-password
        // check.
        if (!checkAccount(account))
            return;
        if (!checkVerify(verification))
            return;
        if (!checkPassword(password, confirmPassword))
            return;

        mView.enableSubmit(false);
        mModel.register(account, verification, password, new BaseObserver<BaseResponse<LoginBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<LoginBean> baseResponse) {
                //注册成功
                mView.enableSubmit(true);
                // Only the token, id and password flag are stored here, with no user type.
                // Registration therefore always ends at the privacy dialog rather than the main
                // activity.
                AccountHelper accountHelper = AccountHelper.getInstance();
                accountHelper.setAccessToken(baseResponse.getData().getAccessToken());
                accountHelper.setUserId(baseResponse.getData().getId());
                accountHelper.setPasswordConfirm(baseResponse.getData().isHasSetPassword());
                mView.showServiceAndPrivacyDialog(AccountHelper.getInstance().isServiceAndPrivacy());
            }

            @Override
            protected void onError(int errorCode, String errorMessage) {
                super.onError(errorCode, errorMessage);
                mView.enableSubmit(true);
            }
        });
    }

    /**
     * Refusing (false) calls logout before the flag is saved. In both cases the choice itself is
     * stored.
     */
    public void setServiceAndPrivacy(boolean b) {
        //拒绝同意隐私协议
        if (!b)
            AccountHelper.getInstance().logout();
        AccountHelper.getInstance().setServiceAndPrivacy(b);
    }

    private boolean checkVerify(String verifyCode) {
        // Only a blank code fails. Any other non-blank string passes, with no length or digit
        // check.
        if ("".equals(verifyCode.trim())) {
            mView.showPromptMessage("请输入短信验证码");
            return false;
        }
        return true;
    }

    //验证密码
    private boolean checkPassword(String password) {
        // Only a blank password fails here. The login and recovery paths apply no length rule.
        if ("".equals(password.trim())) {
            mView.showPromptMessage("请输入原始密码");
            return false;
        }
        return true;
    }

    //注册验证密码
    private boolean checkPassword(String password, String confirmPassword) {
        // Checks run in order: blank password, blank confirmation, mismatch, then length. For
        // example, "abc" with "abc" passes the first three and fails on length 3 < 6. " 123456 "
        // with "123456" passes because both sides are compared after trimming.
        if ("".equals(password.trim())) {
            mView.showPromptMessage("请输入密码");
            return false;
        }
        if ("".equals(confirmPassword.trim())) {
            mView.showPromptMessage("请输入确认密码");
            return false;
        }
        if (!password.trim().equals(confirmPassword.trim())) {
            mView.showPromptMessage("两次密码不一致");
            return false;
        }
        if (password.trim().length() < 6) {
            mView.showPromptMessage("密码至少6位数");
            return false;
        }
        return true;
    }

    //  验证账号
    private boolean checkAccount(String phone) {
        // The format check uses RegexUtils.isMobileNO, a different helper from the checkPhone used
        // in sendVerification.
        if ("".equals(phone.trim())) {
            mView.showPromptMessage("请输入您的手机号");
            return false;
        } else if (!RegexUtils.isMobileNO(phone)) {
            mView.showPromptMessage("手机号码格式不正确");
            return false;
        }
        return true;
    }
}
