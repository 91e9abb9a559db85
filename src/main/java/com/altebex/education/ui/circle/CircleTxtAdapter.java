/*
 * Fills one text line under a circle post with either a comment or a reply, taking the type field
 * of CircleChatBean. An author counts as the current user only when both the id (as mapped by
 * CommonUtils.getLocalUserId) and the user type match. In that case the author is shown as "我"
 * instead of the name. Items of any other type leave tv_message as it was.
 */
package com.altebex.education.ui.circle;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;

public class CircleTxtAdapter extends BaseQuickAdapter<CircleChatBean, BaseViewHolder> {
    public CircleTxtAdapter() {
        super(R.layout.item_circle_txt);
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleChatBean item) {
        TextView tvMessage = helper.getView(R.id.tv_message);
        if ("COMMENT".equals(item.getType())) {
            String name;
            // The same id with a different user type still shows the stored name, because both
            // comparisons must hold.
            if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(item.getUserId())
                    && AccountHelper.getInstance().getUserType().equals(item.getUserType())) {
                name = "" + "我：";
            } else {
                name= item.getUserName() + "：";
            }
            // The name prefix and the content are passed with two separate color ids, and the
            // helper writes the result into tvMessage.
            CommonUtils.setTextColor(name, item.getContent(), R.color.color_message_blue_text, R.color.color_home_text, tvMessage, mContext);
        }else if ("REPLY".equals(item.getType())){
            String send = "";
            if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(item.getUserId())
                    && AccountHelper.getInstance().getUserType().equals(item.getUserType())) {
                send = "" + "我";
            } else {
                send = "" + item.getUserName();
            }
            String reply = "";
            // The replied-to side is checked against the replied user id and type, not against the
            // author's.
            if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(item.getUserIdReplied())
                    && AccountHelper.getInstance().getUserType().equals(item.getUserTypeReplied())) {
                reply = "" + "我：";
            } else {
                reply = item.getUserNameReplied() + "：";
            }
            // For example, send "Li", reply "我：" and content "ok" give "Li回复我：ok". "回复" is always
            // two characters, which is where the +2 offsets below come from.
            String message = send + "回复" + reply + item.getContent();
            SpannableStringBuilder builder = new SpannableStringBuilder(message);

            ForegroundColorSpan senderSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_message_blue_text));
            // With the example above, the spans are sender [0,2), "回复" [2,4), receiver plus colon
            // [4,6) and content [6,8). Each range starts where the previous one ends, so together
            // they cover the whole message.
            builder.setSpan(senderSpan, 0, send.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan replyWordSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_home_text));
            builder.setSpan(replyWordSpan, send.length(),send.length()+2,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan receiverSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_message_blue_text));
            builder.setSpan(receiverSpan, send.length()+2, send.length() + 2 + reply.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            ForegroundColorSpan contentSpan = new ForegroundColorSpan(ContextCompat.getColor(mContext,R.color.color_home_text));
            builder.setSpan(contentSpan, send.length() + 2+reply.length(),message.length(),
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);

            tvMessage.setText(builder);
        }
    }
}
