/*
 * Connects ChooseClassView to ChooseClassModel. bindModel supplies the model, and
 * getTeacherStarClass forwards a query to it with an observer built on this presenter. That
 * observer's onSuccess hands the response data, which may be null, to the view's setStarClass.
 */
package com.altebex.education.ui.star;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarClassBean;

import java.util.List;

public class ChooseClassPresenter extends BasePresenter<ChooseClassModel, ChooseClassView> {

    ChooseClassPresenter(Context context) {
        super(context);
    }

    @Override
    public ChooseClassModel bindModel() {
        return new ChooseClassModel();
    }

    public void getTeacherStarClass(StarBean starBean) {
        mModel.getTeacherStarClass(starBean, new BaseObserver<BaseResponse<List<StarClassBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<StarClassBean>> t) {
                mView.setStarClass(t.getData());
            }
        });
    }

}
