package com.altebex.education.ui.queue;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.JoinQueueStateBean;
import com.altebex.education.bean.QueueDetailBean;

/**
 * 家长端提问详情
 */
public interface QueueParentDetailView extends IBaseView {
    /**
     * 获取排队详情
     */
    void setQueueDetail(QueueDetailBean bean);

    /**
     * 获取排队未到人员总数
     */
    void setJoinQueueList(JoinQueueStateBean bean);

    /**
     * 提交排队成功
     */
    void commitSuccess(String msg);
}
