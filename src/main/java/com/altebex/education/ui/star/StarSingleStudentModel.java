/*
 * Carries out both star-screen requests through the shared class service and subscribes the
 * caller's observer. The result is delivered to that observer rather than returned.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarSingleStudentBean;
import com.altebex.education.bean.TeacherCommentBean;

import java.util.List;

public class StarSingleStudentModel extends BaseModel implements StarSingleStudentApi{
    @Override
    public void getTeacherCommentList(StarBean param, BaseObserver<BaseResponse<List<TeacherCommentBean>>> observer) {
        // The RxScheduler transform is applied before subscribing, so the observer is attached to
        // a stream that already has the project's scheduling applied.
        ApiCreator.getInstance().getClassMatterService().getTeacherCommentList(param).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getStarSingleStudentInfo(StarBean param, BaseObserver<BaseResponse<StarSingleStudentBean>> observer) {
        ApiCreator.getInstance().getClassMatterService().getStarSingleStudentInfo(param).compose(RxScheduler.compose()).subscribe(observer);
    }
}
