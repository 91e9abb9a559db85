// Stand-in for the JPush SDK (cn.jpush.android), not served: a local notification as the app fills it.
package cn.jpush.android.data;

public class JPushLocalNotification {

    public void setNotificationId(long notificationId) {
    }

    public void setTitle(String title) {
    }

    public void setContent(String content) {
    }

    public void setExtras(String extras) {
    }
}
