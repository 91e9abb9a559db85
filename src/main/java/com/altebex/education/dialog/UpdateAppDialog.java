/*
 * Builds a centered dialog from dialog_update_app that cannot be cancelled. Its width comes from
 * the qb_px_522 dimension and its height wraps the content. No click listeners are attached, so
 * closing it has to go through the returned Dialog.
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

public class UpdateAppDialog {
      public Dialog create(final Context context){

          final Dialog dialog=new Dialog(context,R.style.CustomProgressDialog);
          // Back presses and outside taps cannot close it.
          dialog.setCancelable(false);
          Window dialogWindow = dialog.getWindow();
          dialogWindow.setGravity(Gravity.CENTER);
          dialogWindow.setDimAmount(0.5f);
          LayoutInflater inflater =LayoutInflater.from(context);
          View rootView =inflater.inflate(R.layout.dialog_update_app,null);
          ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(context.getResources().getDimensionPixelOffset(R.dimen.qb_px_522), ViewGroup.LayoutParams.WRAP_CONTENT);
          dialog.addContentView(rootView, params);
          return dialog;
      }
}
