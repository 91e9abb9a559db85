/*
 * Requests the user detail data through the user service and runs the call on the schedulers set
 * by RxScheduler before the observer receives the result.
 */
package com.altebex.education.ui.mine;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.MineInfoBean;

import java.util.WeakHashMap;

public class ChildListModel extends BaseModel implements ChildListApi {

    @Override
    public void getUserInfoDetail(BaseObserver<BaseResponse<MineInfoBean>> observer) {
        // The request sends an empty parameter map.
        WeakHashMap<String, String> paramsMap = new WeakHashMap<>();
        // compose applies the threading before subscribe, so the observer gets the result on
        // whatever scheduler RxScheduler selects.
        ApiCreator.getInstance().getUserService().getUserInfoDetail(paramsMap).compose(RxScheduler.compose()).subscribe(observer);
    }
}
