/*
 * Binds FilterBean items to checkbox rows and keeps a single selection. convert shows each item's
 * name and checked state, and setCheck marks exactly one position before every row is redrawn.
 */
package com.altebex.education.dialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.FilterBean;

public class FilterAdapter extends BaseQuickAdapter<FilterBean, BaseViewHolder> {
    public FilterAdapter(){
        super(R.layout.item_filter);
    }
    @Override
    protected void convert(BaseViewHolder helper, FilterBean item) {
        helper.setText(R.id.cb_type,item.getName());
        helper.setChecked(R.id.cb_type,item.isCheck());
        // Checkbox clicks go to the adapter's item-child click listener, which the filter dialog
        // and filter popup use to call setCheck.
        helper.addOnClickListener(R.id.cb_type);
        // Hides the divider on the last row only. With 3 items, position 2 equals size minus 1, so
        // the line is gone there and visible on the other rows.
        if (helper.getAdapterPosition() == (getData().size() - 1)){
            helper.setGone(R.id.line,false);
        }else {
            helper.setGone(R.id.line,true);
        }
    }

    /**
     * A position outside 0..size-1, such as -1, clears every check.
     */
    public void setCheck(int position) {
        for (int i = 0; i < getData().size(); i++) {
            FilterBean filterBean = getData().get(i);
            if (i == position) {
                filterBean.setCheck(true);
            } else {
                filterBean.setCheck(false);
            }
        }
        notifyDataSetChanged();
    }
}
