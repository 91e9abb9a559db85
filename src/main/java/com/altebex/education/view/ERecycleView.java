/*
 * A RecyclerView that ignores the height limit from its parent and measures itself as tall as all
 * its items need. The width spec passes through unchanged.
 */
package com.altebex.education.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

public class ERecycleView extends RecyclerView {

    public ERecycleView(@NonNull Context context) {
        super(context);
    }

    public ERecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public ERecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Measure with an effectively unbounded height so all items are laid out
        int expandedHeightSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        // Shifting right by two keeps the size inside the 30 bits a MeasureSpec reserves for size,
        // so the AT_MOST mode bits stay intact; the parent's heightSpec is discarded.
        super.onMeasure(widthSpec, expandedHeightSpec);
    }
}
