// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

import java.io.IOException;
import java.util.ArrayList;

public class TIMImageElem extends TIMElem {
    private String path = "";
    private int level;
    private final ArrayList<TIMImage> imageList = new ArrayList<>();

    public TIMImageElem() {
        super(TIMElemType.Image);
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** Local file of the image; empty on the receiving side. */
    public String getPath() {
        return path;
    }

    /** 0: send the original, 1: compressed (the stand-in keeps the file as it is). */
    public void setLevel(int level) {
        this.level = level;
    }

    /** The stored sizes, known once the message was sent. */
    public ArrayList<TIMImage> getImageList() {
        return imageList;
    }

    @Override
    void onSent(TIMMessage message) throws IOException {
        if (imageList.isEmpty()) {
            String uuid = "image_" + message.getSeq();
            String url = TIMManager.upload(path, uuid);
            imageList.add(new TIMImage(TIMImageType.Original, url, uuid));
            imageList.add(new TIMImage(TIMImageType.Thumb, url, uuid + "_thumb"));
        }
    }

    @Override
    TIMElem received() {
        TIMImageElem elem = new TIMImageElem();
        elem.level = level;
        elem.imageList.addAll(imageList);
        return elem;
    }
}
