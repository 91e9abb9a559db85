/*
 * Sends the class search to the user service with the number under the key num. The reply goes
 * through RxScheduler's shared transform before reaching the caller's observer.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassInfoBean;

import java.util.WeakHashMap;

public class SearchClassModel extends BaseModel implements SearchClassApi {


    @Override
    public void searchClass(String classNumber, BaseObserver<BaseResponse<ClassInfoBean>> observer) {
        WeakHashMap<String, String> requestMap = new WeakHashMap<>();
        requestMap.put("num", classNumber);
        // compose applies the shared scheduling before subscribe starts the request.
        ApiCreator.getInstance().getUserService().searchClass(requestMap)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
