/*
 * Connects the activity to CheckNoticeModel: it passes the notice to the model and forwards the
 * response data to the view on success.
 */
package com.altebex.education.ui.notice;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.UserNoticeStateBean;

public class CheckNoticePresenter extends BasePresenter<CheckNoticeModel, CheckNoticeView> {

    /**
     * The constructor is package-private, so it is created from within this package, as the
     * activity does.
     */
    CheckNoticePresenter(Context context) {
        super(context);
    }

    @Override
    public CheckNoticeModel bindModel() {
        return new CheckNoticeModel();
    }

    public void getNoticeStateInfo(NoticeBean noticeBean) {
        mModel.getNoticeStateInfo(noticeBean, new BaseObserver<BaseResponse<UserNoticeStateBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<UserNoticeStateBean> response) {
                // Only the response's data reaches the view, which builds its tabs from it.
                mView.setNoticeStateInfo(response.getData());
            }
        });
    }
}
