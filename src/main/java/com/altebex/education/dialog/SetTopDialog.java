/*
 * Bottom sheet with a single action whose label is the name passed to the constructor, so one
 * class covers both directions of the top setting; tapping it calls OnSetTopListener with no
 * arguments and then dismisses, and cancel only dismisses.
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
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.altebex.education.R;

/**
 * 详情页的更多操作：置顶或取消置顶
 */
public class SetTopDialog extends Dialog {
    private Context mContext;
    /**
     * mName is shown verbatim as the action label; the listener is not told which label was shown,
     * so the caller has to know the current state itself.
     */
    private String mName;
    private OnSetTopListener mListener;

    public interface OnSetTopListener {
        void onSetTopListener();
    }

    public SetTopDialog(@NonNull Context context, String name, OnSetTopListener listener) {
        super(context, R.style.CommentDialog);
        this.mContext = context;
        this.mName = name;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_top, null);
        setContentView(view);
        TextView tvSetTop = view.findViewById(R.id.tv_set_top);
        tvSetTop.setText(mName);
        tvSetTop.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onSetTopListener();
            }
            // The listener runs before dismiss, while the dialog is still showing.
            dismiss();
        });
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());

        // Full width at the bottom of the screen, sized to its content.
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
