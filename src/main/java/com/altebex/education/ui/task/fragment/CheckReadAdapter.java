/*
 * Renders UserTaskBean rows into the item_check_read layout. Each row shows the user's real name
 * and a circular avatar.
 */
package com.altebex.education.ui.task.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.UserTaskBean;
import com.altebex.education.util.CircleImageUtil;

public class CheckReadAdapter extends BaseQuickAdapter<UserTaskBean,BaseViewHolder> {

    public CheckReadAdapter(){
        super(R.layout.item_check_read);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserTaskBean item) {
        helper.setText(R.id.tv_name,item.getRealName());

        // loadCircleImage gets the avatar value together with ic_avatar_student_default as its
        // default drawable.
        CircleImageUtil.getInstance().loadCircleImage(mContext,helper.getView(R.id.iv_header),R.drawable.ic_avatar_student_default,item.getAvatar());
    }
}
