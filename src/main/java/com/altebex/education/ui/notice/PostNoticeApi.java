/*
 * Declares the one operation for publishing a notice. The server's string response goes to the
 * given observer.
 */
package com.altebex.education.ui.notice;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.PostNoticeInput;

public interface PostNoticeApi {
    /**
     * 发布通知
     */
    void publishNotice(PostNoticeInput input, BaseObserver<BaseResponse<String>> observer);
}
