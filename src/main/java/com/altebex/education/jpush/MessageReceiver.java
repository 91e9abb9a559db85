/*
 * Receives JPush broadcasts and branches on the intent action. Most actions only log the matching
 * extra, while a tap on a notification opens MainActivity carrying the push extras. Every
 * broadcast first has its whole extras bundle logged through printBundle. That helper reads the
 * SDK's typed keys with their own getters and expands the JSON extra into one line per field. The
 * whole handler sits in one try block, so a failure in any branch ends handling of that broadcast.
 */
package com.altebex.education.jpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.altebex.education.ui.main.MainActivity;
import com.orhanobut.logger.Logger;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class MessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            Bundle bundle = intent.getExtras();
            // This is logged before the action branches, so actions that are not handled still
            // show their full extras.
            Logger.e("[MyReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                // The registration ID is only logged here and is not stored or sent anywhere.
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                Logger.e("[MyReceiver] 接收Registration Id : " + regId);
            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                String customMessage = bundle.getString("cn.jpush.android.MESSAGE");
                Logger.e("[MyReceiver] 接收到推送下来的自定义消息: " + customMessage);

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                Logger.e("[MyReceiver] 接收到推送下来的通知");
                // getInt returns 0 when the key is absent, so a missing ID is logged as 0.
                int notifactionId = bundle.getInt("cn.jpush.android.NOTIFICATION_ID");
                Logger.e("[MyReceiver] 接收到推送下来的通知的ID: " + notifactionId);

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                Logger.e("[MyReceiver] 用户点击打开了通知");

                //打开自定义的Activity
                Intent i = new Intent(context, MainActivity.class);
                // Copying the whole bundle lets MainActivity read the notification's extras, such
                // as cn.jpush.android.EXTRA, from its own intent.
                i.putExtras(bundle);
                // NEW_TASK is needed to start an activity from a receiver's non-Activity Context.
                // CLEAR_TOP finishes any activities above an existing MainActivity in its task.
                i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(i);

            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                Logger.e("[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // The flag is read from the intent rather than the bundle and defaults to false
                // when the extra is absent.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                Logger.e("[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                Logger.e("[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {

        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Each key adds one line that starts with a newline, so the result reads cleanly after the
        // "extras:" prefix in onReceive.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            // The notification ID and the connection flag are read with their own typed getters,
            // getInt and getBoolean.
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty or missing extra adds nothing to the output, only an info log.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    Logger.i("This message has no Extra data");
                    continue;
                }
                try {
                    // The extra is a JSON object string, and each field becomes its own line. For
                    // example, {"a":"1","b":2} yields "key:cn.jpush.android.EXTRA, value: [a - 1]"
                    // and "... [b - 2]".
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();
                    while (it.hasNext()) {
                        String key1 = it.next();
                        sb.append("\nkey:" + key + ", value: [" + key1 + " - " + json.optString(key1) + "]");
                    }
                } catch (JSONException e) {
                    // Only the JSONObject constructor can throw here, so malformed JSON appends
                    // nothing for this key.
                    Logger.e("Get message extra JSON error!");
                }
            } else {
                // The untyped get covers all other values, and string concatenation prints a null
                // value as "null".
                sb.append("\nkey:" + key + ", value:" + bundle.get(key));
            }
        }
        return sb.toString();
    }
}
