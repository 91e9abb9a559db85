/*
 * Shows a full-width message bar at the bottom of the screen, whose text field takes focus and
 * opens the soft keyboard as soon as the dialog is created. onCreate builds the window through
 * initView, which binds the views before setSoftKeyboard uses etMessage. Tapping send passes the
 * trimmed, non-empty text to the listener given to the constructor, then closes the dialog.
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
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altebex.education.R;
import com.altebex.education.view.WordTextWatcher;

/**
 * 朋友圈聊天弹框
 */
public class CircleChatDialog extends Dialog {

    private static final String TAG = "CircleChatDialog";

    @BindView(R.id.et_message)
    EditText etMessage;

    private Context mContext;

    private InputMethodManager inputMethodManager;

    /**
     * May be null; send then only closes the dialog.
     */
    private OnMessageListener mListener;

    public interface OnMessageListener {
        void OnMessage(String content);
    }

    public CircleChatDialog(Context context, OnMessageListener listener) {
        super(context, R.style.AppDialog);
        this.mContext = context;
        this.mListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_circle_chat, null);
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.BOTTOM);
        // The height is fixed by the qb_px_120 dimension and does not wrap the layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_120));
        window.setAttributes(params);

        setSoftKeyboard();
    }

    @OnClick({R.id.tv_send, R.id.iv_expression})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send:
                String comment = etMessage.getText().toString().trim();
                // A message that is empty after trimming, such as three spaces, is not sent, but
                // the dialog still closes below.
                if (!TextUtils.isEmpty(comment) && mListener != null) {
                    mListener.OnMessage(comment);
                }
                //关闭弹框
                dismiss();
                break;
            case R.id.iv_expression:
                break;
        }
    }

    /**
     * 打开键盘
     */
    private void setSoftKeyboard() {
        etMessage.setFocusable(true);
        etMessage.setFocusableInTouchMode(true);
        etMessage.requestFocus();
        etMessage.addTextChangedListener(new WordTextWatcher(etMessage, 400));
        // showSoftInput can return false until the field is attached and laid out. The listener
        // therefore retries on each layout pass and removes itself only after the first call that
        // succeeds; if none succeeds, it stays registered.
        etMessage.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                inputMethodManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
                if (inputMethodManager != null && inputMethodManager.showSoftInput(etMessage, 0)) {
                    etMessage.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
    }
}
