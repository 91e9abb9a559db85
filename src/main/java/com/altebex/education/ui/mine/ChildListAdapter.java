package com.altebex.education.ui.mine;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.UserChildBean;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.StageUtil;

import java.util.List;

/**
 * 我的孩子列表适配器
 */
public class ChildListAdapter extends BaseQuickAdapter<UserChildBean, BaseViewHolder> {
    public ChildListAdapter(@Nullable List<UserChildBean> data) {
        super(R.layout.item_child, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserChildBean item) {
        helper.setText(R.id.tv_name, item.getRealName());
        //班级
        if (item.getGrade() != null && item.getGrade().getStage() != null) {
            // A child shows the "not in a class" text unless both the grade and its stage are
            // present.
            helper.setText(R.id.tv_class, StageUtil.getStageName(item.getGrade().getStage()));
        } else {
            helper.setText(R.id.tv_class, "未加入班级");
        }
        // The default student avatar drawable is passed in along with the child's own avatar.
        CircleImageUtil.getInstance().loadCircleImage(mContext, helper.getView(R.id.iv_avatar), R.drawable
                .ic_avatar_student_default, item.getAvatar());
    }
}
