// Stand-in for SmartRefreshLayout 1.x (com.scwang.smartrefresh), not served: the members this app calls.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

/** Refresh header: a white disc with a progress ring in the first scheme colour. */
public class MaterialHeader extends View {

    private final Paint mDiscPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mRingPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRing = new RectF();

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        mDiscPaint.setColor(Color.WHITE);
        mRingPaint.setStyle(Paint.Style.STROKE);
        mRingPaint.setStrokeWidth(3 * density);
        mRingPaint.setColor(0xFF2196F3);
    }

    public void setColorSchemeResources(int... colorIds) {
        if (colorIds.length > 0) {
            // Only the first colour is used here; the library's header cycles through all the
            // colours given.
            mRingPaint.setColor(ContextCompat.getColor(getContext(), colorIds[0]));
            invalidate();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (56 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float radius = Math.min(getWidth(), getHeight()) * 0.35f;
        canvas.drawCircle(cx, cy, radius, mDiscPaint);
        float inner = radius * 0.6f;
        mRing.set(cx - inner, cy - inner, cx + inner, cy + inner);
        // This is a fixed 270-degree arc that never spins, unlike the library's header, whose ring
        // animates while refreshing.
        canvas.drawArc(mRing, -90, 270, false, mRingPaint);
    }
}
