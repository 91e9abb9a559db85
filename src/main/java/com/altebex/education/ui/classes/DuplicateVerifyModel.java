/*
 * Sends a parent's join-class request after the duplicate-name check. It puts the class id as
 * gradeId, the phone and the code into the request and subscribes the given callback after
 * RxScheduler.compose().
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;

import java.util.WeakHashMap;

public class DuplicateVerifyModel extends BaseModel implements DuplicateVerifyApi {

    @Override
    public void joinClassFromParent(String classId, String phone, String code, BaseObserver<BaseResponse<String>> callback) {
        // DuplicateVerifyPresenter passes the full account as phone and the four entered middle
        // digits as code.
        WeakHashMap<String, String> params = new WeakHashMap<>();
        params.put("gradeId", classId);
        params.put("phone", phone);
        params.put("code", code);
        ApiCreator.getInstance().getUserService().joinClass(params)
                .compose(RxScheduler.compose())
                .subscribe(callback);
    }
}
