/*
 * Connects PostMomentActivity to PostMomentModel. Each request gets a BaseObserver tied to this
 * presenter. On success, getGradeList passes the response data to setGradeList, and publishCircle
 * passes the response message to publishSuccess. No failure case is overridden here.
 */
package com.altebex.education.ui.circle;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassBean;
import com.altebex.education.bean.PostMomentInput;

import java.util.List;

public class PostMomentPresenter extends BasePresenter<PostMomentModel, PostMomentView> {
    PostMomentPresenter(Context context) {
        super(context);
    }

    @Override
    public PostMomentModel bindModel() {
        return new PostMomentModel();
    }

    public void getGradeList() {
        mModel.getGradeList(new BaseObserver<BaseResponse<List<ClassBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ClassBean>> response) {
                mView.setGradeList(response.getData());
            }
        });
    }

    public void publishCircle(PostMomentInput input) {
        mModel.publishCircle(input, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.publishSuccess(response.getMsg());
            }
        });
    }
}
