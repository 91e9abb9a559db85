/*
 * Presenter for a notice-receipt screen that passes each request to its model and, when the
 * model's observer reports success, forwards the result to the view. remindParent hands the
 * response message to remindSuccess. getParentInfoList passes the returned parent list on together
 * with the caller's actionType, which it never reads, so the view can tell which action asked for
 * the list.
 */
package com.altebex.education.ui.notice.fragment;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;

import java.util.List;

public class NoticeReceiptPresenter extends BasePresenter<NoticeReceiptModel, NoticeReceiptView> {

    NoticeReceiptPresenter(Context context) {
        super(context);
    }

    @Override
    public NoticeReceiptModel bindModel() {
        return new NoticeReceiptModel();
    }

    public void remindParent(OneKeyBean input) {
        mModel.remindParent(input, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.remindSuccess(response.getMsg());
            }
        });
    }

    public void getParentInfoList(OneKeyBean oneKeyBean, int actionType) {
        mModel.getParentInfoList(oneKeyBean, new BaseObserver<BaseResponse<List<ParentInfoBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ParentInfoBean>> response) {
                mView.setParentInfoList(response.getData(), actionType);
            }
        });
    }
}
