/*
 * Builds a bottom-anchored share sheet dialog from dialog_share. It spans the full screen width
 * over a half-dimmed background. Its cancel view dismisses it, and no other listeners are attached
 * here.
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

public class ShareDialog {
public ShareDialog(){}

      public Dialog create(final Context context){

          final Dialog dialog=new Dialog(context,R.style.CustomProgressDialog);
          Window dialogWindow = dialog.getWindow();
          // Bottom gravity together with a width equal to the screen width makes the sheet sit
          // flush along the bottom edge.
          dialogWindow.setGravity(Gravity.BOTTOM);

          dialogWindow.setDimAmount(0.5f);
          LayoutInflater inflater =LayoutInflater.from(context);

          View rootView =inflater.inflate(R.layout.dialog_share,null);
          // Cancel is the only control given behavior here. Other views in dialog_share get none
          // from this method.
          rootView.findViewById(R.id.tv_dialog_cancel).setOnClickListener(v -> dialog.dismiss());
          ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(ScreenUtil.getInstance().getScreenWidth(), ViewGroup.LayoutParams.WRAP_CONTENT);
          dialog.addContentView(rootView, params);
          return dialog;
      }
}
