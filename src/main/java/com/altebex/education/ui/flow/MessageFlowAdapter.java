/*
 * Multi-type list adapter for the message flow. Each item's itemType selects the provider whose
 * viewType() matches, and that provider supplies the layout and binds the row.
 */
package com.altebex.education.ui.flow;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.MultipleItemRvAdapter;
import com.altebex.education.bean.MessageFlowItemBean;

import java.util.List;

public class MessageFlowAdapter extends MultipleItemRvAdapter<MessageFlowItemBean, BaseViewHolder> {

    /**
     * These are the view type ids; each must equal the viewType() of one registered provider. The
     * title type uses 100, apart from the message kinds 1 to 7.
     */
    public final static int MESSAGE_TITLE = 100;
    public final static int MESSAGE_NOTICE = 1;
    public final static int MESSAGE_HOMEWORK = 2;
    public final static int MESSAGE_PUNCH_IN = 3;
    public final static int MESSAGE_GRADE = 4;
    public final static int MESSAGE_CLASS_STAR = 5;
    public final static int MESSAGE_QUEUE = 6;
    public final static int MESSAGE_CIRCLE = 7;

    public MessageFlowAdapter(@Nullable List<MessageFlowItemBean> data) {
        super(data);
        // finishInitialize runs after super, so registerItemProvider fills the delegate before any
        // row is bound.
        finishInitialize();
    }

    @Override
    protected int getViewType(MessageFlowItemBean messageFlowItemBean) {
        // The item's stored itemType must be one of the constants above.
        return messageFlowItemBean.getItemType();
    }

    @Override
    public void registerItemProvider() {
        // There is one provider per constant, so a new row type needs both a constant and a
        // registration here.
        mProviderDelegate.registerProvider(new MessageTitleProvider());
        mProviderDelegate.registerProvider(new MessageNoticeProvider());
        mProviderDelegate.registerProvider(new MessageHomeworkProvider());
        mProviderDelegate.registerProvider(new MessagePunchInProvider());
        mProviderDelegate.registerProvider(new MessageGradeProvider());
        mProviderDelegate.registerProvider(new MessageClassStarProvider());
        mProviderDelegate.registerProvider(new MessageQueueProvider());
        mProviderDelegate.registerProvider(new MessageCircleProvider());
    }
}
