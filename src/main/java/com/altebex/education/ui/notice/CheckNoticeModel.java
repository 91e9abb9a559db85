/*
 * Requests the notice state from the class-matter service and subscribes the caller's observer,
 * after applying the shared RxScheduler transformer.
 */
package com.altebex.education.ui.notice;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.UserNoticeStateBean;

public class CheckNoticeModel extends BaseModel implements CheckNoticeApi {
    @Override
    public void getNoticeStateInfo(NoticeBean noticeBean, BaseObserver<BaseResponse<UserNoticeStateBean>> mObserver) {
        // The request starts at subscribe, so each call sends a new request.
        ApiCreator.getInstance().getClassMatterService()
                .getNoticeStateInfo(noticeBean)
                .compose(RxScheduler.compose())
                .subscribe(mObserver);
    }
}
