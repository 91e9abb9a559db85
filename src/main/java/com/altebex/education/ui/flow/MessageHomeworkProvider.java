/*
 * Binds one homework entry of the message flow into its recycled row, and branches on the
 * account's user type. Parents see one status for the current child. With online submission on,
 * that status is a submitted icon or a remind button. Otherwise it is read or unread, plus a news
 * marker when the account holds the entry's service id paired with that child. Other users see
 * read and submission counts against the member count, with a revoke button on their own posts.
 * The layout then adapts to whether a background image URL is set, and long text folds to two
 * lines behind a toggle.
 */
package com.altebex.education.ui.flow;

import android.text.Html;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.base.core.imageloader.GlideImageLoader;
import com.base.core.util.ScreenUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.altebex.education.R;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.MessageFlowItemBean;
import com.altebex.education.bean.MessageInfoBean;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;

/**
 * The adapter places this provider under the homework view type, and it inflates
 * item_message_homework, as the two overrides at the end return.
 */
public class MessageHomeworkProvider extends BaseItemProvider<MessageFlowItemBean<MessageInfoBean>, BaseViewHolder> {
    @Override
    public void convert(BaseViewHolder helper, MessageFlowItemBean<MessageInfoBean> data, int position) {
        // Child clicks are registered again on every bind so taps on the fold toggle, revoke, pin,
        // unread and remind views reach the adapter's item child click listener.
        helper.addOnClickListener(R.id.tv_message_more_content);
        helper.addOnClickListener(R.id.iv_message_revoke);
        helper.addOnClickListener(R.id.iv_message_topping);
        helper.addOnClickListener(R.id.tv_message_unread);
        helper.addOnClickListener(R.id.tv_message_remind);
        MessageInfoBean bean = data.getData();
        // Rows are recycled, so the news marker starts GONE on every bind and is switched on only
        // when its condition holds below; otherwise a marker from an earlier row would stay.
        helper.setGone(R.id.tv_message_news, false);
        // In this library setGone with true makes the view VISIBLE and with false makes it GONE,
        // so the pin icon shows only when isTop is 1.
        helper.setGone(R.id.iv_message_topping, bean.getIsTop() == 1);
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            // All four status views start GONE so exactly one is switched on by the branch below.
            // setVisible on revoke uses INVISIBLE, which keeps its space in the layout.
            helper.setGone(R.id.tv_message_unread, false);
            helper.setGone(R.id.tv_message_read, false);
            helper.setGone(R.id.iv_message_status, false);
            helper.setGone(R.id.tv_message_remind, false);
            helper.setGone(R.id.tv_message_browse, false);
            helper.setGone(R.id.tv_message_submit_info, false);
            helper.setVisible(R.id.iv_message_revoke, false);
            // Stays null when no child is selected, and the contains checks then match only a null
            // list entry, so the parent normally lands on the remind or unread state.
            String currentChildId = null;
            if (AccountHelper.getInstance().getCurrentChild() != null) {
                currentChildId = AccountHelper.getInstance().getCurrentChild().getId();
            }
            if (bean.getOnlineCommit() == 1) {//是否是线上提交
                if (bean.getCommittedArrayList().contains(currentChildId)) {
                    helper.setGone(R.id.iv_message_status, true);
                } else {
                    helper.setGone(R.id.tv_message_remind, true);
                }
            } else {
                if (bean.getReadArrayList().contains(currentChildId)) {
                    helper.setGone(R.id.tv_message_read, true);
                } else {
                    helper.setGone(R.id.tv_message_unread, true);
                }
            }
            // The marker lookup pairs the message's service id with the current child id, which
            // may be null.
            if (AccountHelper.getInstance().containsFlowId(new FlowRedBean(data.getData().getServiceId(), currentChildId))) {
                helper.setGone(R.id.tv_message_news, true);
            }
        } else {
            // The teacher id goes through String.valueOf before comparing, so only the user whose
            // id matches the poster gets a visible revoke button.
            if (AccountHelper.getInstance().getUserId().equals(String.valueOf(bean.getTeacherId()))) {
                helper.setVisible(R.id.iv_message_revoke, true);
            } else {
                helper.setVisible(R.id.iv_message_revoke, false);
            }
            helper.setGone(R.id.tv_message_unread, false);
            helper.setGone(R.id.tv_message_read, false);
            helper.setGone(R.id.iv_message_status, false);
            helper.setGone(R.id.tv_message_remind, false);
            helper.setGone(R.id.tv_message_browse, true);
            helper.setGone(R.id.tv_message_submit_info, bean.getOnlineCommit() == 1);
            // Read count over member count: 12 readers of 30 members renders 12/30, with the slash
            // and total in the lighter colour.
            helper.setText(R.id.tv_message_browse, Html.fromHtml(bean.getReadArrayList().size() + "<font color=\"#C4CDDA\">" + "/" + bean.getMemberCount() + "</font>"));
            // Shown only when online submission is 1. For example 8 submissions of 30 members
            // renders the label, a highlighted 8, then /30.
            helper.setText(R.id.tv_message_submit_info, Html.fromHtml("提交情况" + "  <font color=\"#5E88F7\">" + bean.getCommittedArrayList().size() + "</font>" + "/" + bean.getMemberCount()));
        }
        // The audio/video overlay starts GONE and only the image branch can show it, when hasAv is
        // 2.
        helper.setGone(R.id.iv_message_annex_av, false);
        TextView messageContent = helper.getView(R.id.tv_message_content);
        TextView messageMoreContent = helper.getView(R.id.tv_message_more_content);
        TextView messageInfo = helper.getView(R.id.tv_message_info);
        messageContent.setText(bean.getContent());
        messageInfo.setText(CommonUtils.getShowClassNameTime(bean.getClassName(), bean.getTeacherName(), CommonUtils.getShowTime(bean.getCreateTime()), 4));
        GlideImageLoader.load(mContext, bean.getBgUrl(), (ImageView) helper.getView(R.id.iv_message_annex));

        RelativeLayout reMessageBrowseStatus = helper.getView(R.id.rl_message_browse_status);
        int width;
        // These params are edited in place on a recycled view, so each branch removes the opposite
        // rule before adding its own; otherwise ALIGN_TOP and BELOW could both stay active.
        LayoutParams layoutParams = (LayoutParams) reMessageBrowseStatus.getLayoutParams();
        if ("".equals(bean.getBgUrl())) {
            // This width is used only to estimate how many lines the text needs. The no-image case
            // subtracts a different dimension from the screen width than the image case.
            width = ScreenUtil.getInstance().getScreenWidth() - mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_120);
            helper.setGone(R.id.rl_message_annex, false);
            layoutParams.removeRule(RelativeLayout.BELOW);
            layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.tv_message_info);
        } else {
            layoutParams.removeRule(RelativeLayout.ALIGN_TOP);
            layoutParams.addRule(RelativeLayout.BELOW, R.id.rl_message_annex);
            helper.setGone(R.id.rl_message_annex, true);
            if (bean.getHasAv() == 2) {
                helper.setGone(R.id.iv_message_annex_av, true);
            } else {
                helper.setGone(R.id.iv_message_annex_av, false);
            }
            width = ScreenUtil.getInstance().getScreenWidth() - mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_260);
        }
        // Estimates line count as single-line text width over available width, ignoring word
        // wrapping. For example, 2000 px of text in 900 px gives about 2.2, so the toggle shows;
        // 1700 px gives about 1.9, so the full text shows with no toggle.
        if (messageContent.getPaint().measureText(bean.getContent()) / width > 2) {
            messageMoreContent.setVisibility(View.VISIBLE);
            // The fold state is read from the toggle's own label on the recycled view. While it
            // reads 查看全文 the text is clamped to two lines; any other label leaves it unlimited.
            if ("查看全文".equals(messageMoreContent.getText().toString())) {
                messageContent.setMaxLines(2);
            } else {
                messageContent.setMaxLines(Integer.MAX_VALUE);
            }
        } else {
            // The limit is reset because this recycled TextView may still hold a two-line clamp
            // from an earlier row.
            messageContent.setMaxLines(Integer.MAX_VALUE);
            messageMoreContent.setVisibility(View.GONE);
        }

    }

    @Override
    public int viewType() {
        return MessageFlowAdapter.MESSAGE_HOMEWORK;
    }

    @Override
    public int layout() {
        return R.layout.item_message_homework;
    }
}
