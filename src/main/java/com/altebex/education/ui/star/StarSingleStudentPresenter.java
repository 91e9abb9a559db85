/*
 * Connects the star-screen view to its model. Each request creates an observer bound to this
 * presenter and hands the response data, or null for a failed comment load, to the view.
 */
package com.altebex.education.ui.star;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarSingleStudentBean;
import com.altebex.education.bean.TeacherCommentBean;

import java.util.List;

public class StarSingleStudentPresenter extends BasePresenter<StarSingleStudentModel, StarSingleStudentView> {

     /**
      * Package-private, so only code in this package can create the presenter.
      */
     StarSingleStudentPresenter(Context context) {
        super(context);
    }

    @Override
    public StarSingleStudentModel bindModel() {
        // Called by the base presenter to create the model that is stored as mModel.
        return new StarSingleStudentModel();
    }

    public void getStarSingleStudentInfo(StarBean bean) {
        // Passing this presenter to the observer links the request to the presenter's lifecycle
        // handling in the base class.
        mModel.getStarSingleStudentInfo(bean, new BaseObserver<BaseResponse<StarSingleStudentBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<StarSingleStudentBean> response) {
                mView.setSingleStudentInfo(response.getData());
            }
        });
    }

    /**
     * The caller passes the paging or filter state in the bean.
     */
    public void getTeacherCommentList(StarBean bean, boolean isFirstLoad) {
        mModel.getTeacherCommentList(bean, new BaseObserver<BaseResponse<List<TeacherCommentBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<TeacherCommentBean>> response) {
                mView.setCommentList(response.getData());
            }

            @Override
            protected void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                // On failure the view still gets a callback, with null, so it can finish any
                // pending refresh and handle the empty case.
                mView.setCommentList(null);
            }
        });
    }

}
