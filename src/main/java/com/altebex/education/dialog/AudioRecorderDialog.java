/*
 * Runs a bottom-sheet flow that records one voice clip of up to a minute, as a state machine
 * driven by taps on the central action view. State 0 starts recording to a new file along with a
 * 100 ms main-thread ticker that updates the donut progress and the elapsed time. State 1 stops
 * both, either on a tap or when the ticker reaches 60,000 ms, and reveals cancel, reset and
 * confirm. State 2 toggles playback of the file. Reset and cancel delete the file, while confirm
 * passes its path and elapsed milliseconds to OnFileListener.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.core.util.DateUtil;
import com.altebex.education.R;
import com.altebex.education.audio.AudioPlayManager;
import com.altebex.education.audio.AudioRecorder;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.view.DonutProgress;
import com.orhanobut.logger.Logger;

import java.io.File;

/**
 * 录音弹框
 */
public class AudioRecorderDialog extends DialogFragment {
    private final static String TAG = "AudioRecorderDialog";
    @BindView(R.id.iv_action)
    ImageView ivAction;
    @BindView(R.id.dp_action)
    DonutProgress dpAction;
    @BindView(R.id.tv_voice_time)
    TextView tvVoiceTime;
    @BindView(R.id.tv_voice_tip)
    TextView tvVoiceTip;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_reset)
    TextView tvReset;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    private int state = 0;// 0：初始状态  1：正在录制  2:停止录制
    private AudioRecorder recorder;
    private String currentAudioFile;
    /**
     * Static, so every getInstance call reuses the same fragment along with its listener, file
     * path and state.
     */
    private static AudioRecorderDialog mInstance;
    private OnFileListener listener;
    private boolean isPlaying = false;
    /**
     * Bound to the main looper so the ticker's view updates run on the UI thread.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Elapsed recording time in milliseconds; only the ticker advances it, and confirm passes it
     * to the listener as the duration.
     */
    private long time = 0;
    /**
     * Each tick adds 100 ms and posts itself again while below 60,000 ms, so a full minute takes
     * 600 ticks; the tick that reaches the limit performs the same stop as a tap in state 1.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            time += 100;
            dpAction.setDonut_progress(time + "");
            tvVoiceTime.setText("\u6b63\u5728\u5f55\u97f3 " + getTime(time));
            if (time < 60 * 1000) {
                mHandler.postDelayed(this, 100);
            } else {
                ivAction.setImageResource(R.drawable.ic_start_recorder);
                stopRecord();
                // This tick did not post itself again, so removing callbacks here only clears
                // anything else still queued.
                mHandler.removeCallbacks(runnable);
                tvVoiceTip.setText("\u70b9\u51fb\u9884\u89c8");
                tvCancel.setVisibility(View.VISIBLE);
                tvReset.setVisibility(View.VISIBLE);
                tvConfirm.setVisibility(View.VISIBLE);
                state = 2;
            }
        }
    };
    /**
     * Guards stopRecord so that each start is stopped at most once.
     */
    private boolean isRecording;

    /**
     * Creates the shared dialog on the first call and returns that same object on every later
     * call.
     */
    public static AudioRecorderDialog getInstance() {
        if (mInstance == null) {
            mInstance = new AudioRecorderDialog();
        }
        return mInstance;
    }

    public void setParams(OnFileListener listener) {
        this.listener = listener;
    }

    /**
     * Formats milliseconds as zero-padded mm:ss; for example 75,300 ms gives minutes 75,300 /
     * 60,000 = 1 and seconds 75 % 60 = 15, so "01:15", and minutes above 99 print with more
     * digits.
     */
    private String getTime(long time) {
        long minutes = time / (60 * 1000);
        long seconds = (time / 1000) % 60;

        String minutesText;
        String secondsText;

        if (minutes < 10) {
            minutesText = "0" + minutes;
        } else {
            minutesText = "" + minutes;
        }
        if (seconds < 10) {
            secondsText = "0" + seconds;
        } else {
            secondsText = "" + seconds;
        }
        minutesText += ":" + secondsText;
        return minutesText;
    }

    /**
     * Receives the recorded file path and the elapsed milliseconds when the user confirms with a
     * listener set.
     */
    public interface OnFileListener {
        void OnFile(String audioPath, long time);
    }

    @Override
    public void onStart() {
        super.onStart();
        //拿到Dialog
        Dialog dialog = getDialog();
        // Window attributes are set in onStart, once the dialog window exists: the sheet sits at
        // the bottom, fills the width, takes a fixed height from a dimension resource and has a
        // transparent background.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        // 宽度充满全屏
        params.height = getResources().getDimensionPixelSize(R.dimen.qb_px_500);
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_audio_recorder, container,  false);
        ButterKnife.bind(this, view);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // While idle the sheet closes on back or an outside tap; starting a recording turns both
        // off, and reset turns them back on.
        this.getDialog().setCancelable(true);
        this.getDialog().setCanceledOnTouchOutside(true);
        return view;
    }

    @OnClick({R.id.iv_action, R.id.tv_reset, R.id.tv_cancel, R.id.tv_confirm})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_action:
                switch (state) {
                    case 0:
                        getDialog().setCancelable(false);
                        getDialog().setCanceledOnTouchOutside(false);
                        ivAction.setImageResource(R.drawable.ic_get_recorder);
                        tvVoiceTime.setTextColor(ContextCompat.getColor(getContext(), R.color.color_message_text));
                        tvVoiceTip.setText("\u70b9\u51fb\u5b8c\u6210\u5f55\u97f3");
                        // The progress max equals the ticker's 60,000 ms limit, so the donut is
                        // full when recording hits the cap.
                        dpAction.setMax(60 * 1000);
                        // Any pending tick is removed and time is zeroed before posting, so only
                        // one ticker runs and counting restarts from zero.
                        mHandler.removeCallbacks(runnable);
                        time = 0;
                        mHandler.postDelayed(runnable, 100);
                        //开始录音
                        startRecord();
                        state = 1;
                        break;
                    case 1:
                        // Same stop sequence as the ticker's limit branch; after it, the cancel,
                        // reset and confirm views become visible.
                        ivAction.setImageResource(R.drawable.ic_start_recorder);
                        stopRecord();
                        mHandler.removeCallbacks(runnable);
                        tvVoiceTip.setText("\u70b9\u51fb\u9884\u89c8");
                        tvCancel.setVisibility(View.VISIBLE);
                        tvReset.setVisibility(View.VISIBLE);
                        tvConfirm.setVisibility(View.VISIBLE);
                        state = 2;
                        break;
                    case 2:
                        // Each tap alternates between stopping and starting playback of the
                        // current file; isPlaying changes only on these taps and on reset.
                        if (!TextUtils.isEmpty(currentAudioFile)) {
                            if (isPlaying) {
                                ivAction.setImageResource(R.drawable.ic_start_recorder);
                                //停止播放
                                AudioPlayManager.getInstance().stopPlay();
                                isPlaying = !isPlaying;
                            } else {
                                ivAction.setImageResource(R.drawable.ic_stop_recorder);
                                //播放音频
                                CommonUtils.playLocalAudio(getContext(), currentAudioFile);
                                isPlaying = !isPlaying;
                            }
                        }
                }
                break;
            case R.id.tv_reset:
                getDialog().setCancelable(true);
                getDialog().setCanceledOnTouchOutside(true);
                // Reset returns the views to the idle layout, stops any playback and deletes the
                // last file; currentAudioFile keeps the old path until the next start assigns a
                // new one.
                dpAction.setDonut_progress("0");
                tvVoiceTime.setTextColor(ContextCompat.getColor(getContext(), R.color.color_gray_dark));
                tvVoiceTime.setText("\u5efa\u8bae\u5f55\u97f3\u65f6\u957f\u4e0d\u8d85\u8fc71\u5206\u949f");
                tvVoiceTip.setText("\u70b9\u51fb\u5f00\u59cb\u5f55\u97f3");
                tvCancel.setVisibility(View.GONE);
                tvReset.setVisibility(View.GONE);
                tvConfirm.setVisibility(View.GONE);
                if (isPlaying) {
                    ivAction.setImageResource(R.drawable.ic_start_recorder);
                    //停止播放
                    AudioPlayManager.getInstance().stopPlay();
                    isPlaying = false;
                }
                if (!TextUtils.isEmpty(currentAudioFile)) {
                    File file = new File(currentAudioFile);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                state = 0;
                break;
            case R.id.tv_cancel:
                // Cancel deletes the file and closes without calling the listener.
                if (!TextUtils.isEmpty(currentAudioFile)) {
                    File file = new File(currentAudioFile);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                state = 0;
                dismiss();
                break;
            case R.id.tv_confirm:
                //停止播放
                AudioPlayManager.getInstance().stopPlay();
                // When no listener is set, confirm stops playback but leaves the sheet open and
                // the state unchanged.
                if (listener != null) {
                    listener.OnFile(currentAudioFile, time);
                    state = 0;
                    dismiss();
                }
                break;
        }
    }

    private String getAudioFile() {
        // The path lies in an audio folder under the app's external files directory and is named
        // by the current time to the second, giving 14 digits and no extension, so two starts
        // within the same second get the same name.
        String dirPath = getContext().getExternalFilesDir(null).getAbsolutePath();
        File audioDir = new File(dirPath, "audio");
        if (!audioDir.exists()) {
            audioDir.mkdir();
        }
        String fileName = DateUtil.getCurrTime("yyyyMMddHHmmss");
        File audioFile = new File(audioDir, fileName);
        return audioFile.getAbsolutePath();
    }

    /**
     * 开始录音
     */
    private void startRecord() {
        isRecording = true;
        // The recorder is created once and reused, while each start makes a fresh file path before
        // recording to it.
        if (recorder == null) {
            recorder = new AudioRecorder(getContext());
        }
        currentAudioFile = getAudioFile();
        recorder.startRecord(currentAudioFile);
        Logger.e("\u5f00\u59cb\u5f55\u97f3 \u5f55\u97f3\u6587\u4ef6=" + currentAudioFile);
    }

    /**
     * 停止录音
     */
    private void stopRecord() {
        // Returns early when nothing is recording, so the time-limit path, a tap and onDestroy can
        // all call this without stopping twice.
        if (!isRecording) {
            return;
        }
        if (recorder != null) {
            recorder.stopRecord();
        }
        isRecording = false;

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the ticker and any active recording so that no queued tick updates the views after
        // the fragment is destroyed.
        time = 0;
        mHandler.removeCallbacks(runnable);
        stopRecord();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // The shared instance is first removed from the manager and then shown; an exception from
        // either step is printed and swallowed, so show can return without displaying anything.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
