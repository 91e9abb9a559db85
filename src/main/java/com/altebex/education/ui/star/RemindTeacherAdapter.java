/*
 * Lists people to remind with avatar, name and a role label, and exposes a remind button through
 * the adapter's child-click callback.
 */
package com.altebex.education.ui.star;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.TeacherInfoBean;

import de.hdodenhof.circleimageview.CircleImageView;

public class RemindTeacherAdapter extends BaseQuickAdapter<TeacherInfoBean, BaseViewHolder> {

    public RemindTeacherAdapter() {
        super(R.layout.item_remind_teacher);
    }

    @Override
    protected void convert(BaseViewHolder helper, TeacherInfoBean item) {

        // Only the last row hides its divider line; every other row shows it.
        if(helper.getAdapterPosition() == getData().size() - 1){
            helper.setGone(R.id.line_view, false);
        }else{
            helper.setGone(R.id.line_view, true);
        }

        Glide.with(mContext).load(item.getAvatar())
                .placeholder(R.drawable.ic_avatar_teacher_default)
                .into((CircleImageView)helper.getView(R.id.civ_header));
        helper.setText(R.id.tv_teacher_name, item.getTeacherName());
        String teacherTitle = "";
        // Maps the three known position codes to labels; any other value, including null, leaves
        // the label empty.
        if("HEADMASTER".equals(item.getPosition())){
            teacherTitle = "班主任";
        }else if("TEACHER".equals(item.getPosition())){
            teacherTitle = "任课老师";
        }else if("PARENT".equals(item.getPosition())){
            teacherTitle = "家长";
        }
        helper.setText(R.id.tv_teacher_tip, teacherTitle);
        // Registers tv_remind so clicks on it reach the adapter's item child click listener.
        helper.addOnClickListener(R.id.tv_remind);
    }
}
