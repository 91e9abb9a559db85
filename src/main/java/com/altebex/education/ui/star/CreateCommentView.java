/*
 * Callbacks the comment-creation presenter uses to deliver the loaded item list and the update
 * message.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.EvaluationItemBean;

import java.util.List;

public interface CreateCommentView extends IBaseView {

    void setEvaluationItem(List<EvaluationItemBean> data);

    void upDateSuccess(String msg);
}
