/*
 * Presenter for the queue-posting screen that asks the model for the grade list and for
 * publishing, and turns each successful response into a view call. The grade list reaches the view
 * only when the stored account type is TEACHER. When publishing, a true data flag is reported
 * through publishSuccess, and on false the server's message is shown as a prompt.
 */
package com.altebex.education.ui.queue;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassBean;
import com.altebex.education.bean.PostQueueInput;
import com.altebex.education.util.AccountHelper;
import com.orhanobut.logger.Logger;

import java.util.List;

public class PostQueuePresenter extends BasePresenter<PostQueueModel, PostQueueView> {
    PostQueuePresenter(Context context) {
        super(context);
    }

    @Override
    public PostQueueModel bindModel() {
        return new PostQueueModel();
    }

    public void getGradeList() {
        mModel.getGradeList(new BaseObserver<BaseResponse<List<ClassBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ClassBean>> response) {
                Logger.e("usrType=" + AccountHelper.getInstance().getUserType());
                // Putting the constant first means a null user type cannot throw; any type other
                // than TEACHER, null included, leaves the view unchanged.
                if ("TEACHER".equals(AccountHelper.getInstance().getUserType())) {
                    mView.setGradeList(response.getData());
                }
            }
        });
    }

    public void publishQueue(PostQueueInput input) {
        mModel.publishQueue(input, new BaseObserver<BaseResponse<Boolean>>(this) {
            @Override
            public void onSuccess(BaseResponse<Boolean> response) {
                if (response.getData()) {
                    mView.publishSuccess(response.getMsg());
                } else {
                    mView.showPromptMessage(response.getMsg());
                }
            }

            @Override
            protected void onError(int code, String msg) {
                // Overridden without extra work, so the base observer's error handling applies as
                // it is.
                super.onError(code, msg);
            }
        });
    }
}
