/*
 * Connects the detail screen to its model. The base class stores the model from bindModel as
 * mModel and the view as mView. Each public method starts a model call with an observer whose
 * onSuccess hands the payload to the view. Failure handling is left to BaseObserver.
 */
package com.altebex.education.ui.notice;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.NoticeDetailBean;

public class NoticeDetailTeacherPresenter extends BasePresenter<NoticeDetailTeacherModel, NoticeDetailTeacherView> {
    /**
     * Package-private; the activity builds it in createPresenter.
     */
    NoticeDetailTeacherPresenter(Context context) {
        super(context);
    }

    @Override
    public NoticeDetailTeacherModel bindModel() {
        return new NoticeDetailTeacherModel();
    }

    public void getNoticeDetail(NoticeBean bean) {
        mModel.getNoticeDetail(bean, new BaseObserver<BaseResponse<NoticeDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<NoticeDetailBean> noticeDetailBeanBaseResponse) {
                // Passes the data payload straight on; a null payload reaches setNoticeDetail,
                // whose rendering catches and logs exceptions.
                mView.setNoticeDetail(noticeDetailBeanBaseResponse.getData());
            }
        });
    }

    public void updateNoticeTop(NoticeBean bean) {
        mModel.updateNoticeTop(bean, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // The message may be empty; setTopSuccess shows it only when non-empty.
                mView.setTopSuccess(baseResponse.getMsg());
            }
        });
    }
}
