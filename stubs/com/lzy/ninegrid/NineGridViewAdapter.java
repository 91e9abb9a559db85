// Stand-in for NineGridView (com.lzy.ninegrid), not served: the members this app calls.
package com.lzy.ninegrid;

import android.content.Context;

import java.util.List;

/** The pictures a {@link NineGridView} shows, and what a click on one of them does. */
public class NineGridViewAdapter {

    protected Context context;
    private final List<ImageInfo> imageInfo;

    public NineGridViewAdapter(Context context, List<ImageInfo> imageInfo) {
        this.context = context;
        this.imageInfo = imageInfo;
    }

    public List<ImageInfo> getImageInfo() {
        return imageInfo;
    }

    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
    }
}
