/*
 * Loads an image URL into an ImageView cropped to a circle through GlideImageLoader, with
 * defaultImg as the placeholder; a lazily created holder hands out one shared instance.
 */
package com.altebex.education.util;

import android.content.Context;
import android.widget.ImageView;

import com.base.core.imageloader.GlideImageLoader;

public class CircleImageUtil {

    private CircleImageUtil(){}

    public void loadCircleImage(Context context, ImageView imageView, int defaultImg, String url){
        GlideImageLoader.loadCircle(context,url,imageView,defaultImg,GlideImageLoader.defaultRequestOptions().circleCrop());
    }

    /**
     * 单例模式
     */
    public static CircleImageUtil getInstance() {
        return CircleImageUtilHolder.INSTANCE;
    }

    static class CircleImageUtilHolder {
        static CircleImageUtil INSTANCE = new CircleImageUtil();
    }
}
