/*
 * Connects NoticeView to NoticeModel. Each public method passes its input to the model method of
 * the same name, with a BaseObserver built on this presenter. When the call succeeds, the observer
 * hands the response data or message to one view callback. The three list loaders share
 * setNoticeList, and when they fail they call it with null after the default error handling. The
 * view must therefore accept null. The other calls override only onSuccess and leave failures to
 * the base observer.
 */
package com.altebex.education.ui.notice;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassListBean;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.NoticeInput;
import com.altebex.education.bean.NoticeListBean;
import com.altebex.education.bean.TodoInput;

public class NoticePresenter extends BasePresenter<NoticeModel, NoticeView> {
    NoticePresenter(Context context) {
        super(context);
    }

    /**
     * Returns a new NoticeModel each time. The model keeps no state, so a fresh instance behaves
     * the same as a shared one.
     */
    @Override
    public NoticeModel bindModel() {
        return new NoticeModel();
    }

    /**
     * There is no onError override, so on failure this presenter makes no view call and only the
     * base observer's handling runs.
     */
    public void getClassList() {
        mModel.getClassList(new BaseObserver<BaseResponse<ClassListBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<ClassListBean> response) {
                mView.setClassList(response.getData());
            }
        });
    }

    public void getNoticeList(NoticeInput input) {
        mModel.getNoticeList(input, new BaseObserver<BaseResponse<NoticeListBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<NoticeListBean> response) {
                mView.setNoticeList(response.getData());
            }
            // super runs first to keep the shared error handling. The null then tells the view
            // that the load ended with no data, so it can clear its list or stop loading.
            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.setNoticeList(null);
            }
        });
    }

    public void revokeNotice(NoticeBean input) {
        mModel.revokeNotice(input, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.revokeSuccess(response.getMsg());
            }
        });
    }

    /**
     * This reuses setNoticeList. The view cannot tell from the callback whether the teacher to-do
     * list, the parent to-do list or the plain notice list arrived.
     */
    public void getNoticeTeacherTodo(NoticeInput input) {
        mModel.getNoticeTeacherTodo(input, new BaseObserver<BaseResponse<NoticeListBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<NoticeListBean> response) {
                mView.setNoticeList(response.getData());
            }
            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.setNoticeList(null);
            }
        });
    }

    public void getNoticeParentTodo(NoticeInput input) {
        mModel.getNoticeParentTodo(input, new BaseObserver<BaseResponse<NoticeListBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<NoticeListBean> response) {
                mView.setNoticeList(response.getData());
            }
            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.setNoticeList(null);
            }
        });
    }

    /**
     * Only the server message reaches the view. No count or flag for the red point is taken from
     * the response here.
     */
    public void updateRedPoint(TodoInput input) {
        mModel.updateRedPoint(input, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.setRedPoint(response.getMsg());
            }
        });
    }

    public void setNoticeRead(NoticeBean input) {
        mModel.setNoticeRead(input, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.showNoticeRead(response.getMsg());
            }
        });
    }

    /**
     * When the receipt commit succeeds, the view receives only the server message. A failure
     * produces no view call from this presenter.
     */
    public void commitReceipt(NoticeBean input) {
        mModel.commitReceipt(input, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.receiptSuccess(response.getMsg());
            }
        });
    }
}
