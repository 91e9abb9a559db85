// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

public class TIMFaceElem extends TIMElem {
    private int index;

    public TIMFaceElem() {
        super(TIMElemType.Face);
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
