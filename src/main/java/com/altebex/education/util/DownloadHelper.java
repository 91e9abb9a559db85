/*
 * Downloads a file through the custom service and writes it to disk, and builds a view Intent for
 * a saved file. downloadFile saves the body with the observer's own saveFile off the main thread,
 * then delivers the File or the error to that same observer on the main thread. getFileIntent
 * shares the file through a FileProvider, with a MIME type guessed from its extension.
 */
package com.altebex.education.util;

import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.base.core.app.BaseApplication;
import com.altebex.education.api.ApiCreator;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * 文件下载：在io线程下载并保存，结果在主线程回调
 */
public class DownloadHelper {

    /**
     * 下载文件
     *
     * @param url          文件地址
     * @param destDir      保存的文件夹
     * @param fileName     保存的文件名
     * @param fileDownloadObserver 下载回调
     */
    public static void downloadFile(String url, final String destDir, final String fileName, final FileDownloadObserver<File> fileDownloadObserver) {
        // Both the request and the saving map run on io threads, so onProgress fires there. An
        // IOException from saveFile ends the stream and reaches onDownloadFail on the main thread.
        ApiCreator.getInstance().getCustomService().downloadFile(url)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .map(responseBody -> fileDownloadObserver.saveFile(responseBody, destDir, fileName))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(fileDownloadObserver);
    }

    /**
     * 打开文件的Intent，文件通过FileProvider共享
     *
     * @param path      文件路径
     * @param authority FileProvider的authority
     */
    public static Intent getFileIntent(String path, String authority) {
        File file = new File(path);
        // The authority must match a FileProvider declared for this app, and the path must lie
        // under one of its configured roots, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(BaseApplication.getContext(), authority, file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // NEW_TASK lets the intent start from a non-activity context, and the read grant lets the
        // receiving app open the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        intent.setDataAndType(uri, getMimeType(file));
        return intent;
    }

    private static String getMimeType(File file) {
        String name = file.getName();
        // Takes everything after the last dot, lowercased: report.PDF gives pdf. A name without a
        // dot yields the whole name, because lastIndexOf returns -1.
        String extension = name.substring(name.lastIndexOf('.') + 1).toLowerCase();
        if ("apk".equals(extension)) {
            return "application/vnd.android.package-archive";
        }
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);
        // Unknown extensions fall back to the wildcard type, so any viewer may match.
        return type != null ? type : "*/*";
    }
}
