/*
 * Connects StarListView with StarListModel. bindModel supplies the model that the base class holds
 * as mModel, and getTeacherStarClass forwards the request to it. The response data is passed
 * straight to the view, even when it is null.
 */
package com.altebex.education.ui.star;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarClassBean;

import java.util.List;

public class StarListPresenter extends BasePresenter<StarListModel, StarListView> {

    StarListPresenter(Context context) {
        super(context);
    }

    @Override
    public StarListModel bindModel() {
        return new StarListModel();
    }

    public void getTeacherStarClass(StarBean param) {
        // The observer is built with this presenter and overrides only onSuccess. Errors are left
        // to whatever BaseObserver does by default.
        mModel.getTeacherStarClass(param,new BaseObserver<BaseResponse<List<StarClassBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<StarClassBean>> response) {
                mView.setStarClass(response.getData());
            }
        });
    }
}
