/*
 * Binds each ClassItemBean to an option row. The item's image value is used as a drawable resource
 * id for the icon, and its text fills the label.
 */
package com.altebex.education.ui.home;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.ClassItemBean;

import java.util.List;

public class ClassOptionAdapter extends BaseQuickAdapter<ClassItemBean, BaseViewHolder> {
    public ClassOptionAdapter(@Nullable List<ClassItemBean> data) {
        super(R.layout.item_class_option, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassItemBean item) {
        helper.setImageResource(R.id.iv_option_image, item.getImage());
        helper.setText(R.id.tv_option_text, item.getText());
    }
}
