// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMConversationType;
import com.tencent.imsdk.TIMMessage;

/** Points at one message of a conversation. */
public class TIMMessageLocator {
    final String conversationId;
    final TIMConversationType conversationType;
    final long seq;
    final long rand;

    TIMMessageLocator(TIMMessage message) {
        conversationId = message.getConversation() != null ? message.getConversation().getPeer() : "";
        conversationType = message.getConversation() != null ? message.getConversation().getType() : null;
        seq = message.getSeq();
        rand = message.getRand();
    }

    public String getConversationId() {
        return conversationId;
    }
}
