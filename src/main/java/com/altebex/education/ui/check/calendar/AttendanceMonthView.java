/*
 * Paints each day cell of a month grid for the haibin calendar library: a circle behind days that
 * carry a scheme, a circle behind the selected day, then the day number, or "今" for today. The
 * radius is set in onPreviewHook. onDrawSelected and onDrawScheme draw nothing, so onDrawText does
 * all the painting.
 */
package com.altebex.education.ui.check.calendar;

import android.content.Context;
import android.graphics.Canvas;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.MonthView;

public class AttendanceMonthView extends MonthView {

    private int mRadius;

    public AttendanceMonthView(Context context) {
        super(context);
    }

    @Override
    protected void onPreviewHook() {
        // The circle's diameter is four fifths of the shorter cell side. For a 100 by 80 cell, 80
        // * 2 / 5 gives a radius of 32.
        mRadius = Math.min(mItemWidth, mItemHeight) * 2 / 5;
    }

    @Override
    protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
        return true;
    }

    @Override
    protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {

    }

    @Override
    protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {

        // x and y are the cell's top-left corner, so cx and cy are its center.
        final int cx = x + mItemWidth / 2;
        final int cy = y + mItemHeight / 2;

        // 绘制标记日期背景
        if (hasScheme) {
            canvas.drawCircle(cx, cy, mRadius, mSchemePaint);
        }

        // 绘制选中状态背景
        if (isSelected) {
            // Drawn after the scheme circle so the selection covers it when a day has both.
            canvas.drawCircle(cx, cy, mRadius, mSelectedPaint);
        }

        // 选中状态下文本颜色变化
        if (isSelected) {
            if (calendar.isCurrentDay()) {
                //今天
                canvas.drawText("今", cx, mTextBaseLine + y, mSelectTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, mSelectTextPaint);
            }
        } else if (calendar.isCurrentMonth()) {
            if (calendar.isCurrentDay()) {
                //今天
                canvas.drawText("今", cx, mTextBaseLine + y, mCurMonthTextPaint);
            } else {
                canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, mCurMonthTextPaint);
            }
        } else {
            canvas.drawText(String.valueOf(calendar.getDay()), cx, mTextBaseLine + y, mOtherMonthTextPaint);
        }
    }
}
