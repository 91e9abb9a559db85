/*
 * Builds a centered dialog over a background dimmed to half, holding the dialog_big_qr_code layout
 * sized as a square; tapping outside the dialog closes it.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.base.core.util.ScreenUtil;
import com.altebex.education.R;

public class BigQrCodeDialog {

    public BigQrCodeDialog() {
    }

    public Dialog create(Context context) {
        Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        window.setDimAmount(0.5f);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_big_qr_code, null);
        // The screen width is used for both sides, so on a 1080 px wide screen the content is 1080
        // by 1080 px.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ScreenUtil.getInstance().getScreenWidth(), ScreenUtil.getInstance().getScreenWidth());
        dialog.addContentView(view, params);
        return dialog;
    }
}
