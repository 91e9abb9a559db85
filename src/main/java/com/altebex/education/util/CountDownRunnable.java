/*
 * Runs a one-second countdown on a TextView by reposting itself until the counter reaches zero,
 * then re-enables the view.
 */
package com.altebex.education.util;

import android.widget.TextView;

import com.altebex.education.R;

/**
 * 获取验证码按钮的倒计时：60秒内不能再次获取
 */
public class CountDownRunnable implements Runnable {

    private final TextView textView;
    /**
     * Each run shows the current value and then decrements. The labels go from 60s down to 1s over
     * 60 runs, and the 61st run resets.
     */
    private int countdown = 60;

    public CountDownRunnable(TextView textView) {
        this.textView = textView;
        this.textView.setEnabled(false);
    }

    public void reset() {
        // Zeroing the counter means a still-pending post ends the chain by calling reset again
        // instead of ticking.
        countdown = 0;
        textView.setEnabled(true);
        textView.setText("重新获取验证码");
        textView.setTextColor(textView.getResources().getColor(R.color.color_text_button_blue));
    }

    @Override
    public void run() {
        if (countdown == 0) {
            reset();
        } else {
            textView.setText("重新获取 " + countdown + "s");
            textView.setTextColor(textView.getResources().getColor(R.color.color_text_hint));
            countdown--;
            textView.postDelayed(this, 1000);
        }
    }
}
