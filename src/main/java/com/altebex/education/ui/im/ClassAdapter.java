/*
 * Draws each class as a name chip, blue for the selected position and gray for the rest, so the
 * row works as a single-choice tab bar.
 */
package com.altebex.education.ui.im;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.ClassInfoBean;

import java.util.List;

public class ClassAdapter extends BaseQuickAdapter<ClassInfoBean, BaseViewHolder> {

    /**
     * Adapter position of the highlighted chip; it starts at 0, so the first class is highlighted
     * before any tap.
     */
    private int selectPosition;

    public void setSelectPosition(int selectPosition) {
        this.selectPosition = selectPosition;
        // The whole list is redrawn so that the previously selected chip loses its highlight as
        // well.
        notifyDataSetChanged();
    }

    public ClassAdapter(@Nullable List<ClassInfoBean> data) {
        super(R.layout.item_contact_class, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInfoBean item) {
        if (selectPosition ==helper.getAdapterPosition()){
            helper.setBackgroundRes(R.id.tv_class_name,R.drawable.rect_34_message_blue);
            helper.setTextColor(R.id.tv_class_name,mContext.getResources().getColor(R.color.color_text_button_blue));
        }else {
            helper.setBackgroundRes(R.id.tv_class_name,R.drawable.rect_34_gray);
            helper.setTextColor(R.id.tv_class_name,mContext.getResources().getColor(R.color.color_message_text));
        }
        helper.setText(R.id.tv_class_name, item.getName());
    }
}
