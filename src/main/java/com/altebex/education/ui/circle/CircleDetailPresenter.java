/*
 * Links the post-detail view to its model. Each public method starts one request with the given
 * bean and, on success, passes the response data or message to the matching view method. Revoke,
 * like, comment and delete use model methods from the base circle model, while detail and invite
 * link use those added in CircleDetailModel. Every observer is built with the presenter itself as
 * its argument.
 */
package com.altebex.education.ui.circle;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.CircleInfoBean;
import com.altebex.education.bean.PraiseCircleBean;
import com.altebex.education.bean.ShareBean;

public class CircleDetailPresenter extends BasePresenter<CircleDetailModel, CircleDetailView> {

    CircleDetailPresenter(Context context) {
        super(context);
    }

    @Override
    public CircleDetailModel bindModel() {
        return new CircleDetailModel();
    }

    public void getCircleDetail(CircleBean bean) {
        mModel.getCircleDetail(bean, new BaseObserver<BaseResponse<CircleInfoBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<CircleInfoBean> response) {
                mView.setCirlceDetail(response.getData());
            }
        });
    }

    public void revokeCircle(CircleBean bean) {
        mModel.revokeCircle(bean, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Revoke passes the server's message to the view, not a data payload.
                mView.revokeSuccess(response.getMsg());
            }
        });
    }

    public void praiseCircle(CircleBean bean) {
        mModel.praiseCircle(bean, new BaseObserver<BaseResponse<PraiseCircleBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<PraiseCircleBean> response) {
                // The like result object goes to the view as received.
                mView.praiseSuccess(response.getData());
            }
        });
    }

    public void commentCircle(CircleBean bean) {
        mModel.commentCircle(bean, new BaseObserver<BaseResponse<CircleChatBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<CircleChatBean> response) {
                mView.commentSuccess(response.getData());
            }
        });
    }

    public void deletComment(CircleBean bean) {
        mModel.deletComment(bean, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                // Like revoke, delete passes only the response message to the view.
                mView.deletSuccess(response.getMsg());
            }
        });
    }

    public void getInviteLink(ShareBean bean) {
        mModel.getInviteLink(bean, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.setInviteLink(response.getData());
            }
        });
    }
}
