/*
 * Callback interface reporting a saved file with duration, a failed file path, or a RecordState
 * change.
 */
package com.altebex.education.audio;

public interface OnRecordListener {
    //录音文件更新
    void onRecordSuccess(String filePath, int duration);

    //录音失败
    void onRecordFail(String filePath);

    //录音状态更新
    void onRecordStateChanged(RecordState state);
}
