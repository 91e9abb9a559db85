/*
 * Screen metric helpers behind a lazily built holder singleton; width and height read the
 * application context's display metrics, while dp conversion and status-bar height use the context
 * passed in.
 */
package com.base.core.util;

import android.content.Context;
import android.util.DisplayMetrics;

import com.base.core.app.BaseApplication;

/**
 * Description:屏幕尺寸工具类
 */
public class ScreenUtil {

    public static ScreenUtil getInstance() {
        return ScreenUtilHolder.INSTANCE;
    }

    static class ScreenUtilHolder {
        static ScreenUtil INSTANCE = new ScreenUtil();
    }

    private DisplayMetrics getDisplayMetrics() {
        return BaseApplication.getContext().getResources().getDisplayMetrics();
    }

    public int getScreenWidth() {
        return getDisplayMetrics().widthPixels;
    }

    public int getScreenHeight() {
        return getDisplayMetrics().heightPixels;
    }

    public int dip2px(Context context, float dp) {
        // Adding 0.5 rounds to nearest: 10 dp at density 2.75 gives 27.5 + 0.5, which is cast to
        // 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // Zero when the system defines no such dimension.
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }
}
