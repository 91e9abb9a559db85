/*
 * Runs the password change screen. sendVerification starts the view's countdown, then requests a
 * code for the account stored in AccountHelper. editPassword checks input locally, disables
 * confirm and submits. It re-enables confirm on success or error and finishes with RESULT_OK on
 * success.
 */
package com.altebex.education.ui.mine;

import android.app.Activity;
import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.util.AccountHelper;

public class EditPasswordPresenter extends BasePresenter<EditPasswordModel,EditPasswordView> {
    EditPasswordPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public EditPasswordModel bindModel() {
        return new EditPasswordModel();
    }

    public void sendVerification(){
        // The countdown starts when the tap is handled, before the request has any outcome.
        mView.disableVerification();
        mModel.sendVerification(AccountHelper.getInstance().getAccount(), "FORGET_PASSWORD", new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.showPromptMessage("验证码已发送,请查收!");
            }
        });
    }

    private boolean checkVerify(String smsCode){
        if("".equals(smsCode.trim())){
            mView.showPromptMessage("请输入短信验证码");
            return false;
        }
        return true;
    }

    /**
     * Checks stop at the first failure, each with its own prompt: empty password, empty
     * confirmation, mismatch, then a trimmed length under 6. Example: "abc"/"abc" fails only on
     * length, and "abcdef"/"abcdeg" fails on the mismatch.
     */
    private boolean checkPassword(String password,String passwordConfirm){
        if("".equals(password.trim())){
            mView.showPromptMessage("请输入密码");
            return false;
        }
        if("".equals(passwordConfirm.trim())){
            mView.showPromptMessage("请输入确认密码");
            return false;
        }
        if(!password.trim().equals(passwordConfirm.trim())){
            mView.showPromptMessage("两次密码不一致");
            return false;
        }
        if(password.trim().length()<6){
            mView.showPromptMessage("密码至少6位数");
            return false;
        }
        return true;
    }

    public void editPassword(String password,String passwordConfirm,String smsCode){
        // Password checks come before the SMS code check, so with several problems the password
        // prompt shows first.
        if(!checkPassword(password,passwordConfirm)){
            return;
        }
        if(!checkVerify(smsCode)){
            return;
        }

        mView.enableSubmit(false);
        mModel.editPassword(password, passwordConfirm,smsCode, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.enableSubmit(true);
                mView.setResultFinish(Activity.RESULT_OK);
            }

            @Override
            protected void onError(int errorCode, String errorMessage) {
                // BaseObserver's default error handling runs before the button is re-enabled.
                super.onError(errorCode, errorMessage);
                mView.enableSubmit(true);
            }
        });
    }

    public void initData(){
        mView.showAccount(AccountHelper.getInstance().getAccount());
    }

}
