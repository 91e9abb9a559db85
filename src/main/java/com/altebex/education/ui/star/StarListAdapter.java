/*
 * Draws one row per StarClassBean: a shortened class name, the class number and member count, and
 * a weekly score badge. A score of zero or more gets the blue style, and a negative score gets the
 * red style.
 */
package com.altebex.education.ui.star;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.StarClassBean;
import com.altebex.education.util.CommonUtils;

public class StarListAdapter extends BaseQuickAdapter<StarClassBean, BaseViewHolder> {

    public StarListAdapter() {
        super(R.layout.item_star_list);
    }

    @Override
    protected void convert(BaseViewHolder helper,StarClassBean item) {
        // Shortens the class name through CommonUtils.getShowString with a limit of 10.
        helper.setText(R.id.tv_class, CommonUtils.getShowString(item.getClassName(), 10));
        // The non-breaking space keeps the class number and the member part from being split at
        // that point when the line wraps.
        helper.setText(R.id.tv_class_user, "班级号：" + item.getClassNo() + "\u00a0" + "    成员：" + item.getClassChildrenSum());
        TextView tvGrade = helper.getView(R.id.tv_grade);
        // Zero counts as non-negative. A score of 0 shows blue with "本周: 0", plus the suffix for
        // kindergarten. A score of -3 shows red with "本周: -3" and never gets the suffix, even for
        // kindergarten.
        if (item.getScore() >= 0) {
            tvGrade.setBackgroundResource(R.drawable.rect_19_message_blue);
            tvGrade.setTextColor(ContextCompat.getColor(mContext, R.color.color_message_blue_text));
            String text = "本周: " + item.getScore();
            if ("KINDERGARTEN".equals(item.getStage())) {
                text += "朵";
            }
            tvGrade.setText(text);
        } else {
            tvGrade.setBackgroundResource(R.drawable.rect_19_message_red);
            tvGrade.setTextColor(ContextCompat.getColor(mContext, R.color.color_message_red_text));
            tvGrade.setText("本周: " + item.getScore());
        }


    }

}
