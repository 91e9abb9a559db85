/*
 * Pages the emoticon keyboard: each item is one page's list of resource ids, shown in a
 * five-column grid of its own. Taps inside a page are passed on through this adapter's own item
 * click, as one index across all pages.
 */
package com.altebex.education.ui.im;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.com.altebex.im.IMManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;

import java.util.List;

public class EmoticonPageAdapter extends BaseQuickAdapter<List<Integer>, BaseViewHolder> {

    public EmoticonPageAdapter(@Nullable List<List<Integer>> data) {
        super(R.layout.item_page_emoticon, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, List<Integer> item) {
        RecyclerView rcvEmoticon = holder.getView(R.id.rcv_page_emoticon);
        GridLayoutManager glm = new GridLayoutManager(mContext, 5);
        rcvEmoticon.setLayoutManager(glm);
        EmoticonAdapter adapter = new EmoticonAdapter(item);
        rcvEmoticon.setAdapter(adapter);
        // the 20th cell of each page is the delete key
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Other cells map to page times 19 plus cell, e.g. cell 3 on the second page gives
            // 1*19+3 = 22; the delete cell reports the emoticon count from IMManager instead.
            setOnItemClick(view, position==19? IMManager.getEmoticon().getEmoticonSize():holder.getAdapterPosition() * 19 + position);
        });
    }
}
