// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

/** One stored size of a sent image, at its address on the IM side. */
public class TIMImage {
    private final TIMImageType type;
    private final String url;
    private final String uuid;

    TIMImage(TIMImageType type, String url, String uuid) {
        this.type = type;
        this.url = url;
        this.uuid = uuid;
    }

    public TIMImageType getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }

    public String getUuid() {
        return uuid;
    }
}
