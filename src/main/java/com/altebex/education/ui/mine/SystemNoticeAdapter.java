/*
 * RecyclerView adapter that inflates the item_system_notice layout for each String item, taking
 * its starting list, possibly null, at construction.
 */
package com.altebex.education.ui.mine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;

import java.util.List;

public class SystemNoticeAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public SystemNoticeAdapter(@Nullable List<String> data) {
        super(R.layout.item_system_notice, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

    }
}
