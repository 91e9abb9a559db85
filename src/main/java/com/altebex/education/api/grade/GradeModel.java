/*
 * Fetches the class list from the user service, schedules it through RxScheduler's shared
 * transformer, and hands the wrapped result to the caller's observer.
 */
package com.altebex.education.api.grade;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.ClassBean;

import java.util.List;

public class GradeModel extends BaseModel implements GradeApi {
    @Override
    public void getGradeList(BaseObserver<BaseResponse<List<ClassBean>>> baseObserver) {
        // An empty CircleBean serves as the request body, with no fields set before sending.
        ApiCreator.getInstance().getUserService().getGradeList(new CircleBean())
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }
}
