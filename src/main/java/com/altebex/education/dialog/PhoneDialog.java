/*
 * Confirmation dialog asking whether to call the given phone number. The number and listener are
 * stored at construction and used once the dialog is created. onCreate calls initView, which
 * inflates the layout, binds views with ButterKnife, fills the prompt and sets a fixed window
 * size. The call button notifies the listener and then closes the dialog, and cancel only closes
 * it.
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
 * 拨打电话
 */
public class PhoneDialog extends Dialog {
    private static final String TAG = PhoneDialog.class.getSimpleName();

    @BindView(R.id.tv_content)
    TextView tvContent;
    
    private Context mContext;
    private String mPhone;
    private OnCallListener mListener;

    /**
     * Only the values are kept here; nothing is inflated until onCreate runs.
     */
    public PhoneDialog(Context mContext, String phone, OnCallListener listener) {
        super(mContext, R.style.AppDialog);
        this.mContext = mContext;
        mPhone = phone;
        mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_phone, null);
        setContentView(view);
        // ButterKnife must bind before the prompt is filled, since tvContent is null until then.
        ButterKnife.bind(this, view);
        // CommonUtils receives the fixed prompt, the phone number and two color resources and
        // writes the result into tvContent.
        CommonUtils.setTextColor("是否呼叫 ", mPhone, R.color.color_message_text, R.color.color_home_text, tvContent, mContext);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Width and height come from dimension resources, so the window has a fixed size rather
        // than wrapping its layout.
        dialogWindow.setLayout(mContext.getResources().getDimensionPixelSize(R
                .dimen.qb_px_520), mContext.getResources().getDimensionPixelSize(R
                .dimen.qb_px_286));
        dialogWindow.setAttributes(lp);
    }


    @OnClick({R.id.tv_cancel, R.id.tv_call})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            // The listener runs before dismiss; a null listener means the button just closes the
            // dialog.
            case R.id.tv_call:
                if (mListener != null) {
                    mListener.onCall();
                }
                dismiss();
                break;
        }
    }
    
    public interface OnCallListener {
        void onCall();
    }
}
