/*
 * Abstract entry in the conversation list. Subclasses supply the avatar, display name, last
 * message summary and time, unread count, and the action that marks everything read; the base
 * class holds only the conversation kind, the peer id and a name field.
 */
package cn.com.altebex.im.session;

import com.tencent.imsdk.TIMConversationType;

/*
 * 描述：会话列表中的一项
 */
public abstract class Session {

    protected TIMConversationType type;

    /** 会话对方的账号或群号 */
    protected String identify;

    protected String name;

    public String getIdentify() {
        return identify;
    }

    public abstract String getAvatar();

    public abstract String getName();

    public abstract String getLastMessageSummary();

    /** 最后一条消息的时间（秒） */
    public abstract long getLastMessageTime();

    public abstract long getUnreadNum();

    public abstract void readAllMessage();
}
