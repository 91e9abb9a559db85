/*
 * Binds the weekly class-star card. It parses the item's JSON into a StarParentDetailBean, sets
 * the unread badge for parent accounts, picks labels and units by school stage, and fills three
 * podium slots from mapTop3. It then shows either the current child's own result or a prompt to
 * remind the teacher. Ranks are looked up under the string keys 1, 2 and 3, and each key holds the
 * list of children tied at that rank. The own-child step runs after the podium, so it can
 * overwrite a podium slot. Only tv_remind is registered as a child click.
 */
package com.altebex.education.ui.flow;

import android.text.Html;
import android.widget.ImageView;

import com.alibaba.fastjson.JSON;
import com.base.core.imageloader.GlideImageLoader;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.altebex.education.R;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.MessageFlowItemBean;
import com.altebex.education.bean.MessageInfoBean;
import com.altebex.education.bean.StarParentDetailBean;
import com.altebex.education.util.AccountHelper;

import java.util.List;

/**
 * MessageFlowAdapter registers this provider for MESSAGE_CLASS_STAR rows.
 */
public class MessageClassStarProvider extends BaseItemProvider<MessageFlowItemBean<MessageInfoBean>, BaseViewHolder> {

    @Override
    public int viewType() {
        return MessageFlowAdapter.MESSAGE_CLASS_STAR;
    }

    @Override
    public int layout() {
        return R.layout.item_message_class_star;
    }

    @Override
    public void convert(BaseViewHolder helper, MessageFlowItemBean<MessageInfoBean> item, final int position) {
        helper.addOnClickListener(R.id.tv_remind);
        // When the bean or its mapTop3 is null, binding stops after the badge and the stage label
        // are set.
        StarParentDetailBean starParentDetailBean = JSON.parseObject(item.getData().getDataJson(), StarParentDetailBean.class);
        helper.setGone(R.id.tv_message_news, false);
        // Unlike the circle row, the badge depends on the signed-in account being a parent; for
        // any other user it stays hidden.
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            String studentId = null;
            if (AccountHelper.getInstance().getCurrentChild() != null) {
                studentId = AccountHelper.getInstance().getCurrentChild().getId();
            }
            if (AccountHelper.getInstance().containsFlowId(new FlowRedBean(item.getData().getServiceId(), studentId))) {
                helper.setGone(R.id.tv_message_news, true);
            }
        }
        String scoreStr;
        // Kindergarten scores are counted in flowers (朵) under an "earned this week" label. Every
        // other stage, including a null stage, uses points (分) under a "score this week" label.
        if ("KINDERGARTEN".equals(item.getData().getStage())) {
            helper.setText(R.id.tv_get_type, "本周获得");
            scoreStr = "朵";
        } else {
            helper.setText(R.id.tv_get_type, "本周得分");
            scoreStr = "分";
        }
        if (starParentDetailBean == null || starParentDetailBean.getMapTop3() == null) {
            return;
        }
        /********************************每周之星排名模块***********************/
        List<StarParentDetailBean.ChildrenBean> firstChildrens = starParentDetailBean.getMapTop3().get(String.valueOf(1));
        // Only the first child of a tie is drawn, and the tie count goes to the multi label; for
        // example, three children tied at rank 1 give 3人并列 (three tied).
        if (firstChildrens != null && firstChildrens.size() > 0) {
            StarParentDetailBean.ChildrenBean firstChildren = firstChildrens.get(0);
            RequestOptions options = GlideImageLoader.defaultRequestOptions();
            options.placeholder(R.drawable.ic_avatar_student_default);
            GlideImageLoader.load(mContext, firstChildren.getAvatar(), (ImageView) helper.getView(R.id.iv_first_header), options);
            helper.setText(R.id.tv_first_name, firstChildren.getChildrenName());
            helper.setGone(R.id.tv_first_score, true);
            helper.setText(R.id.tv_first_score, firstChildren.getScore() + scoreStr);
            if (firstChildrens.size() > 1) {
                helper.setGone(R.id.tv_first_multi, true);
                helper.setText(R.id.tv_first_multi, firstChildrens.size() + "人并列");
            } else {
                helper.setGone(R.id.tv_first_multi, false);
            }
        } else {
            // An empty rank shows 暂无 (none yet) and hides both its score and its tie label.
            helper.setText(R.id.tv_first_name, "暂无");
            helper.setGone(R.id.tv_first_score, false);
            helper.setGone(R.id.tv_first_multi, false);
        }
        // Rank 2 repeats the rank-1 steps with its own views.
        List<StarParentDetailBean.ChildrenBean> secondChildrens = starParentDetailBean.getMapTop3().get(String.valueOf(2));
        if (secondChildrens != null && secondChildrens.size() > 0) {
            StarParentDetailBean.ChildrenBean secondChildren = secondChildrens.get(0);
            RequestOptions options = GlideImageLoader.defaultRequestOptions();
            options.placeholder(R.drawable.ic_avatar_student_default);
            GlideImageLoader.load(mContext, secondChildren.getAvatar(), (ImageView) helper.getView(R.id.iv_second_header), options);
            helper.setText(R.id.tv_second_name, secondChildren.getChildrenName());
            helper.setGone(R.id.tv_second_score, true);
            helper.setText(R.id.tv_second_score, secondChildren.getScore() + scoreStr);
            if (secondChildrens.size() > 1) {
                helper.setGone(R.id.tv_second_multi, true);
                helper.setText(R.id.tv_second_multi, secondChildrens.size() + "人并列");
            } else {
                helper.setGone(R.id.tv_second_multi, false);
            }
        } else {
            helper.setText(R.id.tv_second_name, "暂无");
            helper.setGone(R.id.tv_second_score, false);
            helper.setGone(R.id.tv_second_multi, false);
        }
        // Rank 3 repeats the same steps with its own views.
        List<StarParentDetailBean.ChildrenBean> thirdChildrens = starParentDetailBean.getMapTop3().get(String.valueOf(3));
        if (thirdChildrens != null && thirdChildrens.size() > 0) {
            StarParentDetailBean.ChildrenBean thirdChildren = thirdChildrens.get(0);
            RequestOptions options = GlideImageLoader.defaultRequestOptions();
            options.placeholder(R.drawable.ic_avatar_student_default);
            GlideImageLoader.load(mContext, thirdChildren.getAvatar(), (ImageView) helper.getView(R.id.iv_third_header), options);
            helper.setText(R.id.tv_third_name, thirdChildren.getChildrenName());
            helper.setGone(R.id.tv_third_score, true);
            helper.setText(R.id.tv_third_score, thirdChildren.getScore() + scoreStr);
            if (thirdChildrens.size() > 1) {
                helper.setGone(R.id.tv_third_multi, true);
                helper.setText(R.id.tv_third_multi, thirdChildrens.size() + "人并列");
            } else {
                helper.setGone(R.id.tv_third_multi, false);
            }
        } else {
            helper.setText(R.id.tv_third_name, "暂无");
            helper.setGone(R.id.tv_third_score, false);
            helper.setGone(R.id.tv_third_multi, false);
        }
        /********************************查看详情文本***********************/
        if (starParentDetailBean.getCurrentChildren() != null) {
            helper.setGone(R.id.tv_detail, true);
            helper.setGone(R.id.tv_remind_content, false);
            helper.setGone(R.id.tv_remind, false);
            /********************************孩子自己的数据***********************/
            final StarParentDetailBean.ChildrenBean childrenBean = starParentDetailBean.getCurrentChildren();
            helper.setGone(R.id.tv_info_title, true);
            helper.setGone(R.id.tv_info_content, true);
            helper.setText(R.id.tv_get, childrenBean.getScore() + scoreStr);
            // Text colours are set in both branches because the holder may come from a card of the
            // other kind.
            helper.setTextColor(R.id.tv_get, mContext.getResources().getColor(R.color.color_text_button_blue));
            // The percentage is topPercent followed by %, so 85 shows as 85%.
            helper.setText(R.id.tv_surpass, starParentDetailBean.getCurrentChildren().getTopPercent() + "%");
            helper.setTextColor(R.id.tv_surpass, mContext.getResources().getColor(R.color.color_text_button_blue));
            // For ranks 1 to 3, the child's own avatar and name replace that slot's first tied
            // child. A child tied at rank 2 but listed second in the tie therefore still appears
            // on the podium, with a title naming the place (冠军 first, 亚军 second, 季军 third).
            if (childrenBean.getTopNo() == 1) {
                RequestOptions options = GlideImageLoader.defaultRequestOptions();
                options.placeholder(R.drawable.ic_avatar_student_default);
                GlideImageLoader.load(mContext, childrenBean.getAvatar(), (ImageView) helper.getView(R.id.iv_first_header), options);
                helper.setText(R.id.tv_first_name, childrenBean.getChildrenName());
                helper.setText(R.id.tv_info_title, "恭喜！" + childrenBean.getChildrenName() + "本周荣获冠军");
                helper.setText(R.id.tv_info_content, "您的孩子本周在班级表现非常棒");
            } else if (childrenBean.getTopNo() == 2) {
                RequestOptions options = GlideImageLoader.defaultRequestOptions();
                options.placeholder(R.drawable.ic_avatar_student_default);
                GlideImageLoader.load(mContext, childrenBean.getAvatar(), (ImageView) helper.getView(R.id.iv_second_header), options);
                helper.setText(R.id.tv_second_name, childrenBean.getChildrenName());
                helper.setText(R.id.tv_info_title, "恭喜！" + childrenBean.getChildrenName() + "本周荣获亚军");
                helper.setText(R.id.tv_info_content, "您的孩子本周在班级表现非常棒");
            } else if (childrenBean.getTopNo() == 3) {
                RequestOptions options = GlideImageLoader.defaultRequestOptions();
                options.placeholder(R.drawable.ic_avatar_student_default);
                GlideImageLoader.load(mContext, childrenBean.getAvatar(), (ImageView) helper.getView(R.id.iv_third_header), options);
                helper.setText(R.id.tv_third_name, childrenBean.getChildrenName());
                helper.setText(R.id.tv_info_title, "恭喜！" + childrenBean.getChildrenName() + "本周荣获季军");
                helper.setText(R.id.tv_info_content, "您的孩子本周在班级表现非常棒");
            } else {
                helper.setText(R.id.tv_info_title, "本周暂未上榜，再接再励！");
                helper.setText(R.id.tv_info_content, "您的孩子本周表现还有进步空间！");
            }

        } else {
            // Without a current-child result, the card shows the remind prompt and button, grey
            // placeholders 暂无 and 未知 (unknown) for score and percentage, and hides both info
            // lines.
            helper.setGone(R.id.tv_detail, false);
            helper.setGone(R.id.tv_remind_content, true);
            helper.setGone(R.id.tv_remind, true);
            // Html.fromHtml renders the font tag, so the number inside it is drawn in its own
            // colour.
            helper.setText(R.id.tv_remind_content, Html.fromHtml("本周暂无评价数据，全国已有<font color=\"#5E88F7\">2897456</font>名学生正在使用此功能，班级之星是学生德育培养的重要辅助功能，赶快去提醒老师使用吧!"));
            helper.setText(R.id.tv_get, "暂无");
            helper.setText(R.id.tv_surpass, "未知");
            helper.setTextColor(R.id.tv_get, mContext.getResources().getColor(R.color.color_message_text));
            helper.setTextColor(R.id.tv_surpass, mContext.getResources().getColor(R.color.color_message_text));
            helper.setGone(R.id.tv_info_title, false);
            helper.setGone(R.id.tv_info_content, false);
        }
    }
}
