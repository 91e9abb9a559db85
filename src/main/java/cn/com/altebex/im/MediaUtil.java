package cn.com.altebex.im;

import android.media.MediaPlayer;

import com.base.core.app.BaseApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 语音消息的播放，播放结束或停止时通知监听
 */
public class MediaUtil {

    /**
     * Released and set to null by stop(), so a non-null player always belongs to the voice playing
     * now.
     */
    private MediaPlayer player;
    private EventListener eventListener;

    public static MediaUtil getInstance() {
        return MediaUtilHolder.INSTANCE;
    }

    static class MediaUtilHolder {
        static MediaUtil INSTANCE = new MediaUtil();
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void play(InputStream inputStream) {
        // Stops any previous voice first, firing onStop for it, so only one voice plays at a time.
        stop();
        try {
            // Every call writes the same cache file, overwriting the last voice; the player reads
            // this path, not the stream.
            File file = new File(BaseApplication.getContext().getCacheDir(), "voice_play");
            try (OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                // Copies until read returns -1; inputStream is not closed here.
                for (int n; (n = inputStream.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
            player = new MediaPlayer();
            player.setDataSource(file.getAbsolutePath());
            player.setOnCompletionListener(mp -> {
                if (eventListener != null) {
                    eventListener.onStop();
                }
            });
            player.prepare();
            player.start();
        } catch (IOException e) {
            // On a failed copy or prepare, releases any half-built player and notifies onStop if
            // one existed.
            stop();
        }
    }

    public void stop() {
        if (player != null) {
            player.release();
            player = null;
            if (eventListener != null) {
                eventListener.onStop();
            }
        }
    }

    public interface EventListener {
        void onStop();
    }
}
