/*
 * Records microphone audio as AAC in an MPEG-4 container to a given path. It keeps at most one
 * MediaRecorder and releases it on stop or on a failed start.
 */
package com.altebex.education.audio;

import android.content.Context;
import android.media.MediaRecorder;

import com.orhanobut.logger.Logger;

import java.io.File;
import java.io.IOException;

/**
 * 录音到调用方给出的文件
 */
public class AudioRecorder {
    private MediaRecorder recorder;
    private String filePath;

    /**
     * The context argument is not kept.
     */
    public AudioRecorder(Context context) {
    }

    public void startRecord(String filePath) {
        stopRecord();
        this.filePath = filePath;
        recorder = new MediaRecorder();
        // MediaRecorder needs the source set before the output format, and the format before the
        // encoder and the output file.
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
        recorder.setOutputFile(filePath);
        try {
            recorder.prepare();
            recorder.start();
        } catch (IOException | RuntimeException e) {
            Logger.e("\u5f55\u97f3\u5931\u8d25 " + e);
            // Clearing the field makes a later stopRecord a no-op.
            recorder.release();
            recorder = null;
        }
    }

    public void stopRecord() {
        if (recorder == null) {
            return;
        }
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // 录音太短，没有有效数据
            new File(filePath).delete();
        }
        // The recorder is released whether or not stop succeeded.
        recorder.release();
        recorder = null;
    }
}
