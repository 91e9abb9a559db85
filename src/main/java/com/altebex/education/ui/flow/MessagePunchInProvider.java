/*
 * Binds one check-in entry of the message flow into its recycled row. The user type decides where
 * the remind button and status badge anchor and whether the check-in info line is shown. The
 * entry's state code picks between the remind button and a styled status badge and sets the info
 * text. A footer shows remaining days and the weekly period built by getPeriod, and the image view
 * is hidden when the background URL is empty. Both user types share the news marker and pin logic
 * seen in the other flow rows.
 */
package com.altebex.education.ui.flow;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.RelativeLayout.LayoutParams;
import android.widget.TextView;

import com.base.core.imageloader.GlideImageLoader;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.altebex.education.R;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.MessageFlowItemBean;
import com.altebex.education.bean.MessageInfoBean;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;

import java.util.List;

/**
 * This provider is registered under the check-in view type and inflated from
 * item_message_punch_in.
 */
public class MessagePunchInProvider extends BaseItemProvider<MessageFlowItemBean<MessageInfoBean>, BaseViewHolder> {

    @Override
    public void convert(BaseViewHolder helper, MessageFlowItemBean<MessageInfoBean> data, int position) {
        // Only revoke, pin and remind clicks are registered here; this row has no fold toggle or
        // unread view.
        helper.addOnClickListener(R.id.iv_message_revoke);
        helper.addOnClickListener(R.id.iv_message_topping);
        helper.addOnClickListener(R.id.tv_message_remind);
        MessageInfoBean bean = data.getData();
        // The remind and status views' params are edited in place below so both views can be
        // re-anchored for each user type.
        TextView remind = helper.getView(R.id.tv_message_remind);
        LayoutParams remindLayoutParams = (LayoutParams) remind.getLayoutParams();
        TextView status = helper.getView(R.id.tv_message_status);
        LayoutParams statusLayoutParams = (LayoutParams) status.getLayoutParams();
        helper.setGone(R.id.tv_message_news, false);
        helper.setGone(R.id.iv_message_topping, bean.getIsTop() == 1);
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            // For a parent the info line is GONE, so remind and status align to the footer line
            // instead; each rule is removed before re-adding because recycled params keep old
            // anchors.
            remindLayoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
            remindLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_message_queue_object);
            statusLayoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
            statusLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_message_queue_object);
            helper.setVisible(R.id.iv_message_revoke, false);
            helper.setGone(R.id.tv_message_punch_in_info, false);
            String currentChildId = null;
            if (AccountHelper.getInstance().getCurrentChild() != null) {
                currentChildId = AccountHelper.getInstance().getCurrentChild().getId();
            }
            // The news marker shows when the account holds this service id paired with the current
            // child id, which stays null with no selected child.
            if (AccountHelper.getInstance().containsFlowId(new FlowRedBean(data.getData().getServiceId(), currentChildId))) {
                helper.setGone(R.id.tv_message_news, true);
            }
        } else {
            if (AccountHelper.getInstance().getUserId().equals(String.valueOf(bean.getTeacherId()))) {
                helper.setVisible(R.id.iv_message_revoke, true);
            } else {
                helper.setVisible(R.id.iv_message_revoke, false);
            }
            // For other users, remind and status align to the info line, which is made visible
            // here.
            remindLayoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
            remindLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_message_punch_in_info);
            statusLayoutParams.removeRule(RelativeLayout.ALIGN_BOTTOM);
            statusLayoutParams.addRule(RelativeLayout.ALIGN_BOTTOM, R.id.tv_message_punch_in_info);
            helper.setGone(R.id.tv_message_punch_in_info, true);
        }
        // Each handled state shows exactly one of remind or status. States 32, 30 and 100 also
        // recolour the badge background and text, and 32, 31, 30 and 100 rewrite the info line.
        switch (data.getData().getState()) {
            case 10:
                remind.setText("去打卡");
                remind.setVisibility(View.VISIBLE);
                status.setVisibility(View.GONE);
                break;
            case 32:
                status.setText("进行中");
                status.setBackgroundResource(R.drawable.rect_19_message_red);
                status.setTextColor(mContext.getResources().getColor(R.color.color_message_red_text));
                remind.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_message_punch_in_info, "今日无需打卡");
                break;
            case 31:
                remind.setText("去提醒");
                status.setVisibility(View.GONE);
                remind.setVisibility(View.VISIBLE);
                // The count not yet checked in is members minus committed entries; for example 30
                // members with 27 committed shows 3.
                helper.setText(R.id.tv_message_punch_in_info, "今日" + (bean.getMemberCount() - bean.getCommittedArrayList().size()) + "人未打卡");
                break;
            case 20:
                status.setText("已打卡");
                remind.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);
                break;
            case 30:
                status.setText("正在打卡");
                status.setBackgroundResource(R.drawable.rect_19_message_red);
                status.setTextColor(mContext.getResources().getColor(R.color.color_message_red_text));
                remind.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);
                helper.setText(R.id.tv_message_punch_in_info, "今日打卡完成");
                break;
            case 100:
                status.setText("已结束");
                remind.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);
                status.setBackgroundResource(R.drawable.rect_19_message_gray);
                status.setTextColor(mContext.getResources().getColor(R.color.white));
                helper.setText(R.id.tv_message_punch_in_info, "查看统计");
                break;
        }
        // For example, 5 remaining days and a period list of "2" and "3" renders 剩余:5天  周期:一/二.
        helper.setText(R.id.tv_message_queue_object, "剩余:" + bean.getSurplusClockInDayCount() + "天  周期:" + getPeriod(data.getData().getPeriodList()));
        TextView content = helper.getView(R.id.tv_message_content);
        content.setText(bean.getContent());
        TextView info = helper.getView(R.id.tv_message_info);
        ImageView ivAnnex = helper.getView(R.id.iv_message_annex);
        GlideImageLoader.load(mContext, bean.getBgUrl(), ivAnnex);
        info.setText(CommonUtils.getShowClassNameTime(bean.getClassName(), bean.getTeacherName(), CommonUtils.getShowTime(bean.getCreateTime()), 4));
        // The image view collapses when the background URL is the empty string; any other value
        // keeps it visible.
        if ("".equals(bean.getBgUrl())) {
            ivAnnex.setVisibility(View.GONE);
        } else {
            ivAnnex.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Builds the period label by mapping each entry to a day character followed by a slash, then
     * dropping the last slash. A null list yields an empty string.
     */
    private String getPeriod(List<String> periodList) {
        if (periodList == null) {
            return "";
        }
        StringBuffer stringBuffer = new StringBuffer();
        // "1" is shown as the seventh day, "2".."7" as days one to six
        for (String s : periodList) {
            // Values outside "1" to "7" match no case and are skipped, so they add nothing to the
            // label.
            switch (s) {
                case "1":
                    stringBuffer.append("七/");
                    break;
                case "2":
                    stringBuffer.append("一/");
                    break;
                case "3":
                    stringBuffer.append("二/");
                    break;
                case "4":
                    stringBuffer.append("三/");
                    break;
                case "5":
                    stringBuffer.append("四/");
                    break;
                case "6":
                    stringBuffer.append("五/");
                    break;
                case "7":
                    stringBuffer.append("六/");
                    break;
            }
        }
        // Each kept entry adds two characters, so a length above 1 means at least one day was
        // added and the trailing slash can be cut. For example "2","4","1" builds 一/三/七/ and
        // returns 一/三/七.
        if (stringBuffer.length() > 1) {
            stringBuffer.setLength(stringBuffer.length() - 1);
        }
        return stringBuffer.toString();
    }

    /**
     * These overrides return the view type the adapter dispatches on and the layout it inflates
     * for this row.
     */
    @Override
    public int viewType() {
        return MessageFlowAdapter.MESSAGE_PUNCH_IN;
    }

    @Override
    public int layout() {
        return R.layout.item_message_punch_in;
    }
}
