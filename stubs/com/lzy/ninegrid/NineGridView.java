// Stand-in for NineGridView (com.lzy.ninegrid), not served: the members this app calls.
package com.lzy.ninegrid;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.List;

/**
 * Lays out up to nine square ImageViews, three to a row (two for four pictures), loads each picture's
 * thumbnail through the app's {@link ImageLoader} and hands clicks to the adapter.
 */
public class NineGridView extends ViewGroup {

    public interface ImageLoader {
        void onDisplayImage(Context context, ImageView imageView, String url);

        Bitmap getCacheImage(String url);
    }

    private static ImageLoader sImageLoader;

    public static void setImageLoader(ImageLoader imageLoader) {
        sImageLoader = imageLoader;
    }

    public static ImageLoader getImageLoader() {
        return sImageLoader;
    }

    private final int mMaxSize = 9;
    private final int mSpacing;
    private int mColumns;
    private int mCellSize;

    public NineGridView(Context context) {
        this(context, null);
    }

    public NineGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSpacing = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public int getMaxSize() {
        return mMaxSize;
    }

    public void setAdapter(NineGridViewAdapter adapter) {
        removeAllViews();
        List<ImageInfo> infos = adapter.getImageInfo();
        // Pictures past nine are dropped with no mark here, unlike the library, which shows how
        // many are left over the last cell.
        int count = Math.min(infos.size(), mMaxSize);
        mColumns = count == 4 ? 2 : Math.min(count, 3);
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(getContext());
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            final int index = i;
            imageView.setOnClickListener(v -> adapter.onImageItemClick(adapter.context, this, index, infos));
            addView(imageView);
            if (sImageLoader != null) {
                sImageLoader.onDisplayImage(getContext(), imageView, infos.get(i).getThumbnailUrl());
            }
        }
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        int count = getChildCount();
        // Cells are always a third of the width here, even for a single picture, which the library
        // draws at a larger size of its own.
        mCellSize = Math.max((width - 2 * mSpacing) / 3, 0);
        int height = 0;
        if (count > 0) {
            int rows = (count + mColumns - 1) / mColumns;
            height = rows * mCellSize + (rows - 1) * mSpacing + getPaddingTop() + getPaddingBottom();
            int cellSpec = MeasureSpec.makeMeasureSpec(mCellSize, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(cellSpec, cellSpec);
            }
        }
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            int left = getPaddingLeft() + (i % mColumns) * (mCellSize + mSpacing);
            int top = getPaddingTop() + (i / mColumns) * (mCellSize + mSpacing);
            getChildAt(i).layout(left, top, left + mCellSize, top + mCellSize);
        }
    }
}
