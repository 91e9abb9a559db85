/*
 * Builds a dim-backed dialog pinned to the bottom of the screen from the invite layout, whose
 * cancel text just dismisses it. Each create call returns a new Dialog that the caller still has
 * to show.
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

/**
 * 邀请弹框
 */
public class InviteDialog {
    public InviteDialog() {
    }

    public Dialog create(Context context) {
        final Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        // Width is the full screen width from ScreenUtil and height wraps the content, so the
        // sheet spans the bottom edge.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtil.getInstance().getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.5f);

        View customView = LayoutInflater.from(context).inflate(R.layout.dialog_invite, null);
        // Only the cancel view gets a listener here; the dialog is captured by the lambda, which
        // is why it is declared final.
        customView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
        dialog.addContentView(customView, layoutParams);
        return dialog;
    }
}
