/*
 * Binds one member row of a section: the name, the role label and a circular avatar, chosen by the
 * member's position string. Teachers and headmasters show their name, a role label from RolesUtil
 * and the teacher placeholder avatar. Parents show their real name joined with a relationship word
 * from RelationshipUtil, an empty role label and the student placeholder avatar.
 */
package com.altebex.education.ui.classes;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.ClassMemberBean;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.RelationshipUtil;
import com.altebex.education.util.RolesUtil;

import java.util.List;

/**
 * 管理班级 人员个人信息
 */
public class ClassMemberDetailAdapter extends BaseQuickAdapter<ClassMemberBean, BaseViewHolder> {

    public ClassMemberDetailAdapter(@Nullable List<ClassMemberBean> data) {
        super(R.layout.item_class_member_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ClassMemberBean item) {
        // Only TEACHER, HEADMASTER and PARENT are bound. Any other value, including null, skips
        // every setter below.
        if (item.getPosition() != null) {
            switch (item.getPosition()){
                case "TEACHER":
                    helper.setText(R.id.tv_member_name,item.getName());
                    // The TEACHER position is labelled with the identity name for INSTRUCTOR,
                    // while HEADMASTER maps to its own name.
                    helper.setText(R.id.tv_member_type, RolesUtil.getIdentityName("INSTRUCTOR"));
                    CircleImageUtil.getInstance().loadCircleImage(mContext,(ImageView) helper.getView(R.id.iv_avatar),
                            R.drawable.ic_avatar_teacher_default,item.getAvatar());
                    break;
                case "HEADMASTER":
                    helper.setText(R.id.tv_member_name,item.getName());
                    helper.setText(R.id.tv_member_type, RolesUtil.getIdentityName("HEADMASTER"));
                    CircleImageUtil.getInstance().loadCircleImage(mContext,(ImageView) helper.getView(R.id.iv_avatar),
                            R.drawable.ic_avatar_teacher_default,item.getAvatar());
                    break;
                case "PARENT":
                    // The relationship word is appended straight after the real name with no
                    // separator between them.
                    helper.setText(R.id.tv_member_name,item.getRealName()+ RelationshipUtil.getRelationshipName(item.getRelationship()));
                    // The role label is set to empty instead of being skipped, because a recycled
                    // row may still hold a teacher's label.
                    helper.setText(R.id.tv_member_type, "");
                    CircleImageUtil.getInstance().loadCircleImage(mContext,(ImageView) helper.getView(R.id.iv_avatar),
                            R.drawable.ic_avatar_student_default,item.getAvatar());
                    break;
            }
        }
    }
}
