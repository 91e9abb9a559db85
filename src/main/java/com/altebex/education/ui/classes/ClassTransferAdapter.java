/*
 * Lists candidate teachers, each with a checkbox, and keeps a single selected position, which is
 * -1 when none is chosen.
 */
package com.altebex.education.ui.classes;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.TeacherBean;

import java.util.List;

public class ClassTransferAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {
    /**
     * -1 means no teacher is chosen; ClassTransferFragment checks for it before starting a
     * transfer.
     */
    private int checkPosition = -1;

    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
        // Rebinding every row clears the old checkbox and ticks the new one, because convert
        // derives each row's checked state from checkPosition.
        notifyDataSetChanged();
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    public ClassTransferAdapter(@Nullable List<TeacherBean> data) {
        super(R.layout.item_class_transfer, data);
    }

    public String getCheckPositionData(){
        // Needs a real selection; the caller checks checkPosition against -1 before calling this.
        return mData.get(checkPosition).getId();
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherBean item) {
        helper.setText(R.id.tv_teacher_name,item.getName());
        if (checkPosition == helper.getAdapterPosition()){
            helper.setChecked(R.id.cb_teacher_choose,true);
        }else {
            helper.setChecked(R.id.cb_teacher_choose,false);
        }
    }
}
