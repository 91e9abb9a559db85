/*
 * Connects CheckDataView to CheckDataModel: bindModel supplies the model, and
 * getTeacherCheckStatistics sends the request and, on success, pushes the response data to the
 * view through setCheckData.
 */
package com.altebex.education.ui.check;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckDataBean;

public class CheckDataPresenter extends BasePresenter<CheckDataModel, CheckDataView> {

    CheckDataPresenter(Context context) {
        super(context);
    }

    @Override
    public CheckDataModel bindModel() {
        return new CheckDataModel();
    }

    public void getTeacherCheckStatistics(CheckBean checkBean) {
        // The observer is built with this presenter and true, and only onSuccess is overridden, so
        // errors are left to BaseObserver's own handling.
        mModel.getTeacherCheckStatistics(checkBean, new BaseObserver<BaseResponse<CheckDataBean>>(this, true) {
            @Override
            public void onSuccess(BaseResponse<CheckDataBean> response) {
                // response.getData() is passed on without a null check.
                mView.setCheckData(response.getData());
            }
        });
    }
}
