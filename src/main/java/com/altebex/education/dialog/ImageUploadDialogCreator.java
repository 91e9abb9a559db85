/*
 * Manages one shared upload progress dialog. showLoadingDialog builds, stores and shows a new
 * dialog, progress writes into that stored dialog's ring and percentage text, and
 * hideLoadingDialog dismisses it if it is still showing. progress therefore needs a prior
 * showLoadingDialog call.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.altebex.education.R;
import com.altebex.education.oss.IOSSUploadListener;
import com.altebex.education.view.DonutProgress;

/**
 * 上传进度弹框
 */
public class ImageUploadDialogCreator {

    /**
     * The holder class creates the single instance on the first getCreator call, and class
     * initialisation ensures this happens only once.
     */
    static class ImageUploadDialogCreatorHolder{
      static ImageUploadDialogCreator creator = new ImageUploadDialogCreator();
    }

    Dialog dialog;

    private ImageUploadDialogCreator() {
    }

    public void showLoadingDialog(Context context, IOSSUploadListener ossUploadListener, boolean cancel) {
        // Each call replaces the stored dialog with a new one.
        dialog = createDialog(context, ossUploadListener, cancel);
        dialog.show();
    }

    public void hideLoadingDialog() {
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog(Context context, IOSSUploadListener ossUploadListener, boolean cancel) {
        Dialog dialog = new Dialog(context, R.style.CustomProgressDialog);
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.dialog_upload_progress, null);
        dialog.addContentView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // When cancel is false, back presses cannot close the dialog and no cancel listener is
        // set. When it is true, cancelling calls loadingCancel.
        dialog.setCancelable(cancel);
        if (cancel){
            dialog.setOnCancelListener(dialog1 -> {
                if (ossUploadListener!=null){
                    ossUploadListener.loadingCancel();
                }
            });
        }
        return dialog;
    }

    public static ImageUploadDialogCreator getCreator() {
        return ImageUploadDialogCreatorHolder.creator;
    }

    public void progress(float progress,float total) {
        DonutProgress donutProgress = dialog.findViewById(R.id.dp_upload);
        // Both values are truncated to int, so progress 25.6 of total 200 sets the ring to 25 of
        // 200.
        donutProgress.setMax((int) total);
        donutProgress.setProgress((int) progress);
        TextView textView = dialog.findViewById(R.id.tv_progress);

        // The percentage uses the unrounded floats with two decimals, so 100*25.6/200 gives 12.80.
        String format = String.format("%.2f", 100*progress/total);
        textView.setText(format+"%");
    }
}
