/*
 * Loads any source Glide accepts into an ImageView. Overloads take a Context, Activity, Fragment
 * or FragmentActivity as the Glide host. Each short overload fills the missing listener or options
 * with null and passes them to the five-argument load for the same host type. That method swaps
 * null options for defaultRequestOptions, so every request has caching and no animation. The int
 * overloads start from the default options and add an error drawable. The loadCircle variants show
 * a circle-cropped resource thumbnail while the main image loads. The two static option factories
 * differ only in caching.
 */
package com.base.core.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

/**
 * @Description Glide 图片加载工具类
 */
public class GlideImageLoader {

    public static void load(Context context, Object obj, ImageView target) {
        load(context, obj, target, null, null);
    }

    public static void load(Context context, Object obj, ImageView target, RequestOptions options) {
        load(context, obj, target, null, options);
    }

    public static void load(Context context, Object obj, ImageView target, RequestListener<Drawable> listener) {
        load(context, obj, target, listener, null);
    }

    /**
     * The int is used as the error drawable on top of a fresh default options object. Because
     * those options are non-null, the five-argument method keeps them as they are.
     */
    public static void load(Context context, Object obj, ImageView target, int errorDrawable) {
        load(context, obj, target, null, defaultRequestOptions().error(errorDrawable));
    }

    /**
     * Java picks the most specific overload, so a FragmentActivity argument goes to the
     * FragmentActivity methods, not these Activity ones.
     */
    public static void load(Activity activity, Object obj, ImageView target) {
        load(activity, obj, target, null, null);
    }

    public static void load(Activity activity, Object obj, ImageView target, RequestOptions options) {
        load(activity, obj, target, null, options);
    }

    public static void load(Activity activity, Object obj, ImageView target, RequestListener<Drawable> listener) {
        load(activity, obj, target, listener, null);
    }

    public static void load(Activity activity, Object obj, ImageView target, int errorDrawable) {
        load(activity, obj, target, null, defaultRequestOptions().error(errorDrawable));
    }

    /**
     * The Fragment type here is the androidx one, so the request is tied to that fragment rather
     * than to its activity.
     */
    public static void load(Fragment fragment, Object obj, ImageView target) {
        load(fragment, obj, target, null, null);
    }

    public static void load(Fragment fragment, Object obj, ImageView target, RequestOptions options) {
        load(fragment, obj, target, null, options);
    }

    public static void load(Fragment fragment, Object obj, ImageView target, RequestListener<Drawable> listener) {
        load(fragment, obj, target, listener, null);
    }

    public static void load(Fragment fragment, Object obj, ImageView target, int errorDrawable) {
        load(fragment, obj, target, null, defaultRequestOptions().error(errorDrawable));
    }

    public static void load(FragmentActivity activity, Object obj, ImageView target) {
        load(activity, obj, target, null, null);
    }

    public static void load(FragmentActivity activity, Object obj, ImageView target, RequestOptions options) {
        load(activity, obj, target, null, options);
    }

    public static void load(FragmentActivity activity, Object obj, ImageView target, RequestListener<Drawable> listener) {
        load(activity, obj, target, listener, null);
    }

    public static void load(FragmentActivity activity, Object obj, ImageView target, int errorDrawable) {
        load(activity, obj, target, null, defaultRequestOptions().error(errorDrawable));
    }

    /**
     * The listener goes through unchanged, including null from the shorter overloads. Only a null
     * options argument is replaced.
     */
    public static void load(Activity activity, Object obj, ImageView target, RequestListener<Drawable> listener, RequestOptions options) {
        if (options == null) {
            options = defaultRequestOptions();
        }
        // Passing the Activity to Glide.with ties the request to that activity's lifecycle.
        Glide.with(activity)
                .load(obj)
                .addListener(listener)
                .apply(options)
                .into(target);
    }

    /**
     * The host Glide resolves depends on what kind of Context is passed. An application Context
     * gives a request that is not bound to any screen.
     */
    public static void load(Context context, Object obj, ImageView target, RequestListener<Drawable> listener, RequestOptions options) {
        if (options == null) {
            options = defaultRequestOptions();
        }
        Glide.with(context)
                .load(obj)
                .addListener(listener)
                .apply(options)
                .into(target);
    }

    public static void load(FragmentActivity activity, Object obj, ImageView target, RequestListener<Drawable> listener, RequestOptions options) {
        if (options == null) {
            options = defaultRequestOptions();
        }
        Glide.with(activity)
                .load(obj)
                .addListener(listener)
                .apply(options)
                .into(target);
    }

    /**
     * Bound to the fragment's lifecycle, so leaving the fragment also stops this request.
     */
    public static void load(Fragment fragment, Object obj, ImageView target, RequestListener<Drawable> listener, RequestOptions options) {
        if (options == null) {
            options = defaultRequestOptions();
        }
        Glide.with(fragment)
                .load(obj)
                .addListener(listener)
                .apply(options)
                .into(target);
    }

    /**
     * 加载图片，缩略图为圆形
     *
     * @param context
     * @param obj
     * @param target
     * @param thumbnailRes 缩略图资源
     * @param options
     */
    public static void loadCircle(Context context, Object obj, ImageView target, final int thumbnailRes, RequestOptions options) {
        // Unlike load, loadCircle takes no RequestListener, so callers cannot see the result of
        // these loads.
        if (options == null) {
            options = defaultRequestOptions();
        }
        // Only the thumbnail is circle-cropped. The main image gets the given options alone and is
        // drawn uncropped unless those options add a transform.
        Glide.with(context)
                .load(obj)
                .thumbnail(
                        //缩略图
                        Glide.with(context)
                                .load(thumbnailRes)
                                .circleCrop()
                )
                .apply(options)
                .into(target);
    }

    /**
     * 加载图片，缩略图为带边框的圆形
     *
     * @param context
     * @param obj
     * @param target
     * @param thumbnailRes  缩略图资源
     * @param strokeWidth   边框宽度
     * @param strokeColor   边框颜色
     * @param options
     */
    public static void loadCircle(Context context, Object obj, ImageView target, final int thumbnailRes, final int strokeWidth, final int strokeColor, RequestOptions options) {
        if (options == null) {
            options = defaultRequestOptions();
        }
        // Same as the simpler loadCircle, except the thumbnail also gets GlideCircleTransform
        // built from the stroke width and color. The main image is still untransformed.
        Glide.with(context)
                .load(obj)
                .thumbnail(
                        //缩略图
                        Glide.with(context)
                                .load(thumbnailRes)
                                .circleCrop()
                                .transform(new GlideCircleTransform(strokeWidth, strokeColor))
                )
                .apply(options)
                .into(target);
    }

    /**
     * A new instance is built on each call, so a caller chaining error(...) onto it, as the int
     * overloads do, changes no other request. Both caches are used, and null error and placeholder
     * mean no image is shown while loading or on failure.
     */
    public static RequestOptions defaultRequestOptions() {
        return new RequestOptions()
                .dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.ALL)//全缓存
                .skipMemoryCache(false)
                .error(null)// 请求失败显示图片
                .placeholder(null); // 占位图
    }

    /**
     * Skips both the memory and the disk cache, so every load fetches from the source again. This
     * fits content that changes under the same URL or file.
     */
    public static RequestOptions NoneCacheRequestOptions() {
        return new RequestOptions()
                .dontAnimate()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)//禁止缓存
                .error(null)// 请求失败显示图片
                .placeholder(null); // 占位图
    }
}
