/*
 * Binds each QueueInforBean into a list row: text, participant count, class, deadline, author and
 * time, plus a state badge or a remind button chosen by role and state. After layout, long content
 * gets a "查看全文"/"收起" toggle driven by the bean's showAll flag, and a toggle tap rebinds the row.
 * The row, revoke and remind views are sent to the activity's child-click listener, and pos holds
 * the index that the activity shares with its async callbacks.
 */
package com.altebex.education.ui.queue;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.QueueInforBean;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;
import com.luck.picture.lib.tools.DoubleUtils;

public class QueueAdapter extends BaseQuickAdapter<QueueInforBean, BaseViewHolder> {

    /**
     * Row index saved by the activity on a child click and read back in its revoke and red-point
     * callbacks.
     */
    private int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public QueueAdapter() {
        super(R.layout.item_act_queue);
    }

    @SuppressLint("SetTextI18n")
    @Override
    protected void convert(@NonNull final BaseViewHolder helper, @NonNull final QueueInforBean bean) {
        // Sends row taps to the activity's OnItemChildClickListener under the id rl_queue.
        helper.addOnClickListener(R.id.rl_queue);

        final TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(bean.getContent());
        // Line and ellipsis counts exist only after layout, so they are read in a pre-draw
        // callback.
        ViewTreeObserver vto = tvContent.getViewTreeObserver();

        //setText之后，需要通过前后的OnPreDrawListener来获取返回true之后才能获取到数据
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so it runs a single time for this bind.
                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                // Checks only the last visible line for ellipsis; with no layout yet the count is
                // 0.
                int ellipsisCount = tvContent.getLayout() != null ? tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1) : 0;
                int lineCount = tvContent.getLineCount();

                // For example, 5 lines with showAll false give lineCount 5 > 2, so the toggle
                // shows and the text is cut to 2 lines. With showAll true the line count stays
                // above 2, so "收起" stays visible.
                if (ellipsisCount > 0 || lineCount > 2) {
                    // 内容被省略或超过2行时才显示“查看全文”
                    helper.setGone(R.id.tv_more, true);
                    TextView tvMore = helper.getView(R.id.tv_more);
                    setTextViewLines(tvContent, tvMore, bean.isShowAll());
                } else {
                    helper.setGone(R.id.tv_more, false);
                }
                // Returning true lets this frame draw.
                return true;
            }
        });

        helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(DoubleUtils.isFastDoubleClick()){
                    return;
                }
                // Flips the flag stored on the bean and rebinds the row, which runs convert again
                // and applies setTextViewLines with the new value.
                bean.setShowAll(!bean.isShowAll());
                notifyItemChanged(helper.getAdapterPosition());
            }
        });

        final TextView tvJoinNum = helper.getView(R.id.tv_join_num);
        String appealStr = "个人已经参与接龙";
        // Passes the committed count and the fixed suffix, with two colour resources, to
        // CommonUtils.setTextColor.
        CommonUtils.setTextColor(bean.getCommittedSum() + "", appealStr, R.color.color_text_button_blue, R.color.color_text_button_gray, tvJoinNum, mContext);

        helper.setText(R.id.tv_join_class, "接收班级：" + bean.getClassName());
        helper.setText(R.id.tv_deadline, "截止日期：" + bean.getEndTime());

        String teacherStr = "";
        String createTimeStr = "";

        // The revoke icon is shown and clickable only on the user's own posts; other posts show
        // the teacher's name instead of "我".
        if (bean.isMyPublish()) {
            helper.setGone(R.id.iv_revoke, true);
            helper.addOnClickListener(R.id.iv_revoke);
            teacherStr = "我" + "  |  ";
        } else {
            teacherStr = bean.getTeacherName() + "  |  ";
            helper.setGone(R.id.iv_revoke, false);
        }
        createTimeStr = bean.getCreateTime();
        helper.setText(R.id.tv_post_time, teacherStr + createTimeStr);

        // Both badges are hidden first so a recycled row does not keep the previous item's badge.
        helper.setGone(R.id.tv_queue_remind, false);
        helper.setGone(R.id.tv_queue_state, false);
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {

            // Parents: state 10 shows the remind button, 20 a red "正在接龙" badge, 100 a grey "已结束"
            // badge, and any other state the remind button.
            if (bean.getState() == 10) {
                //未接龙阶段可以提醒
                helper.setGone(R.id.tv_queue_remind, true);
                helper.addOnClickListener(R.id.tv_queue_remind);
            } else if (bean.getState() == 20) {
                //家长已接  显示_正在接龙
                helper.setGone(R.id.tv_queue_state, true);
                TextView tvQueueState = helper.getView(R.id.tv_queue_state);
                tvQueueState.setTextColor(ContextCompat.getColor(mContext, R.color.color_message_red_text));
                tvQueueState.setBackgroundResource(R.drawable.rect_19_message_red);
                tvQueueState.setText("正在接龙");
            } else if (bean.getState() == 100) {
                //显示已结束
                helper.setGone(R.id.tv_queue_state, true);
                TextView tvQueueState = helper.getView(R.id.tv_queue_state);
                tvQueueState.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvQueueState.setBackgroundResource(R.drawable.rect_19_message_gray);
                tvQueueState.setText("已结束");
            } else {
                //其他状态同样显示提醒
                helper.setGone(R.id.tv_queue_remind, true);
                helper.addOnClickListener(R.id.tv_queue_remind);
            }
        } else {
            //老师端

            //如果为进行中
            if (bean.getState() == 30) {
                helper.setGone(R.id.tv_queue_state, true);
                TextView tvQueueState = helper.getView(R.id.tv_queue_state);
                tvQueueState.setTextColor(ContextCompat.getColor(mContext, R.color.color_message_red_text));
                tvQueueState.setBackgroundResource(R.drawable.rect_19_message_red);
                tvQueueState.setText("正在接龙");
            } else if (bean.getState() == 100) {
                //结束
                helper.setGone(R.id.tv_queue_state, true);
                TextView tvQueueState = helper.getView(R.id.tv_queue_state);
                tvQueueState.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                tvQueueState.setBackgroundResource(R.drawable.rect_19_message_gray);
                tvQueueState.setText("已结束");
            } else {
                //老师正在接龙
                helper.setGone(R.id.tv_queue_state, true);
                TextView tvQueueState = helper.getView(R.id.tv_queue_state);
                tvQueueState.setTextColor(ContextCompat.getColor(mContext, R.color.color_message_red_text));
                tvQueueState.setBackgroundResource(R.drawable.rect_19_message_red);
                tvQueueState.setText("正在接龙");
            }

        }

    }

    /**
     * Collapsed shows 2 lines with a down arrow and "查看全文"; expanded removes the limit and shows
     * an up arrow and "收起".
     */
    private void setTextViewLines(TextView tvContent, TextView tvMore, boolean showAll) {
        if (!showAll) {
            tvContent.setMaxLines(2);
            tvMore.setText("查看全文");

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_message_down);
            // setCompoundDrawables needs explicit bounds, so they are set here from the drawable's
            // minimum size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMore.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvMore.setText("收起");

            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_message_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMore.setCompoundDrawables(null, null, drawable, null);
        }
    }

}
