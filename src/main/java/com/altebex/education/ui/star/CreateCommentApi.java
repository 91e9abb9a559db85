/*
 * Declares the create comment screen's two server calls: loading the item type list and saving a
 * created or edited item. Each sends a StarBean and reports the response to a BaseObserver.
 */
package com.altebex.education.ui.star;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.EvaluationItemBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.UpdateEvaluationItemBean;

import java.util.List;

public interface CreateCommentApi {
    //    获取考评项列表
    void getEvaluationItemList(StarBean data, BaseObserver<BaseResponse<List<EvaluationItemBean>>> observer);
    //    考评项创建/编辑
    void upDateEvaluationItem(StarBean data, BaseObserver<BaseResponse<UpdateEvaluationItemBean>> observer);
}
