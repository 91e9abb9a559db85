// Stand-in for the JPush SDK (cn.jpush.android), not served: the members this app calls, kept in memory.
package cn.jpush.android.api;

import android.content.Context;

import cn.jpush.android.data.JPushLocalNotification;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * A plain push service of this process: the registration id is made locally on init; the alias, badge number and
 * local notifications the app sets are kept in memory (the host can read the alias).
 */
public class JPushInterface {

    private static boolean debugMode;
    private static boolean thirdPushEnable;
    private static String registrationId = "";
    private static String alias;
    private static int badgeNumber;
    private static final List<JPushLocalNotification> localNotifications = new ArrayList<>();

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setThirdPushEnable(Context context, boolean enable) {
        thirdPushEnable = enable;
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

    public static synchronized void setBadgeNumber(Context context, int number) {
        badgeNumber = number;
    }

    public static synchronized void addLocalNotification(Context context, JPushLocalNotification notification) {
        localNotifications.add(notification);
    }

    public static synchronized String getAlias() {
        return alias;
    }
}
