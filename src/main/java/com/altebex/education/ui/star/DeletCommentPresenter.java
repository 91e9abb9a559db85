/*
 * Presenter for the delete screen that forwards requests to DeletCommentModel and routes
 * successful responses to DeletCommentView.
 */
package com.altebex.education.ui.star;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.EvaluationBean;
import com.altebex.education.bean.StarBean;

import java.util.List;

public class DeletCommentPresenter extends BasePresenter<DeletCommentModel,DeletCommentView> {

    DeletCommentPresenter(Context context) {
        super(context);
    }

    @Override
    public DeletCommentModel bindModel() {
        return new DeletCommentModel();
    }

    public void getEvaluationList(StarBean starBean){
        mModel.getEvaluationList(starBean, new BaseObserver<BaseResponse<List<EvaluationBean>>>(DeletCommentPresenter.this) {
            @Override
            public void onSuccess(BaseResponse<List<EvaluationBean>> data) {
                // The list is passed on as returned; the activity then filters it in place.
                mView.setEvaluationList(data.getData());
            }
        });
    }

    public void deleteEvaluationItem(StarBean starBean){
        mModel.deleteEvaluationItem(starBean, new BaseObserver<BaseResponse<Boolean>>(DeletCommentPresenter.this) {
            @Override
            public void onSuccess(BaseResponse<Boolean> data) {
                // A successful response whose payload is false produces no callback, so the screen
                // keeps its rows and stays in its current mode.
                if (data.getData()){
                    mView.deleteSuccess(data.getMsg());
                }
            }
        });
    }
}
