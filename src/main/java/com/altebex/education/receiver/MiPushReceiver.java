/*
 * Receives the Mi push registration result and forwards the registration id as the third-party
 * push token. On a successful "register" command, the first command argument becomes the id. The
 * token is then stored through ThirdPushTokenUtil and sent to TIM, in that order.
 */
package com.altebex.education.receiver;

import android.content.Context;

import com.altebex.education.util.ThirdPushTokenUtil;
import com.orhanobut.logger.Logger;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class MiPushReceiver extends PushMessageReceiver {
    /**
     * Holds the id from the last successful register result. A failed or different command leaves
     * the previous value, which starts as null.
     */
    private String mRegId;

    @Override
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
        super.onReceiveRegisterResult(context, message);
        String command = message.getCommand();
        List<String> arguments = message.getCommandArguments();
        // Uses the first argument, or null when the argument list is absent or empty.
        String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);

        if ("register".equals(command)) {
            if (message.getResultCode() == 0L) {
                mRegId = cmdArg1;
            }
        }
        //第三方推送token
        Logger.i("MiPushReceiver token" + mRegId);

        ThirdPushTokenUtil.getInstance().setThirdPushToken(mRegId);

        ThirdPushTokenUtil.getInstance().setPushTokenToTIM();
    }
}
