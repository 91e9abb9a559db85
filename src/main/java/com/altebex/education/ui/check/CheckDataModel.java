/*
 * Fetches teacher check statistics from ApiCreator's class matter service, applies
 * RxScheduler.compose() and subscribes the given observer, so the result reaches that observer
 * asynchronously rather than being returned.
 */
package com.altebex.education.ui.check;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckDataBean;

public class CheckDataModel extends BaseModel implements CheckDataApi {

    @Override
    public void getTeacherCheckStatistics(CheckBean checkBean, BaseObserver<BaseResponse<CheckDataBean>> observer) {
        // compose is applied before subscribe so its transformation is part of the stream the
        // observer receives.
        ApiCreator.getInstance().getClassMatterService().getTeacherCheckStatistics(checkBean).compose(RxScheduler.compose()).subscribe(observer);
    }
}
