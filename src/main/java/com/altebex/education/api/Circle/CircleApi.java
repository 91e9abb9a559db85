/*
 * Declares the asynchronous circle actions: withdrawing a post, praising it, commenting on it and
 * deleting a comment. Each takes a CircleBean request and hands the wrapped server reply to an
 * observer.
 */
package com.altebex.education.api.Circle;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.PraiseCircleBean;

public interface CircleApi {

    void revokeCircle(CircleBean body, BaseObserver<BaseResponse<String>> baseObserver);

    void praiseCircle(CircleBean body, BaseObserver<BaseResponse<PraiseCircleBean>> baseObserver);

    void commentCircle(CircleBean body, BaseObserver<BaseResponse<CircleChatBean>> baseObserver);

    void deletComment(CircleBean body, BaseObserver<BaseResponse<String>> baseObserver);
}
