/*
 * Connects the personal circle screen to PersonalCircleModel. Each public method forwards its
 * request to the model with a BaseObserver bound to this presenter. On success it hands the
 * response data, or for revoke and delete the response message, to the matching view callback.
 * Only list loading overrides onError: it runs the base handling and then passes null to
 * setCircleListData, so the view must treat null as a failed load. Every other failure gets only
 * BaseObserver's default handling.
 */
package com.altebex.education.ui.circle;

import android.content.Context;

import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.CircleListBean;
import com.altebex.education.bean.CircleListInput;
import com.altebex.education.bean.PraiseCircleBean;
import com.altebex.education.bean.ShareBean;

public class PersonalCirclePresenter extends BasePresenter<PersonalCircleModel, PersonalCircleView> {
    PersonalCirclePresenter(Context context) {
        super(context);
    }

    @Override
    public PersonalCircleModel bindModel() {
        return new PersonalCircleModel();
    }

    //获取圈子列表
    public void getCircleListData(CircleListInput input) {
        mModel.getCircleListData(input, new BaseObserver<BaseResponse<CircleListBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<CircleListBean> response) {
                // Only the data payload reaches the view; the response code and message are not
                // passed on.
                mView.setCircleListData(response.getData());
            }

            @Override
            protected void onError(int code, String msg) {
                super.onError(code, msg);
                mView.setCircleListData(null);
            }
        });
    }

    //撤回圈子
    public void revokeCircle(CircleBean revokeBean) {
        mModel.revokeCircle(revokeBean, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.revokeSuccess(response.getMsg());
            }
        });
    }

    //点赞
    public void praiseCircle(CircleBean bean) {
        mModel.praiseCircle(bean, new BaseObserver<BaseResponse<PraiseCircleBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<PraiseCircleBean> response) {
                // The praise result object from the server is passed to the view as returned.
                mView.praiseSuccess(response.getData());
            }
        });
    }

    //评论
    public void commentCircle(CircleBean bean) {
        mModel.commentCircle(bean, new BaseObserver<BaseResponse<CircleChatBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<CircleChatBean> response) {
                // The new comment returned by the server is handed to the view.
                mView.commentSuccess(response.getData());
            }
        });
    }

    //删除评论
    public void deletComment(CircleBean bean) {
        mModel.deletComment(bean, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.deletSuccess(response.getMsg());
            }

        });
    }

    //获取邀请链接
    public void getInviteLink(ShareBean shareBean) {
        mModel.getInviteLink(shareBean, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                mView.setInviteLink(response.getData());
            }
        });
    }


}
