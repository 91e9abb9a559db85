/*
 * Binds one IM session per row: an unread badge, a circular avatar, a display name, the last
 * message summary, and the last message time formatted by DateUtil.getDistance.
 */
package com.altebex.education.ui.im;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.altebex.im.session.Session;

import com.base.core.util.DateUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CircleImageUtil;

import java.util.List;

public class ConversationAdapter extends BaseQuickAdapter<Session, BaseViewHolder> {

    public ConversationAdapter(@Nullable List<Session> data) {
        super(R.layout.item_conversation, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Session item) {
        // The badge shows only for a positive count; otherwise setVisible(false) hides it but
        // keeps its space.
        if (item.getUnreadNum() > 0) {
            helper.setText(R.id.tv_red_point, String.valueOf(item.getUnreadNum()));
            helper.setVisible(R.id.tv_red_point, true);
        } else {
            helper.setVisible(R.id.tv_red_point, false);
        }
        // The placeholder is the teacher image for parent users and the parent image for every
        // other user type.
        CircleImageUtil.getInstance().loadCircleImage(mContext, (ImageView) helper.getView(R.id.iv_conversation_avatar),
                "PARENT".equals(AccountHelper.getInstance().getUserType()) ? R.drawable.ic_avatar_teacher_default : R.drawable.ic_avatar_parent_default, item.getAvatar());
        String[] split = item.getName().split("&");
        String subject = split[0];
        // For "subject&child", the part after the first "&" is shown; without "&", the whole name
        // is shown.
        String child = split.length > 1 ? split[1] : subject;
        helper.setText(R.id.tv_conversation_name, child);
        helper.setText(R.id.tv_conversation_content, item.getLastMessageSummary());
        helper.setText(R.id.tv_conversation_time, DateUtil.getDistance(item.getLastMessageTime()));
    }

}
