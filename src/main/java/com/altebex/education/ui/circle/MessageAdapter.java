/*
 * Renders one notification row: the operator's avatar and name, a text that depends on the message
 * type, and a thumbnail. A default avatar picked by operator type is passed alongside the avatar
 * URL. Only the first attachment is shown. For video attachments a derived image path is used
 * instead of the attachment itself.
 */
package com.altebex.education.ui.circle;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.base.core.imageloader.RoundCornersTransformation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.MessageBean;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<MessageBean, BaseViewHolder> {

    public MessageAdapter() {
        super(R.layout.item_message);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessageBean item) {
        ImageView ivHeader = helper.getView(R.id.iv_header);
        CircleImageUtil.getInstance().loadCircleImage(mContext, ivHeader, CommonUtils.getHeaderDefault(item.getOperatorType()), item.getOperatorAvatar());

        helper.setText(R.id.tv_message_name, item.getOperatorName());

        TextView tvMessage = helper.getView(R.id.tv_message);
        // PRAISE shows "点赞" and COMMENT shows "评论：" with the content. Types other than these and
        // REPLY leave tv_message unchanged.
        if ("PRAISE".equals(item.getType())) {
            tvMessage.setText("点赞");
        }else if ("COMMENT".equals(item.getType())){
            tvMessage.setText("评论：" + item.getContent());
        }
        if ("REPLY".equals(item.getType())){
            tvMessage.setText("评论：" + item.getContent());
            // For REPLY, the text is first set as a comment. Then "回复", the receiver name with a
            // colon and the content are passed with three color ids.
            CommonUtils.setTextColor("回复", item.getReceiverName() + "：", item.getContent(),
                    R.color.color_message_text, R.color.title_txt_color, R.color.color_message_text, tvMessage, mContext);
        }

        ImageView ivPicture = helper.getView(R.id.iv_picture);
        String urlPath = item.getAttachment();
        // An empty or null attachment clears the Glide request on the ImageView, so a recycled row
        // does not keep another item's image.
        if (!TextUtils.isEmpty(urlPath)) {
            List<String> list = new ArrayList<>();
            if (item.getAttachment().endsWith("_HMVideo")) {
                urlPath = item.getAttachment();
                // The last 12 characters are removed and "_1.jpg" is added. For example,
                // "x.mp4_HMVideo" (13 characters) becomes "x", then "x_1.jpg".
                String imgPath = urlPath.substring(0, urlPath.length() - 12);
                list.add(imgPath + "_1.jpg");
            } else {
                // Otherwise the value is split on commas and only the first entry is loaded.
                String[] arrays = urlPath.split(",");
                Collections.addAll(list, arrays);
            }
            // The split can produce no entries, for example for ",". In that case nothing is
            // loaded and nothing is cleared.
            if (list.size() > 0) {
                // Rounds all four corners with the qb_px_5 dimension as the radius.
                Glide.with(mContext)
                        .load(list.get(0))
                        .transform(new RoundCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                        .into(ivPicture);
            }
        } else {
            Glide.with(mContext).clear(ivPicture);
        }
    }
}
