/*
 * Callbacks for the conversation presenter: show the initial list, redraw after in-place changes,
 * and show the total unread count.
 */
package com.altebex.education.ui.im;

import cn.com.altebex.im.session.Session;

import com.base.core.base.mvp.IBaseView;

import java.util.List;

public interface ConversationView extends IBaseView {

    void showConversationList(List<Session> sessionList);

    void notifySessionList();

    void showUnRead(long unRead);
}
