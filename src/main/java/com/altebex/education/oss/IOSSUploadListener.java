package com.altebex.education.oss;

import io.reactivex.disposables.Disposable;

/**
 * Callbacks OSSUploadObserver uses to register its subscription, drive the loading dialog and
 * report progress. OSSUtil implements it.
 */
public interface IOSSUploadListener {

    /**
     * 添加到任务队列
     */
    void addCompositeDisposable(Disposable disposable);

    /**
     * 从任务队列中移除
     */
    void removeDisposable(Disposable disposable);

    /**
     * 显示loading加载动画
     *
     * @param loading 是否显示
     */
    void showLoading(boolean loading);

    /**
     * 上传进度
     *
     * @param currentSize 已上传大小
     * @param totalSize   文件大小
     */
    void progress(float currentSize, float totalSize);

    /**
     * 用户主动取消请求
     */
    void loadingCancel();

    /**
     * 隐藏加载动画dialog
     */
    void hideLoading();
}
