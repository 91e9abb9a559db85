// Stand-in for the MiPush SDK's receiver (com.xiaomi.mipush.sdk), not served: the members this app calls.
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Takes the results {@link MiPushClient} broadcasts and hands the "register" one to the subclass. */
public abstract class PushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!MiPushClient.ACTION_RECEIVE_MESSAGE.equals(intent.getAction())) {
            return;
        }
        MiPushCommandMessage message =
                (MiPushCommandMessage) intent.getSerializableExtra(MiPushClient.EXTRA_COMMAND_MESSAGE);
        if (message != null && MiPushClient.COMMAND_REGISTER.equals(message.getCommand())) {
            onReceiveRegisterResult(context, message);
        }
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
