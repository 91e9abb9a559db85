/*
 * Adapter for the weekday grid. Each row shows the day text, drawn with the blue background and
 * white text when checked or the gray background and dark text when not, and its text view is
 * registered as a child click target.
 */
package com.altebex.education.dialog;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.SelectCycleBean;

/**
 * 选择周期
 */
public class SelectCycleAdapter extends BaseQuickAdapter<SelectCycleBean, BaseViewHolder> {
    public SelectCycleAdapter() {
        super(R.layout.item_select_cycle);
    }

    @Override
    protected void convert(BaseViewHolder helper, SelectCycleBean item) {
        helper.setText(R.id.tv_week_day,item.getWeedDay());
        // Both branches set background and text color, so a recycled row never keeps the look of
        // its previous item.
        if (item.isCheck()){
            helper.setBackgroundRes(R.id.tv_week_day,R.drawable.rect_5_blue);
            helper.setTextColor(R.id.tv_week_day,Color.parseColor("#FFFFFF"));
        }else {
            helper.setBackgroundRes(R.id.tv_week_day,R.drawable.rect_5_gray);
            helper.setTextColor(R.id.tv_week_day,Color.parseColor("#575A60"));
        }

        // Registers the text view so taps reach the adapter's OnItemChildClickListener, which does
        // the toggling.
        helper.addOnClickListener(R.id.tv_week_day);

    }
}
