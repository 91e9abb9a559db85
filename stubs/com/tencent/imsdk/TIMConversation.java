// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

/** A conversation of one user (owner) with a peer user or group; its messages are kept in memory, oldest first. */
public class TIMConversation {
    final String owner;
    private final TIMConversationType type;
    private final String peer;
    final List<TIMMessage> messages = new ArrayList<>();

    TIMConversation(String owner, TIMConversationType type, String peer) {
        this.owner = owner;
        this.type = type;
        this.peer = peer;
    }

    public TIMConversationType getType() {
        return type;
    }

    public String getPeer() {
        return peer;
    }

    /** Group conversations: the group's name (no group profile is kept here, so it is the group id). */
    public String getGroupName() {
        return peer;
    }

    public void sendMessage(TIMMessage msg, TIMValueCallBack<TIMMessage> callBack) {
        TIMManager.send(this, msg, callBack);
    }

    /** Up to count messages before lastMsg (or the newest ones if it is null), newest first. */
    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        int end = lastMsg == null ? messages.size() : messages.indexOf(lastMsg);
        List<TIMMessage> list = new ArrayList<>();
        for (int i = end - 1; i >= 0 && list.size() < count; i--) {
            list.add(messages.get(i));
        }
        TIMManager.post(() -> callBack.onSuccess(list));
    }

    public TIMMessage getLastMsg() {
        return messages.isEmpty() ? null : messages.get(messages.size() - 1);
    }

    public long getUnreadMessageNum() {
        long unread = 0;
        for (TIMMessage message : messages) {
            if (!message.read && !message.isSelf()) {
                unread++;
            }
        }
        return unread;
    }

    /** Reports the messages up to lastReadMsg (all if it is null) as read. */
    public void setReadMessage(TIMMessage lastReadMsg, TIMCallBack callBack) {
        int end = lastReadMsg == null ? messages.size() : messages.indexOf(lastReadMsg) + 1;
        boolean changed = false;
        for (int i = 0; i < end; i++) {
            changed |= !messages.get(i).read && !messages.get(i).isSelf();
            messages.get(i).read = true;
        }
        if (changed) {
            TIMManager.refreshed(this);
        }
        TIMManager.post(callBack::onSuccess);
    }

    public void revokeMessage(TIMMessage msg, TIMCallBack callBack) {
        TIMManager.revoke(msg, callBack);
    }
}
