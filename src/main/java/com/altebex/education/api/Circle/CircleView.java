/*
 * Callbacks a presenter uses to pass circle results to the screen: a message after revoking or
 * deleting, the new comment, or the praise data.
 */
package com.altebex.education.api.Circle;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.PraiseCircleBean;

public interface CircleView extends IBaseView{

    void revokeSuccess(String message);

    void commentSuccess(CircleChatBean circleChatBean);

    void praiseSuccess(PraiseCircleBean praiseCircleBean);

    void deletSuccess(String message);

}
