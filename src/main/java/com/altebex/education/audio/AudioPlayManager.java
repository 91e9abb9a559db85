/*
 * Plays one audio source at a time through a single MediaPlayer. Each startPlay first stops and
 * releases the current player and tells its listener onStop, then prepares a new player
 * asynchronously and starts it once it is ready. The player, listener and uri fields are set
 * together at start and cleared together on release. Completion reports onComplete, and an error
 * on the current player reports onStop, each after the player is released.
 */
package com.altebex.education.audio;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.MediaPlayer;
import android.net.Uri;

import com.orhanobut.logger.Logger;

import java.io.IOException;

/**
 * 语音播放：同一时间只播放一个音频，新的播放会停止正在播放的音频
 */
public class AudioPlayManager {
    private static AudioPlayManager mInstance;
    private MediaPlayer mediaPlayer;
    private IAudioPlayListener playListener;
    private Uri playingUri;

    public static AudioPlayManager getInstance() {
        if (mInstance == null) {
            mInstance = new AudioPlayManager();
        }
        return mInstance;
    }

    /**
     * 播放本地文件或网络音频
     */
    public void startPlay(Context context, Uri uri, IAudioPlayListener listener) {
        startPlay(context, uri, 0, listener);
    }

    /**
     * @param fromLocal 1：uri 是本机文件的路径
     */
    public void startPlay(Context context, Uri uri, int fromLocal, IAudioPlayListener listener) {
        stopPlay();
        playListener = listener;
        playingUri = uri;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setAudioAttributes(new AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_SPEECH)
                .build());
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // Callbacks from a player that has since been replaced or released are ignored by
                // comparing it against the current field.
                if (mp != mediaPlayer) {
                    return;
                }
                mp.start();
                if (playListener != null) {
                    playListener.onStart(playingUri);
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                // The values are saved first because releasePlayer clears the fields. The listener
                // is called after release, so it may start a new playback from onComplete.
                IAudioPlayListener listener = playListener;
                Uri uri = playingUri;
                releasePlayer();
                if (listener != null) {
                    listener.onComplete(uri);
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                Logger.e("\u97f3\u9891\u64ad\u653e\u5931\u8d25 what=" + what + " extra=" + extra);
                if (mp == mediaPlayer) {
                    stopPlay();
                }
                // Returning true marks the error as handled, which keeps MediaPlayer from also
                // calling onCompletion.
                return true;
            }
        });
        try {
            // With 1, the uri's path is opened as a file. Otherwise the context resolves the uri,
            // which covers content, file and network addresses.
            if (fromLocal == 1) {
                player.setDataSource(uri.getPath());
            } else {
                player.setDataSource(context, uri);
            }
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            Logger.e("\u97f3\u9891\u64ad\u653e\u5931\u8d25 " + uri + " " + e);
            // When setting the source fails, the listener gets onStop without ever having had
            // onStart.
            stopPlay();
        }
    }

    /**
     * 停止播放，通知正在播放的监听
     */
    public void stopPlay() {
        if (mediaPlayer == null) {
            return;
        }
        IAudioPlayListener listener = playListener;
        Uri uri = playingUri;
        // stop() is only called while the player is playing; a player still preparing is released
        // directly.
        if (mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
        }
        releasePlayer();
        if (listener != null) {
            listener.onStop(uri);
        }
    }

    private void releasePlayer() {
        mediaPlayer.release();
        mediaPlayer = null;
        playListener = null;
        playingUri = null;
    }
}
