/*
 * Callback interface for start, stop and completion events, each passing a Uri.
 */
package com.altebex.education.audio;

import android.net.Uri;

public interface IAudioPlayListener {
    void onStart(Uri uri);

    void onStop(Uri uri);

    void onComplete(Uri uri);
}
