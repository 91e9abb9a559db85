/*
 * Declares the three requests the model performs for a notice. Each takes the notice and an
 * observer that receives the wrapped server response asynchronously.
 */
package com.altebex.education.ui.notice;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.NoticeDetailBean;

public interface NoticeDetialParentApi {

    public void getNoticeDetail(NoticeBean bean, BaseObserver<BaseResponse<NoticeDetailBean>> observer);

    public void setNoticeRead(NoticeBean bean, BaseObserver<BaseResponse> observer);

    public void commitReceipt(NoticeBean bean, BaseObserver<BaseResponse> observer);
}
