/*
 * Binds each circle post (CircleInfoBean) into a list row: a relative date stamp, the publisher
 * name, text that collapses at three lines, either a video cover or an image grid, and a like and
 * comment block with a nested comment list. Taps on the header, like, chat, share and revoke icons
 * are registered with the base adapter. Comment taps and long presses become OnActionListener
 * calls instead. Before each such call the adapter stores the post's adapter position and the
 * comment's index in pos and commentPos, and the listener reads them back through getPos and
 * getCommentPos to find the post and comment it must act on.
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
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.CircleInfoBean;
import com.altebex.education.dialog.CircleChatDialog;
import com.altebex.education.dialog.DeletPopWindow;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.RelationshipUtil;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.ninegrid.ImageInfo;
import com.lzy.ninegrid.NineGridView;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

public class PersonalCircleAdapter extends BaseQuickAdapter<CircleInfoBean, BaseViewHolder> {
    /**
     * Receives comment actions: type 0 with the typed text for a reply, and type 1 with null for a
     * delete.
     */
    private OnActionListener mListener;
    public interface OnActionListener {
        void OnAction(int type, String msg);
    }


    /**
     * Adapter position of the post whose comment was last acted on; it is set just before each
     * OnAction call.
     */
    private int pos;
    /**
     * Index, within that post's comment list, of the comment last acted on.
     */
    private int commentPos;

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public int getCommentPos() {
        return commentPos;
    }

    public void setCommentPos(int commentPos) {
        this.commentPos = commentPos;
    }

    /**
     * The listener may be null; every call to it is guarded by a null check.
     */
    public PersonalCircleAdapter( OnActionListener mOnActionListener) {
        super(R.layout.item_personal_circle);
        mListener = mOnActionListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, CircleInfoBean bean) {
        //日期 今天 昨天 月 年
        Calendar ca = Calendar.getInstance();
        // sca holds the post's creation time and ca the current time; the two are compared by year
        // and then by day of year.
        Calendar sca = Calendar.getInstance();
        sca.setTime(CommonUtils.getDateFromTime(bean.getCreateTime()));

        if(sca.get(Calendar.YEAR) == ca.get(Calendar.YEAR)){
            // Within the same year the day-of-year difference picks the label: 0 shows "今天", 1
            // shows "昨天", and more than 1 shows day and month, so a post from 5 March seen on 20
            // March shows "5" and "3月". Calendar months start at zero, hence the +1.
            if(ca.get(Calendar.DAY_OF_YEAR) - sca.get(Calendar.DAY_OF_YEAR) == 0){
                helper.setText(R.id.tv_day, "今天");
                helper.setText(R.id.tv_month, "");
                helper.setText(R.id.tv_year, "");
            }
            if(ca.get(Calendar.DAY_OF_YEAR) - sca.get(Calendar.DAY_OF_YEAR) == 1){
                helper.setText(R.id.tv_day, "昨天");
                helper.setText(R.id.tv_month, "");
                helper.setText(R.id.tv_year, "");
            }
            if(ca.get(Calendar.DAY_OF_YEAR) - sca.get(Calendar.DAY_OF_YEAR) > 1){
                helper.setText(R.id.tv_day, sca.get(Calendar.DAY_OF_MONTH)+"");
                helper.setText(R.id.tv_month, (sca.get(Calendar.MONTH)+1) + "月");
                helper.setText(R.id.tv_year, "");
            }
        }else{
            // A post from another year shows day, month and year, with the 月 and 年 suffixes on the
            // last two.
            helper.setText(R.id.tv_day, sca.get(Calendar.DAY_OF_MONTH) + "");
            helper.setText(R.id.tv_month, (sca.get(Calendar.MONTH) + 1) + "月");
            helper.setText(R.id.tv_year, sca.get(Calendar.YEAR) + "年");
        }
        //用户名，关系，
        if ("PARENT".equals(bean.getTypePublisher())) {
            String relation = "";
            if(!TextUtils.isEmpty(bean.getRelationship())) {
                relation = RelationshipUtil.getRelationshipName(bean.getRelationship());
            }
            helper.setText(R.id.tv_user_name, bean.getChildrenRealName() + relation + " " + bean.getGradeName());

        } else {
            helper.setText(R.id.tv_user_name, bean.getNamePublisher());
        }
        //撤回
        if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(bean.getUserIdPublisher()) && AccountHelper.getInstance().getUserType().equals(bean.getTypePublisher())) {
            helper.setGone(R.id.iv_revoke, true);
            helper.addOnClickListener(R.id.iv_revoke);
        } else {
            helper.setGone(R.id.iv_revoke, false);
        }

        //设置点击事件
        helper.addOnClickListener(R.id.iv_header, R.id.iv_like, R.id.iv_chat, R.id.iv_share);
        final TextView tvContent = helper.getView(R.id.tv_content);
        tvContent.setText(bean.getContent());
        // Line count and ellipsis are known only after layout, so the check waits for the next
        // pre-draw pass.
        tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //移除onPreDrawListener监听，否则会造成多次回调
                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                int ellipsisCount = 0;
                //获取当前TextView最后一行的ellipsisCount
                if (tvContent.getLayout() != null) {
                    // A positive ellipsis count on the last line means the text was cut short by
                    // the current line limit.
                    ellipsisCount = tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1);
                }
                //获取行数
                int lineCount = tvContent.getLineCount();
                //ellipsisCount>0 表示显示了...，或行数超过3行时显示 全文
                if (ellipsisCount <= 0 && lineCount <= 3) {
                    helper.setGone(R.id.tv_show_all, false);
                } else {
                    helper.setGone(R.id.tv_show_all, true);
                    TextView tv_more = helper.getView(R.id.tv_show_all);
                    // When the toggle is shown, the bean's showAll flag decides the state: capped
                    // at three lines with "全文", or unlimited with "收起".
                    setTextViewLines(tvContent, tv_more, bean.isShowAll());
                }

                return true;
            }
        });

        //全文/收起点击事件
        helper.getView(R.id.tv_show_all).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Flipping the flag and rebinding the row runs convert again, and its pre-draw
                    // listener applies the new line limit; DoubleUtils drops rapid repeat taps.
                    bean.setShowAll(!bean.isShowAll());
                    notifyItemChanged(helper.getAdapterPosition());
                }
            }
        });

        //视频 图片
        String attachment = bean.getAttachment();
        if (!TextUtils.isEmpty(attachment)) {
            // An attachment ending in "_HMVideo" is a video. The part before the marker is played,
            // and the cover URL drops the last 12 characters (the 8-character marker plus the 4
            // before it) and appends "_1.jpg". For example, "abcd.mp4_HMVideo" plays "abcd.mp4"
            // with the cover "abcd_1.jpg".
            if (bean.getAttachment().endsWith("_HMVideo")) {
                String video = attachment.substring(0,attachment.lastIndexOf("_HMVideo"));
                String image = attachment.substring(0, attachment.length()-12) + "_1.jpg";
                Logger.e("视频地址=" + video + " 图片地址="+ image);

                RequestOptions options = new RequestOptions();
                //四个角全部圆角
                options.transform(new RoundCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL));
                options.placeholder(R.drawable.ic_star_default);
                Glide.with(mContext).load(image).apply(options).into((ImageView) helper.getView(R.id.iv_video));
                helper.setGone(R.id.rl_video, true);
                helper.getView(R.id.rl_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(!DoubleUtils.isFastDoubleClick()) {
                            // Opens the video full screen in the JzvdStd player, with an empty
                            // title.
                            CommonUtils.startFullscreenDirectly(mContext, JzvdStd.class, video, "");
                        }
                    }
                });
                //设置图片不可见
                helper.setGone(R.id.nine_gride_view, false);
            } else {
                // Any other attachment is read as comma-separated image URLs. Each URL serves as
                // both thumbnail and full image in the nine-grid, and the video area is hidden.
                List<String> imgs = Arrays.asList(attachment.split(","));

                if (imgs != null && imgs.size() > 0) { //显示图片
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (String img : imgs) {
                        ImageInfo info = new ImageInfo();
                        info.setThumbnailUrl(img);
                        info.setBigImageUrl(img);
                        imageInfo.add(info);
                    }
                    helper.<NineGridView>getView(R.id.nine_gride_view).setAdapter(new NineGridViewClickAdapter(mContext, imageInfo));

                    helper.setGone(R.id.nine_gride_view, true);
                    helper.setGone(R.id.rl_video, false);
                }

            }
        } else {
            helper.setGone(R.id.rl_video, false);
            helper.setGone(R.id.nine_gride_view, false);
        }

        // A noComment value of "YES" hides the chat icon, so the post offers no comment entry.
        if ("YES".equals(bean.getNoComment())) {
            helper.setGone(R.id.iv_chat, false);
        } else {
            helper.setGone(R.id.iv_chat, true);
        }

        helper.setText(R.id.tv_time, CommonUtils.getShowTime(bean.getCreateTime()));

        helper.addOnClickListener(R.id.iv_header, R.id.iv_like, R.id.iv_share, R.id.iv_chat);
        // Rows are recycled, so the action block is hidden first and shown again only when the
        // post has praise or comments.
        helper.setGone(R.id.ll_action, false);
        //点赞
        ImageView ivLike = helper.getView(R.id.iv_like);
        // The like icon is reset to unliked so a recycled row keeps no earlier post's state. It
        // switches to liked only if the local user, with the same user type, appears in the praise
        // list.
        ivLike.setImageResource(R.drawable.ic_circle_like_false);
        if ((bean.getComment() != null && bean.getComment().size() > 0) || (bean.getPraise() != null && bean.getPraise().size() > 0)) {
            helper.setGone(R.id.ll_action, true);
            helper.setGone(R.id.tv_like_user, false);
            helper.setGone(R.id.rv_chat, false);
            helper.setGone(R.id.circle_line, false);
            if (bean.getPraise() != null && bean.getPraise().size() > 0) {
                helper.setGone(R.id.tv_like_user, true);
                String likeUserNames = "";
                for (CircleChatBean praise: bean.getPraise()) {
                    likeUserNames = likeUserNames + praise.getUserName() + ",";
                    if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(praise.getUserId()) && praise.getUserType().equals(AccountHelper.getInstance().getUserType())) {
                        ivLike.setImageResource(R.drawable.ic_circle_like_true);
                    }
                }
                // The names are joined with a trailing comma, and this substring drops it, so
                // "A,B," becomes "A,B"; the list is non-empty here, so the string is never empty.
                helper.setText(R.id.tv_like_user, likeUserNames.substring(0,likeUserNames.length()-1));
            }
            if (bean.getComment() != null && bean.getComment().size() > 0) {
                helper.setGone(R.id.rv_chat, true);
                RecyclerView rvChat = helper.getView(R.id.rv_chat);
                // A new layout manager and comment adapter are made on every bind, and the
                // comments are handed over through setNewData after the adapter is attached.
                rvChat.setLayoutManager(new LinearLayoutManager(mContext));
                //设置子评论列表
                CircleTxtAdapter circleTxtAdapter = new CircleTxtAdapter();
                circleTxtAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            // Tapping one's own comment, matched by user id only, does nothing;
                            // any other comment opens a reply dialog.
                            if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(circleTxtAdapter.getItem(position).getUserId())) {
                                //自己评论
                            } else {
                                CircleChatDialog dialog = new CircleChatDialog(mContext, new CircleChatDialog.OnMessageListener() {
                                    @Override
                                    public void OnMessage(String msg) {
                                        if (mListener != null) {
                                            // Positions are read when the reply is sent, not at
                                            // bind time, so they match the row's current adapter
                                            // position.
                                            setPos(helper.getAdapterPosition());
                                            setCommentPos(position);
                                            mListener.OnAction(0, msg);
                                        }
                                    }
                                });
                                dialog.show();
                            }

                        }

                    }
                });
                circleTxtAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
                    @Override
                    public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                        // A comment can be deleted by the post's publisher or by the comment's own
                        // author, with both id and type matching in each case; both paths report
                        // action type 1.
                        CircleInfoBean item = getItem(helper.getAdapterPosition());
                        if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(item.getUserIdPublisher())
                                && AccountHelper.getInstance().getUserType().equals(item.getTypePublisher())) {
                            //删除评论
                            DeletPopWindow deletPopWindow = new DeletPopWindow(mContext, new DeletPopWindow.OnClickListener() {
                                @Override
                                public void onClick() {
                                    if (mListener != null) {
                                        setPos(helper.getAdapterPosition());
                                        setCommentPos(position);
                                        mListener.OnAction(1, null);
                                    }
                                }
                            });
                            deletPopWindow.showViewTop(view);
                        } else    if (CommonUtils.getLocalUserId(AccountHelper.getInstance().getUserId()).equals(circleTxtAdapter.getItem(position).getUserId())
                                && AccountHelper.getInstance().getUserType().equals(circleTxtAdapter.getItem(position).getUserType())) {
                            //删除评论
                            DeletPopWindow deletPopWindow = new DeletPopWindow(mContext, new DeletPopWindow.OnClickListener() {
                                @Override
                                public void onClick() {
                                    if (mListener != null) {
                                        setPos(helper.getAdapterPosition());
                                        setCommentPos(position);
                                        mListener.OnAction(1, null);
                                    }
                                }
                            });
                            deletPopWindow.showViewTop(view);
                        }
                        // The long press is always consumed, even when no delete popup was shown.
                        return true;
                    }
                });
                rvChat.setAdapter(circleTxtAdapter);
                circleTxtAdapter.setNewData(bean.getComment());
            }
            // The divider appears only when the post has both praise and comments.
            if ((bean.getPraise() != null && bean.getPraise().size() > 0) && (bean.getComment() != null && bean.getComment().size() > 0)) {
                helper.setGone(R.id.circle_line, true);
            }
        }
    }

    /**
     * Sets the collapsed state (three lines, label "全文") or the expanded state (no limit, label
     * "收起") on the content and on its toggle label.
     */
    private void setTextViewLines(TextView tvContent, TextView tvMore, boolean show) {
        if (!show) {
            tvContent.setMaxLines(3);
            tvMore.setText("全文");
        } else {
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvMore.setText("收起");
        }
    }

}
