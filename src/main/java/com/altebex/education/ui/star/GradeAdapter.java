/*
 * Shows each grade as a round label whose background and text color reflect whether the item is
 * checked.
 */
package com.altebex.education.ui.star;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.GradeBean;

public class GradeAdapter extends BaseQuickAdapter<GradeBean, BaseViewHolder> {

    public GradeAdapter() {
        super(R.layout.item_grade);
    }

    @Override
    protected void convert(BaseViewHolder helper, GradeBean item) {
        helper.setText(R.id.tv_grade, item.getGrade() + "");
        // Every bind sets both background and color, so a recycled row never keeps the previous
        // item's checked look.
        if(item.isCheck()){
            helper.setBackgroundRes(R.id.tv_grade, R.drawable.circle_blue);
            helper.setTextColor(R.id.tv_grade, Color.parseColor("#FFFFFF"));
        }else{
            helper.setBackgroundRes(R.id.tv_grade, R.drawable.circle_grey);
            helper.setTextColor(R.id.tv_grade, Color.parseColor("#575A60"));
        }
    }
}
