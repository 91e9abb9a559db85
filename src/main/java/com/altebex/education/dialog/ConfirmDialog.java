/*
 * Shows a centered, fixed-size confirmation dialog fragment with cancel and check buttons. It
 * reports 0 for cancel and 1 for check to the listener from setParams, then closes. The layout is
 * inflated and bound in onCreateView, and the window is sized in onStart, once the dialog exists.
 */
package com.altebex.education.dialog;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altebex.education.R;

public class ConfirmDialog extends DialogFragment {

    private static final String TAG = "ConfirmDialog";

    private View mRootView;

    private OnButtonClickedListener listener;

    public interface OnButtonClickedListener {
        void onCheckButtonClicked(int checked);
    }

    public void setParams(OnButtonClickedListener listener) {
        this.listener = listener;
    }

    /**
     * Runs on each start, after the dialog window exists, and sets the window to qb_px_520 by
     * qb_px_304 with a transparent background.
     */
    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams mParams = window.getAttributes();
        mParams.gravity = Gravity.CENTER;
        mParams.width = getResources().getDimensionPixelSize(R.dimen.qb_px_520);
        mParams.height = getResources().getDimensionPixelSize(R.dimen.qb_px_304);
        window.setAttributes(mParams);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mRootView = inflater.inflate(R.layout.dialog_confirm, container, false);
        ButterKnife.bind(this, mRootView);
        // Called here because a window feature must be requested before the content is set on the
        // dialog, which happens after onCreateView returns.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        return mRootView;
    }

    @OnClick({R.id.tv_cancel, R.id.tv_check})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // The listener may be null, in which case the dialog only closes.
                if (listener != null) listener.onCheckButtonClicked(0);
                dismiss();
                break;
            case R.id.tv_check:
                if (listener != null) listener.onCheckButtonClicked(1);
                dismiss();
                break;
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Any pending instance of this fragment is removed first. An exception from either step,
        // such as an IllegalStateException after the state is saved, is printed and swallowed, so
        // the dialog just does not appear.
        try {
            manager.beginTransaction().remove(this).commit();
            super.show(manager, tag);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
