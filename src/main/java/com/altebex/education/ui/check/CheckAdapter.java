package com.altebex.education.ui.check;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.CheckInfoBean;
import com.altebex.education.util.AccountHelper;
import com.luck.picture.lib.tools.DoubleUtils;

/**
 * 打卡列表
 */
public class CheckAdapter extends BaseQuickAdapter<CheckInfoBean, BaseViewHolder> {

    /**
     * Only stored and returned; the adapter itself never reads it.
     */
    private int pos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public CheckAdapter() {
        super(R.layout.item_act_check);
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckInfoBean bean) {
        // Clicks on rl_check go to the adapter's child click listener.
        helper.addOnClickListener(R.id.rl_check);
        helper.setText(R.id.tv_title, bean.getTitle());
        // getIsTop may be null; only an explicit 1 shows the pin icon.
        helper.setGone(R.id.iv_top, bean.getIsTop() != null && bean.getIsTop() == 1);

        TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(bean.getContent());
        // Line counts exist only after layout, so the check runs in the first pre-draw pass.
        tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once; otherwise each bind would add another listener that runs on
                // every draw.
                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                // Ellipsis count of the last line; 0 while there is no layout yet.
                int ellipsisCount = tvContent.getLayout() != null ? tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1) : 0;
                if (ellipsisCount > 0 || tvContent.getLineCount() > 2) {
                    // 内容被省略或超过2行时才显示“查看全文”
                    helper.setGone(R.id.tv_more, true);
                    setTextViewLines(tvContent, helper.getView(R.id.tv_more), bean.isShowAll());
                } else {
                    helper.setGone(R.id.tv_more, false);
                }
                // Lets this frame draw; a new max-lines value takes effect on the next layout.
                return true;
            }
        });
        // Set on each bind, replacing the previous listener, so it always toggles the bean now
        // shown.
        helper.getView(R.id.tv_more).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                bean.setShowAll(!bean.isShowAll());
                // Rebinds the row so the pre-draw check applies the new max lines.
                notifyItemChanged(helper.getAdapterPosition());
            }
        });

        // e.g. day 3 of 21 gives 第3天/共21天.
        helper.setText(R.id.tv_check_day, "第" + bean.getCurrentClockInDayNo() + "天/共" + bean.getTotalDay() + "天");
        helper.setText(R.id.tv_join_class, "接收班级：" + bean.getClassName());

        String teacherStr;
        if (bean.isMyPublish()) {
            teacherStr = "我";
            helper.setGone(R.id.iv_revoke, true);
            // The revoke click is registered only for the user's own posts.
            helper.addOnClickListener(R.id.iv_revoke);
        } else {
            teacherStr = bean.getTeacherName();
            helper.setGone(R.id.iv_revoke, false);
        }
        helper.setText(R.id.tv_post_time, teacherStr + "  |  " + bean.getCreateTime());

        // Both views are hidden first because holders are reused; each branch shows only what it
        // needs.
        helper.setGone(R.id.tv_action, false);
        helper.setGone(R.id.tv_check_state, false);
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            helper.setGone(R.id.tv_check_people, false);
            // Parent states: 10 not checked in today, 20 checked in, 100 ended, anything else in
            // progress.
            switch (bean.getState()) {
                case 10:
                    //今日未打卡
                    helper.setGone(R.id.tv_action, true);
                    helper.setText(R.id.tv_action, "去打卡");
                    helper.addOnClickListener(R.id.tv_action);
                    break;
                case 20:
                    setState(helper, "已打卡", false);
                    break;
                case 100:
                    setState(helper, "已结束", true);
                    break;
                default:
                    setState(helper, "进行中", false);
                    break;
            }
        } else {
            helper.setGone(R.id.tv_check_people, true);
            // e.g. 12 of 30 gives 今日已打卡 12/30人.
            helper.setText(R.id.tv_check_people, "今日已打卡 " + bean.getCurrentClockInPeopleCount() + "/" + bean.getCurrentClockInTotalCount() + "人");
            // Teacher states: 31 someone not checked in today, 100 ended, anything else in
            // progress.
            switch (bean.getState()) {
                case 31:
                    //今日有人未打卡，可以提醒
                    helper.setGone(R.id.tv_action, true);
                    helper.setText(R.id.tv_action, "去提醒");
                    helper.addOnClickListener(R.id.tv_action);
                    break;
                case 100:
                    setState(helper, "已结束", true);
                    break;
                default:
                    setState(helper, "正在打卡", false);
                    break;
            }
        }
    }

    /**
     * Shows the state label; end picks the gray ended style, otherwise the red one.
     */
    private void setState(BaseViewHolder helper, String state, boolean end) {
        helper.setGone(R.id.tv_check_state, true);
        TextView tvCheckState = helper.getView(R.id.tv_check_state);
        tvCheckState.setText(state);
        if (end) {
            tvCheckState.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tvCheckState.setBackgroundResource(R.drawable.rect_19_message_gray);
        } else {
            tvCheckState.setTextColor(ContextCompat.getColor(mContext, R.color.color_message_red_text));
            tvCheckState.setBackgroundResource(R.drawable.rect_19_message_red);
        }
    }

    private void setTextViewLines(TextView tvContent, TextView tvMore, boolean showAll) {
        Drawable drawable;
        if (!showAll) {
            tvContent.setMaxLines(2);
            tvMore.setText("查看全文");
            drawable = mContext.getResources().getDrawable(R.drawable.ic_message_down);
        } else {
            // MAX_VALUE lifts the line limit so the full text shows.
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvMore.setText("收起");
            drawable = mContext.getResources().getDrawable(R.drawable.ic_message_up);
        }
        // setCompoundDrawables draws nothing unless bounds are set first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvMore.setCompoundDrawables(null, null, drawable, null);
    }
}
