/*
 * Adapts an SDK conversation, either one-to-one or group, to the Session type. The constructor
 * copies the conversation's type and peer into the inherited fields, and the name and avatar
 * lookups branch on that type. The last message is not read from the conversation; it has to be
 * pushed in through setLastMessage. Until then, the time is 0 and the summary is empty.
 */
package com.altebex.education.ui.im.session;

import cn.com.altebex.im.info.FriendInfo;
import cn.com.altebex.im.info.GroupInfo;
import cn.com.altebex.im.message.BaseMessage;
import cn.com.altebex.im.session.Session;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.ext.message.TIMConversationExt;

/**
 * 单聊和群聊的会话类。
 */
public class ChatSession extends Session {
    private TIMConversation conversation;
    private BaseMessage lastMessage;

    public ChatSession(TIMConversation conversation) {
        this.conversation = conversation;
        this.type = conversation.getType();
        this.identify = conversation.getPeer();
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public void setLastMessage(BaseMessage msg) {
        lastMessage = msg;
    }

    @Override
    public long getLastMessageTime() {
        // Uses the SDK message timestamp of the stored last message.
        if (lastMessage != null)
            return lastMessage.getMessage().timestamp();
        return 0;
    }

    @Override
    public long getUnreadNum() {
        if (conversation == null) return 0;
        // Caps the unread count for display: 150 unread returns 99, while 5 returns 5.
        TIMConversationExt timConversationExt = new TIMConversationExt(conversation);
        return timConversationExt.getUnreadMessageNum() <= 99 ? timConversationExt.getUnreadMessageNum() : 99;
    }

    @Override
    public void readAllMessage() {
        if (conversation != null) {
            TIMConversationExt timConversationExt = new TIMConversationExt(conversation);
            // Both callbacks are empty, so callers get no signal of success or failure.
            timConversationExt.setReadMessage(null, new TIMCallBack() {
                @Override
                public void onError(int code, String desc) {
                }

                @Override
                public void onSuccess() {
                }
            });
        }
    }

    @Override
    public String getAvatar() {
        // A group returns the "-1" marker instead of an image URL, so callers must handle that
        // value. A friend's avatar is looked up by peer id.
        if (type == TIMConversationType.Group){
            return "-1";
        }else {
            return FriendInfo.getInstance().getFaceUrl(conversation.getPeer());
        }
    }

    @Override
    public String getLastMessageSummary() {
        if (lastMessage != null)
            return lastMessage.getSummary();
        else
            return "";
    }

    @Override
    public String getName() {
        // The name is looked up again on each call and written to the inherited field, so a
        // renamed group or friend shows its current name.
        if (type == TIMConversationType.Group) {
            name = GroupInfo.getInstance().getGroupName(identify);
        } else {
            name = FriendInfo.getInstance().getNikeName(identify);
        }
        return name;
    }

}
