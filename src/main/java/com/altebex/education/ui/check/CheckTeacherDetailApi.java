/*
 * Asynchronous requests behind the teacher check-in detail screen. Each method takes a request
 * bean and delivers a BaseResponse to the given observer instead of returning a value.
 */
package com.altebex.education.ui.check;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckDetailBean;
import com.altebex.education.bean.CheckStudentBean;
import com.altebex.education.bean.ShareBean;

import java.util.List;

public interface CheckTeacherDetailApi {

    void getTeacherCheckDetail(CheckBean req, BaseObserver<BaseResponse<CheckDetailBean>> observer);

    //获取宝贝打卡列表
    void getStudentCheckList(CheckBean req, BaseObserver<BaseResponse<List<CheckStudentBean>>> observer);

    //置顶
    void updateCheckTop(CheckBean req, BaseObserver<BaseResponse<Boolean>> observer);

    //获取打卡邀请链接
    void getInviteLink(ShareBean req, BaseObserver<BaseResponse<String>> observer);
}
