/*
 * Binds each found class to a row showing its name, creator and school. It registers the join view
 * so that taps reach the fragment's child-click listener.
 */
package com.altebex.education.ui.classes;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.ClassInfoBean;

import java.util.List;

public class SearchListAdapter extends BaseQuickAdapter<ClassInfoBean, BaseViewHolder> {

    public SearchListAdapter(@Nullable List<ClassInfoBean> data) {
        super(R.layout.item_search_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInfoBean item) {
        helper.setText(R.id.tv_class_name, item.getName());
        // A missing creator or school shows the label with an empty value instead of the word
        // null.
        helper.setText(R.id.tv_class_creator, "创建人：" + (item.getHeadmasterName() == null ? "" : item.getHeadmasterName()));
        helper.setText(R.id.tv_class_school, "学校：" + (item.getSchool() != null ? item.getSchool() : ""));
        helper.addOnClickListener(R.id.tv_join_class);
    }
}
