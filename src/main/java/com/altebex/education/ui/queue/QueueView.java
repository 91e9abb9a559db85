/*
 * Callbacks through which a presenter hands queue-list results to a screen: parsed beans, a raw
 * string, or a server message.
 */
package com.altebex.education.ui.queue;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.QueueInforBean;

import java.util.List;

public interface QueueView extends IBaseView{

    /**
     * 排队列表
     *
     * @param queueInforBeans
     */
    void setQueueList(List<QueueInforBean> queueInforBeans);

    /**
     * 是否有待排队红点
     *
     * @param data
     */
    void setRedPoint(String data);

    void revokeSuccess(String msg);
}
