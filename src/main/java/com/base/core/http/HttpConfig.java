/*
 * Process-wide holder-idiom singleton storing a Retrofit converter factory and an ordered list of
 * OkHttp interceptors. The converter is null until set, and the list starts empty.
 */
package com.base.core.http;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Interceptor;
import retrofit2.Converter;

/**
 * Description:网络请求的全局配置：数据转换器和拦截器
 */
public class HttpConfig {

    private Converter.Factory converterFactory;
    private final List<Interceptor> interceptors = new ArrayList<>();

    public static HttpConfig getInstance() {
        return HttpConfigHolder.INSTANCE;
    }

    static class HttpConfigHolder {
        static HttpConfig INSTANCE = new HttpConfig();
    }

    public Converter.Factory getConverterFactory() {
        return converterFactory;
    }

    public void setConverterFactory(Converter.Factory converterFactory) {
        this.converterFactory = converterFactory;
    }

    public List<Interceptor> getInterceptors() {
        // Returns the live list, not a copy, so callers see later additions and can change the
        // list.
        return interceptors;
    }

    public void addInterceptor(Interceptor interceptor) {
        interceptors.add(interceptor);
    }
}
