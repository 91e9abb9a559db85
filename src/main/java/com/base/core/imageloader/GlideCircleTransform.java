/*
 * Glide transformation that circle-crops the bitmap and, when strokeWidth is positive, draws a
 * ring border inside its edge. equals, hashCode and updateDiskCacheKey all derive from strokeWidth
 * and strokeColor. Glide's memory and disk caches therefore share results between instances with
 * equal values and keep different settings apart.
 */
package com.base.core.imageloader;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Description:Glide圆形变换，带边框
 */
public class GlideCircleTransform extends BitmapTransformation {

    private final int strokeWidth;
    private final int strokeColor;

    public GlideCircleTransform(int strokeWidth, int strokeColor) {
        this.strokeWidth = strokeWidth;
        this.strokeColor = strokeColor;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap bitmap = TransformationUtils.circleCrop(pool, toTransform, outWidth, outHeight);
        if (strokeWidth > 0) {
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeWidth(strokeWidth);
            paint.setColor(strokeColor);
            float radius = Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f;
            // The radius is reduced by half the stroke so the whole ring stays inside the crop. A
            // 100x100 bitmap with stroke 4 gets center 50,50 and radius 48, and the stroke covers
            // 46 to 50.
            new Canvas(bitmap).drawCircle(bitmap.getWidth() / 2f, bitmap.getHeight() / 2f, radius - strokeWidth / 2f, paint);
        }
        return bitmap;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof GlideCircleTransform && ((GlideCircleTransform) o).strokeWidth == strokeWidth
                && ((GlideCircleTransform) o).strokeColor == strokeColor;
    }

    @Override
    public int hashCode() {
        return ("GlideCircleTransform" + strokeWidth + strokeColor).hashCode();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The key string has to change whenever the output changes; otherwise disk-cached results
        // drawn with other settings would be reused.
        messageDigest.update(("GlideCircleTransform" + strokeWidth + strokeColor).getBytes(CHARSET));
    }
}
