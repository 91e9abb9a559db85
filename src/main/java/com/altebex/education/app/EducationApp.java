/*
 * Sets up the app's shared services when the application starts, and hands out one lazily created
 * video cache proxy. The init override runs the base setup first. It then configures crash
 * handling, sounds, the shared HTTP config's JSON converter and token interceptor, activity
 * lifecycle tracking, the nine-grid image loader and JPush push. MiPush registration is added only
 * on Xiaomi devices.
 */
package com.altebex.education.app;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.support.retrofit.Retrofit2ConverterFactory;
import com.base.core.app.BaseApplication;
import com.base.core.http.HttpConfig;
import com.danikula.videocache.HttpProxyCacheServer;
import com.altebex.education.api.TokenInterceptor;
import com.altebex.education.util.CrashUtil;
import com.altebex.education.util.SoundUtil;
import com.lzy.ninegrid.NineGridView;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.utils.IMFunc;
import com.xiaomi.mipush.sdk.MiPushClient;

import okhttp3.logging.HttpLoggingInterceptor;

public class EducationApp extends BaseApplication {

    private HttpProxyCacheServer proxy;

    /**
     * Casts the application context, so any Context from this app can be passed in. The proxy is
     * built on the first call, stored on the app and returned on every later call.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        EducationApp app = (EducationApp) context.getApplicationContext();
        HttpProxyCacheServer proxy = app.proxy;
        if (proxy == null) {
            proxy = app.newProxy();
            app.proxy = proxy;
        }
        return proxy;
    }

    private HttpProxyCacheServer newProxy() {
        return new HttpProxyCacheServer(this);
    }

    @Override
    protected void init() {
        // Base setup runs before the app-specific services below are configured.
        super.init();
        //    init CrashUtil
        CrashUtil.getInstance().init(this);

        HttpLoggingInterceptor httpLoggingInterceptor = new HttpLoggingInterceptor()
                .setLevel(HttpLoggingInterceptor.Level.BODY);

        HttpConfig config = HttpConfig.getInstance();
        //   初始化 声音
        SoundUtil.getInstance().init(this);
        config.setConverterFactory(Retrofit2ConverterFactory.create());
        //  请求携带token
        config.addInterceptor(new TokenInterceptor());
        registerActivityLifecycleCallbacks(new MyLifecycleHandler());
        //  图片加载
        NineGridView.setImageLoader(new GlideImageLoader());
        //  极光推送
        JPushInterface.setDebugMode(false);
        // Turns on vendor push channels in JPush before JPush is initialized.
        JPushInterface.setThirdPushEnable(this, true);
        JPushInterface.init(this);
        // Logs the JPush registration id at error level so it shows up in the log output.
        Logger.e("注册id=" + JPushInterface.getRegistrationID(getApplicationContext()));

        if (IMFunc.isBrandXiaoMi()) { // 小米离线推送，appId 和 appKey 需要换成自己申请的
            MiPushClient.registerPush(this, "YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        }
    }

    @Override
    protected String getLogTag() {
        return "Education";
    }
}
