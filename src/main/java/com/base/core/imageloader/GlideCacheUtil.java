/*
 * Measures and clears Glide's image caches through one shared instance. getCacheSize adds up the
 * bytes of every file under Glide's photo cache folder and formats the total for display.
 * clearImageAllCache empties the memory cache at once and the disk cache on a background thread.
 */
package com.base.core.imageloader;

import android.content.Context;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * Description:Glide图片缓存的大小和清理
 */
public class GlideCacheUtil {

    /**
     * The holder class is loaded on the first call, so the instance is built lazily and the JVM's
     * class initialisation makes that thread-safe.
     */
    public static GlideCacheUtil getInstance() {
        return GlideCacheUtilHolder.INSTANCE;
    }

    static class GlideCacheUtilHolder {
        static GlideCacheUtil INSTANCE = new GlideCacheUtil();
    }

    /**
     * @return 磁盘缓存的大小，如 1.50MB
     */
    public String getCacheSize(Context context) {
        double size = getFolderSize(Glide.getPhotoCacheDir(context));
        if (size < 1024) {
            return String.format(Locale.CHINA, "%.2fKB", size / 1024);
        }
        // Bytes are divided twice by 1024; for example 1572864 bytes gives "1.50MB".
        return String.format(Locale.CHINA, "%.2fMB", size / 1024 / 1024);
    }

    public void clearImageAllCache(Context context) {
        Glide.get(context).clearMemory();
        // Glide's clearDiskCache must not run on the main thread, so it gets its own thread.
        new Thread(Glide.get(context)::clearDiskCache).start();
    }

    private long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null when the folder cannot be read, and that folder then counts as
        // zero.
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }
}
