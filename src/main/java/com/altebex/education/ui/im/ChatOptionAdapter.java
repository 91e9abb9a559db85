/*
 * Fills each chat option cell in the grid, setting its icon from the item's image resource and its
 * label from the string resource id in item.text.
 */
package com.altebex.education.ui.im;

import androidx.annotation.Nullable;

import cn.com.altebex.im.bean.ChatOptionBean;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;

import java.util.List;

public class ChatOptionAdapter extends BaseQuickAdapter<ChatOptionBean, BaseViewHolder> {

        /**
         * Passes the cell layout and the option list to the base adapter, which creates one cell
         * per option.
         */
        public ChatOptionAdapter(@Nullable List<ChatOptionBean> data) {
            super(R.layout.item_chat_option,data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ChatOptionBean item) {
            helper.setImageResource(R.id.iv_option_icon, item.image);
            helper.setText(R.id.tv_option_text, mContext.getString(item.text));
        }
}
