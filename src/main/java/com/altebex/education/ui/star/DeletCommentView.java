/*
 * Callbacks the delete presenter uses to deliver the loaded list and a confirmed deletion's
 * message.
 */
package com.altebex.education.ui.star;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.EvaluationBean;

import java.util.List;

public interface DeletCommentView extends IBaseView {

    void setEvaluationList(List<EvaluationBean> data);

    void deleteSuccess(String msg);
}
