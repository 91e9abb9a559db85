/*
 * Wraps an RxJava Observer around responses that report their own success flag, code and message,
 * and turns every outcome into either onSuccess or onError(int, String). A loading indicator may
 * be shown when the observer is built. Each subscription's Disposable is handed to the listener.
 * Successful responses go to the abstract onSuccess. Failed or null responses and thrown errors
 * become a numeric code plus a prompt message. The loading indicator is hidden on onComplete or
 * onError(Throwable).
 */
package com.base.core.http.observer;

import com.base.core.http.IBaseResponse;
import com.base.core.listener.INetListener;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.UnknownHostException;

/**
 * Description:自定义的Observer，添加Dialog,取消订阅，请求成功/失败的回调。
 */
public abstract class BaseObserver<T extends IBaseResponse> implements Observer<T> {

    private INetListener netListener;

    public BaseObserver(INetListener netListener) {
        this(netListener, false);
    }

    public BaseObserver(INetListener netListener, boolean showLoadingDialog) {
        this(netListener, showLoadingDialog, false);
    }

    /**
     * The loading indicator is shown as soon as the observer is constructed, before any
     * subscription, and stays up until onComplete or onError(Throwable) hides it.
     */
    public BaseObserver(INetListener netListener, boolean showLoadingDialog, boolean cancelable) {
        this.netListener = netListener;
        if (showLoadingDialog) {
            netListener.showLoading(cancelable);
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
        // Registering the Disposable with the listener is what lets the listener cancel this
        // request later.
        netListener.addCompositeDisposable(d);
    }


    /**
     * 获取相应数据成功
     *
     * @param response
     */
    @Override
    public void onNext(T response) {
        // A null response is reported as code 1000. A response whose flag is false is reported
        // with its own code and message.
        if (response != null) {
            if (response.isSucceed()) {
                //执行成功的操作
                onSuccess(response);
            } else {
                //执行失败的操作
                onError(response.getCode(), response.getMsg());
            }
        } else {
            onError(1000, "未知错误！");
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.e("error=" + e.getMessage());
        //取消弹出框
        netListener.hideLoading();
        // Connection and DNS failures both map to 1001. Any other Throwable, a socket timeout for
        // example, falls through to 503.
        if (e instanceof ConnectException) {//网络连接错误
            onError(1001, "网络不可用，请检查网络");
        } else if (e instanceof UnknownHostException) {//域名解析失败
            onError(1001, "网络不可用，请检查网络");
        } else {
            onError(503, "服务器响应错误");//服务器响应错误
        }
    }

    @Override
    public void onComplete() {
        //取消弹出框
        netListener.hideLoading();
    }


    /**
     * 返回数据成功
     *
     * @param t
     */
    public abstract void onSuccess(T t);


    /**
     * 返回数据失败，或者一些错误
     *
     * @param errorCode
     */
    protected void onError(int errorCode, String message) {
        // Both branches show the message. Code 1001 is the only one not logged here, though
        // onError(Throwable) already logged the cause.
        if (errorCode != 1001) {
            netListener.showPromptMessage(message);
            Logger.e("Request Error,errorCode = " + errorCode + " ; Message = " + message);
        } else {
            netListener.showPromptMessage(message);
        }
    }
}
