/*
 * Holds the session list for the conversation screen, built from the IM conversation list and then
 * kept current through observers. The constructor registers with message, refresh and friend-info
 * events. update rebuilds the list on a refresh, merges incoming service messages, removes
 * dissolved groups, and on other changes only asks the view to redraw. removeObserver must be
 * called when the presenter is dropped, since the java.util.Observable sources otherwise keep
 * holding it. The GroupEvent and GroupInfo branches in update are not registered by this
 * constructor.
 */
package com.altebex.education.ui.im;

import android.content.Context;

import cn.com.altebex.im.IMManager;
import cn.com.altebex.im.event.GroupEvent;
import cn.com.altebex.im.event.MessageEvent;
import cn.com.altebex.im.event.RefreshEvent;
import cn.com.altebex.im.info.FriendInfo;
import cn.com.altebex.im.info.GroupInfo;
import cn.com.altebex.im.session.Session;

import com.base.core.base.mvp.BaseModel;
import com.base.core.base.mvp.BasePresenter;
import com.altebex.education.ui.im.message.CustomMessage;
import com.altebex.education.ui.im.message.Message;
import com.altebex.education.ui.im.message.MessageFactory;
import com.altebex.education.ui.im.session.ChatSession;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMGroupTipsType;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.ext.message.TIMMessageExt;
import com.tencent.imsdk.ext.message.TIMMessageLocator;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

public class ConversationPresenter extends BasePresenter<BaseModel, ConversationView> implements Observer {
    /**
     * 会话列表
     */
    private List<Session> sessionList = new ArrayList<>();

    /**
     * Peers already taken during the current rebuild, so a peer that appears in several
     * conversations yields one session.
     */
    private HashSet<String> seenPeers = new HashSet<>();


    ConversationPresenter(Context context) {
        super(context);
        MessageEvent.getInstance().addObserver(this);
        RefreshEvent.getInstance().addObserver(this);
        FriendInfo.getInstance().addObserver(this);
        // Registration comes first, so any notification that refresh sends reaches update.
        FriendInfo.getInstance().refresh();
    }

    @Override
    public BaseModel bindModel() {
        return new BaseModel();
    }

    /**
     * Rebuilds from scratch. It clears both collections, then skips the "spy" peer, repeated
     * peers, conversations without a last message, and system conversations. Unread counts of the
     * kept sessions are summed; for example, sessions with 2 and 3 unread give showUnRead(5).
     */
    public void getSessionList() {
        sessionList.clear();
        seenPeers.clear();
        List<TIMConversation> conversationList = IMManager.getConversationList();
        Iterator<TIMConversation> iterator = conversationList.iterator();
        long unReadTotal = 0;
        while (iterator.hasNext()) {
            TIMConversation conversation = iterator.next();
            if ("spy".equals(conversation.getPeer())) {
                // 隐藏spy会话
                iterator.remove();
                continue;
            }
            if (!seenPeers.contains(conversation.getPeer())) {
                seenPeers.add(conversation.getPeer());
                TIMMessage message = IMManager.getLastMessage(conversation);
                // A peer is recorded as seen even when its conversation is skipped here, so any
                // later conversation with that peer is also skipped.
                if (message != null && conversation.getType().value() != TIMConversationType.System.value()) {
                    ChatSession session = new ChatSession(conversation);
                    session.setLastMessage(MessageFactory.getMessage(message));
                    unReadTotal += session.getUnreadNum();
                    sessionList.add(session);
                }
            }
        }
        mView.showUnRead(unReadTotal);
        mView.showConversationList(sessionList);
    }

    /**
     * 删除会话
     */
    public void deleteConversation(ChatSession session, int position) {
        // Deletes the conversation in the IM layer, then removes the row by position, which must
        // index this sessionList.
        IMManager.deleteConversation(session.getConversation().getType(), session.getIdentify());
        sessionList.remove(position);
        if (null != mView) {
            mView.notifySessionList();
        }
    }

    /**
     * 处理消息列表
     */
    private void dealSession(ChatSession session) {
        // A session with a matching identify replaces the existing one at the same position. A new
        // session is appended, except "spy", whose messages are marked read and which is never
        // listed.
        boolean isExist = false;
        int size = sessionList.size();
        for (int i = 0; i < size; i++) {
            if (sessionList.get(i).getIdentify().equals(session.getIdentify())) {
                sessionList.set(i, session);
                isExist = true;
                break;
            }
        }
        if (!isExist) {
            if (!"spy".equals(session.getConversation().getPeer())) {
                sessionList.add(session);
            } else {
                // spy会话自动已读
                session.readAllMessage();
            }
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        if (o instanceof MessageEvent) {
            //刷新会话列表
            if (arg instanceof TIMMessage) {
                TIMMessage msg = (TIMMessage) arg;
                Message message = MessageFactory.getMessage(msg);
                // Custom messages that are not service messages are dropped with no redraw.
                if (message instanceof CustomMessage && !((CustomMessage) message).isServiceMessage()) {
                    //非服务消息
                    return;
                }
                ChatSession session = new ChatSession(msg.getConversation());
                // If MessageFactory returns null, nothing is merged, but the view is still
                // notified.
                if (null != message) {
                    session.setLastMessage(message);
                    dealSession(session);
                }
                if (null != mView) {
                    mView.notifySessionList();
                }
            } else if (arg instanceof TIMMessageLocator) {
                // The first session whose peer matches the locator's conversation id has its last
                // message checked against the locator, and then the view redraws; with no match
                // there is no redraw. The cast holds because this presenter only adds ChatSession
                // objects.
                TIMMessageLocator locator = (TIMMessageLocator) arg;
                int size = sessionList.size();
                for (int i = 0; i < size; i++) {
                    ChatSession session = (ChatSession) sessionList.get(i);
                    if (session.getConversation().getPeer().equals(locator.getConversationId())) {
                        TIMMessage message = IMManager.getLastMessage(session.getConversation());
                        TIMMessageExt ext = new TIMMessageExt(message);
                        ext.checkEquals(locator);
                        if (null != mView) {
                            mView.notifySessionList();
                        }
                        return;
                    }
                }
            }
        } else if (o instanceof GroupEvent) {
            if (arg instanceof TIMGroupTipsElem) {
                TIMGroupTipsElem groupTip = (TIMGroupTipsElem) arg;
                //群解散
                if (groupTip.getTipsType() == TIMGroupTipsType.DelGroup) {
                    int size = sessionList.size();
                    for (int i = 0; i < size; i++) {
                        Session session = sessionList.get(i);
                        if (session.getIdentify().equals(groupTip.getGroupId())) {
                            deleteConversation((ChatSession) session, i);
                            break;
                        }
                    }
                } else if (groupTip.getTipsType() == TIMGroupTipsType.AaddGroup || groupTip.getTipsType() == TIMGroupTipsType.ModifyGroupInfo) {
                    if (null != mView) {
                        mView.notifySessionList();
                    }
                }
            }
        } else if (o instanceof GroupInfo) {
            if (null != mView) {
                mView.notifySessionList();
            }
        } else if (o instanceof FriendInfo) {
            if (null != mView) {
                mView.notifySessionList();
            }
        } else if (o instanceof RefreshEvent) {
            // Only a refresh rebuilds the whole list and the unread total; the other branches just
            // redraw.
            getSessionList();
        }
    }

    /**
     * Removes exactly the three registrations made in the constructor.
     */
    public void removeObserver() {
        MessageEvent.getInstance().deleteObserver(this);
        RefreshEvent.getInstance().deleteObserver(this);
        FriendInfo.getInstance().deleteObserver(this);
    }
}
