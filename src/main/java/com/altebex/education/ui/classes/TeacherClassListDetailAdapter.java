/*
 * Binds each class in a group to a row with its name, class number and member count. The invite
 * view is shown only when the group is owned.
 */
package com.altebex.education.ui.classes;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.ClassInfoBean;

import java.util.List;

public class TeacherClassListDetailAdapter extends BaseQuickAdapter<ClassInfoBean, BaseViewHolder> {

    /**
     * Fixed per adapter; the outer adapter passes the group's owner flag.
     */
    private boolean isOwner;

    public TeacherClassListDetailAdapter(@Nullable List<ClassInfoBean> data, boolean isOwner) {
        super(R.layout.item_teacher_class_list_detail, data);
        this.isOwner = isOwner;
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassInfoBean item) {
        helper.setText(R.id.tv_class_name, item.getName());
        helper.setText(R.id.tv_class_code, "班级号：" + item.getNum());
        helper.setText(R.id.tv_class_member_number, "成员：" + item.getMembers());
        helper.setVisible(R.id.tv_invite, isOwner);
        // Taps on the invite view reach the child-click listener handed down from the outer
        // adapter.
        helper.addOnClickListener(R.id.tv_invite);
    }
}
