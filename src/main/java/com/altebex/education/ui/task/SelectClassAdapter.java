/*
 * Renders ClassBean rows with the class name, a tick icon that reflects each bean's check flag,
 * and the child's real name in single mode. Check state lives on the beans themselves, so setCheck
 * changes the shared data and then refreshes the rows. In single mode, selecting one row clears
 * all the others; otherwise a tap toggles only that row.
 */
package com.altebex.education.ui.task;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.ClassBean;

public class SelectClassAdapter extends BaseQuickAdapter<ClassBean, BaseViewHolder> {

    // 未选中图标
    private static final int UN_CHECK = R.drawable.ic_child_un_choose;
    // 选中图标
    private static final int CHECKED = R.drawable.ic_child_choose;

    private boolean single = false;

    public SelectClassAdapter() {
        super(R.layout.item_select_class);
    }

    public boolean isSingle() {
        return single;
    }

    public void setSingle(boolean single) {
        this.single = single;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassBean item) {
        // 单人
        if (single) {
            // The boolean passed to setGone is visibility, so true shows the child name and false
            // hides it.
            helper.setGone(R.id.tv_child_name, true)
                    .setText(R.id.tv_child_name, item.getRealName());
        } else {
            helper.setGone(R.id.tv_child_name, false);
        }
        // 班级名称
        helper.setText(R.id.tv_class_name, item.getName());

        // 选中状态
        if (item.isCheck()) {
            helper.setImageResource(R.id.iv_select, CHECKED);
        } else {
            helper.setImageResource(R.id.iv_select, UN_CHECK);
        }

        // Hides the divider only on the last row; for example, with 3 items the row at position 2
        // has no line.
        if (helper.getAdapterPosition() == getData().size() - 1) {
            helper.setGone(R.id.line,false);
        } else {
            helper.setGone(R.id.line,true);
        }

    }

    /**
     * 变更选中状态
     * @param position
     */
    public void setCheck(int position) {
        // Single mode resets every flag and redraws the whole list, because the previously
        // selected row is not tracked.
        if (single) {
            ClassBean selectChild = getData().get(position);

            for (ClassBean classBean:getData()) {
                classBean.setCheck(false);
            }

            selectChild.setCheck(true);
            notifyDataSetChanged();
        } else {
            ClassBean classBean = getData().get(position);
            // Multi mode flips only this bean and rebinds just its row.
            classBean.setCheck(!classBean.isCheck());
            notifyItemChanged(position);
        }
    }
}
