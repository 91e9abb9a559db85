/*
 * Connects RemindStudentView to RemindStudentModel. Each public method starts one request on
 * mModel and, in onSuccess, passes the response data or message to the matching view callback.
 * Each BaseObserver is built with this presenter, and only the success path is handled here.
 */
package com.altebex.education.ui.check;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.RemindStudentBean;

import java.util.List;

public class RemindStudentPresenter extends BasePresenter<RemindStudentModel, RemindStudentView> {
    RemindStudentPresenter(Context mContext) {
        super(mContext);
    }

    @Override
    public RemindStudentModel bindModel() {
        // Supplies the model that BasePresenter exposes as mModel.
        return new RemindStudentModel();
    }

    public void getTeacherCheckStaff(CheckBean checkBean) {
        mModel.getTeacherCheckStaff(checkBean, new BaseObserver<BaseResponse<RemindStudentBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<RemindStudentBean> baseResponse) {
                // Passes getData() through as is, so setRemindStudent must accept whatever the
                // response holds, including null.
                mView.setRemindStudent(baseResponse.getData());
            }
        });
    }

    public void remindParent(OneKeyBean oneKeyBean) {
        mModel.remindParent(oneKeyBean, new BaseObserver<BaseResponse>(this) {
            @Override
            public void onSuccess(BaseResponse baseResponse) {
                // Shows the server's message rather than fixed text.
                mView.remindSuccess(baseResponse.getMsg());
            }
        });
    }

    /**
     * type is not sent to the server; it is kept in the closure and handed back with the list so
     * the view knows which request this result answers.
     */
    public void getParentInfoList(OneKeyBean oneKeyBean, int type) {
        mModel.getParentInfoList(oneKeyBean, new BaseObserver<BaseResponse<List<ParentInfoBean>>>(this) {
            @Override
            public void onSuccess(BaseResponse<List<ParentInfoBean>> baseResponse) {
                mView.setParentInfoList(baseResponse.getData(), type);
            }
        });
    }
}
