/*
 * Links the student comment view to its model: it forwards each request to CommentStudentModel
 * and, on success, hands the response data or message to the view. The list request also takes a
 * category that picks which of the view's two lists receives the data.
 */
package com.altebex.education.ui.star;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.EvaluationBean;
import com.altebex.education.bean.StarBean;

import java.util.List;

public class CommentStudentPresenter extends BasePresenter<CommentStudentModel, CommentStudentView> {

  CommentStudentPresenter(Context context) {
        super(context);
    }

    @Override
    public CommentStudentModel bindModel() {
        return new CommentStudentModel();
    }

    public void getEvaluationList(StarBean data,int category){
        // The observer is built with this presenter; only the success path is overridden here.
        mModel.getEvaluationList(data, new BaseObserver<BaseResponse<List<EvaluationBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<EvaluationBean>> response) {
                // Category 10 fills the praise list and 20 the improve list; any other value drops
                // the response.
                if (category == 10){
                    mView.setPraiseItemData(response.getData());
                }else if (category == 20){
                    mView.setImproveItemData(response.getData());
                }

            }
        });
    }

    public void evaluationStudent(StarBean data){
        mModel.evaluationStudent(data, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                // The server's message goes to the view unchanged.
                mView.evaluationSuccess(response.getMsg());

            }
        });
    }




}
