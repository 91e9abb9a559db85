/*
 * Binds each class-circle post into an item_circle_detail row: the publisher's avatar and name, a
 * collapsible text body, either one video cover or a nine-image grid built from the attachment
 * string, the time, likes and a nested comment list. Taps on the header, like, chat, share and
 * revoke icons go through the base adapter's child-click registration. Replies to comments and
 * comment deletes go to the OnActionListener given at construction. Before each callback,
 * circlePos and commentPos are set so the receiver can read which post and which comment the
 * action targets. The expanded or collapsed state of the text lives on the bean, not on the view.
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

public class CircleDetailAdapter extends BaseQuickAdapter<CircleInfoBean, BaseViewHolder> {
    public int getCirclePos() {
        return circlePos;
    }

    public void setCirclePos(int circlePos) {
        this.circlePos = circlePos;
    }

    /**
     * Adapter position of the post that the last reply or delete action targets; it is written
     * just before OnAction fires.
     */
    private int circlePos;

    public int getCommentPos() {
        return commentPos;
    }

    public void setCommentPos(int commentPos) {
        this.commentPos = commentPos;
    }

    /**
     * Position of the targeted comment inside that post's comment list; it only has meaning
     * together with circlePos.
     */
    private int commentPos;

    /**
     * Type 0 carries the reply text typed in the chat dialog; type 1 is a delete request and its
     * message is null.
     */
    public interface OnActionListener {
        void OnAction(int type, String msg);
    }

    private OnActionListener mListener;

    /**
     * The listener may be null; every call site checks it, so a null listener only disables
     * replies and deletes.
     */
    public CircleDetailAdapter(OnActionListener mListener) {
        super(R.layout.item_circle_detail);
        this.mListener = mListener;
    }

    /**
     * Runs on every bind, including rebinds from notifyItemChanged. Visibilities and icons are
     * therefore set explicitly for each case, because a recycled row would otherwise keep the
     * previous post's state.
     */
    @Override
    protected void convert(final BaseViewHolder helper, final CircleInfoBean bean) {
        ImageView imageView = helper.getView(R.id.iv_header);
        //小助手
        if ("HELPER".equals(bean.getClassCircleType())) {
            CircleImageUtil.getInstance().loadCircleImage(mContext, imageView, R.drawable.ic_star_default, "https://assets.example/helper/class-circle/icon/icon-216.png");
            helper.setText(R.id.tv_user_name, "优学生小助手");
        } else if ("CIRCLE".equals(bean.getClassCircleType())) {
            //家长
            if ("PARENT".equals(bean.getTypePublisher())) {
                CircleImageUtil.getInstance().loadCircleImage(mContext, imageView, R.drawable.ic_avatar_student_default, bean.getChildrenAvatar());
                String relationship = "";
                // The relationship text is added only when present, so a parent post reads as the
                // child's name, an optional relationship, a space, then the grade name.
                if (!TextUtils.isEmpty(bean.getRelationship())) {
                    relationship = RelationshipUtil.getRelationshipName(bean.getRelationship());
                }
                helper.setText(R.id.tv_user_name, bean.getChildrenRealName() + relationship + " " + bean.getGradeName());
            } else {
                //老师
                CircleImageUtil.getInstance().loadCircleImage(mContext, imageView, R.drawable.ic_avatar_teacher_default, bean.getAvatarPublisher());
                helper.setText(R.id.tv_user_name, bean.getNamePublisher());
            }
        }


        // The revoke icon shows only when both the publisher id (compared with the local form of
        // the current user's id) and the publisher type match the signed-in account; a matching id
        // alone is not enough.
        if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(bean.getUserIdPublisher()) && AccountHelper.getInstance().getUserType().equals(bean.getTypePublisher())) {
            helper.setGone(R.id.iv_revoke, true);
            helper.addOnClickListener(R.id.iv_revoke);
        } else {
            helper.setGone(R.id.iv_revoke, false);
        }
        helper.addOnClickListener(R.id.iv_header, R.id.iv_like, R.id.iv_chat, R.id.iv_share);
        /** 展示全文, 收起*/
        TextView text = helper.getView(R.id.tv_content);
        // Line count and ellipsis are only known after layout, so the toggle decision is made in a
        // pre-draw listener added after the text is set.
        text.setText(bean.getContent());
        // 获取TextView的ViewTreeObserver
        text.getViewTreeObserver().addOnPreDrawListener(
          new ViewTreeObserver.OnPreDrawListener() {
              @Override
              public boolean onPreDraw() {
                  //避免重复监听
                  text.getViewTreeObserver().removeOnPreDrawListener(this);
                  // The listener removes itself first so it runs once per bind instead of on every
                  // later draw pass.
                  int ellipsisCount = 0;
                  if (text.getLayout() != null) {
                      // While the text is capped at 3 lines, lineCount is 3 and only the last
                      // line's ellipsis count shows truncation; lineCount > 3 covers the expanded
                      // case.
                      ellipsisCount = text.getLayout().getEllipsisCount(text.getLineCount() - 1);
                  }
                  int lineCount = text.getLineCount();
                  //这里简单的根据最大行数是否大于3,来显示展开、收起
                  if (ellipsisCount > 0 || lineCount > 3) {
                      //设置为展开收起状态
                      helper.setGone(R.id.tv_show_all, true);
                      TextView expandTv = helper.getView(R.id.tv_show_all);
                      // This applies maxLines from the bean's flag, and returning true lets this
                      // same frame draw with that limit.
                      setTextViewLines(text, expandTv, bean.isShowAll());
                  } else {
                      // Short text hides the toggle and leaves maxLines as it is.
                      helper.setGone(R.id.tv_show_all, false);
                  }
                  // 返回true，继续绘制
                  return true;
              }
          });
        // 为展开收起状态添加监听器
        helper.getView(R.id.tv_show_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Fast repeat taps are dropped, so one tap flips the state only once.
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // 切换展开/收起状态
                bean.setShowAll(!bean.isShowAll());
                // Flipping the flag and rebinding this row reruns convert, whose pre-draw listener
                // then applies the new line limit and label.
                notifyItemChanged(helper.getAdapterPosition());
            }
        });

        String attachment = bean.getAttachment();
        if (!TextUtils.isEmpty(attachment)) {
            // A video is a single string ending in "_HMVideo"; anything else is treated as
            // comma-separated image URLs.
            if (bean.getAttachment().endsWith("_HMVideo")) {
                final String video = attachment.substring(0, attachment.lastIndexOf("_HMVideo"));
                // 封面图: 去掉末尾12个字符后拼接"_1.jpg"
                String url = attachment.substring(0, attachment.length() - 12) + "_1.jpg";
                Logger.e("视频地址=" + video + " 图片地址=" + url);
                Glide.with(mContext)
                  .load(url)
                  .transform(new RoundCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                  .placeholder(R.drawable.ic_star_default)
                  .into((ImageView) helper.getView(R.id.iv_video));
                helper.setGone(R.id.rl_video, true);
                helper.getView(R.id.rl_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        CommonUtils.startFullscreenDirectly(mContext, JzvdStd.class, video, "");
                    }
                });
                // Only one media container is visible at a time: the video shows and the grid
                // hides.
                helper.setGone(R.id.nine_gride_view, false);

            } else {
                // Each entry serves as both thumbnail and large image, so "a.jpg,b.jpg" yields two
                // cells whose viewer opens the same URLs.
                List<String> attachmentList = Arrays.asList(attachment.split(","));
                if (attachmentList != null && attachmentList.size() > 0) {
                    /** 处理九宫格布局*/
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (String str : attachmentList) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(str);
                        info.setBigImageUrl(str);
                        imageInfo.add(info);
                    }
                    NineGridView nineGridView = helper.getView(R.id.nine_gride_view);
                    // A new grid adapter is set on every bind because the grid view may be
                    // recycled from another post.
                    nineGridView.setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));
                    helper.setGone(R.id.nine_gride_view, true);
                    helper.setGone(R.id.rl_video, false);
                }
            }
        } else {
            // With no attachment, both media containers are hidden.
            helper.setGone(R.id.rl_video, false);
            helper.setGone(R.id.nine_gride_view, false);
        }

        /** 处理评论*/
        if ("YES".equals(bean.getNoComment())) {
            // Only the exact value "YES" hides the chat icon; any other value, including null,
            // shows it.
            helper.setGone(R.id.iv_chat, false);
        } else {
            helper.setGone(R.id.iv_chat, true);
        }

        /** 发送时间处理*/
        String showTime = CommonUtils.getShowTime(bean.getCreateTime());
        helper.setText(R.id.tv_time, showTime);
        helper.addOnClickListener(R.id.iv_header, R.id.iv_like, R.id.iv_share, R.id.iv_chat);
        // The action area starts hidden and the like icon starts unliked because the row may be
        // recycled; each is turned on below only when the post's data calls for it.
        helper.setGone(R.id.ll_action, false);
        ImageView iv_like = helper.getView(R.id.iv_like);
        iv_like.setImageResource(R.drawable.ic_circle_like_false);
        if ((bean.getComment() != null && bean.getComment().size() > 0) || (bean.getPraise() != null && bean.getPraise().size() > 0)) {
            // Each sub-part is hidden first and shown again only if its own list is non-empty.
            helper.setGone(R.id.ll_action, true);
            helper.setGone(R.id.tv_like_user, false);
            helper.setGone(R.id.rv_chat, false);
            helper.setGone(R.id.circle_line, false);
            /** 点赞*/
            String names = "";
            if (bean.getPraise() != null && bean.getPraise().size() > 0) {
                helper.setGone(R.id.tv_like_user, true);
                for (CircleChatBean circleChatBean : bean.getPraise()) {
                    // Names are joined with a trailing comma, which the substring below removes:
                    // praisers A and B give "A,B," and the row shows "A,B". The list is non-empty
                    // here, so the string always ends with a comma to remove.
                    names += circleChatBean.getUserName() + ",";
                    // The filled icon shows if any praise entry matches the current user by both
                    // local id and user type.
                    if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(circleChatBean.getUserId()) && circleChatBean.getUserType().equals(AccountHelper.getInstance().getUserType())) {
                        iv_like.setImageResource(R.drawable.ic_circle_like_true);
                    }
                }
                helper.setText(R.id.tv_like_user, names.substring(0, names.length() - 1));
            }
            /** 评论列表*/
            if (bean.getComment() != null && bean.getComment().size() > 0) {
                helper.setGone(R.id.rv_chat, true);
                RecyclerView rvChat = helper.getView(R.id.rv_chat);
                // A new layout manager and CircleTxtAdapter are created on each bind, so their
                // listeners capture this row's helper and bean.
                rvChat.setLayoutManager(new LinearLayoutManager(mContext));
                final CircleTxtAdapter circleTxtAdapter = new CircleTxtAdapter();
                circleTxtAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        // Tapping one's own comment opens no reply dialog; only the id is compared
                        // here, not the user type.
                        if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(circleTxtAdapter.getItem(position).getUserId())) {
                            return;
                        }
                        new CircleChatDialog(mContext, new CircleChatDialog.OnMessageListener() {
                            @Override
                            public void OnMessage(String msg) {
                                if (mListener != null) {
                                    // The post position is read when the message arrives, not when
                                    // the dialog opened, so it reflects the row's current place.
                                    setCirclePos(helper.getAdapterPosition());
                                    setCommentPos(position);
                                    mListener.OnAction(0, msg);
                                }
                            }
                        }).show();
                    }
                });
                /** long点击*/
                circleTxtAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, final int position) {
                        setCirclePos(helper.getAdapterPosition());
                        // The post is looked up by the row's current adapter position rather than
                        // by the bound bean.
                        CircleInfoBean item = getItem(helper.getAdapterPosition());
                        // The post's publisher may delete any comment on it; otherwise only the
                        // comment's author, matched by id and type, may. Both branches show the
                        // same popup and send OnAction(1, null).
                        if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(item.getUserIdPublisher()) && AccountHelper.getInstance().getUserType().equals(item.getTypePublisher())) {
                            new DeletPopWindow(mContext, new DeletPopWindow.OnClickListener() {
                                @Override
                                public void onClick() {
                                    if (mListener != null) {
                                        setCirclePos(helper.getAdapterPosition());
                                        setCommentPos(position);
                                        mListener.OnAction(1, null);
                                    }
                                }
                            }).showViewTop(view);
                        } else if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(circleTxtAdapter.getItem(position).getUserId()) && AccountHelper.getInstance().getUserType().equals(circleTxtAdapter.getItem(position).getUserType())) {
                            new DeletPopWindow(mContext, new DeletPopWindow.OnClickListener() {
                                @Override
                                public void onClick() {
                                    if (mListener != null) {
                                        setCirclePos(helper.getAdapterPosition());
                                        setCommentPos(position);
                                        mListener.OnAction(1, null);
                                    }
                                }
                            }).showViewTop(view);
                        }
                        // The long press is consumed even when neither condition holds and no
                        // popup appears.
                        return true;
                    }
                });
                rvChat.setAdapter(circleTxtAdapter);
                // The comment data is set after the adapter is attached, so the nested list shows
                // it on this bind.
                circleTxtAdapter.setNewData(bean.getComment());
            }
            if (bean.getPraise() != null && bean.getPraise().size() > 0 && bean.getComment() != null && bean.getComment().size() > 0) {
                // The divider between likes and comments appears only when both are present.
                helper.setGone(R.id.circle_line, true);
            }
        }

    }


    /**
     * 设置TextView的行数
     *
     * @param origin     原文本
     * @param expandTv   可点击的TextView（全文/收起）
     * @param isShowAll 原文本的显示行数状态
     */
    private void setTextViewLines(TextView origin, TextView expandTv, boolean isShowAll) {
        // 原文本收起时最多显示3行
        if (!isShowAll) {
            // The 3 here must stay equal to the "lineCount > 3" threshold in convert; otherwise
            // the toggle would show for text that fits or stay hidden for text that is cut.
            origin.setMaxLines(3);
            expandTv.setText("全文");
        } else {
            // Integer.MAX_VALUE removes the line cap altogether.
            origin.setMaxLines(Integer.MAX_VALUE);
            expandTv.setText("收起");
        }
    }
}
