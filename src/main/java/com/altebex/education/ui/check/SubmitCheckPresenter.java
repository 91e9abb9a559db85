/*
 * Drives submission for the check-in screen. bindModel supplies a SubmitCheckModel, and
 * commitCheck hands the input to it with an observer whose success callback passes the response
 * message to the view's commitSuccess. Only the success path is handled in this class.
 */
package com.altebex.education.ui.check;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.SubmitInput;

public class SubmitCheckPresenter extends BasePresenter<SubmitCheckModel, SubmitCheckView> {

    SubmitCheckPresenter(Context context) {
        super(context);
    }

    @Override
    public SubmitCheckModel bindModel() {
        return new SubmitCheckModel();
    }

    public void commitCheck(SubmitInput submitInput) {
        mModel.commitCheck(submitInput, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.commitSuccess(response.getMsg());
            }
        });
    }
}
