/*
 * Binds task entries to the item_act_task list layout and sets which parts of each row are visible
 * for the current account. convert fills the message text, then waits for a pre-draw pass to
 * decide whether to show an expand/collapse toggle, and stores the toggle state on the bean so it
 * survives rebinding. It then shows an attachment preview chosen by getHasAv. Last, it shows read
 * or submission badges, which differ between "PARENT" accounts and all others. The fromTodo and
 * childrenId settings must be set before binding because they choose which child id is looked up
 * in the bean's lists.
 */
package com.altebex.education.ui.task;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.base.core.imageloader.RoundCornersTransformation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.TaskInfoBean;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskAdapter extends BaseQuickAdapter<TaskInfoBean, BaseViewHolder> {

    /**
     * When true, parent rows look up each bean's own child id; when false they use the
     * adapter-wide childrenId.
     */
    private boolean fromTodo;
    /**
     * Child id that parent rows look for in the read and committed lists when fromTodo is false.
     */
    private Long childrenId;

    public boolean isFromTodo() {
        return fromTodo;
    }

    public void setFromTodo(boolean fromTodo) {
        this.fromTodo = fromTodo;
    }

    public Long getChildrenId() {
        return childrenId;
    }

    public void setChildrenId(Long childrenId) {
        this.childrenId = childrenId;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    private int pos;

    public TaskAdapter() {
        super(R.layout.item_act_task);
    }

    /**
     * Rows are recycled, so every view whose visibility varies is reset to gone before the
     * branches that may show it.
     */
    @Override
    protected void convert(BaseViewHolder helper, TaskInfoBean bean) {
        // Registers these ids with the base adapter's child-click handling so the host screen gets
        // taps on the content and media areas.
        helper.addOnClickListener(R.id.rl_content);
        helper.addOnClickListener(R.id.rl_media);
        final TextView tvContent = helper.getView(R.id.tv_message_content);
        tvContent.setText(bean.getContent());
        // The line count and ellipsis are only known after layout, so the toggle is decided on the
        // next pre-draw rather than right after setText.
        tvContent.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        // Removing the listener first makes it run once per bind instead of on
                        // every frame.
                        tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                        // Reads the ellipsis count of the last laid-out line; a null layout counts
                        // as 0.
                        int ellipsisCount = tvContent.getLayout() != null
                                ? tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1) : 0;
                        int lines = tvContent.getLineCount();
                        // Either check shows the toggle: a 5-line text gives lines > 2, and after
                        // it is collapsed to 2 lines the last line is ellipsized, so the toggle
                        // stays visible.
                        if (ellipsisCount > 0 || lines > 2) {
                            helper.setGone(R.id.tv_message_more_content, true);
                            final TextView tvMore = helper.getView(R.id.tv_message_more_content);
                            setTextViewLines(tvContent, tvMore, bean.isShowAll());
                        } else {
                            helper.setGone(R.id.tv_message_more_content, false);
                        }
                        return true;
                    }
                }
        );
        helper.getView(R.id.tv_message_more_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps that DoubleUtils treats as fast double clicks are ignored, so one tap flips
                // the state only once.
                if (!DoubleUtils.isFastDoubleClick()) {
                    bean.setShowAll(!bean.isShowAll());
                    // Rebinding reruns convert, and the pre-draw step then applies the new max
                    // lines and label.
                    notifyItemChanged(helper.getAdapterPosition());
                }
            }
        });

        TextView tvInfo = helper.getView(R.id.tv_message_info);
        tvInfo.setText(CommonUtils.getShowClassNameTime(bean.getClassName(), bean.getTeacherName(), CommonUtils.getShowTime(bean.getCreateTime()), 4));
        // Clears any compound drawables that a recycled row may still have on the info line.
        tvInfo.setCompoundDrawables(null, null, null, null);

        ImageView ivAnnex = helper.getView(R.id.iv_message_annex);
        helper.setGone(R.id.tv_voice, false);
        helper.setGone(R.id.rl_media, false);
        helper.setGone(R.id.iv_video, false);
        // Values other than 0, 1 and 2 leave the media area hidden by the resets above.
        switch (bean.getHasAv()) {
            case 0:
                if (!TextUtils.isEmpty(bean.getBgUrl())) {
                    helper.setGone(R.id.rl_media, true);
                    Glide.with(mContext).load(bean.getBgUrl()).transform(new RoundCornersTransformation(mContext
                            , (int) mContext.getResources().getDimension(R.dimen.qb_px_5)
                            , RoundCornersTransformation.CornerType.ALL)).placeholder(R.drawable.ic_star_default)
                            .into(ivAnnex);
                }
                break;
            // With a background URL the image loads and tv_voice is also shown; without one a
            // local audio placeholder is shown instead of loading.
            case 1:
                if (!TextUtils.isEmpty(bean.getBgUrl())) {
                    helper.setGone(R.id.rl_media, true);
                    Glide.with(mContext).load(bean.getBgUrl()).transform(new RoundCornersTransformation(mContext
                            , (int) mContext.getResources().getDimension(R.dimen.qb_px_5)
                            , RoundCornersTransformation.CornerType.ALL)).placeholder(R.drawable.ic_star_default)
                            .into(ivAnnex);
                    helper.setGone(R.id.tv_voice, true);
                } else {
                    helper.setGone(R.id.rl_media, true);
                    ivAnnex.setImageResource(R.drawable.ic_message_audio_placeholder);
                }
                break;
            // Unlike the other cases, this one shows the media area and the iv_video overlay
            // without checking that getBgUrl is non-empty.
            case 2:
                helper.setGone(R.id.rl_media, true);
                helper.setGone(R.id.iv_video, true);
                Glide.with(mContext).load(bean.getBgUrl()).transform(new RoundCornersTransformation(mContext
                        , (int) mContext.getResources().getDimension(R.dimen.qb_px_5)
                        , RoundCornersTransformation.CornerType.ALL)).placeholder(R.drawable.ic_star_default)
                        .into(ivAnnex);
                break;
        }

        String userType = AccountHelper.getInstance().getUserType();
        helper.setGone(R.id.tv_message_read, false);
        helper.setGone(R.id.tv_message_unread, false);
        helper.setGone(R.id.tv_message_remind, false);
        helper.setGone(R.id.iv_complete, false);
        helper.setGone(R.id.tv_message_submit_info, false);
        helper.setGone(R.id.tv_message_browse, false);
        helper.setGone(R.id.iv_revoke, false);
        if ("PARENT".equals(userType)) {
            if (bean.getOnlineCommit() == 1) {
                // 本人是否提交
                List<Long> idList = JSON.parseArray(bean.getCommittedList(), Long.class);
                // A null parse result is treated as an empty list, so contains below simply
                // returns false.
                idList = idList == null ? new ArrayList<>() : idList;
                boolean contains = idList.contains(isFromTodo() ? bean.getChildrenId() : getChildrenId());
                if (contains) {
                    helper.setGone(R.id.tv_message_read, true);
                    helper.setGone(R.id.iv_complete, true);
                } else {
                    helper.setGone(R.id.tv_message_remind, true);
                }
            } else {
                // 本人是否已读
                List<Long> idList = JSON.parseArray(bean.getReadList(), Long.class);
                idList = idList == null ? new ArrayList<>() : idList;
                boolean contains = idList.contains(isFromTodo() ? bean.getChildrenId() : getChildrenId());
                if (contains) {
                    helper.setGone(R.id.tv_message_read, true);
                    helper.setGone(R.id.iv_complete, true);
                } else {
                    helper.setGone(R.id.tv_message_unread, true);
                    // Only unread parent rows register this view for child clicks.
                    helper.addOnClickListener(R.id.tv_message_unread);
                }
            }
        } else {
            if (bean.getOnlineCommit() == 1) {
                helper.setGone(R.id.tv_message_submit_info, true);
                List<Long> idList = JSON.parseArray(bean.getCommittedList(), Long.class);
                idList = idList == null ? new ArrayList<>() : idList;
                TextView textView = helper.getView(R.id.tv_message_submit_info);
                // The count is the number of committed ids, for example 3 committed of 20 members
                // gives "3" then "/20" after the label, each part in its own colour.
                CommonUtils.setTextColor("提交情况  ", idList.size() + "", "/"+bean.getMemberCount(),
                        R.color.color_message_text, R.color.color_message_blue_text, R.color.color_message_text, textView,mContext);
            } else {
                helper.setGone(R.id.tv_message_submit_info, false);
            }
            helper.setGone(R.id.tv_message_browse, true);
            List<Long> idList = JSON.parseArray(bean.getReadList(), Long.class);
            idList = idList == null ? new ArrayList<>() : idList;
            // Shows read count over member count, for example "12/20".
            helper.setText(R.id.tv_message_browse, idList.size() + "/" + bean.getMemberCount());
            String userId = AccountHelper.getInstance().getUserId();
            // The revoke button appears only when the local form of the current user id equals the
            // task's teacher id.
            boolean isPublisher = CommonUtils.getLocalUserId(userId).equals(bean.getTeacherId() );
            if (isPublisher) {
                helper.setGone(R.id.iv_revoke, true);
                helper.addOnClickListener(R.id.iv_revoke);
            }
        }
    }

    /**
     * Applies the collapsed or expanded state: 2 max lines with a down arrow, or no line limit
     * with an up arrow.
     */
    private void setTextViewLines(TextView tvContent, TextView tvMore, boolean isShowAll) {
        if (!isShowAll) {
            tvContent.setMaxLines(2);
            tvMore.setText("查看全文");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_message_down);
            // Bounds must be set explicitly because setCompoundDrawables draws nothing for a
            // drawable that has no bounds.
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
