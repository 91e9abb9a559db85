/*
 * Bottom sheet with three source options and a cancel action; tapping an option dismisses the
 * dialog and then reports that option's index to the OnSelectListener given at construction, while
 * cancel only dismisses. Views are inflated and wired in onCreate, so they exist only once the
 * dialog has been shown.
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

import androidx.annotation.NonNull;

import com.altebex.education.R;

/**
 * 发布班级圈时选择素材来源：0拍摄视频，1拍照，2从相册选择
 */
public class SelectResourceDialog extends Dialog {
    private Context mContext;
    private OnSelectListener mListener;

    public interface OnSelectListener {
        void onSelect(int pos);
    }

    public SelectResourceDialog(@NonNull Context context, OnSelectListener listener) {
        // R.style.CommentDialog supplies the theme; the context is kept so onCreate can inflate
        // the layout with it.
        super(context, R.style.CommentDialog);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_resource, null);
        setContentView(view);
        view.findViewById(R.id.tv_camera_video).setOnClickListener(v -> select(0));
        view.findViewById(R.id.tv_camera_picture).setOnClickListener(v -> select(1));
        view.findViewById(R.id.tv_local_media).setOnClickListener(v -> select(2));
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        // Window gravity and size are set after setContentView, making the sheet full width,
        // anchored at the bottom and as tall as its content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    /**
     * Dismisses first and then notifies; with a null listener a tap only closes the dialog.
     */
    private void select(int pos) {
        dismiss();
        if (mListener != null) {
            mListener.onSelect(pos);
        }
    }
}
