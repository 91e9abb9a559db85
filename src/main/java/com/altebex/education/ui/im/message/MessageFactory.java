/*
 * Chooses the display wrapper for an IM message by the type of its first element alone. Text and
 * face elements both become a TextMessage, while an empty message or any unlisted type yields
 * null, so callers need a null check.
 */
package com.altebex.education.ui.im.message;

import com.tencent.imsdk.TIMMessage;

public class MessageFactory {

    /**
     * 按消息的第一个元素构造显示用的消息，无法显示的消息返回 null
     */
    public static Message getMessage(TIMMessage message) {
        if (message.getElementCount() == 0) {
            return null;
        }
        switch (message.getElement(0).getType()) {
            case Text:
            case Face:
                return new TextMessage(message);
            case Image:
                return new ImageMessage(message);
            case Sound:
                return new VoiceMessage(message);
            case Custom:
                return new CustomMessage(message);
            case GroupTips:
                return new GroupTipMessage(message);
            default:
                return null;
        }
    }
}
