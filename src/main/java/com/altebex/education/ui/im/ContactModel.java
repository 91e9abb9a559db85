/*
 * Implements the contact requests by building a parameter map, calling the matching ApiCreator
 * service, applying RxScheduler.compose() and subscribing the caller's observer, so results arrive
 * only through that observer. The class-list request sends an empty map, and both contact requests
 * send only "classId".
 */
package com.altebex.education.ui.im;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassListBean;
import com.altebex.education.bean.ContactBean;

import java.util.List;
import java.util.WeakHashMap;

public class ContactModel extends BaseModel implements ContactApi {
    @Override
    public void getClassList(BaseObserver<BaseResponse<ClassListBean>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        ApiCreator.getInstance().getUserService().getClassList(params).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getTeacherContactList(String classId, BaseObserver<BaseResponse<List<ContactBean>>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        // The teacher and parent requests send the same single parameter and differ only in the
        // service method they call.
        params.put("classId", classId);
        ApiCreator.getInstance().getClassMatterService().getTeacherContactList(params).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getParentContactList(String classId, BaseObserver<BaseResponse<List<ContactBean>>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("classId", classId);
        ApiCreator.getInstance().getClassMatterService().getParentContactList(params).compose(RxScheduler.compose()).subscribe(observer);
    }
}
