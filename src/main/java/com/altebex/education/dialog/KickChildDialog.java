/*
 * Confirmation dialog asking whether to remove the named child account. The name and listener are
 * stored at construction and used only once the dialog is created. onCreate calls initView, which
 * inflates the layout, binds views with ButterKnife, fills the prompt and fixes the window size.
 * The kick button notifies the listener and then closes the dialog, while cancel only closes it.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altebex.education.R;
import com.altebex.education.util.CommonUtils;

/**
 * 逐出子账号
 */
public class KickChildDialog extends Dialog {
    private static final String TAG = KickChildDialog.class.getSimpleName();

    @BindView(R.id.tv_content)
    TextView tvContent;
    
    private Context mContext;
    private String mName;
    private OnKickListener mListener;

    /**
     * Nothing is inflated here; all view work waits for onCreate, so the name shown is the one
     * passed at construction.
     */
    public KickChildDialog(Context mContext, String name, OnKickListener listener) {
        super(mContext, R.style.AppDialog);
        this.mContext = mContext;
        mName = name;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_kick_child, null);
        setContentView(view);
        // Binding must come before the prompt is set, because tvContent stays null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        // Hands the fixed prompt, the name and two color resources to CommonUtils, which writes
        // the result into tvContent.
        CommonUtils.setTextColor("是否请出 ", mName, R.color.color_message_text, R.color.color_home_text, tvContent, mContext);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The window gets a fixed width and height from dimension resources instead of wrapping
        // the layout.
        dialogWindow.setLayout(mContext.getResources().getDimensionPixelSize(R
                .dimen.qb_px_520), mContext.getResources().getDimensionPixelSize(R
                .dimen.qb_px_286));
        dialogWindow.setAttributes(lp);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_kick})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            // The listener is called before dismiss; with a null listener the button only closes
            // the dialog.
            case R.id.tv_kick:
                if (mListener != null) {
                    mListener.onKick();
                }
                dismiss();
                break;
        }
    }
    
    public interface OnKickListener {
        void onKick();
    }
}
