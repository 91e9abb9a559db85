/*
 * Renders every chat Message with one shared row layout and lets each message draw itself.
 */
package com.altebex.education.ui.im;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.ui.im.message.Message;

import java.util.List;

class ChatAdapter extends BaseQuickAdapter<Message, BaseViewHolder> {

    public ChatAdapter(@Nullable List<Message> data) {
        super(R.layout.item_chat_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Message item) {
        item.showMessage(helper,mContext);
        // Registering the message's own bubble view for click and long click is what routes those
        // events to ChatActivity's child listeners.
        helper.addOnClickListener(item.getBubbleViewId());
        helper.addOnLongClickListener(item.getBubbleViewId());
    }
}
