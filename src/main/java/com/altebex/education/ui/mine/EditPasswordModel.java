/*
 * Sends the two password change requests to the user service. One asks for an SMS code for an
 * account with a template name; the other submits the new password, its confirmation and the code
 * through editMineInfo. Both are composed with RxScheduler.compose() and report to the caller's
 * observer.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;

import java.util.WeakHashMap;

public class EditPasswordModel extends BaseModel implements EditPasswordApi {
    @Override
    public void sendVerification(String account, String smsTemplate, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String,String> param = new WeakHashMap<>();
        param.put("account",account);
        param.put("smsTemplate",smsTemplate);
        ApiCreator.getInstance()
                .getUserService()
                .sendVerification(param)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    @Override
    public void editPassword(String password, String passwordConfirm, String smsCode, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String,String> param = new WeakHashMap<>();
        param.put("password",password);
        // The key is "confirmPassword", while the Java parameter is named passwordConfirm.
        param.put("confirmPassword",passwordConfirm);
        param.put("smsCode",smsCode);
        ApiCreator.getInstance()
                .getUserService()
                .editMineInfo(param)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }
}
