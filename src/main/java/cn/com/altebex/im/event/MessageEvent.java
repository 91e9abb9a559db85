/*
 * Singleton Observable that takes message and revoke callbacks from the IM SDK and fans them out
 * to observers. For messages from others it can also raise a local notification.
 */
package cn.com.altebex.im.event;

import cn.com.altebex.im.IMManager;
import cn.com.altebex.im.LocalNotificationListener;

import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMMessageListener;
import com.tencent.imsdk.ext.message.TIMMessageLocator;
import com.tencent.imsdk.ext.message.TIMMessageRevokedListener;

import java.util.List;
import java.util.Observable;

/*
 * 描述：消息事件：收到的新消息、自己发出的消息（TIMMessage，null 表示发送完成）与撤回（TIMMessageLocator）通知给观察者
 */
public class MessageEvent extends Observable implements TIMMessageListener, TIMMessageRevokedListener {

    private static MessageEvent instance;

    private LocalNotificationListener localNotificationListener;

    /**
     * The constructor is private and called only from getInstance, so the registration with
     * IMManager happens once, on the first getInstance call.
     */
    private MessageEvent() {
        IMManager.addMessageReceiveListener(this);
    }

    public static synchronized MessageEvent getInstance() {
        if (instance == null) {
            instance = new MessageEvent();
        }
        return instance;
    }

    public void setLocalNotificationListener(LocalNotificationListener listener) {
        localNotificationListener = listener;
    }

    @Override
    public boolean onNewMessages(List<TIMMessage> list) {
        for (TIMMessage message : list) {
            onNewMessage(message);
            // Observers always see the message first. The notification follows only for messages
            // this user did not send, and only after a listener has been set.
            if (localNotificationListener != null && !message.isSelf()) {
                localNotificationListener.showLocalNotification(message);
            }
        }
        return false;
    }

    public void onNewMessage(TIMMessage message) {
        // setChanged must come before notifyObservers or the Observable skips the notification.
        // Observers tell a message from a revoke by the argument type.
        setChanged();
        notifyObservers(message);
    }

    @Override
    public void onMessageRevoked(TIMMessageLocator locator) {
        setChanged();
        notifyObservers(locator);
    }
}
