/*
 * Maps MESSAGE_GRADE rows to the item_message_grade layout. convert binds no item data, so these
 * rows show the layout exactly as inflated.
 */
package com.altebex.education.ui.flow;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.altebex.education.R;
import com.altebex.education.bean.MessageFlowItemBean;

public class MessageGradeProvider extends BaseItemProvider<MessageFlowItemBean, BaseViewHolder> {

    @Override
    public int viewType() {
        return MessageFlowAdapter.MESSAGE_GRADE;
    }

    @Override
    public int layout() {
        return R.layout.item_message_grade;
    }

    @Override
    public void convert(BaseViewHolder helper, MessageFlowItemBean item, int position) {

    }
}
