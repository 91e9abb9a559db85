/*
 * Fills one page's grid of emoticons: each item is a drawable resource id, and convert sets it
 * straight onto the cell's image view.
 */
package com.altebex.education.ui.im;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;

import java.util.List;

public class EmoticonAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public EmoticonAdapter(@Nullable List<Integer> data) {
        super(R.layout.item_emoticon, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer emoticonRes) {
        holder.setImageResource(R.id.iv_emoticon, emoticonRes);
    }
}
