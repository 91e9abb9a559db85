// Stand-in for the QQ open SDK (com.tencent.tauth), not served: the members this app calls.
package com.tencent.tauth;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

/**
 * A plain QQ share entry: QQ cannot be reached from here, so every share is answered with
 * {@link IUiListener#onError(UiError)}, never with a made-up success.
 */
public class Tencent {

    /** The code a share is answered with when QQ can't be reached. */
    public static final int ERROR_QQ_UNAVAILABLE = -6;

    private final String appId;

    private Tencent(String appId) {
        this.appId = appId;
    }

    public static Tencent createInstance(String appId, Context context) {
        return new Tencent(appId);
    }

    public void shareToQQ(Activity activity, Bundle params, IUiListener listener) {
        if (listener != null) {
            listener.onError(new UiError(ERROR_QQ_UNAVAILABLE, "QQ is not available",
                    "app " + appId + ": the share \"" + params.getString("title") + "\" could not reach QQ"));
        }
    }
}
