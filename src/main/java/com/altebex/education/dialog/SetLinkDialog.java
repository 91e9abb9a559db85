/*
 * Centered dialog for entering a link: confirm trims the text, rejects blank input with a toast
 * and stays open, otherwise hands the link to OnLinkListener and closes. Cancel closes without
 * calling the listener.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.base.core.util.ToastUtil;
import com.altebex.education.R;

/**
 * 发布时添加链接
 */
public class SetLinkDialog extends Dialog {
    private Context mContext;
    private OnLinkListener mListener;

    public interface OnLinkListener {
        void OnLink(String url);
    }

    public SetLinkDialog(@NonNull Context context, OnLinkListener listener) {
        super(context, R.style.AppDialog);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_set_link, null);
        setContentView(view);
        EditText etLink = view.findViewById(R.id.et_link);
        view.findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        view.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            // Because of trim, input made only of spaces counts as empty, and " x " is delivered
            // as "x".
            String link = etLink.getText().toString().trim();
            if (TextUtils.isEmpty(link)) {
                ToastUtil.getInstance().show(mContext, "请输入链接");
                // Returns without dismissing, so the user can correct the entry in place.
                return;
            }
            if (mListener != null) {
                mListener.OnLink(link);
            }
            // Dismiss runs after the listener, so the listener receives the link while the dialog
            // is still showing.
            dismiss();
        });

        Window window = getWindow();
        window.setGravity(Gravity.CENTER);
        // Width comes from R.dimen.qb_px_520 and height wraps the content.
        window.setLayout(mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_520), ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
