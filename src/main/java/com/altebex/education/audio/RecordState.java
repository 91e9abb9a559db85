package com.altebex.education.audio;

/**
 * States reported through OnRecordListener.onRecordStateChanged.
 */
public enum RecordState {
    START,//开始录音
    RECORDING, //正在录音
    TO_CANCEL, //录音取消
    TO_TIMEOUT; //录音结束

    RecordState() {
    }
}
