/*
 * Runs the task-posting screen. Each public method passes a request to the PostTaskModel created
 * in bindModel and, on success, hands the response data to the PostTaskView. Class lists are
 * forwarded only when the signed-in account's user type is exactly "TEACHER". Error handling is
 * left to BaseObserver, which is built with this presenter.
 */
package com.altebex.education.ui.task;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassBean;
import com.altebex.education.bean.HomeWorkIdBean;
import com.altebex.education.bean.PostTaskInput;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.util.AccountHelper;
import com.orhanobut.logger.Logger;

import java.util.List;

public class PostTaskPresenter extends BasePresenter<PostTaskModel, PostTaskView> {
    PostTaskPresenter(Context context) {
        super(context);
    }

    @Override
    public PostTaskModel bindModel() {
        return new PostTaskModel();
    }

    /**
     * 教师班级列表
     */
    public void getGradeList() {
        // The observer is built with this presenter, so its base class can reach the presenter
        // while the request runs.
        mModel.getGradeList(new BaseObserver<BaseResponse<List<ClassBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ClassBean>> response) {
                Logger.e("usrType=" + AccountHelper.getInstance().getUserType());
                // The comparison is case-sensitive and puts the constant first, so a null user
                // type simply fails the test. For any other user type the view gets no call at
                // all.
                if ("TEACHER".equals(AccountHelper.getInstance().getUserType())) {
                    mView.setGradeList(response.getData());
                }
            }
        });
    }

    /**
     * 发布作业
     */
    public void publishHomeWork(PostTaskInput taskInput){
        mModel.publishHomeWork(taskInput, new BaseObserver<BaseResponse<HomeWorkIdBean>>(this){
            @Override
            public void onSuccess(BaseResponse<HomeWorkIdBean> baseResponse) {
                // The HomeWorkIdBean is passed to the view unchanged, even if it is null.
                mView.PublishSuccess(baseResponse.getData());
            }
        });
    }

    public void getInviteLink(ShareBean shareBean){
        mModel.getInviteLink(shareBean, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> stringBaseResponse) {
                mView.setInviteLink(stringBaseResponse.getData());
            }
        });
    }
}
