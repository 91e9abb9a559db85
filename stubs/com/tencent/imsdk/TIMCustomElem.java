// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

public class TIMCustomElem extends TIMElem {
    private byte[] data;

    public TIMCustomElem() {
        super(TIMElemType.Custom);
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public byte[] getData() {
        return data;
    }
}
