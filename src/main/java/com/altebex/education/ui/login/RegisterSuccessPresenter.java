/*
 * Chains two requests: it switches the user type and, once that succeeds, reloads the user detail
 * into AccountHelper. It then ends the screen with RESULT_OK.
 */
package com.altebex.education.ui.login;

import android.app.Activity;
import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.MineInfoBean;
import com.altebex.education.util.AccountHelper;

public class RegisterSuccessPresenter extends BasePresenter<RegisterSuccessModel, RegisterSuccessView> {

    RegisterSuccessPresenter(Context context) {
        super(context);
    }

    @Override
    public RegisterSuccessModel bindModel() {
        return new RegisterSuccessModel();
    }

    public void switchIdentityType(String curType) {
        // Flips the type: PARENT becomes TEACHER, and any other value, for example TEACHER,
        // becomes PARENT. A null curType throws.
        mModel.switchUserType(curType.equals("PARENT") ? "TEACHER" : "PARENT", new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                getUserInfoDetail();
            }
        });
    }

    private void getUserInfoDetail() {
        mModel.getUserInfoDetail(new BaseObserver<BaseResponse<MineInfoBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<MineInfoBean> response) {
                // The stored user data is refreshed before the result is set, so it already holds
                // the new type when the screen ends.
                AccountHelper.getInstance().setUserData(response.getData());
                mView.setResultFinish(Activity.RESULT_OK);
            }
        });
    }
}
