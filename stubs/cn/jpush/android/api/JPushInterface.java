// Stand-in for the JPush SDK (cn.jpush.android), not served: the members this app calls.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.UUID;

/**
 * A plain push service of this process: the registration id is made locally on init and the alias the app sets is
 * kept (the host can read it); there is no push channel or badge here. Local notifications go to the device's
 * NotificationManager, and a notification the user opens is broadcast to the app's receivers, as the SDK does.
 */
public class JPushInterface {

    private static String registrationId = "";
    private static String alias;

    public static void setDebugMode(boolean debug) {
    }

    public static void setThirdPushEnable(Context context, boolean enable) {
    }

    public static synchronized void init(Context context) {
        if (registrationId.isEmpty()) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
    }

    /** The id made by {@link #init}; empty before it, as the SDK answers before registering. */
    public static synchronized String getRegistrationID(Context context) {
        return registrationId;
    }

    public static synchronized void setAlias(Context context, int sequence, String alias) {
        JPushInterface.alias = alias;
    }

    public static void setBadgeNumber(Context context, int number) {
    }

    /** Shows the notification with the app's icon, on the SDK's own channel. */
    public static void addLocalNotification(Context context, JPushLocalNotification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        manager.createNotificationChannel(new NotificationChannel("JPush", "JPush", NotificationManager.IMPORTANCE_DEFAULT));
        manager.notify((int) notification.getNotificationId(), new Notification.Builder(context, "JPush")
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(notification.getTitle())
                .setContentText(notification.getContent())
                .build());
    }

    public static synchronized String getAlias() {
        return alias;
    }

    /**
     * Not in the SDK: the user opens a notification of this app (the shade is the device's): the SDK broadcasts
     * NOTIFICATION_OPENED with the notification's id, title, alert and extras to the app's receivers.
     */
    public static void openNotification(Context context, int id, String title, String alert, String extras) {
        Intent intent = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        intent.addCategory(context.getPackageName());
        intent.setPackage(context.getPackageName());
        intent.putExtra("cn.jpush.android.NOTIFICATION_ID", id);
        intent.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title);
        intent.putExtra("cn.jpush.android.ALERT", alert);
        intent.putExtra("cn.jpush.android.EXTRA", extras);
        context.sendBroadcast(intent);
    }
}
