/*
 * Declares the notice detail screen's two network calls; each delivers its response to an observer
 * supplied by the caller instead of returning it.
 */
package com.altebex.education.ui.notice;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.NoticeDetailBean;

public interface NoticeDetailTeacherApi {
    void getNoticeDetail(NoticeBean bean, BaseObserver<BaseResponse<NoticeDetailBean>> observer);

    void updateNoticeTop(NoticeBean bean, BaseObserver<BaseResponse> observer);
}
