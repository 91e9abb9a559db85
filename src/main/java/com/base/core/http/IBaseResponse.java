/*
 * Common contract for API responses: a success flag, a numeric code and a message.
 */
package com.base.core.http;

/**
 * Description:接口返回数据的统一格式
 */
public interface IBaseResponse {

    boolean isSucceed();

    int getCode();

    String getMsg();
}
