/*
 * Builds a text input dialog whose title, hint, maximum length and password mode come from chained
 * setters. The setters only store values and create reads them once, so all setters must be called
 * before create. create binds the layout, applies the settings and keeps the dialog and listener
 * for the click handler, which hands the typed text to the listener on confirm.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.InputFilter;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.base.core.util.ScreenUtil;
import com.altebex.education.R;

public class CommonInputDialog {

    @BindView(R.id.iv_display)
    ImageView mIvDisplay;
    @BindView(R.id.et_dialog_content)
    EditText mEtDialogContent;
    @BindView(R.id.tv_hint_title)
    TextView mTvHintTitle;

    private String title;

    private String editHint;

    /**
     * Set by setInputPassword; after create, for password input, it records whether the text is
     * currently masked.
     */
    private boolean isCipherText;

    /**
     * Applied in create as the LengthFilter limit; a value of 0 accepts no characters.
     */
    private int editMaxWord;

    private Dialog dialog;

    private InputContentListener inputContentListener;

    public CommonInputDialog() {
    }

    public Dialog create(Context context, InputContentListener contentListener) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_input, null);
        ButterKnife.bind(this, view);
        this.inputContentListener = contentListener;
        dialog = new Dialog(context, R.style.CustomProgressDialog);
        dialog.getWindow().setDimAmount(0.5f);
        mTvHintTitle.setText(title);
        if (isCipherText) {
            mIvDisplay.setVisibility(View.VISIBLE);
            // Passing false masks the text and stores true, so the first tap on the eye icon shows
            // the text in plain form.
            changeInputCipherText(false);
        } else {
            mIvDisplay.setVisibility(View.GONE);
        }
        mEtDialogContent.setHint(editHint);
        mEtDialogContent.setFilters(new InputFilter[]{
                new InputFilter.LengthFilter(editMaxWord)
        });
        // Screen width less a qb_px_75 margin on each side: for example, a 1080 px screen with a
        // 60 px margin gives 1080 - 120 = 960 px.
        int width = ScreenUtil.getInstance().getScreenWidth() - context.getResources().getDimensionPixelOffset(R.dimen.qb_px_75) * 2;
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialog.addContentView(view, params);
        return dialog;
    }

    public CommonInputDialog setTitle(String title) {
        this.title = title;
        return this;
    }

    public CommonInputDialog setEditInfo(String editHint, int editMaxWord) {
        this.editHint = editHint;
        this.editMaxWord = editMaxWord;
        return this;
    }

    public CommonInputDialog setInputPassword(boolean isCipherText) {
        this.isCipherText = isCipherText;
        return this;
    }

    @OnClick({R.id.iv_dialog_cancel, R.id.tv_dialog_confirm, R.id.iv_display})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_dialog_confirm:
                // There is no break, so after the untrimmed text goes to the listener, execution
                // falls into the cancel case and the dialog closes; the listener passed to create
                // must not be null.
                inputContentListener.inputContent(mEtDialogContent.getText().toString());
            case R.id.iv_dialog_cancel:
                dialog.dismiss();
                break;
            case R.id.iv_display:
                // Passing the current state flips it: true shows plain text and stores false,
                // while false masks the text and stores true.
                changeInputCipherText(isCipherText);
                break;
        }
    }

    /**
     * 是否显示明文
     *
     * @param isCipherText 是否是密文
     */
    private void changeInputCipherText(boolean isCipherText) {
        if (isCipherText) {
            this.isCipherText = false;
            mIvDisplay.setImageResource(R.drawable.ic_display_password);
            mEtDialogContent.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        } else {
            this.isCipherText = true;
            mIvDisplay.setImageResource(R.drawable.ic_un_display_password);
            mEtDialogContent.setTransformationMethod(PasswordTransformationMethod.getInstance());
        }
        // Moves the cursor to the end of the text after the transformation changes.
        mEtDialogContent.setSelection(mEtDialogContent.getText().toString().length());
    }

    public interface InputContentListener {
        void inputContent(String content);
    }
}
