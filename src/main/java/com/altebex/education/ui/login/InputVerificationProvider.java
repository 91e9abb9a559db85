/*
 * Draws the verification-code row. It sets the field hint from the item and sends taps on the
 * get-code view to the adapter's child-click listener, leaving sending and any countdown to
 * whoever listens there.
 */
package com.altebex.education.ui.login;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.altebex.education.R;
import com.altebex.education.bean.AccountItemBean;

/**
 * 验证码输入行，带获取验证码按钮
 */
public class InputVerificationProvider extends BaseItemProvider<AccountItemBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return AccountAdapter.VERIFICATION;
    }

    @Override
    public int layout() {
        return R.layout.item_input_verification;
    }

    @Override
    public void convert(BaseViewHolder helper, AccountItemBean data, int position) {
        EditText etVerification = helper.getView(R.id.et_verification);
        etVerification.setHint(data.getHint());
        helper.addOnClickListener(R.id.tv_verification);
    }
}
