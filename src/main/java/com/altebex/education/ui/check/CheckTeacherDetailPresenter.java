/*
 * Connects the detail view to CheckTeacherDetailModel. Each public method sends a request through
 * mModel and, on success, hands the response data to the matching CheckTeacherDetailView callback.
 * mModel comes from bindModel; mModel and mView are provided by BasePresenter. Every observer
 * receives this presenter as its constructor argument.
 */
package com.altebex.education.ui.check;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckDetailBean;
import com.altebex.education.bean.CheckStudentBean;
import com.altebex.education.bean.ShareBean;

import java.util.List;

public class CheckTeacherDetailPresenter extends BasePresenter<CheckTeacherDetailModel, CheckTeacherDetailView> {

    /**
     * Package-private, so only code in this package can create the presenter.
     */
    CheckTeacherDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public CheckTeacherDetailModel bindModel() {
        return new CheckTeacherDetailModel();
    }

    public void getTeacherCheckDetail(CheckBean req) {
        mModel.getTeacherCheckDetail(req, new BaseObserver<BaseResponse<CheckDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<CheckDetailBean> response) {
                mView.setCheckDetail(response.getData());
            }
        });
    }

    public void getStudentCheckList(CheckBean req) {
        mModel.getStudentCheckList(req, new BaseObserver<BaseResponse<List<CheckStudentBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<CheckStudentBean>> response) {
                mView.setStudentList(response.getData());
            }

            // This is the only request that also reports failure to the view, by passing null
            // instead of a list after the base error handling runs.
            @Override
            protected void onError(int code, String error) {
                super.onError(code, error);
                mView.setStudentList(null);
            }
        });
    }

    public void updateCheckTop(CheckBean req) {
        mModel.updateCheckTop(req, new BaseObserver<BaseResponse<Boolean>>(this) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                // The Boolean data is unboxed here. The view hears of success only when it is
                // true; false does nothing, and a null value would throw on unboxing.
                if (response.getData()) {
                    mView.setTopSuccess(response.getMsg());
                }
            }
        });
    }

    public void getInviteLink(ShareBean req) {
        mModel.getInviteLink(req, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.setInviteLink(response.getData());
            }
        });
    }
}
