/*
 * On a debounced image tap, copies each image's on-screen size and window position into its
 * ImageInfo. No activity is started, so only the info objects change.
 */
package com.altebex.education.ui.circle;

import android.content.Context;
import android.view.View;

import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.NineGridViewAdapter;

import java.util.List;

public class NineGridAdapter extends NineGridViewAdapter {

    public NineGridAdapter(Context context, List<ImageInfo> imageInfo) {
        super(context, imageInfo);
    }

    @Override
    protected void onImageItemClick(Context context, NineGridView nineGridView, int index, List<ImageInfo> imageInfo) {
        if (!DoubleUtils.isFastDoubleClick()) {
            for (int i = 0; i < imageInfo.size(); i++) {
                ImageInfo info = imageInfo.get(i);
                // Images beyond the grid's max size have no cell of their own and take the last
                // cell's bounds. With a max of 9 and 12 images, images 9 to 11 all use cell 8.
                View imageView = (i < nineGridView.getMaxSize()) ? nineGridView
                        .getChildAt(i) : nineGridView
                        .getChildAt(nineGridView.getMaxSize() - 1);
                info.imageViewWidth = imageView.getWidth();
                info.imageViewHeight = imageView.getHeight();
                int[] point = new int[2];
                // getLocationInWindow fills point with the x and y of the cell inside the window.
                imageView.getLocationInWindow(point);
                info.imageViewX = point[0];
                info.imageViewY = point[1];
            }
        }
    }
}
