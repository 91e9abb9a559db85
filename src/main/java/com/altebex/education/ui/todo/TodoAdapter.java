/*
 * Binds each to-do row from its service type: the label, the icon, and a count line whose wording
 * depends on whether the current account is a parent. Only the punch-in row shows the extra tip
 * line, which is built from allCount. The other three types hide it. A service type outside the
 * four cases gets no text, icon or visibility set here.
 */
package com.altebex.education.ui.todo;

import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.TodoListBean;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.ServiceTypeUtil;

public class TodoAdapter extends BaseQuickAdapter<TodoListBean, BaseViewHolder> {

    public TodoAdapter() {
        // Every row inflates the same item layout; the ids used in convert must exist in it.
        super(R.layout.item_act_todo);
    }

    @Override
    protected void convert(BaseViewHolder helper, TodoListBean item) {
        TextView tvNum = helper.getView(R.id.tv_todo_num);
        // Read on every bind rather than cached, so each row reflects the account type at the time
        // it is drawn.
        String userType = AccountHelper.getInstance().getUserType();
        switch (item.getServiceType()) {
            case ServiceTypeUtil.NOTICE:
                helper.setText(R.id.tv_todo_name, "通知");
                helper.setImageResource(R.id.iv_todo_icon, R.drawable.ic_option_notice);
                // With false the tip view is set to gone, so a recycled row that showed the
                // punch-in tip does not keep it.
                helper.setGone(R.id.tv_todo_num_tip, false);
                // A count above zero shows the number followed by a phrase that differs for
                // parents and others; zero or a negative count shows a fixed placeholder. For
                // example, a parent with count 2 sees 2 followed by the parent phrase.
                if (item.getCount() > 0) {
                    // Colour and background are set in both branches because row views are
                    // recycled and may carry styling from an earlier bind.
                    tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_message_text));
                    tvNum.setBackgroundResource(0);
                    if ("PARENT".equals(userType)) {
                        tvNum.setText(item.getCount() + "项通知待回执");
                    } else {
                        tvNum.setText(item.getCount() + "份通知回执待查看");
                    }
                } else {
                    tvNum.setText("暂无");
                    tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_message_text));
                    tvNum.setBackgroundResource(0);
                }
                break;
            case ServiceTypeUtil.HOMEWORK:
                helper.setText(R.id.tv_todo_name, "作业");
                helper.setImageResource(R.id.iv_todo_icon, R.drawable.ic_option_homework);
                helper.setGone(R.id.tv_todo_num_tip, false);
                if (item.getCount() > 0) {
                    tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_message_text));
                    tvNum.setBackgroundResource(0);
                    if ("PARENT".equals(userType)) {
                        tvNum.setText(item.getCount() + "项作业待提交");
                    } else {
                        tvNum.setText(item.getCount() + "份作业待查看");
                    }
                } else {
                    tvNum.setText("暂无");
                    tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_message_text));
                    tvNum.setBackgroundResource(0);
                }
                break;
            case ServiceTypeUtil.PUNCH_IN:
                helper.setText(R.id.tv_todo_name, "打卡任务");
                helper.setImageResource(R.id.iv_todo_icon, R.drawable.ic_option_punch_in);
                // The tip uses allCount while the main line uses count. With allCount 5 and count
                // 2, the tip starts with 5 and the main line with 2.
                helper.setText(R.id.tv_todo_num_tip, item.getAllCount() + "项打卡任务正在进行");
                // Passing true makes the tip visible, the reverse of the other three cases.
                helper.setGone(R.id.tv_todo_num_tip, true);
                if (item.getCount() > 0) {
                    tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_message_text));
                    tvNum.setBackgroundResource(0);
                    if ("PARENT".equals(userType)) {
                        tvNum.setText(item.getCount() + "项待打卡");
                    } else {
                        tvNum.setText(item.getCount() + "份打卡待查看");
                    }
                } else {
                    tvNum.setText("暂无");
                    tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_message_text));
                    tvNum.setBackgroundResource(0);
                }
                break;
            case ServiceTypeUtil.QUEUE:
                helper.setText(R.id.tv_todo_name, "接龙");
                helper.setImageResource(R.id.iv_todo_icon, R.drawable.ic_option_queue);
                helper.setGone(R.id.tv_todo_num_tip, false);
                if (item.getCount() > 0) {
                    tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_message_text));
                    tvNum.setBackgroundResource(0);
                    if ("PARENT".equals(userType)) {
                        tvNum.setText(item.getCount() + "项接龙待提交");
                    } else {
                        tvNum.setText(item.getCount() + "份接龙待查看");
                    }
                } else {
                    tvNum.setText("暂无");
                    tvNum.setTextColor(ContextCompat.getColor(mContext, R.color.color_message_text));
                    tvNum.setBackgroundResource(0);
                }
                break;
        }
    }
}
