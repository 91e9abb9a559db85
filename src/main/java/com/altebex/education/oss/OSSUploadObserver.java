/*
 * Collects the events of an OSSUtil upload and turns them into one success or failure callback.
 * Progress events go to the listener, a single upload's URL is kept in fileUrl, and multi-file
 * URLs are stored by index in fileUrlArray. Subclasses override onSuccess and onFailure. A
 * listener must be set before setShowLoading or subscription, because both call it.
 */
package com.altebex.education.oss;

import com.altebex.education.bean.OSSCallBackBean;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.Arrays;

/**
 * 如果上传多张图片，只会调置一次当前方法。
 */
public class OSSUploadObserver implements Observer<OSSCallBackBean> {
    private IOSSUploadListener ossUploadListener;

    private String fileUrl;

    /**
     * The array starts empty and grows on demand, so indexed URLs can arrive in any order.
     */
    private String[] fileUrlArray = {};

    private boolean showLoading;

    public OSSUploadObserver() {
        this(true);
    }

    /**
     * 失败回调
     *
     * @param throwableMsg 错误信息
     */
    public void onFailure(String throwableMsg) {
        Logger.e(throwableMsg);
    }

    /**
     * @param showLoading 有时不需要dialog加载
     */
    public OSSUploadObserver(boolean showLoading) {
        this.showLoading = showLoading;
    }

    public OSSUploadObserver setOSSUploadListener(IOSSUploadListener ossUploadListener) {
        this.ossUploadListener = ossUploadListener;
        return this;
    }

    public OSSUploadObserver setShowLoading(boolean showLoading) {
        // The call is forwarded only when the constructor allowed loading, so an observer built
        // with false never shows or hides the dialog from here.
        if (this.showLoading) {
            ossUploadListener.showLoading(showLoading);
        }
        return this;
    }

    @Override
    public void onSubscribe(Disposable d) {
        ossUploadListener.addCompositeDisposable(d);
    }

    @Override
    public void onNext(OSSCallBackBean ossCallBackBean) {
        // An index other than -1 marks one file of a multi-file upload. An index of -1 marks
        // either a progress event, which has no URL, or a single upload's final URL.
        if (ossCallBackBean.getIndex() != -1) {
            int index = ossCallBackBean.getIndex();
            if (index >= fileUrlArray.length) {
                // For example, if index 2 arrives first on an empty array, the array grows to
                // length 3, with slots 0 and 1 null until their uploads report.
                fileUrlArray = Arrays.copyOf(fileUrlArray, index + 1);
            }
            fileUrlArray[index] = ossCallBackBean.getFileUrl();
        } else {
            if (ossCallBackBean.getFileUrl() == null) {
                ossUploadListener.progress(ossCallBackBean.getCurrentSize(), ossCallBackBean.getTotalSize());
            } else {
                fileUrl = ossCallBackBean.getFileUrl();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        // Loading is hidden before the failure callback, so the dialog does not stay up after an
        // error.
        ossUploadListener.hideLoading();
        onFailure(e.getMessage());
    }

    @Override
    public void onComplete() {
        ossUploadListener.hideLoading();
        // A non-null fileUrl means the single-file path ran. Otherwise the array is delivered in
        // list order, whatever order the files finished in.
        if (fileUrl != null) {
            onSuccess(fileUrl);
        } else {
            onSuccess(fileUrlArray);
        }
    }

    /**
     * 单张图片返回
     */
    public void onSuccess(String fileUrl) {
    }

    /**
     * 多张图片返回
     */
    public void onSuccess(String[] fileUrlArray) {
    }
}
