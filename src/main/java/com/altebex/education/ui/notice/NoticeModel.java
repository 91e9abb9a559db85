/*
 * Wraps the backend calls behind the notice screens so the presenter never touches the network
 * layer directly. Each method takes the service from the ApiCreator singleton, asks it for one
 * request, applies the shared RxScheduler transformer and subscribes the caller's observer, which
 * receives the result. The class holds no state, so calls can run in any order and at the same
 * time. Only the class list goes through the user service; every other call goes through the
 * class-matter service.
 */
package com.altebex.education.ui.notice;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassListBean;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.NoticeInput;
import com.altebex.education.bean.NoticeListBean;
import com.altebex.education.bean.TodoInput;

import java.util.WeakHashMap;

public class NoticeModel extends BaseModel implements NoticeApi {
    @Override
    public void getClassList(BaseObserver<BaseResponse<ClassListBean>> observer) {
        // The map is left empty, so the class-list request carries no parameters from this method.
        WeakHashMap<String, String> map = new WeakHashMap<>();
        // subscribe is what starts the request; compose runs first so the shared scheduler setup
        // applies before the observer sees any result.
        ApiCreator.getInstance().getUserService().getClassList(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getNoticeList(NoticeInput input, BaseObserver<BaseResponse<NoticeListBean>> observer) {
        ApiCreator.getInstance().getClassMatterService().getNoticeList(input)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * The response is an untyped BaseResponse, so the observer gets only the status and message,
     * with no typed data.
     */
    @Override
    public void revokeNotice(NoticeBean input, BaseObserver<BaseResponse> observer) {
        ApiCreator.getInstance().getClassMatterService().revokeNotice(input)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * The teacher and parent to-do calls take the same input and return the same list type, but
     * they reach different service methods.
     */
    @Override
    public void getNoticeTeacherTodo(NoticeInput input, BaseObserver<BaseResponse<NoticeListBean>> observer) {
        ApiCreator.getInstance().getClassMatterService().getNoticeTeacherTodo(input)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getNoticeParentTodo(NoticeInput input, BaseObserver<BaseResponse<NoticeListBean>> observer) {
        ApiCreator.getInstance().getClassMatterService().getNoticeParentTodo(input)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void updateRedPoint(TodoInput input, BaseObserver<BaseResponse> observer) {
        ApiCreator.getInstance().getClassMatterService().updateRedPoint(input)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void setNoticeRead(NoticeBean input, BaseObserver<BaseResponse> observer) {
        ApiCreator.getInstance().getClassMatterService().setNoticeRead(input)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
    @Override
    public void commitReceipt(NoticeBean input, BaseObserver<BaseResponse> observer) {
        ApiCreator.getInstance().getClassMatterService().commitReceipt(input)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
