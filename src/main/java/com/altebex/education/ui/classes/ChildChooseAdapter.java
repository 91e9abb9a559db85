/*
 * Binds ChildBean rows that show a name and a student number next to a checkbox, in single or
 * multiple selection mode fixed at construction. Callers set the selection through the setters,
 * which redraw every row. convert then checks a row when its position matches the stored selection
 * for the current mode.
 */
package com.altebex.education.ui.classes;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.ChildBean;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class ChildChooseAdapter extends BaseQuickAdapter<ChildBean, BaseViewHolder> {
    public final static int SINGLE = 1;
    public final static int MULTIPLE = 2;
    private int type;
    /**
     * Starts at -1, so no row is checked in single mode until a position is set.
     */
    private int checkPosition = -1;

    /**
     * Used only in multiple mode; a Set ignores a position added twice.
     */
    private Set<Integer> checkPositionSet = new HashSet<>();

    public ChildChooseAdapter(@Nullable List<ChildBean> data, int type) {
        super(R.layout.item_child_choose, data);
        this.type = type;
    }

    public int getCheckPosition() {
        return checkPosition;
    }

    public void setCheckPosition(int checkPosition) {
        this.checkPosition = checkPosition;
        notifyDataSetChanged();

    }

    /**
     * Maps each stored position to that child's id, so every stored position must still index
     * mData. The order follows the HashSet, not the list.
     */
    public ArrayList<String> getCheckPositionList() {
        ArrayList<String> checkList = new ArrayList<>();
        Iterator<Integer> iterator = checkPositionSet.iterator();
        while (iterator.hasNext()) {
            checkList.add(mData.get(iterator.next()).getId());
        }
        return checkList;
    }

    /**
     * Only adds; nothing here removes a position.
     */
    public void addCheckPosition(int checkPosition) {
        this.checkPositionSet.add(checkPosition);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildBean item) {
        helper.setText(R.id.tv_child_name, item.getRealName());
        helper.setText(R.id.tv_student_code, "学号:" + item.getStudentId());
        if (type == SINGLE) {
            //单选
            if (checkPosition == helper.getAdapterPosition()) {
                helper.setChecked(R.id.cb_child_choose, true);
            } else {
                helper.setChecked(R.id.cb_child_choose, false);
            }
        } else {
            // 多选
            if (checkPositionSet.contains(helper.getAdapterPosition())) {
                helper.setChecked(R.id.cb_child_choose, true);
            } else {
                helper.setChecked(R.id.cb_child_choose, false);
            }
        }
    }
}
