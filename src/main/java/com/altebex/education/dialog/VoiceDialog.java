/*
 * Builds a centered square dialog from dialog_voice with no background dimming. No listeners are
 * attached here.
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

public class VoiceDialog {
public VoiceDialog(){}

      public Dialog create(final Context context){

          final Dialog dialog=new Dialog(context,R.style.CustomProgressDialog);
          Window dialogWindow = dialog.getWindow();
          dialogWindow.setGravity(Gravity.CENTER);
          // A dim amount of zero leaves the screen behind it fully visible.
          dialogWindow.setDimAmount(0);
          LayoutInflater inflater =LayoutInflater.from(context);
          View rootView =inflater.inflate(R.layout.dialog_voice,null);
          int dimen =context.getResources().getDimensionPixelOffset(R.dimen.qb_px_360);
          // Using the same qb_px_360 dimension for width and height keeps the dialog square.
          ViewGroup.LayoutParams params=new ViewGroup.LayoutParams(dimen,dimen);
          dialog.addContentView(rootView, params);
          return dialog;
      }
}
