/*
 * Binds one class-circle post in the message flow. It parses the item's JSON payload into a
 * CircleInfoBean, then fills in the publisher header, the unread badge, the revoke button, the
 * like row, either a video cover or an image grid, the foldable content text, the comment icon and
 * the time. Clicks on the revoke, more-content, like, video and share views are registered as
 * child clicks, so the adapter's item-child listener receives them. Icons and visibilities are set
 * again on each bind because the adapter reuses row views.
 */
package com.altebex.education.ui.flow;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.core.imageloader.GlideImageLoader;
import com.base.core.imageloader.RoundCornersTransformation;
import com.base.core.util.ScreenUtil;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.altebex.education.R;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.CircleInfoBean;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.MessageFlowItemBean;
import com.altebex.education.bean.MessageInfoBean;
import com.altebex.education.ui.circle.NineGridViewClickAdapter;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.RelationshipUtil;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * MessageFlowAdapter registers this provider for MESSAGE_CIRCLE rows, whose MessageInfoBean
 * carries the post as dataJson.
 */
public class MessageCircleProvider extends BaseItemProvider<MessageFlowItemBean<MessageInfoBean>, BaseViewHolder> {

    @Override
    public int viewType() {
        return MessageFlowAdapter.MESSAGE_CIRCLE;
    }

    @Override
    public int layout() {
        return R.layout.item_message_circle;
    }

    @Override
    public void convert(BaseViewHolder helper, MessageFlowItemBean<MessageInfoBean> item, int position) {
        // The child clicks are registered before parsing, so they are in place even when the
        // payload yields no bean and binding stops early.
        helper.addOnClickListener(R.id.iv_message_revoke);
        helper.addOnClickListener(R.id.tv_message_more_content);
        helper.addOnClickListener(R.id.iv_like);
        helper.addOnClickListener(R.id.rl_video);
        helper.addOnClickListener(R.id.iv_share);
        CircleInfoBean circleInfoBean = JSON.parseObject(item.getData().getDataJson(), CircleInfoBean.class);
        // When no bean is parsed, nothing else is bound and the row keeps whatever the reused
        // holder showed.
        if (circleInfoBean == null) {
            return;
        }
        final ImageView avatarView = helper.getView(R.id.iv_avatar);
        // The badge is hidden first and shown again only for parent posts whose service id, paired
        // with the current child's id, is among the account's stored flow ids.
        helper.setGone(R.id.tv_message_news, false);
        if ("PARENT".equals(circleInfoBean.getTypePublisher())) {
            // studentId stays null when no child is selected, and the FlowRedBean is then built
            // with a null student.
            String studentId = null;
            if (AccountHelper.getInstance().getCurrentChild() != null) {
                studentId = AccountHelper.getInstance().getCurrentChild().getId();
            }
            if (AccountHelper.getInstance().containsFlowId(new FlowRedBean(item.getData().getServiceId(), studentId))) {
                helper.setGone(R.id.tv_message_news, true);
            }
            CircleImageUtil.getInstance().loadCircleImage(mContext, avatarView, R.drawable.ic_avatar_student_default, circleInfoBean.getChildrenAvatar());
            // Relationship stays empty when the post has none. The label is then the child's name,
            // the possessive 的, a space and the grade; for example, name N, relationship R and
            // grade G give N的R G.
            String relationShip = "";
            if (!TextUtils.isEmpty(circleInfoBean.getRelationship())) {
                relationShip = RelationshipUtil.getRelationshipName(circleInfoBean.getRelationship());
            }
            helper.setText(R.id.tv_name, circleInfoBean.getChildrenRealName() + "的" + relationShip + " " + circleInfoBean.getGradeName());
        } else {
            CircleImageUtil.getInstance().loadCircleImage(mContext, avatarView, R.drawable.ic_avatar_teacher_default, circleInfoBean.getAvatarPublisher());
            helper.setText(R.id.tv_name, circleInfoBean.getNamePublisher());
        }

        // The revoke icon shows only on the user's own posts. The numeric publisher id is turned
        // into a string to compare with the account id, and the user type must also match, so a
        // parent and a teacher with equal ids do not match.
        boolean equalsPublisher = AccountHelper.getInstance().getUserId().equals(String.valueOf(circleInfoBean.getUserIdPublisher())) && AccountHelper.getInstance().getUserType().equals(circleInfoBean.getTypePublisher());
        if (equalsPublisher) {
            helper.setVisible(R.id.iv_message_revoke, true);
        } else {
            helper.setVisible(R.id.iv_message_revoke, false);
        }
        // The unliked icon is set first because the holder may come from a row the user had liked;
        // the loop switches it only when a praise entry carries the user's id.
        helper.setImageResource(R.id.iv_like, R.drawable.ic_circle_like_false);
        if (circleInfoBean.getPraise() != null && circleInfoBean.getPraise().size() > 0) {
            helper.setGone(R.id.tv_like_users, true);
            helper.setGone(R.id.iv_chat_needle, true);
            StringBuffer stringBuffer = new StringBuffer();
            for (CircleChatBean bean : circleInfoBean.getPraise()) {
                if (AccountHelper.getInstance().getUserId().equals(String.valueOf(bean.getUserId()))) {
                    helper.setImageResource(R.id.iv_like, R.drawable.ic_circle_like_true);
                }
                // Each name is appended with a trailing comma, so likers A and B give "A,B,"
                // before the last comma is trimmed to "A,B".
                stringBuffer.append(bean.getUserName() + ",");
            }
            if (stringBuffer.length() > 0) {
                stringBuffer.setLength(stringBuffer.length() - 1);  //由于最后一个是逗号，所以我们去掉它
            }
            helper.setText(R.id.tv_like_users, stringBuffer.toString());
        } else {
            helper.setGone(R.id.tv_like_users, false);
            helper.setGone(R.id.iv_chat_needle, false);
        }
        // An attachment ending in _HMVideo is treated as a single video. Any other non-empty value
        // is read as a comma-separated list of image URLs.
        String attachment = circleInfoBean.getAttachment();
        if (!TextUtils.isEmpty(attachment)) {
            if (circleInfoBean.getAttachment().endsWith("_HMVideo")) {
                // The cover URL swaps the .mp4_HMVideo suffix for _1.jpg; for example,
                // path/x.mp4_HMVideo becomes path/x_1.jpg.
                String videoCoverUrl = circleInfoBean.getAttachment().replace(".mp4_HMVideo", "_1.jpg");
                helper.setGone(R.id.nine_grid_view, false);
                helper.setGone(R.id.rl_video, true);
                RequestOptions options = GlideImageLoader.defaultRequestOptions();
                options.transform(new RoundCornersTransformation(mContext, mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL));
                GlideImageLoader.load(mContext, videoCoverUrl, (ImageView) helper.getView(R.id.iv_video), options);
            } else {
                // String.split drops trailing empty strings, so a value made only of commas yields
                // an empty list and the grid block is skipped.
                List<String> attachmentList = Arrays.asList(attachment.split(","));
                if (attachmentList != null && attachmentList.size() > 0) {
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (String str : attachmentList) {
                        ImageInfo info = new ImageInfo();
                        // Each URL serves as both the thumbnail and the full-size image for the
                        // grid.
                        info.setThumbnailUrl(str);
                        info.setBigImageUrl(str);
                        imageInfo.add(info);
                    }
                    NineGridView nineGridView = helper.getView(R.id.nine_grid_view);
                    // A new adapter is set on each bind so that the reused grid shows this post's
                    // images.
                    nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                    helper.setGone(R.id.nine_grid_view, true);
                    helper.setGone(R.id.rl_video, false);
                }
            }
        } else {
            helper.setGone(R.id.rl_video, false);
            helper.setGone(R.id.nine_grid_view, false);
        }
        final TextView tvMessageContent = helper.getView(R.id.tv_message_content);
        final TextView tvMessageMoreContent = helper.getView(R.id.tv_message_more_content);
        tvMessageContent.setText(circleInfoBean.getContent());
        //宽度
        int width = ScreenUtil.getInstance().getScreenWidth() - mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_260);
        // paintWidth is the content's width as one unbroken line, and dividing it by the free
        // width (screen width minus qb_px_260) estimates the line count. For example, 1800px over
        // 800px gives 2.25, which passes two lines, so the toggle appears; exactly 1600px gives 2
        // and the toggle stays hidden.
        float paintWidth = tvMessageContent.getPaint().measureText(circleInfoBean.getContent());
        if ((paintWidth / width) > 2) {
            tvMessageMoreContent.setVisibility(View.VISIBLE);
            // The folded state is kept in the toggle's own text. While it reads 查看全文 (view full
            // text) the content is capped at two lines, and any other text shows the content in
            // full.
            if ("查看全文".equals(tvMessageMoreContent.getText().toString())) {
                tvMessageContent.setMaxLines(2);
            } else {
                tvMessageContent.setMaxLines(Integer.MAX_VALUE);
            }
        } else {
            // Short content always shows in full with the toggle hidden, which clears any state
            // left by a reused holder.
            tvMessageContent.setMaxLines(Integer.MAX_VALUE);
            tvMessageMoreContent.setVisibility(View.GONE);
        }
        // The comment icon shows only when noComment equals NO; any other value, including null,
        // hides it.
        helper.setGone(R.id.iv_chat, "NO".equals(circleInfoBean.getNoComment()));
        helper.setText(R.id.tv_time, CommonUtils.getShowTime(circleInfoBean.getCreateTime()));
    }
}
