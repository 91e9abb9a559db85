package com.altebex.education.ui.task.fragment;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.ContactUserBean;
import com.altebex.education.util.CircleImageUtil;

/**
 * 可以联系家长的名单（未阅、未提交等）：私聊和打电话
 */
public class ContactUserAdapter extends BaseQuickAdapter<ContactUserBean, BaseViewHolder> {

    public ContactUserAdapter() {
        super(R.layout.item_contact_user);
    }

    @Override
    protected void convert(BaseViewHolder helper, ContactUserBean item) {
        helper.setText(R.id.tv_name, item.getRealName());
        CircleImageUtil.getInstance().loadCircleImage(mContext, helper.getView(R.id.iv_header), R.drawable.ic_avatar_student_default, item.getAvatar());
        // Registering both icons as child click views lets setOnItemChildClickListener in
        // CheckSubmitFragment receive them.
        helper.addOnClickListener(R.id.iv_chat)
                .addOnClickListener(R.id.iv_call);
    }
}
