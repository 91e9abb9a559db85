/*
 * Draws the account input row and ties the shared submit view's enabled state to whether that
 * field has text, showing the clear icon only while text is present. The submit view is passed in
 * once, and every bind and every text change updates it.
 */
package com.altebex.education.ui.login;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.altebex.education.R;
import com.altebex.education.bean.AccountItemBean;

/**
 * 手机号输入行：有内容时显示清除按钮，并允许提交
 */
public class InputAccountProvider extends BaseItemProvider<AccountItemBean, BaseViewHolder> {

    private TextView textView;

    public InputAccountProvider(TextView textView) {
        this.textView = textView;
    }

    @Override
    public int viewType() {
        return AccountAdapter.ACCOUNT;
    }

    @Override
    public int layout() {
        return R.layout.item_input_account;
    }

    @Override
    public void convert(BaseViewHolder helper, AccountItemBean data, int position) {
        EditText etAccount = helper.getView(R.id.et_account);
        View ivDelete = helper.getView(R.id.iv_delete);
        etAccount.setHint(data.getHint());
        helper.addOnClickListener(R.id.iv_delete);
        // The tag marks a field that already has its watcher, so rebinding a recycled row does not
        // stack a second watcher.
        if (etAccount.getTag() == null) {
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    ivDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                    textView.setEnabled(s.length() > 0);
                }
            };
            etAccount.setTag(watcher);
            etAccount.addTextChangedListener(watcher);
        }
        // The watcher fires only on changes, so the current length is applied here too. For
        // example, a rebound row whose field already holds text keeps its clear icon and an
        // enabled submit view.
        ivDelete.setVisibility(etAccount.length() > 0 ? View.VISIBLE : View.GONE);
        textView.setEnabled(etAccount.length() > 0);
    }
}
