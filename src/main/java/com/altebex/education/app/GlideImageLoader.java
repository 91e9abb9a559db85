/*
 * Loads images for the nine-grid view through Glide, showing the same default star drawable while
 * loading and when loading fails.
 */
package com.altebex.education.app;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.altebex.education.R;
import com.lzy.ninegrid.NineGridView;

public class GlideImageLoader implements NineGridView.ImageLoader {
    @Override
    public void onDisplayImage(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url)
                .placeholder(R.drawable.ic_star_default)
                .error(R.drawable.ic_star_default)
                .into(imageView);
    }

    @Override
    public Bitmap getCacheImage(String s) {
        return null;
    }
}
