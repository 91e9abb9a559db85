/*
 * Blocks a repeated click on the same id within 500 ms, tracking only the most recent id across
 * the whole app.
 */
package com.altebex.education.util;

import android.os.SystemClock;

/**
 * 防止重复点击：同一个控件在间隔时间内的再次点击被拦截
 */
public class JumpInterceptor {

    private static final long INTERVAL = 500;

    private long lastId;
    private long lastTime;

    public static JumpInterceptor getInstance() {
        return JumpInterceptorHolder.INSTANCE;
    }

    static class JumpInterceptorHolder {
        static JumpInterceptor INSTANCE = new JumpInterceptor();
    }

    /**
     * @return true 可以执行；false 重复点击，拦截
     */
    public boolean interceptor(long id) {
        long now = SystemClock.uptimeMillis();
        // For example, id 7 at 1000 ms passes. At 1300 it is blocked, and lastTime is not updated.
        // At 1500 it passes, since 500 is not under the interval. Any other id passes and becomes
        // the tracked one.
        if (id == lastId && now - lastTime < INTERVAL) {
            return false;
        }
        lastId = id;
        lastTime = now;
        return true;
    }
}
