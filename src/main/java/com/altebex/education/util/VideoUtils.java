/*
 * Holds two independent helpers. One makes a thumbnail bitmap of a given size from a video file.
 * The other writes a bitmap as a PNG into a picture folder under the app's external files
 * directory and returns the file's absolute path.
 */
package com.altebex.education.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class VideoUtils {

    /**
     * 生成视频缩略图
     *
     * @param filePath 视频文件路径
     * @return bitmap
     */
    public static Bitmap getVideoThumbnail(String filePath, int width, int height) {
        Bitmap bitmap = null;
        //获取视频的一帧（种类 2）
        bitmap = android.media.ThumbnailUtils.createVideoThumbnail(filePath, 2);
        // A null frame is returned as null without scaling. OPTIONS_RECYCLE_INPUT lets
        // extractThumbnail recycle the full-size frame, so only the scaled bitmap is kept.
        if (bitmap != null) {
            //缩放
            bitmap = android.media.ThumbnailUtils.extractThumbnail(bitmap, width, height, android.media.ThumbnailUtils.OPTIONS_RECYCLE_INPUT);
        }
        return bitmap;
    }

    /**
     * 保存bitmap
     *
     * @param bitmap   bitmap
     * @param context  context，用于获取Externalfile
     * @param filename 文件名
     * @return file path
     */
    public static String saveBitmap(Bitmap bitmap, Context context, String filename) {
        // mkdir creates only this last folder level, and only when it is missing.
        File file = new File(context.getExternalFilesDir(null).getAbsolutePath(), "picture");
        if (!file.exists()) {
            file.mkdir();
        }
        file = new File(file, filename);
        // Any existing file with the same name is deleted first, so the new PNG takes its place.
        if (file.exists()) {
            file.delete();
        }
        String path = file.getAbsolutePath();
        try {
            FileOutputStream fos = new FileOutputStream(path);
            // PNG is lossless, so the quality value of 100 does not change the output. IO errors
            // are printed rather than thrown, and the path is returned in every case.
            if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                fos.flush();
                fos.close();
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }
}
