// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

import java.io.IOException;

public abstract class TIMElem {
    private final TIMElemType type;

    TIMElem(TIMElemType type) {
        this.type = type;
    }

    public TIMElemType getType() {
        return type;
    }

    /** The message holding this element was sent (file elements are uploaded here). */
    void onSent(TIMMessage message) throws IOException {
    }

    /** The element as the receiving side gets it. */
    TIMElem received() {
        return this;
    }
}
