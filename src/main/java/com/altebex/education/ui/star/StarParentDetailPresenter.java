/*
 * Presenter for a parent's view of a child's star details. Each public method passes its request
 * bean to StarParentDetailModel and hands the response data to StarParentDetailView through an
 * observer bound to this presenter. The rank and comment-list requests also override onError: they
 * run the base handling first and then push null to the view. The contact and remind requests
 * override only onSuccess.
 */
package com.altebex.education.ui.star;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarParentDetailBean;
import com.altebex.education.bean.TeacherCommentBean;
import com.altebex.education.bean.TeacherInfoBean;

import java.util.List;

public class StarParentDetailPresenter extends BasePresenter<StarParentDetailModel, StarParentDetailView> {

    /**
     * Package-private constructor that hands the context to BasePresenter.
     */
    StarParentDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public StarParentDetailModel bindModel() {
        // Supplies the model instance that this presenter's requests go through.
        return new StarParentDetailModel();
    }

    /**
     * 获取家长他的子女光荣详情
     */
    public void getStarParentStudentRank(StarBean data) {
        mModel.getStarParentStudentRank(data, new BaseObserver<BaseResponse<StarParentDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<StarParentDetailBean> baseResponse) {
                mView.setParentStudentRank(baseResponse.getData());
            }

            @Override
            protected void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                // Null tells the view that the rank request failed, so setParentStudentRank must
                // accept null.
                mView.setParentStudentRank(null);
            }
        });
    }

    /**
     * 查看老师评价列表
     */
    public void getTeacherCommentList(StarBean data) {
        mModel.getTeacherCommentList(data, new BaseObserver<BaseResponse<List<TeacherCommentBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<TeacherCommentBean>> baseResponse) {
                mView.setCommentList(baseResponse.getData());
            }

            @Override
            protected void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                // On failure the view receives null instead of a list, so setCommentList must
                // handle null.
                mView.setCommentList(null);
            }
        });
    }

    /**
     * 一键催评价联系方式
     */
    public void getTeacherContact(OneKeyBean data) {
        mModel.getTeacherContact(data, new BaseObserver<BaseResponse<List<TeacherInfoBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<TeacherInfoBean>> baseResponse) {
                mView.setTeacherList(baseResponse.getData());
            }
        });
    }

    /**
     * 一键催评价
     */
    public void remindTeacher(OneKeyBean data) {
        mModel.remindTeacher(data, new BaseObserver<BaseResponse<Boolean>>(this) {
            @Override
            public void onSuccess(BaseResponse<Boolean> baseResponse) {
                // Only a true data flag triggers remindSuccess, which receives the server's
                // message text.
                if (baseResponse.getData()) {
                    mView.remindSuccess(baseResponse.getMsg());
                }
            }
        });
    }
}
