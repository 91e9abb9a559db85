/*
 * Callbacks through which the presenter delivers the praise and improve lists and the message of a
 * successful evaluation.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.EvaluationBean;

import java.util.List;

public interface CommentStudentView extends IBaseView {
    void setPraiseItemData(List<EvaluationBean> list);
    void setImproveItemData(List<EvaluationBean> list);
    void evaluationSuccess(String msg);
}
