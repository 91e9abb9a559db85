/*
 * Sits between the star teacher detail screen and its model. Each public method forwards a
 * StarBean query to the model with an observer that hands the response data to the view. Failures
 * of the class-ranking and best-student requests get only BaseObserver's default handling. A
 * failed comment-list request also passes null to the view, so the view hears back in both
 * outcomes.
 */
package com.altebex.education.ui.star;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.BestStudentBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarClassBean;
import com.altebex.education.bean.TeacherCommentBean;

import java.util.List;

public class StarTeacherDetailPresenter extends BasePresenter<StarTeacherDetailModel, StarTeacherDetailView> {

    StarTeacherDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public StarTeacherDetailModel bindModel() {
        // Returns a fresh model; the model keeps no state, and every request below goes through
        // it.
        return new StarTeacherDetailModel();
    }

    public void getTeacherStarClass(StarBean starBean) {
        mModel.getTeacherStarClass(starBean, new BaseObserver<BaseResponse<List<StarClassBean>>>(this) {

            @Override
            public void onSuccess(BaseResponse<List<StarClassBean>> response) {
                // The data goes to the view as is, with no null or empty check here.
                mView.setClassRankInfo(response.getData());
            }
        });
    }

    public void getBestStudent(StarBean starBean) {
        mModel.getBestStudent(starBean, new BaseObserver<BaseResponse<BestStudentBean>>(this) {

            @Override
            public void onSuccess(BaseResponse<BestStudentBean> response) {
                mView.setBestStudent(response.getData());
            }
        });
    }

    public void getTeacherCommentList(StarBean starBean) {
        mModel.getTeacherCommentList(starBean, new BaseObserver<BaseResponse<List<TeacherCommentBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<TeacherCommentBean>> response) {
                mView.setCommentList(response.getData());
            }

            @Override
            protected void onError(int code, String message) {
                // Runs the default error handling first, then gives the view null, so
                // setCommentList must accept null.
                super.onError(code, message);
                mView.setCommentList(null);
            }
        });
    }
}
