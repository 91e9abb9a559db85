/*
 * Custom view that draws a ring progress indicator. setMax and setProgress only store clamped
 * values and invalidate the view. onDraw rebuilds the ring bounds from the current view size on
 * every pass, then paints the full light background circle and the rounded blue progress arc over
 * it.
 */
package com.altebex.education.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * 圆环进度：灰色底环上按 progress/max 画出蓝色弧，从 12 点方向顺时针
 */
public class DonutProgress extends View {
    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF ringRect = new RectF();
    private int max = 100;
    private int progress = 0;

    public DonutProgress(Context context) {
        this(context, null);
    }

    public DonutProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DonutProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // The stroke is 4 dp converted to pixels; for example, density 3 gives 12 px.
        float strokeWidth = 4 * getResources().getDisplayMetrics().density;
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(strokeWidth);
        unfinishedPaint.setColor(Color.parseColor("#EEEEEE"));
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(strokeWidth);
        finishedPaint.setStrokeCap(Paint.Cap.ROUND);
        finishedPaint.setColor(Color.parseColor("#3D8BFF"));
    }

    public void setMax(int max) {
        // A max of zero or less is ignored, which keeps the division in onDraw away from zero. A
        // progress value stored earlier is not clamped again against the new max.
        if (max > 0) {
            this.max = max;
            invalidate();
        }
    }

    public void setProgress(int progress) {
        // Clamped to [0, max] against the max in effect now: with max 100, an input of 150 stores
        // 100 and an input of -5 stores 0.
        this.progress = Math.max(0, Math.min(progress, max));
        invalidate();
    }

    /**
     * 以文字给出的进度，如 "35"
     */
    public void setDonut_progress(String progress) {
        // The text is parsed as a float and then truncated toward zero, so "35.9" becomes 35. Text
        // that is not a number throws NumberFormatException.
        setProgress((int) Float.parseFloat(progress));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ring sits in the largest square that fits the view, inset by half the stroke so the
        // stroke stays inside that square. For a 200x100 view with a 12 px stroke: size 100, left
        // 56, top 6, rect 56,6 to 144,94.
        float inset = finishedPaint.getStrokeWidth() / 2;
        float size = Math.min(getWidth(), getHeight());
        float left = (getWidth() - size) / 2 + inset;
        float top = (getHeight() - size) / 2 + inset;
        ringRect.set(left, top, left + size - 2 * inset, top + size - 2 * inset);
        canvas.drawArc(ringRect, 0, 360, false, unfinishedPaint);
        // -90 degrees is 12 o'clock. The sweep is 360*progress/max in float, so 35 of 100 sweeps
        // 126 degrees.
        canvas.drawArc(ringRect, -90, 360f * progress / max, false, finishedPaint);
    }
}
