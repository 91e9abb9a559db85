/*
 * Turns a group tip event into a line of status text instead of a chat bubble. showMessage hides
 * both bubbles and avatars and writes getSummary's text into tv_chat_status. getSummary names the
 * member by the nickname getName finds, otherwise by the first user id.
 */
package com.altebex.education.ui.im.message;

import android.content.Context;

import com.base.core.app.BaseApplication;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.tencent.imsdk.TIMGroupTipsElem;
import com.tencent.imsdk.TIMMessage;
import com.tencent.imsdk.TIMUserProfile;

public class GroupTipMessage extends Message {

    public GroupTipMessage(TIMMessage message) {
        this.message = message;
    }

    @Override
    public void showMessage(BaseViewHolder holder, Context context) {
        holder.setGone(R.id.rl_chat_view_left,false);
        holder.setGone(R.id.iv_avatar_left,false);
        holder.setGone(R.id.rl_chat_view_right,false);
        holder.setGone(R.id.iv_avatar_right,false);
        // setVisible false keeps the date's space while invisible, unlike setGone, which removes
        // it.
        holder.setVisible(R.id.tv_chat_date,false);
        holder.setVisible(R.id.tv_chat_status,true);
        holder.setText(R.id.tv_chat_status, getSummary());
    }

    @Override
    public String getSummary() {
        // Assumes the first element is a group tips element; any other type throws
        // ClassCastException here.
        TIMGroupTipsElem e = (TIMGroupTipsElem) message.getElement(0);
        String name = getName(e);
        String text = "";
        e.getChangedGroupMemberInfo().entrySet().iterator();
        // Only Join, Quit and Kick produce text; admin changes and any other tip type return an
        // empty string.
        switch (e.getTipsType()) {
            case Join:
                if (name != null) {
                    text = name + " " + BaseApplication.getContext().getString(R.string.summary_group_mem_add);
                } else {
                    text = e.getUserList().get(0) + BaseApplication.getContext().getString(R.string.summary_group_mem_add);
                }
                break;
            case SetAdmin:
                break;
            case CancelAdmin:
                break;
            case Quit:
                if (name != null) {
                    text = name + " " + BaseApplication.getContext().getString(R.string.summary_group_mem_quit);
                } else {
                    text = e.getUserList().get(0) + BaseApplication.getContext().getString(R.string.summary_group_mem_quit);
                }
                break;
            case Kick:
                // A kicked member gets the same quit text as one who left.
                if (name != null) {
                    text = name + " " + BaseApplication.getContext().getString(R.string.summary_group_mem_quit);
                } else {
                    text = e.getUserList().get(0) + BaseApplication.getContext().getString(R.string.summary_group_mem_quit);
                }
                break;

                default:
                    break;
        }
        return text;
    }

    /**
     * Only the first listed user is looked at; returns null when no user is listed or no changed
     * profile exists for that user.
     */
    public String getName(TIMGroupTipsElem e) {
        if (e.getUserList().isEmpty()) {
            return null;
        }
        TIMUserProfile profile = e.getChangedUserInfo().get(e.getUserList().get(0));
        if (profile == null) {
            return null;
        }
        return profile.getNickName();
    }
}
