/*
 * Dialog with a non-cyclic wheel for choosing a number of days from 7 to 30. The constructor
 * stores the initial text, with "7天" as the default, and onCreate first inflates and sizes the
 * window and then fills the wheel. setWheelView finds the index matching that text and starts the
 * wheel there. Each selection overwrites mDay, and confirm passes mDay to the listener before
 * closing.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.adapter.ArrayWheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;
import com.contrarywind.view.WheelView;
import com.altebex.education.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择天数
 */
public class SelectDayDialog extends Dialog {

    private static final String TAG = SelectDayDialog.class.getSimpleName();

    @BindView(R.id.wheel_view)
    WheelView wheelView;
    private Context mContext;
    private OnDayListener mListener;
    /**
     * Holds the current choice as display text such as "12天"; it is both the initial value and
     * what confirm reports.
     */
    private String mDay = "7天";
    /**
     * Wheel index of mDay; stays 0, the "7天" entry, if mDay matches no entry.
     */
    private int select = 0;

    public SelectDayDialog(Context mContext, String day, OnDayListener listener) {
        super(mContext, R.style.AppDialog);
        this.mContext = mContext;
        // A null or empty day leaves the "7天" default in place.
        if (!TextUtils.isEmpty(day)) {
            mDay = day;
        }
        mListener = listener;
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_day, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(mContext.getResources().getDimensionPixelSize(R
                .dimen.qb_px_520), mContext.getResources().getDimensionPixelSize(R
                .dimen.qb_px_587));
        dialogWindow.setAttributes(lp);
    }

    private void setWheelView() {
        wheelView.setCyclic(false);
        List<String> list = new ArrayList<>();
        // Builds 24 entries, "7天" through "30天"; index is the day count minus 7, so "10天" gives
        // select 3.
        for (int i = 7; i < 31; i++) {
            String day = i + "天";
            if (day.equals(mDay)) {
                select = (i - 7);
            }
            list.add(day);
        }
        wheelView.setLineSpacingMultiplier(2f);
        wheelView.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_20));
        wheelView.setTextColorCenter(ContextCompat.getColor(mContext, R.color.color_message_text));
        wheelView.setAdapter(new ArrayWheelAdapter<>(list));
        wheelView.setItemsVisibleCount(5);
        wheelView.setOnItemSelectedListener(new OnItemSelectedListener() {
            @Override
            public void onItemSelected(int index) {
                // Stores the entry text rather than the index, so onDay receives a string like
                // "15天".
                mDay = list.get(index);
            }
        });
        // Called after the adapter is set so the index refers to the filled list.
        wheelView.setCurrentItem(select);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setWheelView();
    }

    @OnClick({R.id.tv_cancel, R.id.tv_check})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_check:
                if (mListener != null) {
                    // If the wheel is never moved, the initial text is reported unchanged, even
                    // one that matched no entry.
                    mListener.onDay(mDay);
                }
                dismiss();
                break;
        }
    }

    public interface OnDayListener {
        void onDay(String day);
    }
}
