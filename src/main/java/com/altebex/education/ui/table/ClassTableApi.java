package com.altebex.education.ui.table;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.OSSTokenBean;
import com.altebex.education.bean.TableBean;

/**
 * Calls used by ClassTablePresenter; each outcome reaches the given observer. addTableData creates
 * a record, while update and delete act on an existing classScheduleCardId.
 */
public interface ClassTableApi {

    /**
     * 获取OSS Token
     *
     * @param observer 回调
     */
    void getOSSToken(BaseObserver<BaseResponse<OSSTokenBean>> observer);

    /**
     * 删除课程表
     *
     * @param observer 回调
     */
    void deleteTableData(int classScheduleCardId, BaseObserver<BaseResponse<String>> observer);

    /**
     * 增加课程表
     *
     * @param observer 回调
     */
    void addTableData(int classId, String imageUrl, String teacherId, int type, BaseObserver<BaseResponse<TableBean>> observer);

    /**
     * 更新课程表
     *
     * @param observer 回调
     */
    void updateTableData(int classScheduleCardId, String imageUrl, BaseObserver<BaseResponse<String>> observer);
}
