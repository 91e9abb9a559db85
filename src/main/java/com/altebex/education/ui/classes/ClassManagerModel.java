/*
 * Issues the class-list and invite-link requests for ClassManagerPresenter and subscribes the
 * given observer after RxScheduler.compose().
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassListBean;

import java.util.WeakHashMap;

public class ClassManagerModel extends BaseModel implements ClassListApi {

    @Override
    public void getClassList(BaseObserver<BaseResponse<ClassListBean>> observer) {
        // The class list needs no parameters, so an empty map is sent.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        ApiCreator.getInstance().getUserService().getClassList(params).compose(RxScheduler.compose()).subscribe(observer);
    }

    @Override
    public void getInviteLink(String classId, String subjectId, String childId, String purpose, BaseObserver<BaseResponse<String>> observer) {
        // The request keys differ from the argument names: classId is sent as gradeId and childId
        // as childrenId. Null arguments go into the map as they are.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("gradeId", classId);
        params.put("subjectId", subjectId);
        params.put("childrenId", childId);
        params.put("purpose", purpose);
        ApiCreator.getInstance().getUserService().getInviteLink(params).compose(RxScheduler.compose()).subscribe(observer);
    }
}
