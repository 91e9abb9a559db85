/*
 * Sits between CheckReadFragment and CheckReadModel. Each method hands a OneKeyBean to the model
 * and, only in onSuccess, passes the response to the view: the message for reminders, the data
 * list for parent lookups.
 */
package com.altebex.education.ui.task.fragment;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;

import java.util.List;

public class CheckReadPresenter extends BasePresenter<CheckReadModel, CheckReadView> {
    CheckReadPresenter(Context context) {
        super(context);
    }

    @Override
    public CheckReadModel bindModel() {
        return new CheckReadModel();
    }

    public void remindParent(OneKeyBean oneKeyBean) {
        mModel.remindParent(oneKeyBean, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse response) {
                mView.remindSuccess(response.getMsg());
            }
        });
    }

    /**
     * actionType is not sent to the server; the observer captures it and returns it unchanged with
     * the data, so the view knows whether to chat or call.
     */
    public void getParentInfoList(OneKeyBean oneKeyBean, int actionType) {
        mModel.getParentInfoList(oneKeyBean, new BaseObserver<BaseResponse<List<ParentInfoBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ParentInfoBean>> response) {
                mView.setParentInfoList(response.getData(), actionType);
            }
        });
    }
}
