/*
 * Implements RemindStudentApi by calling the matching method on the class-matter service from
 * ApiCreator. It pipes each resulting stream through RxScheduler.compose() and subscribes the
 * caller's observer. The model keeps no state, so calls are independent and may overlap.
 */
package com.altebex.education.ui.check;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.RemindStudentBean;

import java.util.List;

public class RemindStudentModel extends BaseModel implements RemindStudentApi {
    @Override
    public void getTeacherCheckStaff(CheckBean checkBean, BaseObserver<BaseResponse<RemindStudentBean>> observer) {
        // compose runs before subscribe, so the observer receives the stream only after
        // RxScheduler's transformer has been applied.
        ApiCreator.getInstance().getClassMatterService().getTeacherCheckStaff(checkBean).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void remindParent(OneKeyBean oneKeyBean, BaseObserver<BaseResponse> observer) {
        ApiCreator.getInstance().getClassMatterService().remindParent(oneKeyBean).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getParentInfoList(OneKeyBean oneKeyBean, BaseObserver<BaseResponse<List<ParentInfoBean>>> observer) {
        ApiCreator.getInstance().getClassMatterService().getParentInfoList(oneKeyBean).compose(RxScheduler.compose()).subscribe(observer);
    }
}
