package com.altebex.education.ui.task;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassListBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskInput;
import com.altebex.education.bean.TaskListBean;
import com.altebex.education.bean.TodoInput;

/**
 * Homework network calls. Each one delivers its response to the given observer rather than
 * returning it, so results arrive through the observer's callbacks.
 */
public interface TaskApi {
    /**
     * 获取作业接口
     */
    void getHomeWorkList(TaskInput input, BaseObserver<BaseResponse<TaskListBean>> observer);

    /**
     * 获取班级列表接口
     */
    void getClassList(BaseObserver<BaseResponse<ClassListBean>> observer);

    /**
     * 将作业设为已读
     */
    void setHomeWorkRead(TaskBean bean, BaseObserver<BaseResponse<String>> observer);

    /**
     * 撤回作业
     */
    void revokeHomeWork(TaskBean bean, BaseObserver<BaseResponse<String>> observer);

    /**
     * 获取家长代办作业列表
     */
    void getHomeWorkParentTodo(TaskInput input, BaseObserver<BaseResponse<TaskListBean>> observer);

    /**
     * 获取老师代办作业列表
     */
    void getHomeWorkTeacherTodo(TaskInput input, BaseObserver<BaseResponse<TaskListBean>> observer);

    /**
     * 修改代办小红点
     */
    void updateRedPoint(TodoInput input, BaseObserver<BaseResponse> observer);
}
