/*
 * Process-wide singleton that keeps at most one loading dialog in its field. showLoadingDialog
 * first dismisses the current dialog if it is showing, then builds a fresh full-screen one for the
 * given context and shows it. hideLoadingDialog dismisses the current one only if it is showing.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.altebex.education.R;

public class LoadingDialogHelper {

    private Dialog dialog;


    /**
     * Holder idiom: the JVM initializes this nested class once, on the first getInstance call,
     * which creates INSTANCE lazily.
     */
    private static class LoadingDialogHolder {

        private static LoadingDialogHelper INSTANCE = new LoadingDialogHelper();

    }


    public static LoadingDialogHelper getInstance() {
        return LoadingDialogHelper.LoadingDialogHolder.INSTANCE;
    }


    public void showLoadingDialog(Context context, boolean cancelable) {
        // Closes any dialog still on screen before the field is overwritten, so repeated show
        // calls never stack dialogs.
        hideLoadingDialog();
        dialog = createDialog(context, cancelable);
        dialog.show();
    }

    public void hideLoadingDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private static final Dialog createDialog(Context context, boolean cancelable) {
        Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        dialog.addContentView(LayoutInflater.from(context).inflate(R.layout
                .dialog_custom_progress, null), new ViewGroup.LayoutParams(ViewGroup
                .LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.setCancelable(cancelable);
        // Touches outside never close the dialog; whether the back key cancels it depends on the
        // cancelable argument.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }
}
