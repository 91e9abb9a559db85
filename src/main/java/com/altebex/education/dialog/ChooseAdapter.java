/*
 * Shows a list of Integer items, one row inflated from item_choose for each entry.
 */
package com.altebex.education.dialog;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;

import java.util.List;

public class ChooseAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public ChooseAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_choose, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Integer item) {
        // The Integer unboxes to int and picks the setText overload that takes a string resource
        // id, so each item must be a string resource id, not a number to print.
        helper.setText(R.id.tv_choose, item);
    }
}
