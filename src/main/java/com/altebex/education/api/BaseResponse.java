/*
 * Generic envelope for every API reply, holding a status code, a message and a typed data payload;
 * success means code 0.
 */
package com.altebex.education.api;

import com.base.core.http.IBaseResponse;

/**
 * 接口返回数据的统一格式：code为0时成功
 */
public class BaseResponse<T> implements IBaseResponse {

    private int code;
    private String msg;
    private T data;

    @Override
    public boolean isSucceed() {
        // Any nonzero code, positive or negative, counts as failure. A newly constructed response
        // starts at 0 and so reads as success.
        return code == 0;
    }

    @Override
    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
