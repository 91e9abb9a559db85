/*
 * Renders each StarRankBean as one cell of the class comment grid. A cell shows the name, the
 * avatar, a selection icon in multi-select mode, the praise and improve scores, and optionally a
 * score badge after a comment has been applied. Row 0 is treated as the whole-class entry and gets
 * a fixed icon instead of a loaded avatar. setMulti and setCommentAction only store state, so the
 * caller must refresh the adapter afterwards for the change to show.
 */
package com.altebex.education.ui.star;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.StarRankBean;
import com.altebex.education.bean.UpdataScoreBean;
import com.altebex.education.util.CommonUtils;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * 随堂点评班级列表Adapter
 */
public class CommentClassAdapter extends BaseQuickAdapter<StarRankBean, BaseViewHolder> {
    private boolean multi = false;
    /**
     * action and usb are always set together; usb carries the ids of the children just scored and
     * the score used to pick the badge icon.
     */
    private boolean action = false;
    private UpdataScoreBean usb;

    public void setCommentAction(boolean action, UpdataScoreBean usb) {
        this.action = action;
        this.usb = usb;
    }

    public CommentClassAdapter() {
        super(R.layout.item_comment_class);
    }

    public boolean isMulti() {
        return multi;
    }

    public void setMulti(boolean multi) {
        this.multi = multi;
    }

    @Override
    protected void convert(BaseViewHolder helper, StarRankBean item) {
        //班级姓名
        helper.setText(R.id.tv_name, item.getChildrenName());
        //多选
        if (multi) {
            // In BaseQuickAdapter the boolean passed to setGone is visibility: true shows the
            // view, and false makes it GONE.
            helper.setGone(R.id.iv_select, true);
            if (item.isCheck()) {
                helper.setImageResource(R.id.iv_select, R.drawable.ic_student_select);
            } else {
                helper.setImageResource(R.id.iv_select, R.drawable.ic_student_unselect);
            }
        } else {
            helper.setGone(R.id.iv_select, false);
        }

        //头像
        CircleImageView civ = helper.getView(R.id.iv_header);

        // Position 0 is the whole-class entry, so it never loads a remote avatar.
        if (helper.getAdapterPosition() == 0) {
            civ.setImageResource(R.drawable.ic_all_class);
        } else {
            // Glide loads the avatar asynchronously and shows the default student avatar until the
            // image arrives.
            Glide.with(mContext)
                    .load(item.getAvatar())
                    .placeholder(R.drawable.ic_avatar_student_default)
                    .into(civ);
        }


        //表扬分数
        helper.setGone(R.id.tv_sad, false);
        // tv_sad is hidden above so a recycled row does not keep a stale value; only the case
        // where both scores are nonzero shows it again.
        TextView textView = helper.getView(R.id.tv_happy);
        // The four conditions are mutually exclusive and cover every combination, so exactly one
        // runs. Praise 3 and improve 0 shows "3" with a happy face. Praise 0 and improve 2 shows
        // "2" with a sad face. Praise 3 and improve 2 shows happy 3 plus tv_sad showing 2. Praise
        // 0 and improve 0 shows "0" with the default face.
        if (item.getPraiseScore() != 0 && item.getImproveScore() == 0) {
            textView.setText(item.getPraiseScore() + "");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_happy);
            // setCompoundDrawables uses the drawable's own bounds, so the bounds must be set here
            // or the icon is drawn with zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }

        if (item.getPraiseScore() == 0 && item.getImproveScore() != 0) {
            textView.setText(item.getImproveScore() + "");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_sad);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }

        if (item.getPraiseScore() != 0 && item.getImproveScore() != 0) {
            textView.setText(item.getPraiseScore() + "");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_happy);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
            helper.setGone(R.id.tv_sad, true);
            helper.setText(R.id.tv_sad, item.getImproveScore() + "");
        }

        if (item.getPraiseScore() == 0 && item.getImproveScore() == 0) {
            textView.setText("0");
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.ic_face_default);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            textView.setCompoundDrawables(drawable, null, null, null);
        }
        // Hides the badge by default so recycled rows do not carry one over; each return below
        // leaves it hidden unless the row matched.
        helper.setGone(R.id.iv_action,false);

        if (action) {
            if (usb == null || usb.getChildrenIds() == null || usb.getChildrenIds().size() <= 0) {
                return;
            }
            // If the number of ids equals the row count minus the whole-class row, every student
            // was scored and only row 0 gets the badge. With 30 rows and 29 ids, only row 0 shows
            // it. With 3 ids, just those 3 student rows show it.
            if (usb.getChildrenIds().size() != (getData().size() - 1)) {
                for (Long value : usb.getChildrenIds()) {
                    if (value.equals(item.getChildrenId())) {
                        helper.setGone(R.id.iv_action, true);
                        ImageView iv = helper.getView(R.id.iv_action);
                        // CommonUtils.getScoreSrcId picks the badge image from the applied score.
                        iv.setImageResource(CommonUtils.getScoreSrcId(usb.getScore()));
                        return;
                    }
                }
            } else {
                if (helper.getAdapterPosition() == 0) {
                    helper.setGone(R.id.iv_action, true);
                    ImageView iv = helper.getView(R.id.iv_action);
                    iv.setImageResource(CommonUtils.getScoreSrcId(usb.getScore()));
                }
            }
        }

    }
}
