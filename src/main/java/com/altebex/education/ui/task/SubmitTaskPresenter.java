/*
 * Sends a homework submission through SubmitTaskModel and passes the server's message to
 * SubmitTaskView.commitSuccess. The shared loading dialog is hidden on both success and error, so
 * commitHomeWork is the point where any loading shown before the call ends.
 */
package com.altebex.education.ui.task;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.SubmitInput;
import com.altebex.education.dialog.LoadingDialogHelper;

public class SubmitTaskPresenter extends BasePresenter<SubmitTaskModel, SubmitTaskView> {


    SubmitTaskPresenter(Context context) {
        super(context);
    }

    @Override
    public SubmitTaskModel bindModel() {
        return new SubmitTaskModel();
    }

    /**
     * The anonymous observer is bound to this presenter through BaseObserver's constructor, and
     * its two overrides are the only places the dialog is closed.
     */
    public void commitHomeWork(SubmitInput input) {
        mModel.commitHomeWork(input, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.commitSuccess(response.getMsg());
                LoadingDialogHelper.getInstance().hideLoadingDialog();
            }

            @Override
            protected void onError(int code, String message) {
                // BaseObserver's own error handling runs first, and only then is the dialog
                // hidden.
                super.onError(code, message);
                LoadingDialogHelper.getInstance().hideLoadingDialog();
            }
        });
    }
}
