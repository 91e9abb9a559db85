/*
 * ScrollView subclass that passes only the new vertical scroll offset to a single registered
 * listener on each scroll change. The horizontal offset and the old offsets are dropped.
 */
package com.altebex.education.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 把滚动位置告诉监听者的 ScrollView
 */
public class EScrollView extends ScrollView {
    private OnScrolListener onScrolListener;

    public EScrollView(Context context) {
        super(context);
    }

    public EScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnScrolListener(OnScrolListener onScrolListener) {
        this.onScrolListener = onScrolListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // The listener is optional; with none set, scrolling behaves like a plain ScrollView.
        if (onScrolListener != null) {
            onScrolListener.onScroll(t);
        }
    }

    public interface OnScrolListener {
        void onScroll(int scrollY);
    }
}
