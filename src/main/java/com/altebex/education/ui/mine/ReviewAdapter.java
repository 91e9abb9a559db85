/*
 * Fills each item_review row from a ReviewBean: score text, evaluation item, a summary line and a
 * round icon loaded from the evaluation url.
 */
package com.altebex.education.ui.mine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.ReviewBean;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;

import java.util.List;

public class ReviewAdapter extends BaseQuickAdapter<ReviewBean, BaseViewHolder> {
    public ReviewAdapter(@Nullable List<ReviewBean> data) {
        super(R.layout.item_review, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReviewBean item) {
        // Registers the delete icon as a child click, so taps reach the adapter's item-child click
        // listener rather than the row's item click.
        helper.addOnClickListener(R.id.iv_review_delete);
        helper.setText(R.id.tv_review_score, item.getScoreDescribe());
        helper.setText(R.id.tv_review_title, item.getEvaluationItem());
        // The summary is "我点评了" followed by the class name and the child name, each passed through
        // getShowString with 4, then three spaces and the creation time.
        helper.setText(R.id.tv_review_info, "我点评了" + CommonUtils.getShowString(item.getClassName(), 4) + CommonUtils.getShowString
                (item.getChildrenName(), 4) + "   " + item.getCreateTime());
        CircleImageUtil.getInstance().loadCircleImage(mContext, helper.getView(R.id.iv_review_type), R.drawable
                .ic_star_default, item.getEvaluationUrl());
    }
}
