package com.altebex.education.ui.table;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.TableBean;

import java.util.List;

/**
 * urlPath is the identity segment placed in the request path. childrenId may be null.
 */
public interface TableListApi {
    /**
     * 获取课程表列表
     *
     * @param urlPath     路径中的身份
     * @param type        type
     * @param currentPage 当前页数
     * @param pageSize    每页数量
     * @param childrenId  孩子ID
     * @param observer    回调
     */
    void getTableDataList(String urlPath, int type, int currentPage, int pageSize, String childrenId, BaseObserver<BaseResponse<List<TableBean>>> observer);
}
