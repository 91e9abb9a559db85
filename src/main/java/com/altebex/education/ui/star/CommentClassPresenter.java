/*
 * Sits between the class comment screen and CommentClassModel. Each public method starts a request
 * through the model and, on success, passes the response's data payload to the matching
 * CommentClassView callback. mModel comes from bindModel and mView from BasePresenter. Only
 * onSuccess is overridden, so a failed request is handled by whatever BaseObserver does by
 * default.
 */
package com.altebex.education.ui.star;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassInput;
import com.altebex.education.bean.SingleClassInfoBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarRankBean;

import java.util.List;

public class CommentClassPresenter extends BasePresenter<CommentClassModel, CommentClassView> {

    CommentClassPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public CommentClassModel bindModel() {
        return new CommentClassModel();
    }

    public void getStarRankList(StarBean bean) {
        mModel.getStarRankList(bean, new BaseObserver<BaseResponse<List<StarRankBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<StarRankBean>> listBaseResponse) {
                // The payload is forwarded as it is, so setStarRankList receives whatever data the
                // response carried.
                mView.setStarRankList(listBaseResponse.getData());
            }
        });
    }

    public void getSingleClassInfo(ClassInput ids) {
        mModel.getSingleClassInfo(ids, new BaseObserver<BaseResponse<SingleClassInfoBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<SingleClassInfoBean> singleClassInfoBeanBaseResponse) {
                mView.setClassInfo(singleClassInfoBeanBaseResponse.getData());
            }
        });
    }
}
