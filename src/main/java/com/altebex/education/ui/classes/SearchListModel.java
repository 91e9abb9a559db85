/*
 * Asks the user service which children are already joined for a class. The class id is sent under
 * the key gradeId, and the reply reaches the caller's observer after RxScheduler's shared
 * transform.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ChildBean;

import java.util.List;
import java.util.WeakHashMap;

public class SearchListModel extends BaseModel implements SearchListApi {

    @Override
    public void findJoinChildList(String gradeId, BaseObserver<BaseResponse<List<ChildBean>>> observer) {
        WeakHashMap<String, String> requestMap = new WeakHashMap<>();
        // The value is the class id that the presenter passes in.
        requestMap.put("gradeId", gradeId);
        ApiCreator.getInstance().getUserService().findJoinChildList(requestMap)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
