// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

import com.tencent.imsdk.conversation.ProgressInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TIMSoundElem extends TIMElem {
    private String path = "";
    private long duration;
    // the sent file (stands for the copy kept on the IM side)
    private String stored;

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

    /** Fetches the sound into the file at path. */
    public void getSoundToFile(String path, TIMValueCallBack<ProgressInfo> progressCallBack, TIMCallBack callBack) {
        String source = stored != null ? stored : this.path;
        try (InputStream in = new FileInputStream(new File(source)); OutputStream out = new FileOutputStream(path)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) > 0) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            TIMManager.getInstance().post(() -> callBack.onError(6004, "sound file not found: " + e.getMessage()));
            return;
        }
        TIMManager.getInstance().post(callBack::onSuccess);
    }

    @Override
    void onSent(TIMMessage message) {
        stored = path;
    }

    @Override
    TIMElem received() {
        TIMSoundElem elem = new TIMSoundElem();
        elem.duration = duration;
        elem.stored = stored;
        return elem;
    }
}
