/*
 * Retrofit interface that requests an Alibaba Cloud OSS upload token by POSTing string parameters
 * to oss/auth/token.
 */
package com.altebex.education.api;

import com.altebex.education.bean.OSSTokenBean;

import io.reactivex.Observable;

import java.util.WeakHashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface OSSApiService {
    //图片阿里云上传的接口
    @POST("oss/auth/token")
    Observable<BaseResponse<OSSTokenBean>> getOSSToken(@Body WeakHashMap<String, String> params);

    Observable getMessageFlow(WeakHashMap<String, String> params);
}
