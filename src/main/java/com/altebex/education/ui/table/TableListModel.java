/*
 * Sends the paged timetable list request for TableListApi and delivers the list to the observer.
 * urlPath goes into the request path, and type and paging go into the parameter map.
 */
package com.altebex.education.ui.table;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.TableBean;

import java.util.List;
import java.util.WeakHashMap;

public class TableListModel extends BaseModel implements TableListApi {
    @Override
    public void getTableDataList(String urlPath, int type, int currentPage, int pageSize, String childrenId, BaseObserver<BaseResponse<List<TableBean>>> observer) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("type", type);
        params.put("currentPage", currentPage);
        params.put("pageSize", pageSize);
        // childrenId is optional: when it is null the key is left out, so the request carries only
        // type and paging.
        if (childrenId != null) {
            params.put("childrenId", childrenId);
        }
        ApiCreator.getInstance().getClassMatterService()
                .getTableDataList(urlPath, params)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
