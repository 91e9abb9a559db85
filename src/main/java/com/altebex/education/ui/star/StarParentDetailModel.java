/*
 * Carries out each StarParentDetailApi request the same way. It gets the class-matter service from
 * the ApiCreator singleton, calls the matching endpoint with the given parameter, applies the
 * shared RxScheduler transformer and subscribes the caller's observer. The methods share no state
 * and can be called in any order. Each call starts its own request, and results arrive only
 * through the observer.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarParentDetailBean;
import com.altebex.education.bean.TeacherCommentBean;
import com.altebex.education.bean.TeacherInfoBean;

import java.util.List;

public class StarParentDetailModel extends BaseModel implements StarParentDetailApi {
    @Override
    public void getTeacherCommentList(StarBean param, BaseObserver<BaseResponse<List<TeacherCommentBean>>> observer) {
        // The request starts only when subscribe is called, and the observer receives its result
        // or error.
        ApiCreator.getInstance().getClassMatterService().getTeacherCommentList(param)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getStarParentStudentRank(StarBean param, BaseObserver<BaseResponse<StarParentDetailBean>> observer) {
        ApiCreator.getInstance().getClassMatterService().getStarParentStudentRank(param)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getTeacherContact(OneKeyBean teacherContactReq, BaseObserver<BaseResponse<List<TeacherInfoBean>>> observer) {
        // Takes the same OneKeyBean type as remindTeacher, so one request object can serve both
        // calls.
        ApiCreator.getInstance().getClassMatterService().getTeacherContact(teacherContactReq)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void remindTeacher(OneKeyBean teacherContactReq, BaseObserver<BaseResponse<Boolean>> observer) {
        // Subscribing starts the request, and the Boolean outcome reaches the observer wrapped in
        // BaseResponse.
        ApiCreator.getInstance().getClassMatterService().remindTeacher(teacherContactReq)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

}
