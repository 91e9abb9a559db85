/*
 * Declares the three requests of the remind-student screen. Each takes a request bean and a
 * BaseObserver, and results arrive only through that observer.
 */
package com.altebex.education.ui.check;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.RemindStudentBean;

import java.util.List;

public interface RemindStudentApi {

    /**
     * Fetches the teacher's check data for the request in checkBean.
     */
    void getTeacherCheckStaff(CheckBean checkBean, BaseObserver<BaseResponse<RemindStudentBean>> observer);

    /**
     * Sends the remind; the response carries no typed data.
     */
    void remindParent(OneKeyBean oneKeyBean,  BaseObserver<BaseResponse> observer);

    /**
     * Fetches parents for the request in oneKeyBean.
     */
    void getParentInfoList(OneKeyBean oneKeyBean,  BaseObserver<BaseResponse<List<ParentInfoBean>>> observer);
}
