/*
 * Counts started activities in a static field shared by all instances, so the app counts as
 * visible while at least one activity is between onStart and onStop. Nothing is counted until the
 * handler is registered for lifecycle callbacks.
 */
package com.altebex.education.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * 记录应用是否在前台：有页面处于started状态时可见
 */
public class MyLifecycleHandler implements Application.ActivityLifecycleCallbacks {

    private static int started;

    public static boolean isApplicationVisible() {
        return started > 0;
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        ++started;
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // When one activity opens another, the new one's onStart runs before the old one's onStop,
        // so the count goes from 1 to 2 to 1 and never reaches 0 during the switch.
        --started;
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
