// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMMessage;

public class TIMMessageExt {
    private final TIMMessage message;

    public TIMMessageExt(TIMMessage message) {
        this.message = message;
    }

    public boolean remove() {
        return message.remove();
    }

    public TIMMessageLocator getMessageLocator() {
        return new TIMMessageLocator(message);
    }

    /** Whether the locator points at this message. */
    public boolean checkEquals(TIMMessageLocator locator) {
        return message.getSeq() == locator.seq && message.getRand() == locator.rand
                && message.getConversation() != null && message.getConversation().getPeer().equals(locator.conversationId)
                && message.getConversation().getType() == locator.conversationType;
    }
}
