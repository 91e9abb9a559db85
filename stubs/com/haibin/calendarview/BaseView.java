// Stand-in for CalendarView (com.haibin.calendarview), not served: the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/** What the month and week views share: the paints and cell sizes their subclasses draw with, and day clicks. */
abstract class BaseView extends View {

    protected int mItemWidth;
    protected int mItemHeight;
    protected float mTextBaseLine;
    protected Paint mCurMonthTextPaint;
    protected Paint mOtherMonthTextPaint;
    protected Paint mSelectTextPaint;
    protected Paint mSchemePaint;
    protected Paint mSelectedPaint;

    private static final int SCHEME_COLOR = 0xFFE3EEFF;

    CalendarView mOwner;
    /** The days shown, seven to a row. */
    final List<Calendar> mItems = new ArrayList<>();
    private final int mTouchSlop;
    private float mDownX;
    private float mDownY;

    BaseView(Context context) {
        super(context);
        float textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics());
        // Colours and text size are fixed here, whereas the library takes them from the calendar's
        // layout attributes.
        mCurMonthTextPaint = textPaint(0xFF333333, textSize);
        mOtherMonthTextPaint = textPaint(0xFFBBBBBB, textSize);
        mSelectTextPaint = textPaint(0xFFFFFFFF, textSize);
        mSchemePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSchemePaint.setColor(SCHEME_COLOR);
        mSelectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mSelectedPaint.setColor(0xFF3F8CFF);
        mItemHeight = (int) (48 * getResources().getDisplayMetrics().density);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private static Paint textPaint(int color, float size) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        paint.setTextSize(size);
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /** Called before drawing, once the cell sizes are known. */
    protected void onPreviewHook() {
    }

    abstract void drawDay(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int rows = Math.max(mItems.size() / 7, 1);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(rows * mItemHeight, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mItemWidth = w / 7;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        mTextBaseLine = mItemHeight / 2f - (metrics.ascent + metrics.descent) / 2;
        onPreviewHook();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar day = mItems.get(i);
            Calendar scheme = mOwner.mSchemes.get(day.toString());
            if (scheme != null) {
                day.setScheme(scheme.getScheme());
                day.setSchemeColor(scheme.getSchemeColor());
                mSchemePaint.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : SCHEME_COLOR);
            }
            drawDay(canvas, day, (i % 7) * mItemWidth, (i / 7) * mItemHeight, scheme != null, mOwner.isSelected(day));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only a short tap is handled here; the library also reports long presses to a listener of
        // its own.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.abs(event.getX() - mDownX) < mTouchSlop && Math.abs(event.getY() - mDownY) < mTouchSlop
                && mItemWidth > 0) {
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min((int) (event.getX() / mItemWidth), 6);
            if (index >= 0 && index < mItems.size()) {
                performClick();
                mOwner.onDayClick(mItems.get(index));
            }
        }
        return true;
    }
}
