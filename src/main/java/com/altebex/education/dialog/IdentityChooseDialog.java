/*
 * Builds a bottom-anchored identity-choice dialog and returns it without showing it. It dims at
 * half strength and spans the screen width; its cancel text dismisses it, and any other views are
 * left for the caller to wire.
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

public class IdentityChooseDialog {
    public Dialog create(Context context){
        Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        Window window=dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setDimAmount(0.5f);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_identity_choose, null);
        view.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> {
            dialog.dismiss();
        });

        // Width is the full screen width, and height follows the content.
        dialog.addContentView(view, new ViewGroup.LayoutParams(ScreenUtil.getInstance().getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT));

        return dialog;

    }
}
