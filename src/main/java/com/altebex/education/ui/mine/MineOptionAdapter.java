/*
 * Binds each option row of the profile tab to the item_option_item_arrow layout, setting its label
 * and icon from the option bean.
 */
package com.altebex.education.ui.mine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.OptionItemBean;

import java.util.List;

public class MineOptionAdapter extends BaseQuickAdapter<OptionItemBean<Integer>, BaseViewHolder> {

    public MineOptionAdapter(@Nullable List<OptionItemBean<Integer>> data) {
        super(R.layout.item_option_item_arrow, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, OptionItemBean<Integer> optionItemBean) {
        baseViewHolder.setText(R.id.tv_option_text, optionItemBean.text);
        // image must hold a drawable resource id, since setImageResource takes one.
        baseViewHolder.setImageResource(R.id.iv_option_icon, optionItemBean.image);
    }
}
