/*
 * Connects the notice-posting screen to PostNoticeModel: it creates the model, starts the
 * grade-list and publish requests, and passes successful results to the view. Each request hands
 * the presenter itself to BaseObserver, and only the onSuccess path is handled here.
 */
package com.altebex.education.ui.notice;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassBean;
import com.altebex.education.bean.PostNoticeInput;
import com.altebex.education.util.AccountHelper;

import java.util.List;

public class PostNoticePresenter extends BasePresenter<PostNoticeModel, PostNoticeView> {
    PostNoticePresenter(Context context) {
        super(context);
    }

    @Override
    public PostNoticeModel bindModel() {
        return new PostNoticeModel();
    }

    public void getGradeList() {
        mModel.getGradeList(new BaseObserver<BaseResponse<List<ClassBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ClassBean>> response) {
                // The class list reaches the view only when the stored user type is exactly
                // TEACHER. For any other type the response is dropped and the view is not called.
                if ("TEACHER".equals(AccountHelper.getInstance().getUserType())) {
                    mView.setGradeList(response.getData());
                }
            }
        });
    }

    public void publishNotice(PostNoticeInput input) {
        mModel.publishNotice(input, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // The view gets the response's message text, not its data field.
                mView.publishSuccess(response.getMsg());
            }
        });
    }
}
