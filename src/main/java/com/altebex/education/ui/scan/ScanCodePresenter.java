/*
 * Connects the scan screen to the model. searchClass forwards a number and handles the reply in
 * one of two ways. A found class is passed to the view. Otherwise the presenter shows a not-found
 * prompt and tells the view to restart scanning.
 */
package com.altebex.education.ui.scan;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassInfoBean;

/**
 * Description：ScanCodePresenter 扫码
 */
public class ScanCodePresenter extends BasePresenter<ScanCodeModel, ScanCodeView> {
    ScanCodePresenter(Context context) {
        super(context);
    }

    @Override
    public ScanCodeModel bindModel() {
        return new ScanCodeModel();
    }

    public void searchClass(String num) {
        mModel.searchClass(num, new BaseObserver<BaseResponse<ClassInfoBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<ClassInfoBean> response) {
                ClassInfoBean data = response.getData();
                // A reply whose data is null counts as not found, and scanning restarts so the
                // user can try another code; only onSuccess is overridden, so every other outcome
                // is left to BaseObserver.
                if (data != null)
                    mView.toSearchList(data);
                else {
                    ScanCodePresenter.this.showPromptMessage("未查找到该班级");
                    mView.startSpot();
                }
            }
        });
    }
}
