/*
 * Keeps an in-memory list of chat sessions and filters it for the search screen. getSessionList
 * must run before search, since search only scans that list and reports through the view's
 * showSearchList.
 */
package com.altebex.education.ui.im;

import android.content.Context;

import cn.com.altebex.im.IMManager;
import cn.com.altebex.im.session.Session;

import com.base.core.base.mvp.BaseModel;
import com.base.core.base.mvp.BasePresenter;
import com.altebex.education.ui.im.message.MessageFactory;
import com.altebex.education.ui.im.session.ChatSession;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;

import java.util.ArrayList;
import java.util.List;

public class SearchPresenter extends BasePresenter<BaseModel, SearchView> {
    private List<Session> sessionList;

    SearchPresenter(Context context) {
        super(context);
        sessionList = new ArrayList<>();
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    public void getSessionList() {
        sessionList.clear();
        // Rebuilds the list from scratch, skipping conversations with no last message and system
        // conversations; each kept one becomes a ChatSession with its last message attached.
        for (TIMConversation conversation : IMManager.getConversationList()) {
            TIMMessage timMessage = IMManager.getLastMessage(conversation);
            if (timMessage != null) {
                if (conversation.getType().value() != TIMConversationType.System.value()){
                    ChatSession session = new ChatSession(conversation);
                    session.setLastMessage(MessageFactory.getMessage(timMessage));
                    sessionList.add(session);
                }
            }
        }
    }

    public void search(String name) {
        List<Session> searchList = new ArrayList<>();
        if ("".equals(name)) {
            mView.showSearchList(searchList);
            return;
        }
        for (Session session: sessionList) {
            // Case-sensitive substring match on the raw session name, so 'Mother&Lily' matches
            // both 'Moth' and 'Lily'; list order is kept.
            if (session.getName().contains(name)) {
                searchList.add(session);
            }
        }
        mView.showSearchList(searchList);
    }
}
