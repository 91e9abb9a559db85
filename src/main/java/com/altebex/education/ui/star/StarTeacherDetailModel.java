/*
 * Carries out the star-teacher detail requests by calling the matching endpoint on ApiCreator's
 * class service. It applies RxScheduler.compose() to each returned stream and subscribes the
 * caller's observer. Each method returns at once, and results and errors arrive only through that
 * observer.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.BestStudentBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarClassBean;
import com.altebex.education.bean.TeacherCommentBean;

import java.util.List;

public class StarTeacherDetailModel extends BaseModel implements StarTeacherDetailApi {

    @Override
    public void getTeacherStarClass(StarBean starBean, BaseObserver<BaseResponse<List<StarClassBean>>> observer) {
        // The request starts only when subscribe is called; compose applies RxScheduler's
        // transformer to the stream before the observer sees any result.
        ApiCreator.getInstance().getClassMatterService().getTeacherStarClass(starBean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getBestStudent(StarBean starBean, BaseObserver<BaseResponse<BestStudentBean>> observer) {
        ApiCreator.getInstance().getClassMatterService().getBestStudent(starBean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    @Override
    public void getTeacherCommentList(StarBean starBean, BaseObserver<BaseResponse<List<TeacherCommentBean>>> observer) {
        // Same pattern as the other two calls; only the endpoint and the result type differ.
        ApiCreator.getInstance().getClassMatterService().getTeacherCommentList(starBean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
