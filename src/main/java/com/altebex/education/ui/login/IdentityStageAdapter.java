/*
 * Lists the stages for a teacher to pick, drawing the picked row in white on blue and every other
 * row in the plain style. chooseStage moves the highlight by storing a position and redrawing all
 * rows.
 */
package com.altebex.education.ui.login;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;

import java.util.List;

/**
 * 老师身份选择学段
 */
public class IdentityStageAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is highlighted until chooseStage runs.
     */
    private int selectPosition = -1;

    public IdentityStageAdapter(@Nullable List<String> data) {
        super(R.layout.item_identity_stage, data);
    }

    public void chooseStage(int position) {
        this.selectPosition = position;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_stage_name, item);
        // Comparing against the holder's adapter position makes the highlight follow the data
        // position rather than a recycled view.
        if (selectPosition == helper.getAdapterPosition()) {
            helper.setTextColor(R.id.tv_stage_name, mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_stage_name, R.drawable.rect_5_blue);
        } else {
            helper.setTextColor(R.id.tv_stage_name, mContext.getResources().getColor(R.color.color_message_text));
            helper.setBackgroundRes(R.id.tv_stage_name, R.drawable.rect_5_gray);
        }
    }
}
