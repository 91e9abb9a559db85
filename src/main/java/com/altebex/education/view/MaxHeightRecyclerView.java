/*
 * Caps a RecyclerView's measured height at a value read from its MaxHeightRecyclerView styled
 * attribute. When no positive cap is set, measuring proceeds normally.
 */
package com.altebex.education.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.altebex.education.R;

/**
 * 设置了高度的 RecyclerView
 *
 * 高度不会超过设置的高度
 *
 */
public class MaxHeightRecyclerView extends RecyclerView {
    /**
     * This stays 0 when the view is built with only a Context, since that constructor skips
     * initialize, and 0 leaves the cap off.
     */
    private int mMaxHeight;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(context, attrs);
    }

    private void initialize(Context context, @Nullable AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);
        // Index 0 of the styleable is read, with the current 0 as the default. Negative constants
        // such as match_parent fail the later > 0 test, so they leave the cap off.
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);
        a.recycle();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int height = heightSpec;
        if (mMaxHeight > 0) {
            // The cap replaces the parent's spec entirely, so the parent's own limit and mode are
            // not combined with it.
            height = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, height);
    }
}
