/*
 * View callback that receives the notification list, or null when loading fails.
 */
package com.altebex.education.ui.circle;

import com.base.core.base.mvp.IBaseView;
import com.altebex.education.bean.MessageBean;

import java.util.List;

public interface MessageView extends IBaseView {

    /** 消息列表*/
    void setMessageList(List<MessageBean> data);

}
