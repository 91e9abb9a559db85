/*
 * Abstract Application that saves the application Context in a static field during onCreate and
 * then runs init. init sets up the logger with the tag from getLogTag, registers routes and starts
 * the router.
 */
package com.base.core.app;

import android.app.Application;
import android.content.Context;

import com.alibaba.android.arouter.core.RouteRegister;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

/**
 * Description:应用的基类：全局Context、日志和路由的初始化
 */
public abstract class BaseApplication extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned before init, so anything init triggers can already read getContext. It stays
        // null until onCreate runs.
        context = getApplicationContext();
        init();
    }

    protected void init() {
        Logger.clearLogAdapters();
        Logger.addLogAdapter(new AndroidLogAdapter(PrettyFormatStrategy.newBuilder().tag(getLogTag()).build()));
        // 路由表由arouter-register插件在初始化前注册
        RouteRegister.register();
        ARouter.init(this);
    }

    protected abstract String getLogTag();
}
