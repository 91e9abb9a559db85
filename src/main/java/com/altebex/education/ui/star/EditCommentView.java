/*
 * Callbacks the presenter uses to deliver the praise and improvement lists to the screen.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.EvaluationBean;

import java.util.List;

public interface EditCommentView extends IBaseView {
    /**获取表扬栏目数据*/
    void setPraiseItemData(List<EvaluationBean> data);
    /**获取待改进栏目数据*/
    void setImproveItemData(List<EvaluationBean> data);
}
