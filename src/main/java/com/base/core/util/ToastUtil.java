/*
 * Singleton that keeps one toast on screen: each show cancels the toast it made last, then builds
 * a new one from the application context.
 */
package com.base.core.util;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * Description:Toast工具类，新的提示替换正在显示的提示
 */
public class ToastUtil {

    private Toast toast;

    public static ToastUtil getInstance() {
        return ToastUtilHolder.INSTANCE;
    }

    static class ToastUtilHolder {
        static ToastUtil INSTANCE = new ToastUtil();
    }

    public void show(Context context, String message) {
        show(context, message, Toast.LENGTH_SHORT, Gravity.BOTTOM);
    }

    public void show(Context context, String message, int duration, int gravity) {
        if (toast != null) {
            toast.cancel();
        }
        toast = Toast.makeText(context.getApplicationContext(), message, duration);
        // Bottom keeps the toast's default position and offset; any other gravity is set with zero
        // offsets.
        if (gravity != Gravity.BOTTOM) {
            toast.setGravity(gravity, 0, 0);
        }
        toast.show();
    }
}
