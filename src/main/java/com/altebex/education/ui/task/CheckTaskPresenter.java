/*
 * Connects the task review screen to its model. queryHomeWorkStateInfo asks the model for the
 * state of the given task. On success it passes the response data to the view's setTaskStateInfo.
 * Failures go to BaseObserver's own handling, which is not overridden here.
 */
package com.altebex.education.ui.task;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.UserTaskStateBean;

public class CheckTaskPresenter extends BasePresenter<CheckTaskModel, CheckTaskView> {

    CheckTaskPresenter(Context context) {
        super(context);
    }

    @Override
    public CheckTaskModel bindModel() {
        return new CheckTaskModel();
    }

    public void queryHomeWorkStateInfo(TaskBean bean) {
        mModel.queryHomeWorkStateInfo(bean, new BaseObserver<BaseResponse<UserTaskStateBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<UserTaskStateBean> response) {
                // The data is forwarded as is; the activity builds its pages from it.
                mView.setTaskStateInfo(response.getData());
            }
        });
    }
}
