/*
 * Builds a dim-backed dialog centred on screen from the progress layout. Each create call returns
 * a new Dialog with a fixed square content size, which the caller has to show and dismiss.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.altebex.education.R;

/**
 * 进度条弹框
 */
public class ProgressDialog {

    public ProgressDialog() {

    }

    public Dialog create(Context context) {
        final Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);

        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.5f);

        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_progress, null);

        // Width and height both come from the same dimension resource, so the content area is
        // square.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(context.getResources().
                getDimensionPixelOffset(R.dimen.qb_px_188), context.getResources()
                .getDimensionPixelOffset(R.dimen.qb_px_188));

        dialog.addContentView(customView, layoutParams);
        return dialog;
    }
}
