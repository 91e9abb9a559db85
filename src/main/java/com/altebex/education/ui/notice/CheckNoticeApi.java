/*
 * Contract for fetching a user's state on a notice, delivering the response to the given observer
 * rather than returning it.
 */
package com.altebex.education.ui.notice;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.UserNoticeStateBean;

public interface CheckNoticeApi {
    void getNoticeStateInfo(NoticeBean noticeBean, BaseObserver<BaseResponse<UserNoticeStateBean>> mObserver);
}
