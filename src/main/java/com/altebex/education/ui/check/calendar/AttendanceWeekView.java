/*
 * Paints each day cell of a single-row week strip for the calendar library in the same way as the
 * month view: scheme and selection circles, then the day number or "今" for today. The paint is
 * chosen by selection state and by whether the day is in the current month. Cells get no y offset,
 * so the centers and the text baseline depend only on the item height. onPreviewHook sets the
 * radius, and the selected and scheme hooks draw nothing.
 */
package com.altebex.education.ui.check.calendar;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.WeekView;

public class AttendanceWeekView extends WeekView {

    private int mRadius;

    public AttendanceWeekView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // Same sizing as the month view. For a 120 by 90 cell, 90 * 2 / 5 gives a radius of 36.
        mRadius = Math.min(mItemWidth, mItemHeight) * 2 / 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
        final int cx = x + mItemWidth / 2;
        // A week view passes no row offset, so the vertical center is half the item height.
        final int cy = mItemHeight / 2;

        // Today's label is painted here first, under the circles, and then painted again by the
        // branches below with the paint for its state.
        if (calendar.isCurrentDay()) {
            //今天
            canvas.drawText("今", cx, mTextBaseLine, mCurMonthTextPaint);
        }

        // 绘制标记日期背景
        if (hasScheme) {
            canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
        }

        // 绘制选中状态背景
        if (isSelected) {
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }

        // 选中状态下文本颜色变化
        if (isSelected) {
            if (calendar.isCurrentDay()) {
                //今天
                canvas.drawText("今", cx, mTextBaseLine, mSelectTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mSelectTextPaint);
            }
        } else if (calendar.isCurrentMonth()) {
            if (calendar.isCurrentDay()) {
                //今天
                canvas.drawText("今", cx, mTextBaseLine, mCurMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mCurMonthTextPaint);
            }
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine, mOtherMonthTextPaint);
        }
    }
}
