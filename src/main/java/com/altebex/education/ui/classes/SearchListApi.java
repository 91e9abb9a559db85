/*
 * Declares the fetch, for one class id, of the children already joined, with the reply handed to
 * the supplied observer.
 */
package com.altebex.education.ui.classes;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ChildBean;

import java.util.List;

public interface SearchListApi {

    /**
     * 查询家长相关用户已经加入的孩子列表
     */
    void findJoinChildList(String gradeId, BaseObserver<BaseResponse<List<ChildBean>>> observer);
}
