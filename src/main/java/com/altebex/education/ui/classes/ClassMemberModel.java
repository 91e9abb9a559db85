/*
 * Fetches a class's member list by its id through the user service, applies RxScheduler.compose(),
 * and hands the result to the caller's observer.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassMemberListBean;

import java.util.WeakHashMap;

public class ClassMemberModel extends BaseModel implements ClassMemberApi {

    @Override
    public void getMemberList(String gradeId, BaseObserver<BaseResponse<ClassMemberListBean>> observer) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        // The class id is the only parameter this request sends.
        params.put("gradeId", gradeId);

        ApiCreator.getInstance()
                .getUserService()
                .getMemberList(params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
