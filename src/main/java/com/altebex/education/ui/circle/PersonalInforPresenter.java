/*
 * Runs the model requests for the profile screen and forwards each successful response to the
 * view. Only success is handled here; errors are left to BaseObserver, which is built with this
 * presenter.
 */
package com.altebex.education.ui.circle;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleUserInfoBean;

public class PersonalInforPresenter extends BasePresenter<PersonalInforModel, PersonalInforView> {
    PersonalInforPresenter(Context context) {
        super(context);
    }

    @Override
    public PersonalInforModel bindModel() {
        return new PersonalInforModel();
    }

    /**
     * Passes the response data on without a null check; setCircleUserInfo catches what fails
     * inside it.
     */
    public void getCircleUserInfo(CircleBean circleBean) {
        mModel.getCircleUserInfo(circleBean, new BaseObserver<BaseResponse<CircleUserInfoBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<CircleUserInfoBean> baseResponse) {
                mView.setCircleUserInfo(baseResponse.getData());
            }
        });
    }

    /**
     * Only the response message is forwarded; the view hides the kick row whatever that message
     * is.
     */
    public void kickChild(CircleBean circleBean) {
        mModel.kickChild(circleBean, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> baseResponse) {
                mView.kickSuccess(baseResponse.getMsg());
            }
        });
    }
}
