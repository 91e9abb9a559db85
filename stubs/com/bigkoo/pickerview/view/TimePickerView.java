// Stand-in for Android-PickerView (com.bigkoo.pickerview), not served: the members this app calls.
package com.bigkoo.pickerview.view;

import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * A date/time picker shown over the builder's decor view: a dimmed cover with, at its bottom, the caller's
 * layout and under it one wheel for each field the type turns on (year, month, day, hour, minute, second).
 * The wheels keep to the range; fields without a wheel keep the value of the date set.
 * {@link #returnData()} hands the date picked to the listener.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final TimePickerBuilder mOptions;
    private final FrameLayout mRoot;
    private final WheelView[] mWheels = new WheelView[6];
    /** The first value of each wheel, so a value is first + current item. */
    private final int[] mFirst = new int[6];
    private final Calendar mDate = Calendar.getInstance();

    public TimePickerView(TimePickerBuilder options) {
        mOptions = options;
        mRoot = new FrameLayout(options.context);
        mRoot.setBackgroundColor(0x60000000);
        mRoot.setOnClickListener(v -> {
            if (mOptions.outSideCancelable) {
                dismiss();
            }
        });
        LinearLayout content = new LinearLayout(options.context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        content.setClickable(true);
        View custom = LayoutInflater.from(options.context).inflate(options.layoutRes, content, false);
        content.addView(custom);
        LinearLayout wheels = new LinearLayout(options.context);
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                WheelView wheel = new WheelView(options.context);
                wheel.setCyclic(false);
                wheel.setTextSize(options.textSize);
                wheel.setTextColorCenter(options.textColorCenter);
                wheel.setDividerColor(options.dividerColor);
                wheel.setLineSpacingMultiplier(options.lineSpacingMultiplier);
                wheel.setItemsVisibleCount(options.itemVisibleCount);
                wheel.setLabel(options.labels[i]);
                wheel.isCenterLabel(options.centerLabel);
                wheel.setTextXOffset(options.textXOffsets[i]);
                wheel.setOnItemSelectedListener(index -> readWheels());
                wheels.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                mWheels[i] = wheel;
            }
        }
        content.addView(wheels, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        mRoot.addView(content, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        if (options.customListener != null) {
            options.customListener.customLayout(custom);
        }
        setDate(options.date != null ? options.date : Calendar.getInstance());
    }

    public void setDate(Calendar date) {
        mDate.setTimeInMillis(date.getTimeInMillis());
        updateWheels();
    }

    public void show() {
        if (mRoot.getParent() == null) {
            mOptions.decorView.addView(mRoot, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public void dismiss() {
        if (mRoot.getParent() != null) {
            ((ViewGroup) mRoot.getParent()).removeView(mRoot);
        }
    }

    public void returnData() {
        if (mOptions.timeSelectListener != null) {
            // The view argument is always null in this stub; the library passes the view given to
            // show(View), which this stub does not offer.
            mOptions.timeSelectListener.onTimeSelect(mDate.getTime(), null);
        }
    }

    private static int dayKey(Calendar c) {
        return c.get(Calendar.YEAR) * 10000 + c.get(Calendar.MONTH) * 100 + c.get(Calendar.DAY_OF_MONTH);
    }

    private int value(int field) {
        return mDate.get(FIELDS[field]) + (field == 1 ? 1 : 0);
    }

    /** Takes the wheels' values into the date (the day kept within its month) and refits the wheels. */
    private void readWheels() {
        int[] values = new int[6];
        for (int i = 0; i < 6; i++) {
            values[i] = mWheels[i] != null ? mFirst[i] + mWheels[i].getCurrentItem() : value(i);
        }
        mDate.set(Calendar.DAY_OF_MONTH, 1);
        mDate.set(Calendar.YEAR, values[0]);
        mDate.set(Calendar.MONTH, values[1] - 1);
        mDate.set(Calendar.DAY_OF_MONTH, Math.min(values[2], mDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        mDate.set(Calendar.HOUR_OF_DAY, values[3]);
        mDate.set(Calendar.MINUTE, values[4]);
        mDate.set(Calendar.SECOND, values[5]);
        updateWheels();
    }

    /** Keeps the date's day within the range and gives each wheel the values the range allows around it. */
    private void updateWheels() {
        Calendar start = mOptions.startDate;
        Calendar end = mOptions.endDate;
        if (start != null && dayKey(mDate) < dayKey(start)) {
            mDate.set(start.get(Calendar.YEAR), start.get(Calendar.MONTH), start.get(Calendar.DAY_OF_MONTH));
        }
        if (end != null && dayKey(mDate) > dayKey(end)) {
            mDate.set(end.get(Calendar.YEAR), end.get(Calendar.MONTH), end.get(Calendar.DAY_OF_MONTH));
        }
        boolean startYear = start != null && start.get(Calendar.YEAR) == mDate.get(Calendar.YEAR);
        boolean endYear = end != null && end.get(Calendar.YEAR) == mDate.get(Calendar.YEAR);
        boolean startMonth = startYear && start.get(Calendar.MONTH) == mDate.get(Calendar.MONTH);
        boolean endMonth = endYear && end.get(Calendar.MONTH) == mDate.get(Calendar.MONTH);
        int[][] ranges = {
                {start != null ? start.get(Calendar.YEAR) : 1900, end != null ? end.get(Calendar.YEAR) : 2100},
                {startYear ? start.get(Calendar.MONTH) + 1 : 1, endYear ? end.get(Calendar.MONTH) + 1 : 12},
                {startMonth ? start.get(Calendar.DAY_OF_MONTH) : 1,
                        endMonth ? end.get(Calendar.DAY_OF_MONTH) : mDate.getActualMaximum(Calendar.DAY_OF_MONTH)},
                {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < 6; i++) {
            mFirst[i] = ranges[i][0];
            if (mWheels[i] != null) {
                List<Integer> values = new ArrayList<>();
                for (int v = ranges[i][0]; v <= ranges[i][1]; v++) {
                    values.add(v);
                }
                mWheels[i].setAdapter(new ArrayWheelAdapter<>(values));
                mWheels[i].setCurrentItem(value(i) - ranges[i][0]);
            }
        }
    }
}
