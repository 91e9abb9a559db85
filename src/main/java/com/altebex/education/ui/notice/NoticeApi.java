package com.altebex.education.ui.notice;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassListBean;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.NoticeInput;
import com.altebex.education.bean.NoticeListBean;
import com.altebex.education.bean.TodoInput;

public interface NoticeApi {

    void getClassList(BaseObserver<BaseResponse<ClassListBean>> observer);

    void getNoticeParentTodo(NoticeInput notice, BaseObserver<BaseResponse<NoticeListBean>> observer);

    void getNoticeTeacherTodo(NoticeInput notice, BaseObserver<BaseResponse<NoticeListBean>> observer);

    void getNoticeList(NoticeInput notice, BaseObserver<BaseResponse<NoticeListBean>> observer);

    /**
     * These four calls return an untyped BaseResponse with no typed payload.
     */
    void updateRedPoint(TodoInput notice, BaseObserver<BaseResponse> observer);

    void setNoticeRead(NoticeBean notice, BaseObserver<BaseResponse> observer);

    void revokeNotice(NoticeBean notice, BaseObserver<BaseResponse> observer);

    void commitReceipt(NoticeBean notice, BaseObserver<BaseResponse> observer);

}
