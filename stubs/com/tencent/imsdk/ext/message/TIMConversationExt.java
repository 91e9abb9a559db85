// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk.ext.message;

import com.tencent.imsdk.TIMCallBack;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMValueCallBack;

import java.util.ArrayList;
import java.util.List;

public class TIMConversationExt {
    private final TIMConversation conversation;

    public TIMConversationExt(TIMConversation conversation) {
        this.conversation = conversation;
    }

    public TIMMessage getLastMsg() {
        return conversation.getLastMsg();
    }

    public void getMessage(int count, TIMMessage lastMsg, TIMValueCallBack<List<TIMMessage>> callBack) {
        conversation.getMessage(count, lastMsg, callBack);
    }

    public long getUnreadMessageNum() {
        return conversation.getUnreadMessageNum();
    }

    public void setReadMessage(TIMMessage lastReadMsg, TIMCallBack callBack) {
        conversation.setReadMessage(lastReadMsg, callBack);
    }

    public void revokeMessage(TIMMessage msg, TIMCallBack callBack) {
        conversation.revokeMessage(msg, callBack);
    }

    /** The stored messages of this conversation that the locators point at. */
    public void findMessages(List<TIMMessageLocator> locators, TIMValueCallBack<List<TIMMessage>> callBack) {
        conversation.getMessage(Integer.MAX_VALUE, null, new TIMValueCallBack<List<TIMMessage>>() {
            @Override
            public void onError(int code, String desc) {
                callBack.onError(code, desc);
            }

            @Override
            public void onSuccess(List<TIMMessage> messages) {
                List<TIMMessage> found = new ArrayList<>();
                for (TIMMessageLocator locator : locators) {
                    for (TIMMessage message : messages) {
                        if (new TIMMessageExt(message).checkEquals(locator)) {
                            found.add(message);
                            break;
                        }
                    }
                }
                callBack.onSuccess(found);
            }
        });
    }
}
