/*
 * Builds a dialog that sits at the bottom over a half-dimmed background, using a layout sized to
 * the full screen width and to a fixed height taken from a dimension resource. Each create call
 * makes a new Dialog and registers no click handlers, so the caller shows it and wires any views.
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
 * 添加班级弹框
 *
 */
public class AddClassDialog {

    public AddClassDialog() {
    }

    public Dialog create(Context context) {
        final Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        Window win = dialog.getWindow();
        win.setGravity(Gravity.BOTTOM);
        win.setDimAmount(0.5f);// 背景昏暗度

        View view = LayoutInflater.from(context).inflate(R.layout.dialog_add_class, null);

        dialog.addContentView(view, new ViewGroup.LayoutParams(ScreenUtil.getInstance().getScreenWidth(), context.getResources().getDimensionPixelOffset(R.dimen.qb_px_138)));
        return dialog;
    }
}
