/*
 * Installs a process-wide uncaught-exception handler. It logs the throwable with the thread name,
 * then forwards to whichever handler was installed before it.
 */
package com.altebex.education.util;

import android.content.Context;

import com.orhanobut.logger.Logger;

/**
 * 未捕获异常的记录：写入日志后交给系统默认的处理
 */
public class CrashUtil implements Thread.UncaughtExceptionHandler {

    private Thread.UncaughtExceptionHandler defaultHandler;

    public static CrashUtil getInstance() {
        return CrashUtilHolder.INSTANCE;
    }

    static class CrashUtilHolder {
        static CrashUtil INSTANCE = new CrashUtil();
    }

    public void init(Context context) {
        // Skipping when already installed keeps defaultHandler from pointing at this instance,
        // which would make uncaughtException call itself.
        if (Thread.getDefaultUncaughtExceptionHandler() != this) {
            defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(this);
        }
    }

    @Override
    public void uncaughtException(Thread t, Throwable e) {
        Logger.e(e, "crash in " + t.getName());
        // If no previous handler existed, the exception is only logged.
        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e);
        }
    }
}
