/*
 * Plays the default notification sound and a 200 ms vibration for a new message. Each is guarded
 * by the user's stored voice and vibration settings.
 */
package com.altebex.education.util;

import android.content.Context;
import android.media.RingtoneManager;
import android.media.Ringtone;
import android.os.Vibrator;

/**
 * 新消息的提示音和振动，按消息设置开关；在聊天页面时不提示
 */
public class SoundUtil {

    private Context context;
    private boolean isChat;

    public static SoundUtil getInstance() {
        return SoundUtilHolder.INSTANCE;
    }

    static class SoundUtilHolder {
        static SoundUtil INSTANCE = new SoundUtil();
    }

    public void init(Context context) {
        // Keeping the application context lets the singleton outlive any activity, and until init
        // runs, play does nothing.
        this.context = context.getApplicationContext();
    }

    public void setChat(boolean isChat) {
        this.isChat = isChat;
    }

    public void play() {
        // setChat(true) mutes every alert until it is set back to false.
        if (context == null || isChat) {
            return;
        }
        // Only the exact value NO disables the sound; null or any other setting plays it.
        // Vibration follows the same rule.
        if (!"NO".equals(AccountHelper.getInstance().getVoice())) {
            Ringtone ringtone = RingtoneManager.getRingtone(context, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
            if (ringtone != null) {
                ringtone.play();
            }
        }
        if (!"NO".equals(AccountHelper.getInstance().getVibration())) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(200);
            }
        }
    }
}
