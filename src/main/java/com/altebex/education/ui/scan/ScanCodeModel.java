/*
 * Sends the class lookup to the user service with the number under the key 'num', applies the
 * shared scheduler transform and hands the reply to the presenter's observer.
 */
package com.altebex.education.ui.scan;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassInfoBean;

import java.util.WeakHashMap;

/**
 * Description：ScanCodeModel 扫码
 */
public class ScanCodeModel extends BaseModel implements ScanCodeApi {

    @Override
    public void searchClass(String num, BaseObserver<BaseResponse<ClassInfoBean>> observer) {
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("num", num);
        // Subscribing is what starts the request; the reply reaches the observer on the threads
        // that RxScheduler.compose sets up.
        ApiCreator.getInstance().getUserService().searchClass(map).compose(RxScheduler.compose()).subscribe(observer);
    }
}
