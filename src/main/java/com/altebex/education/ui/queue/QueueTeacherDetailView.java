/*
 * Callbacks that QueueTeacherDetailPresenter uses to hand results to the screen; it calls each one
 * only from a success handler.
 */
package com.altebex.education.ui.queue;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.JoinQueueStateBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.QueueDetailBean;

import java.util.List;

public interface QueueTeacherDetailView extends IBaseView {

    void setQueueDetail(QueueDetailBean queueDetailBean);

    void setJoinQueueList(JoinQueueStateBean joinQueueStateBean);

    void setTopSuccess(String msg);

    void remindSuccess(String msg);

    /**
     * type is the value the caller passed to getParentInfoList, returned unchanged.
     */
    void setParentInfoList(List<ParentInfoBean> data, int type);
}
