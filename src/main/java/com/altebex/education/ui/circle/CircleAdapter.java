/*
 * Binds class-circle posts to a RecyclerView row by row. Each row gets an avatar and name chosen
 * by post and publisher type, a collapsible text body, a video thumbnail or a nine-grid of images
 * parsed from the attachment string, a like line and a nested comment list. Comment taps and long
 * presses open a reply dialog or a delete popup. Before calling OnActionListener, the adapter
 * stores the row position and comment index in its fields. getViewPos, getDataPos and
 * getCommentPos then translate these, correcting for a list header that may have been added or
 * removed since. Optional parts have their visibility set on each bind because rows are recycled.
 */
package com.altebex.education.ui.circle;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.base.core.imageloader.RoundCornersTransformation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.CircleInfoBean;
import com.altebex.education.dialog.CircleChatDialog;
import com.altebex.education.dialog.DeletPopWindow;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.RelationshipUtil;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CircleAdapter extends BaseQuickAdapter<CircleInfoBean, BaseViewHolder> {

    /**
     * Receives reply and delete requests. When it is null, the dialogs still open but their
     * confirmations are dropped.
     */
    private OnActionListener mListener;
    /**
     * Holds an adapter position, which includes the header row when it was stored through
     * setViewPos.
     */
    private int circlePos;//第几条
    private int commentPos;//第几条评论
    /**
     * Remembers whether a header existed when circlePos was stored, so later reads can compensate
     * if that has changed.
     */
    private boolean hasHeader;//是否有头部

    //前面有几个view
    public void setViewPos(int pos) {
        if (getHeaderLayoutCount() > 0) {
            hasHeader = true;
        } else {
            hasHeader = false;
        }
        this.circlePos = pos;
    }

    /**
     * Returns the stored position adjusted to the current header state. A position of 3 stored
     * with a header that has since been removed gives 2. A position of 3 stored without a header
     * that has since been added gives 4. Only one header row is counted.
     */
    public int getViewPos() {
        int res = 0;
        if (hasHeader) {
            if (getHeaderLayoutCount() > 0) {
                res = circlePos;
            } else {
                res = circlePos - 1;
            }
        } else {
            if (getHeaderLayoutCount() > 0) {
                res = circlePos + 1;
            } else {
                res = circlePos;
            }
        }
        return res;
    }

    /**
     * Converts the stored position to an index in the data list by removing the header row that
     * existed when it was stored. Position 3 stored with a header is data item 2.
     */
    public int getDataPos() {
        int res = 0;
        if (hasHeader) {
            res = circlePos - 1;
        } else {
            res = circlePos;
        }
        return res;
    }

    /**
     * The inverse of getDataPos: takes a data index and stores the matching adapter position,
     * adding 1 when a header is present. Data index 2 is stored as 3.
     */
    public void setDataViewPos(int pos) {
        if (getHeaderLayoutCount() > 0) {
            hasHeader = true;
            this.circlePos = pos + 1;
        } else {
            hasHeader = false;
            this.circlePos = pos;
        }
    }

    public int getCommentPos() {
        return commentPos;
    }

    public void setCommentPos(int commentPos) {
        this.commentPos = commentPos;
    }

    public CircleAdapter(OnActionListener listener) {
        super(R.layout.item_fragment_circle);
        this.mListener = listener;
    }

    @Override
    protected void convert(final BaseViewHolder helper, final CircleInfoBean bean) {
        try {
            ImageView imageView = helper.getView(R.id.iv_header);
            //设置头像和名字
            if ("HELPER".equals(bean.getClassCircleType())) {//优学生小助手

                CircleImageUtil.getInstance().loadCircleImage(mContext, imageView, R.drawable.ic_star_default, "https://assets.example/helper/class-circle/icon/icon-216.png");
                helper.setText(R.id.tv_user_name, "优学生小助手");
                imageView.setOnClickListener(null);

                helper.setGone(R.id.iv_like, false);
                helper.setGone(R.id.iv_chat, false);
                helper.setGone(R.id.iv_share, false);

            } else if ("CIRCLE".equals(bean.getClassCircleType())) {//班级圈
                // Parent posts show the child's avatar and a name built from the child's name, the
                // relationship label and the grade name.
                if ("PARENT".equals(bean.getTypePublisher())) {//家长
                    CircleImageUtil.getInstance().loadCircleImage(mContext, imageView, R.drawable.ic_avatar_student_default, bean.getChildrenAvatar());
                    String relationship = "";
                    if (!TextUtils.isEmpty(bean.getRelationship())) {
                        relationship = RelationshipUtil.getRelationshipName(bean.getRelationship());
                    }
                    helper.setText(R.id.tv_user_name, bean.getChildrenRealName() + relationship + " " + bean.getGradeName());
                } else {//老师
                    CircleImageUtil.getInstance().loadCircleImage(mContext, imageView, R.drawable.ic_avatar_teacher_default, bean.getAvatarPublisher());
                    helper.setText(R.id.tv_user_name, bean.getNamePublisher());
                }
                // Avatar taps are reported through the base adapter's child-click handling for
                // class posts only; helper posts clear the listener.
                helper.addOnClickListener(R.id.iv_header);

                helper.setGone(R.id.iv_like, true);
                helper.setGone(R.id.iv_share, true);
                // The comment button is hidden when the post's noComment flag is "YES".
                if ("YES".equals(bean.getNoComment())) {//不能评论
                    helper.setGone(R.id.iv_chat, false);
                } else {//可以评论
                    helper.setGone(R.id.iv_chat, true);
                }
            }

            // Revoke is shown only when both the local user id and the user type match the
            // publisher. Otherwise it is hidden, so a recycled row does not keep it.
            if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(bean.getUserIdPublisher()) &&
                    AccountHelper.getInstance().getUserType().equals(bean.getTypePublisher())) {//显示撤回
                helper.setGone(R.id.iv_revoke, true);
                helper.addOnClickListener(R.id.iv_revoke);
            } else {
                helper.setGone(R.id.iv_revoke, false);
            }
            helper.addOnClickListener(R.id.iv_like, R.id.iv_chat, R.id.iv_share);

            //展开与收起
            final TextView textView = helper.getView(R.id.tv_content);

            textView.setText(bean.getContent());

            // Line counts are known only after layout, so the check runs in a pre-draw pass.
            // Removing the listener first makes it run once per bind.
            textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    textView.getViewTreeObserver().removeOnPreDrawListener(this);
                    //获取最后一行被省略的字符数
                    int ellipsisCount = 0;
                    if (textView.getLayout() != null) {
                        // An ellipsis on the last line, or more than three lines, means the text
                        // is longer than the collapsed view. In that case the toggle is shown and
                        // the bean's showAll flag decides whether the text is collapsed or
                        // expanded.
                        ellipsisCount = textView.getLayout().getEllipsisCount(textView.getLineCount() - 1);
                    }
                    int lineCount = textView.getLineCount(); //获取行数
                    if (ellipsisCount > 0 || lineCount > 3) {
                        helper.setGone(R.id.tv_show_all, true);
                        TextView showAll = helper.getView(R.id.tv_show_all);
                        setTextViewLines(textView, showAll, bean.isShowAll());
                    } else {
                        helper.setGone(R.id.tv_show_all, false);
                    }
                    //返回true，表示应用布局，继续绘制
                    return true;
                }
            });

            helper.getView(R.id.tv_show_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DoubleUtils.isFastDoubleClick()) {
                        // The expand state lives in the bean rather than the view, so it survives
                        // recycling. notifyItemChanged rebinds the row, and the pre-draw pass then
                        // applies the new line limit.
                        bean.setShowAll(bean.isShowAll() ? false : true);
                        notifyItemChanged(helper.getAdapterPosition());
                    }
                }
            });

            final String picUrl = bean.getAttachment();
            if (!TextUtils.isEmpty(picUrl)) {
                // The attachment marks a video with the suffix "_HMVideo", and the video URL is
                // everything before it. The thumbnail URL drops the last 12 characters (the
                // 8-character marker plus the 4 before it) and appends "_1.jpg". So
                // "a/b.mp4_HMVideo", which is 15 characters, gives video "a/b.mp4" and thumbnail
                // "a/b_1.jpg".
                if (bean.getAttachment().endsWith("_HMVideo")) {//视频
                    final String video = picUrl.substring(0, picUrl.lastIndexOf("_HMVideo"));
                    final String url = picUrl.substring(0, picUrl.length() - 12) + "_1.jpg";//图片

                    Logger.e("视频地址=" + video + " 图片地址=" + url);

                    Glide.with(mContext).load(url)
                            .transform(new RoundCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                            .placeholder(R.drawable.ic_star_default).into((ImageView) helper.getView(R.id.iv_video));//圆角图片
                    helper.setGone(R.id.rl_video, true);
                    helper.getView(R.id.rl_video).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!DoubleUtils.isFastDoubleClick()) {
                                CommonUtils.startFullscreenDirectly(mContext, JzvdStd.class, video, "");
                            }
                        }
                    });
                    helper.setGone(R.id.nine_gride_view, false);
                } else {//图片
                    // Otherwise the attachment is a comma-separated list of image URLs, and each
                    // URL is used as both thumbnail and full image. "a.jpg,b.jpg" yields two grid
                    // cells.
                    final List<String> list = Arrays.asList(picUrl.split(","));
                    if (list != null && list.size() > 0) {
                        ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                        for (String url : list) {
                            ImageInfo info = new ImageInfo();
                            info.setThumbnailUrl(url);
                            info.setBigImageUrl(url);
                            imageInfo.add(info);
                        }
                        NineGridView nineGridView = helper.getView(R.id.nine_gride_view);
                        nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                        helper.setGone(R.id.nine_gride_view, true);
                        helper.setGone(R.id.rl_video, false);
                    }
                }

            } else {
                // With no attachment, both media views are hidden so a recycled row shows neither.
                helper.setGone(R.id.rl_video, false);
                helper.setGone(R.id.nine_gride_view, false);
            }
            //设置时间
            helper.setText(R.id.tv_time, CommonUtils.getShowTime(bean.getCreateTime()));

            helper.addOnClickListener(R.id.iv_like, R.id.iv_share, R.id.iv_chat);
            // Starts from a hidden action area and an unliked icon, because a recycled row may
            // still hold the previous post's state. The block below reveals only the parts that
            // have data.
            helper.setGone(R.id.ll_action, false);
            ImageView ivLike = helper.getView(R.id.iv_like);
            ivLike.setImageResource(R.drawable.ic_circle_like_false);
            if ((bean.getComment() != null && bean.getComment().size() > 0) || (bean.getPraise() != null && bean.getPraise().size() > 0)) {
                helper.setGone(R.id.ll_action, true);
                helper.setGone(R.id.tv_like_user, false);
                helper.setGone(R.id.rv_chat, false);
                helper.setGone(R.id.circle_line, false);
                //设置点赞
                if (bean.getPraise() != null && bean.getPraise().size() > 0) {
                    helper.setGone(R.id.tv_like_user, true);
                    String likeUserNames = "";
                    for (CircleChatBean c : bean.getPraise()) {
                        likeUserNames += c.getUserName() + ",";
                        // The like icon turns on when any praise comes from the local user with
                        // the same user type.
                        if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(c.getUserId()) &&
                                c.getUserType().equals(AccountHelper.getInstance().getUserType())) {
                            ivLike.setImageResource(R.drawable.ic_circle_like_true);
                        }
                    }
                    // Drops the trailing comma: praises from A and B build "A,B," and display
                    // "A,B".
                    helper.setText(R.id.tv_like_user, likeUserNames.substring(0, likeUserNames.length() - 1));
                }
                //设置评论列表
                if (bean.getComment() != null && bean.getComment().size() > 0) {
                    helper.setGone(R.id.rv_chat, true);
                    RecyclerView recyclerView = helper.getView(R.id.rv_chat);
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    // A new comment adapter and new listeners are created on every bind, so the
                    // closures capture this row's helper and the tapped comment's position.
                    CircleTxtAdapter circleTxtAdapter = new CircleTxtAdapter();
                    circleTxtAdapter.setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                            if (!DoubleUtils.isFastDoubleClick()) {
                                // Tapping another user's comment opens a reply dialog. Only the
                                // user id is compared here, and tapping one's own comment does
                                // nothing.
                                if (!CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(circleTxtAdapter.getItem(position).getUserId())) {
                                    //回复弹窗
                                    CircleChatDialog chatdialog = new CircleChatDialog(mContext, new CircleChatDialog.OnMessageListener() {
                                        @Override
                                        public void OnMessage(String content) {//主动

                                            if (mListener != null) {
                                                // The row and comment positions are stored just
                                                // before the callback, so the listener can read them
                                                // through getViewPos, getDataPos and getCommentPos.
                                                setViewPos(helper.getAdapterPosition());
                                                setCommentPos(position);
                                                mListener.OnAction(0, content);
                                            }
                                        }
                                    });
                                    chatdialog.show();
                                }
                            }
                        }
                    });
                    circleTxtAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                        @Override
                        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                            // The post is looked up in the data list by converting this row's
                            // adapter position through getDataPos.
                            setViewPos(helper.getAdapterPosition());
                            CircleInfoBean circleInfoBean = getItem(getDataPos());
                            // The post's publisher may delete any comment on it. Other users may
                            // delete only comments they wrote, matched by both id and user type.
                            if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(circleInfoBean.getUserIdPublisher()) &&
                                    AccountHelper.getInstance().getUserType().equals(circleInfoBean.getTypePublisher())) {//是自己的圈子

                                DeletPopWindow deletPopWindow = new DeletPopWindow(mContext, new DeletPopWindow.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        if (mListener != null) {
                                            setViewPos(helper.getAdapterPosition());
                                            setCommentPos(position);
                                            mListener.OnAction(1, null);
                                        }
                                    }
                                });
                                deletPopWindow.showViewTop(view);
                            } else if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(circleTxtAdapter.getItem(position).getUserId()) &&
                                    AccountHelper.getInstance().getUserType().equals(circleTxtAdapter.getItem(position).getUserType())) {

                                DeletPopWindow deletPopWindow = new DeletPopWindow(mContext, new DeletPopWindow.OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        if (mListener != null) {
                                            setViewPos(helper.getAdapterPosition());
                                            setCommentPos(position);
                                            mListener.OnAction(1, null);
                                        }
                                    }
                                });
                                deletPopWindow.showViewTop(view);
                            }
                            // The long press is consumed even when no popup is shown.
                            return true;
                        }
                    });
                    recyclerView.setAdapter(circleTxtAdapter);
                    circleTxtAdapter.setNewData(bean.getComment());
                }

                // The divider between the like line and the comment list appears only when both
                // exist.
                if (bean.getPraise() != null && bean.getPraise().size() > 0) {
                    if (bean.getComment() != null && bean.getComment().size() > 0) {
                        helper.setGone(R.id.circle_line, true);
                    }
                }
            }
        } catch (Exception e) {
            // Any exception while binding is logged and leaves the row partly bound instead of
            // propagating out of convert.
            Logger.e("CircleAdapter convert error=" + e.getMessage());
        }
    }

    /**
     * Collapsed shows at most three lines with the label "全文". Expanded removes the limit and
     * shows "收起".
     */
    private void setTextViewLines(TextView textView, TextView showAll, boolean show) {
        if (!show) {
            textView.setMaxLines(3);
            showAll.setText("全文");
        } else {
            textView.setMaxLines(Integer.MAX_VALUE);
            showAll.setText("收起");
        }
    }

    /**
     * Callback to the hosting screen. The adapter sets its position fields before each call, so
     * the target post and comment can be read back from it.
     */
    public interface OnActionListener {
        void OnAction(int action, String content);//0主动回复 1删除评论
    }
}
