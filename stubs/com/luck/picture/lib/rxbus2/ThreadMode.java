// Stand-in for PictureSelector's rxbus2 (com.luck.picture.lib.rxbus2), missing from the served v2.7.3-rc10.
package com.luck.picture.lib.rxbus2;

/** Where a {@link Subscribe} method is called: on the sender's thread, or on Android's main thread. */
public enum ThreadMode {
    CURRENT_THREAD,
    MAIN
}
