/*
 * Builds a new file name under the audio folder of the app's external files directory for each
 * recording and drives AudioRecorder with it. It measures the duration on the elapsed-time clock
 * between start and stop.
 */
package com.altebex.education.audio;

import android.content.Context;
import android.os.SystemClock;

import java.io.File;

/**
 * 聊天语音录制：录到应用目录 audio 下的新文件，记录时长（秒）
 */
public class AudioRecorderUtil {
    private final Context context;
    private final AudioRecorder recorder;
    private String filePath;
    private long startTime;
    private long timeInterval;

    public AudioRecorderUtil(Context context) {
        this.context = context;
        this.recorder = new AudioRecorder(context);
    }

    public void startRecord() {
        File audioDir = new File(context.getExternalFilesDir(null), "audio");
        if (!audioDir.exists()) {
            audioDir.mkdirs();
        }
        // The name carries the current time in milliseconds and has no extension.
        filePath = new File(audioDir, "chat_" + System.currentTimeMillis()).getAbsolutePath();
        startTime = SystemClock.elapsedRealtime();
        timeInterval = 0;
        recorder.startRecord(filePath);
    }

    public void stopRecord() {
        recorder.stopRecord();
        // Integer division truncates, so a 2900 ms recording gives 2 seconds and anything under
        // 1000 ms gives 0.
        timeInterval = (SystemClock.elapsedRealtime() - startTime) / 1000;
    }

    public long getTimeInterval() {
        return timeInterval;
    }

    public String getFilePath() {
        return filePath;
    }
}
