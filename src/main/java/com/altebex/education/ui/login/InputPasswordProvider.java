/*
 * Draws the password row. The item's cipher flag picks both the eye icon and whether the field
 * masks its text, and taps on the icon go to the adapter's child-click listener rather than being
 * handled here.
 */
package com.altebex.education.ui.login;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.altebex.education.R;
import com.altebex.education.bean.AccountItemBean;

/**
 * 密码输入行，可切换明文/密文显示
 */
public class InputPasswordProvider extends BaseItemProvider<AccountItemBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return AccountAdapter.PASSWORD;
    }

    @Override
    public int layout() {
        return R.layout.item_input_password;
    }

    @Override
    public void convert(BaseViewHolder helper, AccountItemBean data, int position) {
        EditText etPassword = helper.getView(R.id.et_password);
        etPassword.setHint(data.getHint());
        if (data.isCipherText()) {
            helper.setImageResource(R.id.iv_display, R.drawable.ic_un_display_password);
            // Masking shows dots in place of the characters; HideReturnsTransformationMethod shows
            // the characters as typed.
            etPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            helper.setImageResource(R.id.iv_display, R.drawable.ic_display_password);
            etPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        }
        helper.addOnClickListener(R.id.iv_display);
    }
}
