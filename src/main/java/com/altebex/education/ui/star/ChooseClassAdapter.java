/*
 * Renders each class row: the class name passed through CommonUtils.getShowString with a limit of
 * 10, and a second line that joins the class number and the member count with a non-breaking
 * space.
 */
package com.altebex.education.ui.star;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.StarClassBean;
import com.altebex.education.util.CommonUtils;

public class ChooseClassAdapter extends BaseQuickAdapter<StarClassBean, BaseViewHolder> {


    public ChooseClassAdapter() {
        super(R.layout.item_choose_class);
    }

    @Override
    protected void convert(BaseViewHolder holder, StarClassBean bean) {
        holder.setText(R.id.tv_class, CommonUtils.getShowString(bean.getClassName(), 10));
        holder.setText(R.id.tv_class_user, "班级号：" + bean.getClassNo()
                + "\u00a0    成员：" + bean.getClassChildrenSum());
    }
}
