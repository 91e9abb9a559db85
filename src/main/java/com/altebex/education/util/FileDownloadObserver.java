/*
 * Observer for file downloads that maps the stream's events onto success and failure callbacks. It
 * also supplies saveFile, which the download chain calls to write the body to disk while reporting
 * progress. onNext carries the saved result to onDownloadSuccess, onError goes to onDownloadFail,
 * and completion is ignored.
 */
package com.altebex.education.util;

import io.reactivex.observers.DefaultObserver;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * 文件下载的回调：保存文件时回调进度，保存完成或失败时回调结果
 */
public abstract class FileDownloadObserver<T> extends DefaultObserver<T> {

    @Override
    public void onNext(T t) {
        onDownloadSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        onDownloadFail(e);
    }

    /**
     * Nothing happens on completion, because the saved result has already arrived through onNext.
     */
    @Override
    public void onComplete() {
    }

    //下载成功的回调
    public abstract void onDownloadSuccess(T t);

    //下载失败回调
    public abstract void onDownloadFail(Throwable throwable);

    //下载进度监听，在下载线程回调
    public abstract void onProgress(long progress, long total);

    /**
     * 将文件写入本地
     *
     * @param responseBody 请求结果全体
     * @param destFileDir  目标文件夹
     * @param destFileName 目标文件名
     * @return 写入完成的文件
     */
    public File saveFile(ResponseBody responseBody, String destFileDir, String destFileName) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, destFileName);
        // contentLength is -1 when the server sends no length, so total may be unknown while sum
        // still grows.
        long total = responseBody.contentLength();
        byte[] buf = new byte[2048];
        // Both streams are closed even when reading or writing throws, and an existing file with
        // the same name is truncated. If the directory could not be created, opening the stream
        // throws an IOException to the caller.
        try (InputStream is = responseBody.byteStream(); OutputStream fos = new FileOutputStream(file)) {
            long sum = 0;
            int len;
            while ((len = is.read(buf)) != -1) {
                sum += len;
                fos.write(buf, 0, len);
                // Progress is reported after each chunk of up to 2048 bytes. A 5000-byte body
                // reports 2048, 4096 and 5000 when each read fills the buffer.
                onProgress(sum, total);
            }
            fos.flush();
        }
        return file;
    }
}
