/*
 * Callback contract for showing a local notification for a received TIMMessage.
 */
package cn.com.altebex.im;

import com.tencent.imsdk.TIMMessage;

public interface LocalNotificationListener {
    /**
     * 显示本地通知
     */
    void showLocalNotification(TIMMessage timMessage);
}
