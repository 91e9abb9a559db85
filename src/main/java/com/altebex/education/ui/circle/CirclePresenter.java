/*
 * Sends circle feed requests from the screen to CircleModel and passes each response back to one
 * view callback. Every request gets an anonymous BaseObserver built with this presenter. On
 * success, that observer hands the view either the response data or, for revoke and delete, the
 * response message. Only the list request overrides onError, so it is the only call whose failure
 * also reaches the view, as a null list. mModel and mView are inherited from BasePresenter, and
 * bindModel creates the model instance.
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
import com.altebex.education.bean.CircleTipBean;
import com.altebex.education.bean.PraiseCircleBean;
import com.altebex.education.bean.ShareBean;

public class CirclePresenter extends BasePresenter<CircleModel, CircleView> {

    CirclePresenter(Context context) {
        super(context);
    }

    @Override
    public CircleModel bindModel() {
        // Returns a new CircleModel each time it is called, so no model state is shared between
        // presenters.
        return new CircleModel();
    }

    /**
     * 获取朋友圈列表数据
     * @param circleListInput
     */
    public void getCircleListData(CircleListInput circleListInput) {
        mModel.getCircleListData(circleListInput, new BaseObserver<BaseResponse<CircleListBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<CircleListBean> result) {
                mView.setCircleListData(result.getData());
            }

            @Override
            protected void onError(int code, String message) {
                // The base error handling runs first. Passing null afterwards makes sure the view
                // is still called when loading the list fails.
                super.onError(code, message);
                mView.setCircleListData(null);
            }
        });
    }

    /**
     * 获取朋友圈提示
     * @param circleBean
     */
    public void getCircleTip(CircleBean circleBean){
        // There is no onError override here, so a failed tip request calls nothing on the view
        // beyond what BaseObserver does by default.
        mModel.getCircleTip(circleBean, new BaseObserver<BaseResponse<CircleTipBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<CircleTipBean> result) {
                mView.setCircleTip(result.getData());
            }
        });
    }

    /**
     * 撤销消息
     * @param circleBean
     */
    public void revokeCircle(CircleBean circleBean) {
        mModel.revokeCircle(circleBean, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                // The view gets the response message, not its data, as the result of a revoke.
                mView.revokeSuccess(result.getMsg());
            }
        });
    }

    /**
     * 点赞
     * @param circleBean
     */
    public void praiseCircle(CircleBean circleBean) {
        mModel.praiseCircle(circleBean, new BaseObserver<BaseResponse<PraiseCircleBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<PraiseCircleBean> result) {
                // The praise result from the response data is passed on unchanged to the view.
                mView.praiseSuccess(result.getData());
            }
        });
    }

    /**
     * 评论
     * @param circleBean
     */
    public void commentCircle(CircleBean circleBean) {
        mModel.commentCircle(circleBean, new BaseObserver<BaseResponse<CircleChatBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<CircleChatBean> result) {
                // The created comment returned by the server is handed to the view so it can be
                // added to the post.
                mView.commentSuccess(result.getData());
            }
        });
    }

    /**
     * 删除评论
     * @param circleBean
     */
    public void deletComment(CircleBean circleBean) {
        mModel.deletComment(circleBean, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                // As with revoke, only the response message is forwarded after a comment is
                // deleted.
                mView.deletSuccess(result.getMsg());
            }
        });
    }

    /**
     * 班级邀请
     * @param shareBean
     */
    public void getInviteLink(ShareBean shareBean){
        mModel.getInviteLink(shareBean, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> result) {
                // The invite link is the response data string. A failed request produces no call
                // on the view.
                mView.setInviteLink(result.getData());
            }
        });
    }
}
