/*
 * Shared chat-row layout for the app's message types on top of BaseMessage. getBubbleView sets the
 * date line, hides the status line, shows the avatar and bubble on the sender's side and hands
 * back that side's content container for the subclass to fill; getBubbleViewId gives the matching
 * id. showStatus then sets the sending and error icons, and checkRevoke swaps the row for summary
 * text when a message is revoked.
 */
package com.altebex.education.ui.im.message;

import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.com.altebex.im.info.FriendInfo;
import cn.com.altebex.im.message.BaseMessage;

import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CircleImageUtil;
import com.tencent.imsdk.TIMMessageStatus;

public abstract class Message extends BaseMessage {

    /**
     * The date line shows only when hasTime is set. Only the other side's container is emptied
     * here, so a recycled row drops an earlier message's views there; the returned container keeps
     * whatever it already holds.
     */
    @Override
    public LinearLayout getBubbleView(BaseViewHolder holder) {
        // 是否显示日期
        holder.setGone(R.id.tv_chat_date,hasTime);
        holder.setText(R.id.tv_chat_date,getChatTimeStr(message.timestamp()));

        //状态设置为无
        holder.setGone(R.id.tv_chat_status,false);

        //从来处选择气泡显示位置
        if (message.isSelf()) {
            //在右侧显示自己发出的消息
            holder.setVisible(R.id.rl_chat_view_left,false);
            ((LinearLayout)holder.getView(R.id.ll_chat_content_left)).removeAllViews();
            holder.setVisible(R.id.iv_avatar_left,false);
            holder.setVisible(R.id.rl_chat_view_right,true);
            ImageView view = holder.getView(R.id.iv_avatar_right);
            // The own avatar placeholder follows the logged-in account: teacher image when the
            // user type is exactly 'TEACHER', parent image otherwise; the face URL comes from
            // FriendInfo by sender.
            CircleImageUtil.getInstance().loadCircleImage(view.getContext(),view, "TEACHER".equals(AccountHelper.getInstance().getUserType())?R.drawable.ic_avatar_teacher_default:R.drawable.ic_avatar_parent_default,
                    FriendInfo.getInstance().getFaceUrl(message.getSender()));
            holder.setVisible(R.id.iv_avatar_right,true);
            return holder.getView(R.id.ll_chat_content_right);
        } else {
            //在左侧显示别人发送的消息
            holder.setVisible(R.id.rl_chat_view_left,true);
            ((LinearLayout)holder.getView(R.id.ll_chat_content_right)).removeAllViews();
            holder.setVisible(R.id.iv_avatar_left,true);
            ImageView view = holder.getView(R.id.iv_avatar_left);
            // For incoming messages the placeholder follows the sender id instead: ids ending in
            // 'PARENT' get the parent image, all others the teacher image.
            CircleImageUtil.getInstance().loadCircleImage(view.getContext(),view, !message.getSender().endsWith("PARENT")?R.drawable.ic_avatar_teacher_default:R.drawable.ic_avatar_parent_default,
                    FriendInfo.getInstance().getFaceUrl(message.getSender()));
            holder.setVisible(R.id.rl_chat_view_right,false);
            holder.setVisible(R.id.iv_avatar_right,false);
            return holder.getView(R.id.ll_chat_content_left);
        }
    }

    @Override
    public int getBubbleViewId() {
        // Picks the same side as getBubbleView, which also branches on isSelf.
        if (message.isSelf()) {
            return R.id.ll_chat_content_right;
        }else {
            return R.id.ll_chat_content_left;
        }
    }

    @Override
    public void showStatus(BaseViewHolder holder) {
        // Statuses other than these three leave both icons as they were.
        switch (message.status()) {
            case Sending:
                holder.setVisible(R.id.iv_send_error,false);
                holder.setVisible(R.id.pb_sending,true);
                break;
            case SendSucc:
                holder.setVisible(R.id.iv_send_error,false);
                holder.setVisible(R.id.pb_sending,false);
                break;
            case SendFail:
                holder.setVisible(R.id.iv_send_error,true);
                holder.setVisible(R.id.pb_sending,false);
                break;
            default:
                break;
        }
    }
    /**
     * 判断是否撤回
     * @param holder 展示layout的holder
     * @return true 被撤回,false 未被撤回
     */
    @Override
    public boolean checkRevoke(BaseViewHolder holder){
        // Hides both bubbles and avatars and shows getSummary in the status line, which for
        // ImageMessage is the revoke summary; callers stop drawing when this returns true.
        if (message.status() == TIMMessageStatus.HasRevoked) {
            holder.setGone(R.id.rl_chat_view_left,false);
            holder.setGone(R.id.iv_avatar_left,false);
            holder.setGone(R.id.rl_chat_view_right,false);
            holder.setGone(R.id.iv_avatar_right,false);
            holder.setVisible(R.id.tv_chat_date,false);
            holder.setVisible(R.id.tv_chat_status,true);
            holder.setText(R.id.tv_chat_status, getSummary());
            return true;
        }
        return false;
    }
}
