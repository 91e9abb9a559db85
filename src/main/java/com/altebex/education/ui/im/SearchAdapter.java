/*
 * Binds each matching session as a contact row: its name is split into relationship and display
 * name, and its avatar is loaded as a circle with a student placeholder. The call button is always
 * hidden.
 */
package com.altebex.education.ui.im;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import cn.com.altebex.im.session.Session;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.util.CircleImageUtil;

import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<Session, BaseViewHolder> {
    public SearchAdapter(@Nullable List<Session> data) {
        super(R.layout.item_contact, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Session session) {
        String name, displayName = "", relationship;
        // session names have the form "relationship&name" or just "name"
        String[] userData= session.getName().split("&");
        name = userData[0];
        // Only exactly two parts count: 'Mother&Lily' shows Lily labelled Mother, while 'Lily' or
        // a name with two '&' shows the first part with no label.
        if (userData.length == 2) {
            displayName = userData[1];
        }
        if (!"".equals(displayName)) {
            holder.setText(R.id.tv_contact_name, displayName);
            relationship = name;
            holder.setText(R.id.tv_contact_relationship, relationship);
            // setGone with true makes the view visible; false sets it gone.
            holder.setGone(R.id.tv_contact_relationship, true);
        } else {
            holder.setText(R.id.tv_contact_name, name);
            holder.setGone(R.id.tv_contact_relationship, false);
        }
        CircleImageUtil.getInstance().loadCircleImage(mContext, (ImageView) holder.getView(R.id.iv_avatar), R.drawable.ic_avatar_student_default, session.getAvatar());
        holder.setGone(R.id.iv_call, false);
    }
}
