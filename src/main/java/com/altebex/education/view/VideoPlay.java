/*
 * Adjusts a JzvdStd video player so the thumbnail is shown centred without scaling. Starting and
 * finishing playback in fullscreen mode follow a shorter path of their own, while in every other
 * screen mode both calls go straight to the inherited behaviour.
 */
package com.altebex.education.view;

import android.content.Context;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import cn.jzvd.JZMediaInterface;
import cn.jzvd.JZUtils;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public class VideoPlay extends JzvdStd {
    public VideoPlay(Context context) {
        super(context);
    }

    public VideoPlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void init(Context context) {
        super.init(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void startVideo() {
        // In fullscreen, the saved surface is cleared and a fresh texture view added before
        // preparing. Transient audio focus is requested for music playback, and the window's
        // keep-screen-on flag is set.
        if (screen == Jzvd.SCREEN_FULLSCREEN) {
            Log.d("JZVD", "startVideo [" + this.hashCode() + "] ");
            JZMediaInterface.SAVED_SURFACE = null;
            addTextureView();
            AudioManager mAudioManager = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            mAudioManager.requestAudioFocus(onAudioFocusChangeListener, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            JZUtils.scanForActivity(getContext()).getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            onStatePreparing();
        } else {
            super.startVideo();
        }
    }

    @Override
    public void onAutoCompletion() {
        if (screen == Jzvd.SCREEN_FULLSCREEN) {
            // Fullscreen completion only moves to the auto-complete state instead of running the
            // inherited completion handling.
            onStateAutoComplete();
        } else {
            super.onAutoCompletion();
        }
    }

    @Override
    public void setScreenFullscreen() {
        super.setScreenFullscreen();
    }

}
