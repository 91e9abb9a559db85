/*
 * Requests an evaluation list from the model and hands the response data to the view's praise or
 * improvement setter, chosen by the category the caller gives.
 */
package com.altebex.education.ui.star;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.EvaluationBean;
import com.altebex.education.bean.StarBean;

import java.util.List;

public class EditCommentPresenter extends BasePresenter<EditCommentModel, EditCommentView> {

    EditCommentPresenter(Context context) {
        super(context);
    }

    @Override
    public EditCommentModel bindModel() {
        return new EditCommentModel();
    }

    public void getEvaluationList(StarBean bean, final int category) {//10表扬 20待改进
        mModel.getEvaluationList(bean, new BaseObserver<BaseResponse<List<EvaluationBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<EvaluationBean>> data) {
                // The category only picks the setter and is not sent; a value other than 10 or 20
                // drops the response.
                if (category == 10) {
                    mView.setPraiseItemData(data.getData());

                } else if (category == 20) {
                    mView.setImproveItemData(data.getData());
                }
            }
        });
    }
}
