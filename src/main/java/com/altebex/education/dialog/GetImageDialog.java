/*
 * Offers a bottom sheet with two image sources and a cancel action. onCreate builds the view in
 * initView, where ButterKnife.bind connects the three text views to onViewClicked. Each choice is
 * reported to the listener as an integer type, and then the dialog closes.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altebex.education.R;

public class GetImageDialog extends Dialog {
    private static final String TAG = "GetImageDialog";
    private Context mContext;
    private OnGetImageListener mListener;


    public GetImageDialog(@NonNull Context context, OnGetImageListener listener) {
        super(context, R.style.AppDialog);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView(){
        View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_get_image,null);
        setContentView(view);
        ButterKnife.bind(this,view);

        Window dialogWindow = this.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The dialog is anchored at the bottom and as wide as the window, with its height
        // following the content.
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogWindow.setAttributes(lp);

    }

    @OnClick({R.id.tv_shot, R.id.tv_select, R.id.tv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // tv_select sends type 1 and tv_shot sends type 0, so the listener must tell the two
            // choices apart by these numbers.
            case R.id.tv_select:
                if (mListener != null) {
                    mListener.onGetImage(1);
                }
                // The dialog closes whether or not a listener was given.
                dismiss();
                break;
            case R.id.tv_shot:
                if (mListener != null) {
                    mListener.onGetImage(0);
                }
                dismiss();
                break;
            // Cancel closes the dialog without notifying the listener.
            case R.id.tv_cancel:
                dismiss();
                break;
            default:
                break;
        }
    }


    public interface OnGetImageListener{
        void onGetImage(int type);
    }
}
