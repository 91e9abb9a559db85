/*
 * Holds a single full-screen dimmed dialog whose content is a layout chosen by the caller. create
 * builds the dialog, reset swaps in another layout, and show and dismiss act on it. create must
 * run before show, reset or getDialog use the dialog, while dismiss tolerates a missing one.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.core.util.ScreenUtil;
import com.altebex.education.R;

public class GuideDialog {
    private Dialog dialog ;

    private Context context ;

    public GuideDialog(Context context) {
        this.context = context ;
    }

    public void create(int id , OnEventListener listener){
        dialog = new Dialog(context, R.style.CustomProgressDialog);
        dialog.getWindow().setDimAmount(0.6f);

        View view = LayoutInflater.from(context).inflate(id, null, false);
        // The close icon does not dismiss the dialog; it only calls the listener, which decides
        // what happens next, such as reset or dismiss. Every layout passed in must contain
        // iv_dialog_cancel.
        view.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v1 -> listener.onEvent());

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtil.getInstance().getScreenWidth(), ScreenUtil.getInstance().getScreenHeight());

        dialog.addContentView(view, layoutParams);
    }

    public void reset(int id , OnEventListener listener){
        View view = LayoutInflater.from(context).inflate(id, null, false);
        view.findViewById(R.id.iv_dialog_cancel).setOnClickListener(v1 -> listener.onEvent());

        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ScreenUtil.getInstance().getScreenWidth(), ScreenUtil.getInstance().getScreenHeight());

        // setContentView replaces the content added in create, so the same dialog can step through
        // several layouts.
        dialog.setContentView(view, layoutParams);
    }

    public void show(){
        dialog.show();
    }

    public void dismiss(){
        if (dialog!=null){
            dialog.dismiss();
        }
    }

    public Dialog getDialog() {
        return dialog;
    }

    public interface OnEventListener{
        void onEvent();
    }
}
