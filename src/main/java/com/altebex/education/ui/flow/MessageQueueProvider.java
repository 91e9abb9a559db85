/*
 * Binds one queue message card in the message flow list, registered under MESSAGE_QUEUE with the
 * item_message_queue layout. The adapter calls convert for each row, and the row's look depends on
 * the logged-in user type from AccountHelper. A parent sees whether they have joined and a red dot
 * for unseen flow entries. A teacher sees whether the queue is running, and sees the revoke icon
 * only on their own messages. Both then share the collapsible content text, deadline, participant
 * count, class and issuer lines.
 */
package com.altebex.education.ui.flow;

import android.view.View;
import android.widget.TextView;

import com.base.core.util.DateUtil;
import com.base.core.util.ScreenUtil;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.altebex.education.R;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.MessageFlowItemBean;
import com.altebex.education.bean.MessageInfoBean;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;

public class MessageQueueProvider extends BaseItemProvider<MessageFlowItemBean<MessageInfoBean>, BaseViewHolder> {

    @Override
    public int viewType() {
        return MessageFlowAdapter.MESSAGE_QUEUE;
    }

    @Override
    public int layout() {
        return R.layout.item_message_queue;
    }


    @Override
    public void convert(BaseViewHolder helper, MessageFlowItemBean<MessageInfoBean> item, int position) {
        // These three views are registered as child-click targets, so the adapter's
        // item-child-click listener receives the more-content toggle, revoke and pin taps.
        helper.addOnClickListener(R.id.tv_message_more_content);
        helper.addOnClickListener(R.id.iv_message_revoke);
        helper.addOnClickListener(R.id.iv_message_topping);

        MessageInfoBean data = item.getData();
        //红点
        helper.setGone(R.id.tv_message_news, false);
        //置顶
        helper.setGone(R.id.iv_message_topping, data.getIsTop() == 1);
        // Any user type other than the exact string PARENT takes the teacher branch.
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            //家长端状态显示
            helper.setVisible(R.id.iv_message_revoke, false);
            // Only state 10 gets the blue not-joined style; every other state, including unknown
            // ones, gets the green joined style.
            if (item.getData().getState() == 10) {
                helper.setText(R.id.tv_message_queue_run_status, "未接龙");
                helper.setBackgroundRes(R.id.tv_message_queue_run_status, R.drawable.rect_19_message_blue);
                helper.setTextColor(R.id.tv_message_queue_run_status, mContext.getResources().getColor(R.color.color_message_blue_text));
            } else {
                helper.setText(R.id.tv_message_queue_run_status, "已接龙");
                helper.setBackgroundRes(R.id.tv_message_queue_run_status, R.drawable.rect_19_message_green);
                helper.setTextColor(R.id.tv_message_queue_run_status, mContext.getResources().getColor(R.color.color_message_green_text));
            }
            // childId stays null when no child is selected, so the red-dot lookup is then keyed by
            // the service id and a null child id.
            String childId = null;
            if (AccountHelper.getInstance().getCurrentChild() != null) {
                childId = AccountHelper.getInstance().getCurrentChild().getId();
            }
            //红点
            if (AccountHelper.getInstance().containsFlowId(new FlowRedBean(item.getData().getServiceId(), childId))) {
                helper.setGone(R.id.tv_message_news, true);
            }
        } else {
            // The ids are compared as strings, so a teacher id of 42 matches a user id of "42";
            // only the author of the message sees the revoke icon.
            if (AccountHelper.getInstance().getUserId().equals(String.valueOf(data.getTeacherId()))) {
                helper.setVisible(R.id.iv_message_revoke, true);
            } else {
                helper.setVisible(R.id.iv_message_revoke, false);
            }
            //老师端状态显示
            if (item.getData().getState() == 30) {
                helper.setText(R.id.tv_message_queue_run_status, "正在接龙");
                helper.setBackgroundRes(R.id.tv_message_queue_run_status, R.drawable.rect_19_message_red);
                helper.setTextColor(R.id.tv_message_queue_run_status, mContext.getResources().getColor(R.color.color_message_red_text));
            } else {
                helper.setText(R.id.tv_message_queue_run_status, "已结束");
                helper.setBackgroundRes(R.id.tv_message_queue_run_status, R.drawable.rect_19_message_gray);
                helper.setTextColor(R.id.tv_message_queue_run_status, mContext.getResources().getColor(R.color.white));
            }
        }
        TextView tvContent = helper.getView(R.id.tv_message_content);
        TextView tvMoreContent = helper.getView(R.id.tv_message_more_content);
        tvContent.setText(data.getContent());
        // The content is measured as one unbroken line and compared with the width left after the
        // qb_px_260 offset. For example, with 1700 px of text and 800 px of room the ratio is
        // 2.125, so the toggle appears.
        float textWidth = tvContent.getPaint().measureText(data.getContent());
        float width = ScreenUtil.getInstance().getScreenWidth() - mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_260);
        if (textWidth / width > 2) {
            tvMoreContent.setVisibility(View.VISIBLE);
            // The toggle's current label carries the expanded state across rebinds. While it reads
            // the view-full-text label the content is clamped to two lines; otherwise it is shown
            // in full.
            if ("查看全文".equals(tvMoreContent.getText().toString())) {
                tvContent.setMaxLines(2);
            } else {
                tvContent.setMaxLines(Integer.MAX_VALUE);
            }
        } else {
            // Short content resets maxLines as well, so a recycled view that was clamped earlier
            // does not stay at two lines.
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvMoreContent.setVisibility(View.GONE);
        }
        //截止
        helper.setText(R.id.tv_message_queue_deadline, "截止：" + data.getEndTime());
        //24个人已经参与接龙
        helper.setText(R.id.tv_message_queue_info, data.getCommittedArrayList().size() + "个人已经参与接龙");

        helper.setText(R.id.tv_message_queue_object, "接收班级：" + data.getClassName());
        TextView mTvIssuerInfo = helper.getView(R.id.tv_message_queue_release_info);
        // The issuer line is built from the teacher name and a relative time computed from the
        // create time, which is parsed with the yyyy-MM-dd HH:mm:ss pattern; the 8 is passed
        // straight to CommonUtils.getShowClassTime.
        mTvIssuerInfo.setText(CommonUtils.getShowClassTime(data.getTeacherName(), DateUtil.getDistance(data.getCreateTime(), "yyyy-MM-dd HH:mm:ss"), 8));
    }
}
