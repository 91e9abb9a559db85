/*
 * Links the activity and the model. Each public method starts one request with a BaseObserver tied
 * to this presenter, and on success forwards the response data or message to the matching view
 * callback.
 */
package com.altebex.education.ui.notice;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.NoticeDetailBean;

public class NoticeDetialParentPresenter extends BasePresenter<NoticeDetialParentModel, NoticeDetialParentView> {

    NoticeDetialParentPresenter(Context context) {
        super(context);
    }

    @Override
    public NoticeDetialParentModel bindModel() {
        return new NoticeDetialParentModel();
    }

    //获取数据 详情
    public void getNoticeDetail(NoticeBean bean) {
        mModel.getNoticeDetail(bean, new BaseObserver<BaseResponse<NoticeDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<NoticeDetailBean> response) {
                // The payload is passed on as is; setNoticeDetail stores it and renders from it.
                mView.setNoticeDetail(response.getData());
            }
        });
    }

    //设置为已读
    public void setNoticeRead(NoticeBean bean) {
        mModel.setNoticeRead(bean, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.showNoticeRead(response.getMsg());
            }
        });
    }

    //回执
    public void commitReceipt(NoticeBean bean) {
        mModel.commitReceipt(bean, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.receiptSuccess(response.getMsg());
            }

            // Only the receipt request overrides onError. The base handling runs first, then
            // receiptError lets the activity close after a failed receipt. Failures of the detail
            // and read requests go to the base observer alone.
            @Override
            protected void onError(int errorCode, String errorMsg) {
                super.onError(errorCode, errorMsg);
                mView.receiptError();
            }
        });
    }
}
