/*
 * Passes feedback text straight to FeedBackModel. On success it shows a confirmation prompt and
 * asks the view to clear the input. onError is not overridden, so errors get BaseObserver's
 * default handling.
 */
package com.altebex.education.ui.mine;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;

public class FeedBackPresenter extends BasePresenter<FeedBackModel,FeedBackView> {
    FeedBackPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public FeedBackModel bindModel() {
        return new FeedBackModel();
    }

    public void sendFeedBack(String feedback){
        mModel.sendFeedBack(feedback,new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                FeedBackPresenter.this.showPromptMessage("反馈已提交");
                mView.clearInput();
            }
        });
    }
}
