/*
 * Presenter for the comment-creation screen. It passes each StarBean request to CreateCommentModel
 * and, on success, hands the unwrapped response to CreateCommentView: the item list goes to
 * setEvaluationItem and the update's message goes to upDateSuccess.
 */
package com.altebex.education.ui.star;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.EvaluationItemBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.UpdateEvaluationItemBean;

import java.util.List;

public class CreateCommentPresenter extends BasePresenter<CreateCommentModel,CreateCommentView> {

    CreateCommentPresenter(Context context) {
        super(context);
    }

    @Override
    public CreateCommentModel bindModel() {
        // Returns a fresh CreateCommentModel on each call.
        return new CreateCommentModel();
    }

    public void getEvaluationItemList(StarBean starBean){
        // The observer is built with this presenter and overrides only onSuccess, so failures are
        // left to BaseObserver.
        mModel.getEvaluationItemList(starBean, new BaseObserver<BaseResponse<List<EvaluationItemBean>>>(CreateCommentPresenter.this) {
            @Override
            public void onSuccess(BaseResponse<List<EvaluationItemBean>> data) {
                mView.setEvaluationItem(data.getData());
            }
        });
    }

    public void upDateEvaluationItem(StarBean starBean){
        mModel.upDateEvaluationItem(starBean, new BaseObserver<BaseResponse<UpdateEvaluationItemBean>>(CreateCommentPresenter.this) {
            @Override
            public void onSuccess(BaseResponse<UpdateEvaluationItemBean> data) {
                // Only the response message is passed on; the UpdateEvaluationItemBean payload is
                // not read.
                mView.upDateSuccess(data.getMsg());
            }
        });
    }
}
