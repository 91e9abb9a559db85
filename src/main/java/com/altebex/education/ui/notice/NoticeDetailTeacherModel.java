/*
 * Sends the detail and pin requests through the class matter service from ApiCreator. Each request
 * applies RxScheduler's transformer and then subscribes the presenter's observer, so results
 * arrive through that observer's callbacks. The calls return at once and do not wait for the
 * response.
 */
package com.altebex.education.ui.notice;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.NoticeDetailBean;

public class NoticeDetailTeacherModel extends BaseModel implements NoticeDetailTeacherApi {
    @Override
    public void getNoticeDetail(NoticeBean bean, BaseObserver<BaseResponse<NoticeDetailBean>> observer) {
        // The request body is the NoticeBean itself, as passed in by the presenter.
        ApiCreator.getInstance().getClassMatterService()
                .getNoticeDetail(bean)
                .compose(RxScheduler.<BaseResponse<NoticeDetailBean>>compose())
                .subscribe(observer);
    }

    @Override
    public void updateNoticeTop(NoticeBean bean, BaseObserver<BaseResponse> observer) {
        ApiCreator.getInstance().getClassMatterService()
                .updateNoticeTop(bean)
                .compose(RxScheduler.<BaseResponse>compose())
                .subscribe(observer);
    }
}
