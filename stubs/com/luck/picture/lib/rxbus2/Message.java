// Stand-in for PictureSelector's rxbus2 (com.luck.picture.lib.rxbus2), missing from the served v2.7.3-rc10.
package com.luck.picture.lib.rxbus2;

/** What {@link RxBus#send} delivers: a code and an optional object. */
public class Message {

    private final int code;
    private final Object object;

    public Message(int code, Object object) {
        this.code = code;
        this.object = object;
    }

    public int getCode() {
        return code;
    }

    public Object getObject() {
        return object;
    }
}
