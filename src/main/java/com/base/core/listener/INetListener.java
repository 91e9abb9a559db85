/*
 * Callback surface for network requests: toggle a loading indicator, register a subscription for
 * later disposal, and show a message.
 */
package com.base.core.listener;

import io.reactivex.disposables.Disposable;

/**
 * Description:网络请求的回调：加载框、订阅管理、提示信息
 */
public interface INetListener {

    void showLoading(boolean cancelable);

    void hideLoading();

    void addCompositeDisposable(Disposable disposable);

    void showPromptMessage(String message);
}
