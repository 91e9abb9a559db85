// Stand-in for Android-PickerView's WheelView (com.contrarywind), not served: the members this app calls.
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

/**
 * A vertical wheel of the adapter's items with the current one in the middle between two divider lines.
 * Dragging turns it item by item (round and round when cyclic), a tap on an item turns it there; when a
 * touch ends on another item than it began, the listener gets the new index. {@link #setCurrentItem} is silent.
 */
public class WheelView extends View {

    private WheelAdapter<?> mAdapter;
    private OnItemSelectedListener mListener;
    private int mCurrentItem;
    private boolean mCyclic;
    private int mVisibleCount = 5;
    private float mLineSpacingMultiplier = 1.6f;
    private String mLabel;
    private boolean mCenterLabel = true;
    private int mTextXOffset;
    private final Paint mCenterPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mOutPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mDividerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mDensity;
    private final int mTouchSlop;
    /** How far the items are dragged off their places, less than half an item either way. */
    private float mOffset;
    private float mDownY;
    private float mLastY;
    private int mDownItem;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDensity = getResources().getDisplayMetrics().density;
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mCenterPaint.setTextAlign(Paint.Align.CENTER);
        mOutPaint.setTextAlign(Paint.Align.CENTER);
        setTextSize(16);
        mCenterPaint.setColor(0xFF2A2A2A);
        mOutPaint.setColor(0xFFA8A8A8);
        mDividerPaint.setColor(0xFFD5D5D5);
        mDividerPaint.setStrokeWidth(mDensity);
    }

    public void setAdapter(WheelAdapter<?> adapter) {
        mAdapter = adapter;
        mCurrentItem = getCurrentItem();
        mOffset = 0;
        requestLayout();
        invalidate();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mListener = listener;
    }

    public void setCurrentItem(int index) {
        mCurrentItem = index;
        mOffset = 0;
        invalidate();
    }

    public int getCurrentItem() {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return 0;
        }
        return Math.max(0, Math.min(mCurrentItem, mAdapter.getItemsCount() - 1));
    }

    public void setCyclic(boolean cyclic) {
        mCyclic = cyclic;
        invalidate();
    }

    /** Odd counts only: an even one shows one more, to keep the current item in the middle. */
    public void setItemsVisibleCount(int count) {
        mVisibleCount = count % 2 == 0 ? count + 1 : count;
        requestLayout();
    }

    public void setLineSpacingMultiplier(float multiplier) {
        mLineSpacingMultiplier = multiplier;
        requestLayout();
    }

    /** Text size in dp. */
    public void setTextSize(float size) {
        mCenterPaint.setTextSize(size * mDensity);
        mOutPaint.setTextSize(size * mDensity);
        requestLayout();
    }

    public void setTextColorCenter(int color) {
        mCenterPaint.setColor(color);
        invalidate();
    }

    public void setTextColorOut(int color) {
        mOutPaint.setColor(color);
        invalidate();
    }

    public void setDividerColor(int color) {
        mDividerPaint.setColor(color);
        invalidate();
    }

    /** Text after each item; with {@link #isCenterLabel} true only after the current one. */
    public void setLabel(String label) {
        mLabel = label;
        invalidate();
    }

    public void isCenterLabel(boolean centerLabel) {
        mCenterLabel = centerLabel;
        invalidate();
    }

    /** Moves the text sideways, in dp. */
    public void setTextXOffset(int offset) {
        mTextXOffset = (int) (offset * mDensity);
        invalidate();
    }

    private float itemHeight() {
        return mCenterPaint.getTextSize() * mLineSpacingMultiplier;
    }

    private String text(int index, boolean center) {
        String text = String.valueOf(mAdapter.getItem(index));
        return mLabel != null && (center || !mCenterLabel) ? text + mLabel : text;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float width = 0;
        for (int i = 0; mAdapter != null && i < mAdapter.getItemsCount(); i++) {
            width = Math.max(width, mCenterPaint.measureText(text(i, true)));
        }
        setMeasuredDimension(resolveSize((int) width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) (itemHeight() * mVisibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerY = getHeight() / 2f;
        float x = getWidth() / 2f + mTextXOffset;
        int count = mAdapter == null ? 0 : mAdapter.getItemsCount();
        int half = mVisibleCount / 2 + 1;
        for (int i = -half; count > 0 && i <= half; i++) {
            int index = mCurrentItem + i;
            if (mCyclic) {
                index = ((index % count) + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            float y = centerY + i * itemHeight + mOffset;
            boolean center = Math.abs(y - centerY) < itemHeight / 2;
            Paint paint = center ? mCenterPaint : mOutPaint;
            Paint.FontMetrics metrics = paint.getFontMetrics();
            canvas.drawText(text(index, center), x, y - (metrics.ascent + metrics.descent) / 2, paint);
        }
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, mDividerPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, mDividerPaint);
    }

    /** Turns the wheel by {@code dy} pixels, an item at a time past each half item. */
    private void turn(float dy) {
        int count = mAdapter.getItemsCount();
        float itemHeight = itemHeight();
        mOffset += dy;
        while (mOffset > itemHeight / 2 && (mCyclic || mCurrentItem > 0)) {
            mCurrentItem = mCyclic ? (mCurrentItem - 1 + count) % count : mCurrentItem - 1;
            mOffset -= itemHeight;
        }
        while (mOffset < -itemHeight / 2 && (mCyclic || mCurrentItem < count - 1)) {
            mCurrentItem = mCyclic ? (mCurrentItem + 1) % count : mCurrentItem + 1;
            mOffset += itemHeight;
        }
        mOffset = Math.max(-itemHeight / 2, Math.min(itemHeight / 2, mOffset));
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (mAdapter == null || mAdapter.getItemsCount() == 0) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mCurrentItem = getCurrentItem();
                mDownItem = mCurrentItem;
                mDownY = event.getY();
                mLastY = mDownY;
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                turn(event.getY() - mLastY);
                mLastY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (event.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(event.getY() - mDownY) < mTouchSlop) {
                    int steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
                    turn(-steps * itemHeight() - mOffset);
                }
                mOffset = 0;
                invalidate();
                // This stub reports as soon as the touch ends and has no fling, while the
                // library's wheel keeps scrolling after a fling and reports the item only once it
                // settles.
                if (mCurrentItem != mDownItem && mListener != null) {
                    mListener.onItemSelected(mCurrentItem);
                }
                break;
        }
        return true;
    }
}
