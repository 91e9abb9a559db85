/*
 * Multi-type list adapter for the account form. Each AccountItemBean's item type picks one of
 * three registered row providers: account input, verification code or password. The text view
 * passed in goes only to the account row provider. registerItemProvider reads that field, so the
 * field is assigned before finishInitialize runs and registers the providers.
 */
package com.altebex.education.ui.login;

import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.altebex.education.bean.AccountItemBean;

import java.util.List;

public class AccountAdapter extends MultipleItemRvAdapter<AccountItemBean, BaseViewHolder> {

    public static final int ACCOUNT = 1;
    public static final int VERIFICATION = 2;
    public static final int PASSWORD = 3;

    private TextView textView;

    public AccountAdapter(@Nullable List<AccountItemBean> data, TextView textView) {
        super(data);
        this.textView = textView;
        finishInitialize();
    }

    @Override
    protected int getViewType(AccountItemBean item) {
        return item.getItemType();
    }

    @Override
    public void registerItemProvider() {
        mProviderDelegate.registerProvider(new InputAccountProvider(textView));
        mProviderDelegate.registerProvider(new InputVerificationProvider());
        mProviderDelegate.registerProvider(new InputPasswordProvider());
    }
}
