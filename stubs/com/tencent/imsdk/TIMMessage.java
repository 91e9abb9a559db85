// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class TIMMessage {
    private static final Random RANDOM = new Random();

    final List<TIMElem> elements = new ArrayList<>();
    private final long seq;
    private final long rand;
    String sender;
    long timestamp;
    TIMConversation conversation;
    TIMMessageStatus status = TIMMessageStatus.Sending;
    boolean read;
    private TIMMessageOfflinePushSettings offlinePushSettings;

    public TIMMessage() {
        this(TIMManager.nextSeq(), RANDOM.nextInt(Integer.MAX_VALUE));
        sender = TIMManager.getInstance().getLoginUser();
        timestamp = System.currentTimeMillis() / 1000;
    }

    private TIMMessage(long seq, long rand) {
        this.seq = seq;
        this.rand = rand;
    }

    /** This message as it is stored in the receiving conversation. */
    TIMMessage copyFor(TIMConversation receiver) {
        TIMMessage copy = new TIMMessage(seq, rand);
        for (TIMElem elem : elements) {
            copy.elements.add(elem.received());
        }
        copy.sender = sender;
        copy.timestamp = timestamp;
        copy.status = status;
        copy.conversation = receiver;
        return copy;
    }

    /**
     * Returns 0 for any element, null included, in this stub; the SDK returns a nonzero code when
     * it refuses an element.
     */
    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    public int getElementCount() {
        return elements.size();
    }

    public String getSender() {
        return sender;
    }

    public boolean isSelf() {
        return conversation == null || sender.equals(conversation.owner);
    }

    /** Seconds since the epoch. */
    public long timestamp() {
        return timestamp;
    }

    public TIMMessageStatus status() {
        return status;
    }

    public TIMConversation getConversation() {
        return conversation;
    }

    public long getSeq() {
        return seq;
    }

    public long getRand() {
        return rand;
    }

    public String getMsgId() {
        return String.valueOf(seq);
    }

    public void setOfflinePushSettings(TIMMessageOfflinePushSettings settings) {
        offlinePushSettings = settings;
    }

    /** Deletes the message from its conversation's local store. */
    public boolean remove() {
        if (conversation == null) {
            return false;
        }
        conversation.messages.remove(this);
        status = TIMMessageStatus.HasDeleted;
        return true;
    }
}
