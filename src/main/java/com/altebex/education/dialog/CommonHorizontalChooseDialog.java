/*
 * Builds a centered, dimmed dialog from the dialog_common_switch layout, with its width fixed by
 * qb_px_520, its height wrapping the content, and a cancel view that closes it.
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

public class CommonHorizontalChooseDialog {

    public CommonHorizontalChooseDialog() {
    }

    public Dialog create(Context context) {
       Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.5f);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_common_switch, null);
        // Only cancel is wired here; the lambda captures the local dialog, which is assigned once
        // and so is effectively final.
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dialog.dismiss());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.qb_px_520), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(view, params);
        return dialog;
    }
}
