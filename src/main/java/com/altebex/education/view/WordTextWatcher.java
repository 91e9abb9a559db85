/*
 * TextWatcher that enforces a character cap after every edit. It trims the tail past maxLength,
 * moves the cursor to the end and shows a toast that includes the cap.
 */
package com.altebex.education.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.base.core.util.ToastUtil;

/**
 * 限制输入框的字数：超出 maxLength 时截掉多出的字，并提示最多可输入的字数
 */
public class WordTextWatcher implements TextWatcher {
    private final EditText editText;
    private final int maxLength;

    public WordTextWatcher(EditText editText, int maxLength) {
        this.editText = editText;
        this.maxLength = maxLength;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (s.length() > maxLength) {
            // Deleting inside afterTextChanged fires this watcher again, but the length is then
            // exactly maxLength, so the branch does not repeat. Pasting 15 characters with
            // maxLength 10 keeps the first 10.
            s.delete(maxLength, s.length());
            editText.setSelection(s.length());
            ToastUtil.getInstance().show(editText.getContext(), "\u6700\u591a\u8f93\u5165" + maxLength + "\u4e2a\u5b57");
        }
    }
}
