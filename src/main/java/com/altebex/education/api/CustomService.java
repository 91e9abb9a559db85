/*
 * Retrofit interface that streams a file by GET from a full URL given per call, with optional
 * query parameters.
 */
package com.altebex.education.api;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

import java.util.WeakHashMap;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface CustomService {
    @GET//大文件下载
    @Streaming
    Observable<ResponseBody> downloadFile(@Url @NonNull String url, @QueryMap WeakHashMap<String, Object> params);

    @GET//大文件下载
    @Streaming
    Observable<ResponseBody> downloadFile(@Url @NonNull String url);
}
