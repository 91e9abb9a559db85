/*
 * Renders the MESSAGE_TITLE rows of the message flow. Each row uses the item_message_title layout
 * and shows the item's String data as its hint text.
 */
package com.altebex.education.ui.flow;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.altebex.education.R;
import com.altebex.education.bean.MessageFlowItemBean;

public class MessageTitleProvider extends BaseItemProvider<MessageFlowItemBean<String>, BaseViewHolder> {
    @Override
    public int viewType() {
        return MessageFlowAdapter.MESSAGE_TITLE;
    }

    @Override
    public int layout() {
        return R.layout.item_message_title;
    }

    @Override
    public void convert(BaseViewHolder helper, MessageFlowItemBean<String> item, int position) {
        helper.setText(R.id.tv_flow_hint, item.getData());
    }
}
