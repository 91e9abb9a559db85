/*
 * OkHttp interceptor that rebuilds each request with an Access-Token header taken from
 * AccountHelper, if one is held.
 */
package com.altebex.education.api;

import com.altebex.education.util.AccountHelper;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * 在请求中添加accessToken
 */

public class TokenInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();
        // Requests are immutable, so a builder copy carries the header.
        return chain.proceed(buildRequest(original.newBuilder()));
    }

    public static Request buildRequest(Request.Builder builder) {
        String accessToken = AccountHelper.getInstance().getAccessToken();
        // A null token sends the request without the header.
        if (accessToken != null) {
            builder.addHeader("Access-Token", accessToken);
        }
        return builder.build();
    }
}
