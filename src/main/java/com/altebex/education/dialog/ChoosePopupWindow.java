/*
 * Creates a focusable popup with a transparent background holding the dialog_choose layout; the
 * popup closes when the user touches outside it.
 */
package com.altebex.education.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.widget.PopupWindow;

import com.altebex.education.R;

public class ChoosePopupWindow {

    public ChoosePopupWindow() {
    }

    public PopupWindow create(Context context) {
        PopupWindow popupWindow = new PopupWindow(context);//实例化
        //设置点击popupwindow外让其消失
        popupWindow.setOutsideTouchable(true); //设置popupwindow外可以点击
        popupWindow.setFocusable(true);
        // A background drawable is what lets an outside touch dismiss the popup; making it
        // transparent keeps the layout's own look.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//设置背景
        popupWindow.setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_choose, null));
        return popupWindow;
    }
}
