/*
 * Shows a list of strings as selectable chips. The row at selectPosition gets white text on a blue
 * rect, and the rest get message-colored text on a gray rect. Selection is only stored and drawn
 * here. setSelectPosition changes it and redraws every row.
 */
package com.altebex.education.dialog;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;

import java.util.List;

public class SwitchDialogAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so at first nothing is highlighted.
     */
    private int selectPosition=-1;

    public int getSelectPosition() {
        return selectPosition;
    }

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // A full refresh repaints the previously highlighted row gray as well as drawing the new
        // one.
        notifyDataSetChanged();
    }

    public SwitchDialogAdapter(@Nullable List<String> data) {
        super(R.layout.item_switch_dialog, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_switch,item);
        // Both branches set color and background, because recycled rows may still carry the other
        // state.
        if(selectPosition==helper.getAdapterPosition()){
            helper.setTextColor(R.id.tv_switch,mContext.getResources().getColor(R.color.white));
            helper.setBackgroundRes(R.id.tv_switch, R.drawable.rect_5_blue);
        }else{
            helper.setTextColor(R.id.tv_switch,mContext.getResources().getColor(R.color.color_message_text));
            helper.setBackgroundRes(R.id.tv_switch, R.drawable.rect_5_gray);
        }
    }
}
