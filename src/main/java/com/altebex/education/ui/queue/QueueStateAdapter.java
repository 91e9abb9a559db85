/*
 * Fills each row of the queued-user list from a JoinQueueUserBean using the item_queue_state
 * layout.
 */
package com.altebex.education.ui.queue;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.JoinQueueUserBean;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;

/**
 * 排队人员列表适配器
 */
public class QueueStateAdapter extends BaseQuickAdapter<JoinQueueUserBean, BaseViewHolder> {

    public QueueStateAdapter() {
        super(R.layout.item_queue_state);
    }

    @Override
    protected void convert(BaseViewHolder helper, JoinQueueUserBean item) {
        helper.setText(R.id.tv_name, item.getRealName());
        // Passes the default student avatar resource together with the avatar value to the circle
        // image loader.
        CircleImageUtil.getInstance().loadCircleImage(mContext, (ImageView) helper.getView(R.id.iv_header), R.drawable.ic_avatar_student_default, item.getAvatar());
        // Builds the label, the student id, a non-breaking space and a normal space, then the
        // option. For example, id 1024 and option A give the label, then 1024, both spaces and A.
        helper.setText(R.id.tv_user_num, "学号：" + item.getStudentId() + "\u00a0 " + item.getOption());
        helper.setText(R.id.tv_time, CommonUtils.getShowTime(item.getCommitTime()));

    }
}
