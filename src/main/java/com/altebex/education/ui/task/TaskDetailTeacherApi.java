/*
 * Declares the teacher task-detail network calls: fetch one homework's detail, toggle its pinned
 * state and get an invite link. Each call reports its result through the observer it is given
 * rather than through a return value.
 */
package com.altebex.education.ui.task;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskDetailBean;

public interface TaskDetailTeacherApi {
    /**
     * 查询家庭作业详情
     */
    void queryHomeWorkById(TaskBean input, BaseObserver<BaseResponse<TaskDetailBean>> observer);

    /**
     * 置顶/取消置顶
     */
    void upDataHomeWorkTop(TaskBean input, BaseObserver<BaseResponse<String>> observer);

    /**
     * 获取邀请链接
     */
    void getInviteLink(ShareBean input, BaseObserver<BaseResponse<String>> observer);
}
