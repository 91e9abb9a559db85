// Stand-in for CalendarView (com.haibin.calendarview), not served: the members this app calls.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

/**
 * A bar of weekday names over a month view (or, after {@link #showWeekView()}, a week view). The month and week
 * views are the classes named by the layout attributes {@code month_view} and {@code week_view}, made with their
 * (Context) constructor; without them plain ones draw the day numbers. Weeks start on Sunday, months are 1-12.
 * Today is selected at first; a click selects a day unless it is out of range or intercepted.
 */
public class CalendarView extends LinearLayout {

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnCalendarSelectListener {
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnCalendarInterceptListener {
        /** True blocks the day from being selected. */
        boolean onCalendarIntercept(Calendar calendar);

        void onCalendarInterceptClick(Calendar calendar, boolean isClick);
    }

    private final MonthView mMonthView;
    private final WeekView mWeekView;
    final Map<String, Calendar> mSchemes = new HashMap<>();
    private final Calendar mToday;
    private Calendar mSelected;
    /** A day of the month (or week) on show. */
    private final java.util.Calendar mShown = java.util.Calendar.getInstance();
    private boolean mWeekMode;
    private int mMinKey = 0;
    private int mMaxKey = Integer.MAX_VALUE;
    private OnMonthChangeListener mMonthChangeListener;
    private OnCalendarSelectListener mSelectListener;
    private OnCalendarInterceptListener mInterceptListener;

    /**
     * Here the month view is a single page that moves only through scrollToNext, scrollToPre,
     * scrollToCurrent or a click on another month's day, unlike the library, whose month and week
     * views sit in view pagers that also move by swiping.
     */
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        String monthClass = null;
        String weekClass = null;
        // Only month_view and week_view are read here; the library's other attributes, such as its
        // colours, heights and week start, are ignored, so weeks always start on Sunday.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("month_view".equals(attrs.getAttributeName(i))) {
                monthClass = attrs.getAttributeValue(i);
            } else if ("week_view".equals(attrs.getAttributeName(i))) {
                weekClass = attrs.getAttributeValue(i);
            }
        }
        mMonthView = monthClass != null ? (MonthView) create(monthClass, context) : new PlainMonthView(context);
        mWeekView = weekClass != null ? (WeekView) create(weekClass, context) : new PlainWeekView(context);
        mMonthView.mOwner = this;
        mWeekView.mOwner = this;

        LinearLayout weekBar = new LinearLayout(context);
        // The weekday names are fixed here, unlike the library, which draws them with a week bar
        // class the layout can name.
        for (String name : new String[]{"日", "一", "二", "三", "四", "五", "六"}) {
            TextView text = new TextView(context);
            text.setText(name);
            text.setGravity(Gravity.CENTER);
            weekBar.addView(text, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mMonthView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(mWeekView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        mToday = toDay(mShown);
        mSelected = mToday;
        refresh();
    }

    private static Object create(String className, Context context) {
        try {
            return Class.forName(className).getConstructor(Context.class).newInstance(context);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("CalendarView: cannot make " + className, e);
        }
    }

    public int getCurYear() {
        return mToday.getYear();
    }

    public int getCurMonth() {
        return mToday.getMonth();
    }

    public void setRange(int minYear, int minMonth, int minDay, int maxYear, int maxMonth, int maxDay) {
        mMinKey = minYear * 10000 + minMonth * 100 + minDay;
        mMaxKey = maxYear * 10000 + maxMonth * 100 + maxDay;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        mMonthChangeListener = listener;
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        mSelectListener = listener;
    }

    public void setOnCalendarInterceptListener(OnCalendarInterceptListener listener) {
        mInterceptListener = listener;
    }

    /** Marks the days of the map, keyed by {@link Calendar#toString()}. */
    public void setSchemeDate(Map<String, Calendar> schemes) {
        mSchemes.clear();
        mSchemes.putAll(schemes);
        mMonthView.invalidate();
        mWeekView.invalidate();
    }

    public void scrollToNext() {
        java.util.Calendar next = (java.util.Calendar) mShown.clone();
        if (mWeekMode) {
            next.add(java.util.Calendar.DAY_OF_MONTH, 7 - daysFromSunday(next));
            if (key(next) <= mMaxKey) {
                show(next);
            }
        } else {
            next.set(java.util.Calendar.DAY_OF_MONTH, 1);
            next.add(java.util.Calendar.MONTH, 1);
            if (key(next) / 100 <= mMaxKey / 100) {
                show(next);
            }
        }
    }

    public void scrollToPre() {
        java.util.Calendar pre = (java.util.Calendar) mShown.clone();
        if (mWeekMode) {
            pre.add(java.util.Calendar.DAY_OF_MONTH, -daysFromSunday(pre) - 1);
            if (key(pre) >= mMinKey) {
                pre.add(java.util.Calendar.DAY_OF_MONTH, -6);
                show(pre);
            }
        } else {
            pre.set(java.util.Calendar.DAY_OF_MONTH, 1);
            pre.add(java.util.Calendar.MONTH, -1);
            if (key(pre) / 100 >= mMinKey / 100) {
                show(pre);
            }
        }
    }

    /** Shows today and selects it, unless it is out of range or intercepted. */
    public void scrollToCurrent() {
        java.util.Calendar now = java.util.Calendar.getInstance();
        show(now);
        Calendar today = toDay(now);
        if (inRange(today) && !intercepted(today)) {
            mSelected = today;
            refresh();
            if (mSelectListener != null) {
                mSelectListener.onCalendarSelect(today, false);
            }
        }
    }

    /** Folds to the week of the selected day (or the first week on show when it isn't in the month shown). */
    public void showWeekView() {
        if (mWeekMode) {
            return;
        }
        mWeekMode = true;
        if (mSelected.getYear() == mShown.get(java.util.Calendar.YEAR)
                && mSelected.getMonth() == mShown.get(java.util.Calendar.MONTH) + 1) {
            java.util.Calendar selected = (java.util.Calendar) mShown.clone();
            selected.set(java.util.Calendar.DAY_OF_MONTH, mSelected.getDay());
            show(selected);
        } else {
            mShown.set(java.util.Calendar.DAY_OF_MONTH, 1);
            refresh();
        }
    }

    public void hideWeekView() {
        if (!mWeekMode) {
            return;
        }
        mWeekMode = false;
        refresh();
    }

    void onDayClick(Calendar day) {
        if (!inRange(day)) {
            if (mSelectListener != null) {
                mSelectListener.onCalendarOutOfRange(day);
            }
            return;
        }
        if (intercepted(day)) {
            mInterceptListener.onCalendarInterceptClick(day, true);
            return;
        }
        mSelected = day;
        if (!mWeekMode && !day.isCurrentMonth()) {
            java.util.Calendar month = (java.util.Calendar) mShown.clone();
            month.set(day.getYear(), day.getMonth() - 1, 1);
            show(month);
        } else {
            refresh();
        }
        if (mSelectListener != null) {
            mSelectListener.onCalendarSelect(day, true);
        }
    }

    boolean isSelected(Calendar day) {
        return mSelected != null && mSelected.toString().equals(day.toString());
    }

    private boolean inRange(Calendar day) {
        int key = Integer.parseInt(day.toString());
        return key >= mMinKey && key <= mMaxKey;
    }

    private boolean intercepted(Calendar day) {
        return mInterceptListener != null && mInterceptListener.onCalendarIntercept(day);
    }

    /** Moves what is shown to the month (or week) of {@code target}, telling the listener when the month changed. */
    private void show(java.util.Calendar target) {
        boolean monthChanged = target.get(java.util.Calendar.YEAR) != mShown.get(java.util.Calendar.YEAR)
                || target.get(java.util.Calendar.MONTH) != mShown.get(java.util.Calendar.MONTH);
        mShown.setTimeInMillis(target.getTimeInMillis());
        refresh();
        if (monthChanged && mMonthChangeListener != null) {
            mMonthChangeListener.onMonthChange(mShown.get(java.util.Calendar.YEAR), mShown.get(java.util.Calendar.MONTH) + 1);
        }
    }

    /** Rebuilds the days of the view on show. */
    private void refresh() {
        BaseView view = mWeekMode ? mWeekView : mMonthView;
        java.util.Calendar day = (java.util.Calendar) mShown.clone();
        if (!mWeekMode) {
            day.set(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        day.add(java.util.Calendar.DAY_OF_MONTH, -daysFromSunday(day));
        int shownMonth = mShown.get(java.util.Calendar.MONTH) + 1;
        view.mItems.clear();
        for (int i = 0; i < (mWeekMode ? 7 : 42); i++) {
            Calendar item = toDay(day);
            item.currentMonth = item.getMonth() == shownMonth;
            view.mItems.add(item);
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
        mMonthView.setVisibility(mWeekMode ? GONE : VISIBLE);
        mWeekView.setVisibility(mWeekMode ? VISIBLE : GONE);
        view.requestLayout();
        view.invalidate();
    }

    private Calendar toDay(java.util.Calendar c) {
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        day.currentDay = mToday == null || mToday.toString().equals(day.toString());
        day.currentMonth = true;
        return day;
    }

    private static int daysFromSunday(java.util.Calendar c) {
        return c.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY;
    }

    private static int key(java.util.Calendar c) {
        return c.get(java.util.Calendar.YEAR) * 10000 + (c.get(java.util.Calendar.MONTH) + 1) * 100
                + c.get(java.util.Calendar.DAY_OF_MONTH);
    }

    /** Used when the layout names no month view: a circle behind the selected or marked day, and its number. */
    private static final class PlainMonthView extends MonthView {
        PlainMonthView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x, int y) {
            canvas.drawCircle(x + mItemWidth / 2f, y + mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine + y, paint);
        }
    }

    /** Used when the layout names no week view: as {@link PlainMonthView}, for one row. */
    private static final class PlainWeekView extends WeekView {
        PlainWeekView(Context context) {
            super(context);
        }

        @Override
        protected boolean onDrawSelected(Canvas canvas, Calendar calendar, int x, boolean hasScheme) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSelectedPaint);
            return false;
        }

        @Override
        protected void onDrawScheme(Canvas canvas, Calendar calendar, int x) {
            canvas.drawCircle(x + mItemWidth / 2f, mItemHeight / 2f, Math.min(mItemWidth, mItemHeight) * 0.4f, mSchemePaint);
        }

        @Override
        protected void onDrawText(Canvas canvas, Calendar calendar, int x, boolean hasScheme, boolean isSelected) {
            Paint paint = isSelected ? mSelectTextPaint : calendar.isCurrentMonth() ? mCurMonthTextPaint : mOtherMonthTextPaint;
            canvas.drawText(String.valueOf(calendar.getDay()), x + mItemWidth / 2f, mTextBaseLine, paint);
        }
    }
}
