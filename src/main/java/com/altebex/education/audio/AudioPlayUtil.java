/*
 * Ties one voice clip and its frame animation to the shared AudioPlayManager, and each actAudio
 * call toggles playback. The playing flag is cleared by the manager's onStop or onComplete
 * callbacks, including when another clip's playback replaces this one.
 */
package com.altebex.education.audio;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;

/**
 * 点击播放/停止一条语音（本地文件路径或网络地址），播放时走帧动画
 */
public class AudioPlayUtil {
    private final Context context;
    private final Uri uri;
    private final AnimationDrawable animation;
    private boolean playing;

    public AudioPlayUtil(Context context, String path, AnimationDrawable animation) {
        this.context = context;
        this.uri = Uri.parse(path);
        this.animation = animation;
    }

    /**
     * 正在播放则停止，否则开始播放
     */
    public void actAudio() {
        if (playing) {
            stop();
            return;
        }
        // The flag is set before startPlay because a failed start calls onStop synchronously, and
        // that call must be able to reset it.
        playing = true;
        AudioPlayManager.getInstance().startPlay(context, uri, new IAudioPlayListener() {
            @Override
            public void onStart(Uri playUri) {
                if (animation != null) {
                    animation.start();
                }
            }

            @Override
            public void onStop(Uri playUri) {
                finish();
            }

            @Override
            public void onComplete(Uri playUri) {
                finish();
            }
        });
    }

    public void stop() {
        if (playing) {
            AudioPlayManager.getInstance().stopPlay();
        }
    }

    public void release() {
        stop();
    }

    private void finish() {
        playing = false;
        if (animation != null) {
            animation.stop();
            // Rewinds the animation to its first frame so the idle icon shows after playback
            // stops.
            animation.selectDrawable(0);
        }
    }
}
