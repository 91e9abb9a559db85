// Stand-in for the Tencent IM SDK (imsdk 5.1.62, com.tencent.imsdk), not runnable here: the members this app calls.
package com.tencent.imsdk;

public enum TIMConversationType {
    C2C(1), Group(2), System(3);

    private final int value;

    TIMConversationType(int value) {
        this.value = value;
    }

    public int value() {
        return value;
    }
}
