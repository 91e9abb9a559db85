/*
 * Binds each NoticeInfoBean to one row of a BaseQuickAdapter list: the message text with an
 * expand/collapse toggle, a class/teacher/time line, an optional media thumbnail picked by
 * getHasAv, and a status area. The expand state is stored on the bean (isShowAll), so a rebind
 * through notifyItemChanged reapplies it. Parent accounts see whether one child id is in the
 * notice's committed or read list. Other accounts see a done/total count and, on their own
 * notices, a revoke button. Row taps are registered as child clicks, so the host handles them.
 */
package com.altebex.education.ui.notice;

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
import com.altebex.education.bean.NoticeInfoBean;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

public class NoticeAdapter extends BaseQuickAdapter<NoticeInfoBean, BaseViewHolder> {

    /**
     * When true, the parent status check uses each item's own children id instead of the
     * adapter-wide childrenId.
     */
    private boolean fromTodo;
    /**
     * Child id checked against committed/read lists for parent accounts when fromTodo is false.
     */
    private Long childrenId;
    private int pos;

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

    /**
     * Every row inflates item_act_notice.
     */
    public NoticeAdapter() {
        super(R.layout.item_act_notice);
    }

    @Override
    protected void convert(BaseViewHolder helper, NoticeInfoBean item) {
        // Child click ids reach the host's child click listener, not this adapter.
        helper.addOnClickListener(R.id.rl_content)
                .addOnClickListener(R.id.rl_media);

        TextView tvContent = helper.getView(R.id.tv_message_content);
        tvContent.setText(item.getContent());
        // Line and ellipsis counts exist only after layout, so they are read just before drawing;
        // the listener removes itself first so it runs once per bind.
        tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                // getLayout can still be null, which yields 0. Checking the ellipsis on the last
                // line catches text already cut at the line limit, where lineCount alone is not
                // above two; four wrapped lines give lineCount 4 and show the toggle.
                int ellipsisCount = tvContent.getLayout() != null ? tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1) : 0;
                int lineCount = tvContent.getLineCount();
                if (ellipsisCount > 0 || lineCount > 2) {
                    helper.setGone(R.id.tv_message_more_content, true);
                    TextView tvMoreContent = helper.getView(R.id.tv_message_more_content);
                    setTextViewLines(tvContent, tvMoreContent, item.isShowAll());
                } else {
                    helper.setGone(R.id.tv_message_more_content, false);
                }
                // Returning true lets this frame draw.
                return true;
            }
        });

        helper.getView(R.id.tv_message_more_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores a rapid second tap, which would flip the state back.
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Flips the flag on the bean, then rebinds the row so onPreDraw applies the
                    // new line limit through setTextViewLines.
                    item.setShowAll(!item.isShowAll());
                    notifyItemChanged(helper.getAdapterPosition());
                }
            }
        });

        TextView tvMessageInfo = helper.getView(R.id.tv_message_info);
        tvMessageInfo.setText(CommonUtils.getShowClassNameTime(item.getClassName(), item.getTeacherName(), CommonUtils.getShowTime(item.getCreateTime()), 4));
        // Rows are recycled, so icons left by an earlier bind are cleared.
        tvMessageInfo.setCompoundDrawables(null, null, null, null);

        ImageView ivMessageAnnex = helper.getView(R.id.iv_message_annex);
        // Media views start hidden on each bind; a getHasAv value other than 0, 1 or 2 leaves them
        // hidden.
        helper.setGone(R.id.tv_voice, false);
        helper.setGone(R.id.rl_media, false);
        helper.setGone(R.id.iv_video, false);
        switch (item.getHasAv()) {
            case 0:
                // Case 0 shows a rounded thumbnail only when a background url is present.
                if (!TextUtils.isEmpty(item.getBgUrl())) {
                    helper.setGone(R.id.rl_media, true);
                    Glide.with(mContext)
                            .load(item.getBgUrl())
                            .transform(new RoundCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                            .placeholder(R.drawable.ic_star_default)
                            .into(ivMessageAnnex);
                }
                break;
            case 1:
                // Case 1 with no background url shows the audio placeholder; with one, it shows
                // the thumbnail plus the tv_voice marker.
                if (TextUtils.isEmpty(item.getBgUrl())) {
                    helper.setGone(R.id.rl_media, true);
                    ivMessageAnnex.setImageResource(R.drawable.ic_message_audio_placeholder);
                } else {
                    helper.setGone(R.id.rl_media, true);
                    Glide.with(mContext)
                            .load(item.getBgUrl())
                            .transform(new RoundCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                            .placeholder(R.drawable.ic_star_default)
                            .into(ivMessageAnnex);
                    helper.setGone(R.id.tv_voice, true);
                }
                break;
            case 2:
                // Case 2 shows the media area and video icon, loading bgUrl without the emptiness
                // check used in the other cases.
                helper.setGone(R.id.rl_media, true);
                helper.setGone(R.id.iv_video, true);
                Glide.with(mContext)
                        .load(item.getBgUrl())
                        .transform(new RoundCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                        .placeholder(R.drawable.ic_star_default)
                        .into(ivMessageAnnex);
                break;
        }

        String userType = AccountHelper.getInstance().getUserType();
        // All four status views are hidden before the user type decides which to show.
        helper.setGone(R.id.tv_message_un_action, false);
        helper.setGone(R.id.tv_message_action, false);
        helper.setGone(R.id.tv_message_browse, false);
        helper.setGone(R.id.iv_revoke, false);
        if ("PARENT".equals(userType)) {
            Logger.e("列表内部数据=" + JSON.toJSONString(item));
            // An onlineCommit of 1 tests the committed list; any other value tests the read list.
            if (item.getOnlineCommit() == 1) {
                // A null parse result becomes an empty list, so contains reads as not done and the
                // button is shown.
                List<Long> committedList = JSON.parseArray(item.getCommittedList(), Long.class);
                if (committedList == null) {
                    committedList = new ArrayList<>();
                }
                Long childId = getChildrenId();
                // With fromTodo each row checks its own child; otherwise every row checks the
                // adapter's childrenId.
                if (committedList.contains(isFromTodo() ? item.getChildrenId() : childId)) {
                    helper.setGone(R.id.tv_message_action, true);
                    helper.setText(R.id.tv_message_action, "已回执");
                } else {
                    helper.setGone(R.id.tv_message_un_action, true);
                    helper.setText(R.id.tv_message_un_action, "回执");
                    // The action button is clickable only in the not-done state.
                    helper.addOnClickListener(R.id.tv_message_un_action);
                }
            } else {
                List<Long> readList = JSON.parseArray(item.getReadList(), Long.class);
                if (readList == null) {
                    readList = new ArrayList<>();
                }
                Long childId = getChildrenId();
                if (readList.contains(isFromTodo() ? item.getChildrenId() : childId)) {
                    helper.setGone(R.id.tv_message_action, true);
                    helper.setText(R.id.tv_message_action, "已阅");
                } else {
                    helper.setGone(R.id.tv_message_un_action, true);
                    helper.setText(R.id.tv_message_un_action, "阅");
                    helper.addOnClickListener(R.id.tv_message_un_action);
                }
            }
        } else {
            // Shows list size over member count, e.g. committed ids [5, 9] with 30 members give
            // "2/30".
            helper.setGone(R.id.tv_message_browse, true);
            TextView tvBrowse = helper.getView(R.id.tv_message_browse);
            if (item.getOnlineCommit() == 1) {
                List<Long> committedList = JSON.parseArray(item.getCommittedList(), Long.class);
                if (committedList == null) {
                    committedList = new ArrayList<>();
                }
                tvBrowse.setText((committedList.size()) + "/" + item.getMemberCount());
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_receipt_state);
                // setCompoundDrawables draws a drawable only after its bounds are set.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvBrowse.setCompoundDrawables(drawable, null, null, null);
            } else {
                List<Long> readList = JSON.parseArray(item.getReadList(), Long.class);
                if (readList == null) {
                    readList = new ArrayList<>();
                }
                tvBrowse.setText((readList.size()) + "/" + item.getMemberCount());
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_message_browse);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvBrowse.setCompoundDrawables(drawable, null, null, null);
            }
            // Revoke appears only when the notice's teacherId equals the local user id.
            if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(item.getTeacherId())) {
                helper.setGone(R.id.iv_revoke, true);
                helper.addOnClickListener(R.id.iv_revoke);
            }
        }
    }

    /**
     * Collapsed: two lines, expand label and down arrow. Expanded: no line limit, collapse label
     * and up arrow.
     */
    private void setTextViewLines(TextView tvContent, TextView tvMoreContent, boolean isShowAll) {
        if (!isShowAll) {
            tvContent.setMaxLines(2);
            tvMoreContent.setText("查看全文");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_message_down);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMoreContent.setCompoundDrawables(null, null, drawable, null);
        } else {
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvMoreContent.setText("收起");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_message_up);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvMoreContent.setCompoundDrawables(null, null, drawable, null);
        }
    }
}
