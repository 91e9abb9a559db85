/*
 * Declares the two network calls the task-posting screen makes. Each call returns nothing and
 * delivers its response through the observer passed in.
 */
package com.altebex.education.ui.task;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.HomeWorkIdBean;
import com.altebex.education.bean.PostTaskInput;
import com.altebex.education.bean.ShareBean;

public interface PostTaskApi {
    /**
     * 发布作业
     */
    void publishHomeWork(PostTaskInput taskInput, BaseObserver<BaseResponse<HomeWorkIdBean>> observer);

    /**
     * 获取邀请连接
     */
    void getInviteLink(ShareBean shareBean, BaseObserver<BaseResponse<String>> observer);
}
