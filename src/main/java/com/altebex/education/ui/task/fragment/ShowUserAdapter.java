package com.altebex.education.ui.task.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.ShowUserBean;
import com.altebex.education.util.CircleImageUtil;

/**
 * 只显示头像和姓名的名单（已阅、已提交等）
 */
public class ShowUserAdapter extends BaseQuickAdapter<ShowUserBean, BaseViewHolder> {

    public ShowUserAdapter() {
        super(R.layout.item_show_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShowUserBean item) {
        helper.setText(R.id.tv_name, item.getRealName());
        // The avatar loads as a circle, with the default student avatar as placeholder. No child
        // views are registered, so only whole-row clicks arrive.
        CircleImageUtil.getInstance().loadCircleImage(mContext, helper.getView(R.id.iv_header), R.drawable.ic_avatar_student_default, item.getAvatar());
    }
}
