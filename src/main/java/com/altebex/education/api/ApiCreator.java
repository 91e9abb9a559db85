/*
 * Builds one Retrofit instance on first use and hands out service proxies from it. Each service is
 * created the first time it is asked for and reused after. The OkHttp client gets fixed timeouts
 * and the interceptors registered in HttpConfig, replies are converted with HttpConfig's
 * converter, and calls are wrapped as RxJava 2 types.
 */
package com.altebex.education.api;

import com.base.core.http.HttpConfig;
import com.altebex.education.BuildConfig;

import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * 创建各个接口服务，使用HttpConfig中的转换器和拦截器
 */
public class ApiCreator {

    private final Retrofit retrofit;
    private UserApiService userService;
    private ClassMatterApiService classMatterService;
    private OSSApiService ossService;
    private CustomService customService;

    private ApiCreator() {
        HttpConfig config = HttpConfig.getInstance();
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        // Interceptors are added in the order HttpConfig returns them, which is also the order
        // OkHttp runs them on each request.
        for (Interceptor interceptor : config.getInterceptors()) {
            builder.addInterceptor(interceptor);
        }
        // Service paths such as "user/send-sms" are relative and resolve against
        // BuildConfig.BASE_URL.
        retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.BASE_URL)
                .client(builder.build())
                .addConverterFactory(config.getConverterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    public static ApiCreator getInstance() {
        return ApiCreatorHolder.INSTANCE;
    }

    /**
     * The holder class is initialized only when getInstance first reads INSTANCE. The client is
     * therefore built lazily, and JVM class initialization makes it happen once.
     */
    static class ApiCreatorHolder {
        static ApiCreator INSTANCE = new ApiCreator();
    }

    public UserApiService getUserService() {
        if (userService == null) {
            userService = retrofit.create(UserApiService.class);
        }
        return userService;
    }

    public ClassMatterApiService getClassMatterService() {
        if (classMatterService == null) {
            classMatterService = retrofit.create(ClassMatterApiService.class);
        }
        return classMatterService;
    }

    public OSSApiService getOSSService() {
        if (ossService == null) {
            ossService = retrofit.create(OSSApiService.class);
        }
        return ossService;
    }

    public CustomService getCustomService() {
        if (customService == null) {
            customService = retrofit.create(CustomService.class);
        }
        return customService;
    }
}
