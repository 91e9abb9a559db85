// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

import com.tencent.imsdk.conversation.ProgressInfo;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;
    // uuid of the sent file on the IM side
    private String uuid;

    public TIMSoundElem() {
        super(TIMElemType.Sound);
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Local file of the recording; empty on the receiving side. */
    public String getPath() {
        return path;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public long getDuration() {
        return duration;
    }

    /** Fetches the sound from the IM side into the file at path. */
    public void getSoundToFile(String path, TIMValueCallBack<ProgressInfo> progressCallBack, TIMCallBack callBack) {
        // progressCallBack is never called in this stub, unlike the real SDK, which reports
        // download progress through it.
        byte[] bytes = uuid == null ? null : TIMManager.download(uuid);
        try (OutputStream out = new FileOutputStream(path)) {
            if (bytes == null) {
                throw new IOException("no sound " + uuid);
            }
            out.write(bytes);
        } catch (IOException e) {
            TIMManager.post(() -> callBack.onError(6004, "sound file not found: " + e.getMessage()));
            return;
        }
        TIMManager.post(callBack::onSuccess);
    }

    @Override
    void onSent(TIMMessage message) throws IOException {
        if (uuid == null) {
            uuid = "sound_" + message.getSeq();
            TIMManager.upload(path, uuid);
        }
    }

    @Override
    TIMElem received() {
        TIMSoundElem elem = new TIMSoundElem();
        elem.duration = duration;
        elem.uuid = uuid;
        return elem;
    }
}
