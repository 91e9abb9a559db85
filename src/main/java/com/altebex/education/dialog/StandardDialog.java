/*
 * Assembles a configurable centered alert on a BaseActivity: a title, text or custom content, and
 * zero, one or two buttons. Setters only record values and return this for chaining. builder()
 * reads them all at once to inflate and fill the layout, so values changed after builder() do not
 * reach the views. show and dismiss act only while the activity is not finishing. A color of -1
 * keeps the layout's own text color.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;

import com.base.core.base.activity.BaseActivity;
import com.altebex.education.R;

public class StandardDialog {
    private BaseActivity activity;
    /**
     * Created in the constructor, so getDialogWindow works before builder. The same instance is
     * later shown and dismissed.
     */
    private Dialog dialog;
    private Window dialogWindow;

    //内容
    private String title,content;
    /**
     * Defaults to false. Taps outside keep the dialog open unless setCanceledOnTouchOutside(true)
     * runs before builder.
     */
    private boolean outsideCancel;

    private View.OnClickListener confirmClickListener,cancelClickListener;
    private String confirmTxt,cancelTxt;
    private View contentView;
    /**
     * Each holds a color resource id or -1. A value of -1 leaves the color set in the layout.
     */
    @ColorRes
    private int confirmTxtColor,cancelTxtColor,titleTxtColor,contentTxtColor;

    public StandardDialog(BaseActivity activity){
        this.activity = activity;
        dialog = new Dialog(activity, R.style.CustomProgressDialog);
        dialogWindow = dialog.getWindow();
    }

    public Window getDialogWindow() {
        return dialogWindow;
    }

    /**
     * 标题
     * @param title
     * @return
     */
    public StandardDialog setTitle(String title) {
        // -1 marks that no color override applies.
        return setTitle(title,-1);
    }

    public StandardDialog setTitle(String title,@ColorRes int titleTxtColor) {
        this.title = title;
        this.titleTxtColor = titleTxtColor;
        return this;
    }

    /**
     * 内容自定义
     * @param contentView
     * @return
     */
    public StandardDialog setContentView(View contentView) {
        // When set, this view replaces the whole content area, and any text from setContent is
        // ignored.
        this.contentView = contentView;
        return this;
    }

    /**
     * 内容
     * @param content
     * @return
     */
    public StandardDialog setContent(String content) {
        return setContent(content,-1);
    }

    public StandardDialog setContent(String content,@ColorRes int contentTxtColor) {
        this.content = content;
        this.contentTxtColor = contentTxtColor;
        return this;
    }

    /**
     * 确定按钮
     * @param confirmTxt
     * @return
     */
    public StandardDialog setConfirmButton(String confirmTxt) {
        return setConfirmButton(confirmTxt,-1);
    }

    public StandardDialog setConfirmButton(String confirmTxt,@ColorRes int confirmTxtColor) {
        return setConfirmButton(confirmTxt,confirmTxtColor,null);
    }

    public StandardDialog setConfirmButton(String confirmTxt,View.OnClickListener confirmClickListener) {
        return setConfirmButton(confirmTxt,-1,confirmClickListener);
    }

    public StandardDialog setConfirmButton(String confirmTxt,@ColorRes int confirmTxtColor, View.OnClickListener confirmClickListener) {
        this.confirmTxt = confirmTxt;
        this.confirmTxtColor = confirmTxtColor;
        this.confirmClickListener = confirmClickListener;
        return this;
    }

    /**
     * 取消按钮
     * @param cancelTxt
     * @return
     */
    public StandardDialog setCancelButton(String cancelTxt) {
        return setCancelButton(cancelTxt,-1);
    }

    public StandardDialog setCancelButton(String cancelTxt,@ColorRes int cancelTxtColor) {
        return setCancelButton(cancelTxt,cancelTxtColor,null);
    }

    public StandardDialog setCancelButton(String cancelTxt,View.OnClickListener clickListener) {
        return setCancelButton(cancelTxt,-1,clickListener);
    }

    public StandardDialog setCancelButton(String cancelTxt,@ColorRes int cancelTxtColor,View.OnClickListener cancelClickListener) {
        this.cancelTxt = cancelTxt;
        this.cancelTxtColor = cancelTxtColor;
        this.cancelClickListener = cancelClickListener;
        return this;
    }

    public StandardDialog builder(){
        LayoutInflater inflater =LayoutInflater.from(activity);
        View rootView =inflater.inflate(R.layout.dialog_layout_standard,null,false);
        View buttonView = null;
        // With both texts set, the two-button layout is used. Each button gets its text, its
        // optional color, and either its listener or, when none is given, a plain dismiss.
        if (confirmTxt != null && cancelTxt != null){
            buttonView = LayoutInflater.from(activity).inflate(R.layout.dialog_item_choose, null, false);
            if (confirmTxt != null){
                TextView button = (TextView) buttonView.findViewById(R.id.tv_confirm);
                button.setText(confirmTxt);
                if (confirmTxtColor != -1){
                    button.setTextColor(activity.getResources().getColor(confirmTxtColor));
                }
                if (confirmClickListener != null){
                    button.setOnClickListener(confirmClickListener);
                }else {
                    // The default action only closes the dialog. With a supplied listener, the
                    // dialog stays open unless that listener dismisses it.
                    button.setOnClickListener(v -> dialog.dismiss());
                }
            }
            if (cancelTxt != null){
                TextView button = (TextView) buttonView.findViewById(R.id.tv_cancel);
                button.setText(cancelTxt);
                if (cancelTxtColor != -1){
                    button.setTextColor(activity.getResources().getColor(cancelTxtColor));
                }
                if (cancelClickListener != null){
                    button.setOnClickListener(cancelClickListener);
                }else {
                    button.setOnClickListener(v -> dialog.dismiss());
                }
            }
        }else if (confirmTxt != null || cancelTxt != null){
            // With exactly one text set, the single-button layout is used. Its tv_confirm view
            // carries whichever of confirm or cancel was given, with that one's color and
            // listener.
            buttonView = LayoutInflater.from(activity).inflate(R.layout.dialog_item_confirm, null, false);
            TextView button = (TextView) buttonView.findViewById(R.id.tv_confirm);
            if (confirmTxt != null){
                button.setText(confirmTxt);
                if (confirmTxtColor != -1){
                    button.setTextColor(activity.getResources().getColor(confirmTxtColor));
                }
                if (confirmClickListener != null){
                    button.setOnClickListener(confirmClickListener);
                }else {
                    button.setOnClickListener(v -> dialog.dismiss());
                }
            }else if (cancelTxt != null){
                // For example, calling only setCancelButton("Close") gives one button reading
                // "Close" that dismisses by default.
                button.setText(cancelTxt);
                if (cancelTxtColor != -1){
                    button.setTextColor(activity.getResources().getColor(cancelTxtColor));
                }
                if (cancelClickListener != null){
                    button.setOnClickListener(cancelClickListener);
                }else {
                    button.setOnClickListener(v -> dialog.dismiss());
                }
            }
        }

        // ll_root holds the title and the content, and the button row is appended after them.
        LinearLayout rootLayout = (LinearLayout) rootView.findViewById(R.id.ll_root);
        TextView titleView = (TextView) rootLayout.findViewById(R.id.tv_title);
        // With no title set, the layout's own title text stays.
        if (title != null){
            titleView.setText(title);
            if (titleTxtColor != -1){
                titleView.setTextColor(activity.getResources().getColor(titleTxtColor));
            }
        }
        if (contentView != null){
            LinearLayout llContent = (LinearLayout) rootLayout.findViewById(R.id.ll_content);
            // Emptying ll_content removes the default tv_content before the custom view goes in.
            llContent.removeAllViews();
            llContent.addView(contentView);
        }else {
            TextView contentView = (TextView) rootLayout.findViewById(R.id.tv_content);
            if (content != null){
                contentView.setText(content);
                if (contentTxtColor != -1){
                    contentView.setTextColor(activity.getResources().getColor(contentTxtColor));
                }
            }
        }
        // With no button text set there is no button row. The dialog then closes only by the back
        // key or, if allowed, an outside tap.
        if (buttonView != null){ rootLayout.addView(buttonView); }
        dialog.setCanceledOnTouchOutside(outsideCancel);
        // Width comes from the qb_px_520 dimension, and height from the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(activity.getResources().getDimensionPixelOffset(R.dimen.qb_px_520), ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(rootView, params);
        dialogWindow.setDimAmount(0.5f);
        dialogWindow.setGravity(Gravity.CENTER);
        return this;
    }

    public StandardDialog setCanceledOnTouchOutside(boolean cancel) {
        outsideCancel = cancel;
        return this;
    }

    public void dismiss(){
        // Skipped while the activity is finishing, so no window is removed from an activity that
        // is going away.
        if (activity != null && !activity.isFinishing()){
            dialog.dismiss();
        }
    }

    /**
     * Call only after builder(); before that the dialog has no content.
     */
    public void show(){
        // Same guard as dismiss: nothing is shown on a finishing activity.
        if (activity != null && !activity.isFinishing()){
            dialog.show();
        }
    }
}
