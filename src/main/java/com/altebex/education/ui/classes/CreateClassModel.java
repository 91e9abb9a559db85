/*
 * Puts the class name, stage, subject and school into a parameter map and submits it through the
 * user service's create-class request. RxScheduler.compose() applies threading before the observer
 * subscribes.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;

import java.util.WeakHashMap;

public class CreateClassModel extends BaseModel implements CreateClassApi {
    @Override
    public void createClass(String className, String subject, String stage, String schoolName, BaseObserver<BaseResponse<String>> callback) {
        WeakHashMap<String, String> params = new WeakHashMap<>();
        // These keys are the request parameter names, so renaming one changes what the server
        // receives.
        params.put("name", className);
        params.put("stage", stage);
        params.put("subject", subject);
        params.put("school", schoolName);
        ApiCreator.getInstance().getUserService().createClass(params)
                .compose(RxScheduler.compose()).subscribe(callback);
    }
}
