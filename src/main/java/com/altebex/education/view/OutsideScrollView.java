/*
 * A NestedScrollView that never intercepts touch events from its children, so a gesture that
 * starts on a child keeps being delivered to that child.
 */
package com.altebex.education.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

public class OutsideScrollView extends NestedScrollView {
    public OutsideScrollView(Context context) {
        super(context);
    }

    public OutsideScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public OutsideScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        return false;
    }
}
