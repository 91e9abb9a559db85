/*
 * Shows a centred confirmation dialog with a message and an action button, built from a layout
 * when the dialog is created. Through the constructor, callers choose one of two listener styles:
 * a plain listener that hears only the action, or a dismiss listener that hears both action and
 * cancel. Clicks on the action or cancel view notify whichever listener is set, and the dialog
 * then closes.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.altebex.education.R;

public class ActionConfirmDialog extends Dialog {
    private final static String TAG = "ActionConfirmDialog";
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_action)
    TextView tvAction;
    private Context mContext;
    private String mContent;
    private String mAction;
    /**
     * Each constructor sets at most one of these two listeners, so only one of them ever receives
     * callbacks.
     */
    private OnAcitonListener mListener;
    private OnAcitonDismissListener mDismissListener;

    public ActionConfirmDialog(@NonNull Context mContext, String mContent, String mAction,OnAcitonDismissListener mListener) {
        super(mContext, R.style.AppDialog);
        this.mContext = mContext;
        this.mContent = mContent;
        this.mAction = mAction;
        this.mDismissListener = mListener;
    }

    public ActionConfirmDialog(@NonNull Context mContext, String mContent, String mAction,OnAcitonListener mListener) {
        super(mContext, R.style.AppDialog);
        this.mContext = mContext;
        this.mContent = mContent;
        this.mAction = mAction;
        this.mListener = mListener;
    }

    /**
     * This form leaves mAction null, so the button keeps the text given in the layout.
     */
    public ActionConfirmDialog(@NonNull Context mContext, String mContent, OnAcitonListener mListener) {
        super(mContext, R.style.AppDialog);
        this.mContext = mContext;
        this.mContent = mContent;
        this.mListener = mListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are inflated and bound here rather than in a constructor, so tvContent and
        // tvAction stay null until the dialog is first created.
        initView();
    }

    // 监听
    public interface OnAcitonListener {

        void onAction();

    }

    public void initView() {
        // 解析视图布局
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_action_confirm, null);
        // 设置视图
        setContentView(view);
        // Binding has to follow setContentView on the same inflated view so that the annotated
        // fields point at its widgets.
        ButterKnife.bind(this, view);

        tvContent.setText(mContent);
        // A null or empty label leaves the button text from the layout unchanged.
        if (!TextUtils.isEmpty(mAction)) {
            tvAction.setText(mAction);
        }

        Window window = getWindow();
        // 设置window属性
        WindowManager.LayoutParams attributes = window.getAttributes();
        // 设置居中显示
        window.setGravity(Gravity.CENTER);
        // Width and height come from two dimension resources; the params object fetched above is
        // then written back to the window.
        window.setLayout(mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_520), mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_286));
        window.setAttributes(attributes);
    }

    @OnClick({R.id.tv_action, R.id.tv_cancel})
    void onClicked(View view) {
        // On action the listener runs before dismiss, while on cancel dismiss runs first and
        // onDismiss follows.
        switch (view.getId()) {
            case R.id.tv_action:
                if (mListener != null) {
                    mListener.onAction();
                }
                if (mDismissListener != null) {
                    mDismissListener.onAction();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
                dismiss();
                if (mDismissListener != null) {
                    mDismissListener.onDismiss();
                }
                break;
        }
    }

    /**
     * Callback pair for the constructor that takes it: onAction is called from the action click,
     * and onDismiss only from the cancel click.
     */
    public interface OnAcitonDismissListener {

        void onAction();

        void onDismiss();

    }
}
