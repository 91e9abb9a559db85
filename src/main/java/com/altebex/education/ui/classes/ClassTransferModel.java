/*
 * Puts the grade id into a parameter map and starts the user service's transfer-teacher request.
 * RxScheduler.compose() applies threading before the caller's observer subscribes. Nothing is
 * cached, so each call sends a new request.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.TeacherBean;

import java.util.List;
import java.util.WeakHashMap;

public class ClassTransferModel extends BaseModel implements ClassTransferApi {
    @Override
    public void getTransferTeacherList(String gradeId, BaseObserver<BaseResponse<List<TeacherBean>>> callback) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("gradeId", gradeId);
        // subscribe starts the request, and the observer receives either the response or the
        // error.
        ApiCreator.getInstance().getUserService().getTransferTeacherList(params)
                .compose(RxScheduler.compose()).subscribe(callback);
    }
}
