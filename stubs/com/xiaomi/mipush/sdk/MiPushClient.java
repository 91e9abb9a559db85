// Stand-in for the MiPush SDK (com.xiaomi.mipush.sdk), not served: the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.UUID;

/**
 * A plain push client of this process: registering makes a registration id locally and hands the "register"
 * result to the app's own {@link PushMessageReceiver}s (those declared in its manifest), as a broadcast.
 */
public class MiPushClient {

    static final String COMMAND_REGISTER = "register";

    static final String ACTION_RECEIVE_MESSAGE = "com.xiaomi.mipush.RECEIVE_MESSAGE";
    static final String EXTRA_COMMAND_MESSAGE = "command_message";

    private static String regId;

    public static synchronized void registerPush(Context context, String appId, String appKey) {
        if (regId == null) {
            regId = UUID.randomUUID().toString().replace("-", "");
        }
        MiPushCommandMessage message = new MiPushCommandMessage(COMMAND_REGISTER,
                Collections.singletonList(regId), 0L);
        ActivityInfo[] receivers;
        try {
            receivers = context.getPackageManager()
                    .getPackageInfo(context.getPackageName(), PackageManager.GET_RECEIVERS).receivers;
        } catch (PackageManager.NameNotFoundException e) {
            return;
        }
        if (receivers == null) {
            return;
        }
        for (ActivityInfo receiver : receivers) {
            try {
                if (!PushMessageReceiver.class.isAssignableFrom(Class.forName(receiver.name))) {
                    continue;
                }
            } catch (ClassNotFoundException e) {
                continue;
            }
            Intent intent = new Intent(ACTION_RECEIVE_MESSAGE);
            intent.setComponent(new ComponentName(receiver.packageName, receiver.name));
            intent.putExtra(EXTRA_COMMAND_MESSAGE, message);
            context.sendBroadcast(intent);
        }
    }
}
