/*
 * Displays one notice to a parent and handles its read and receipt state. onBindView resolves the
 * child id, removes the matching FlowRedBean entry and asks the presenter for details.
 * setNoticeDetail then renders the content, audio, video, images and link, marks the notice read
 * when the child is missing from the read list, and sets up the receipt row. The needReceipt flag
 * is set when a receipt is required but not yet given. It reroutes back presses and the title's
 * back icon to a confirmation dialog, and it makes the receipt callbacks close the screen.
 */
package com.altebex.education.ui.notice;

import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.base.core.base.mvp.BaseMvpActivity;
import com.base.core.imageloader.RoundCornersTransformation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.audio.AudioPlayUtil;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.NoticeDetailBean;
import com.altebex.education.dialog.ActionConfirmDialog;
import com.altebex.education.ui.task.ShowImagesAdapter;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.ninegrid.ImageInfo;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = NoticeDetialParentActivity.path)
public class NoticeDetialParentActivity extends BaseMvpActivity<NoticeDetialParentPresenter> implements NoticeDetialParentView {

    public final static String path = "/NoticeDetialParent/NoticeDetialParentActivity";
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.iv_video)
    ImageView ivVideo;

    /**
     * The autowiring injector fills this from the intent's "data" extra. When it is null,
     * onBindView requests nothing and the screen stays unfilled.
     */
    @Autowired(name = "data")
    NoticeBean noticeBean;
    /**
     * Null until setNoticeDetail runs. The contact branch checks it for null, while the voice and
     * link branches read it directly.
     */
    private NoticeDetailBean noticeDetailBean;

    /**
     * Created on the first voice tap, reused for later taps, and released in onDestroy.
     */
    private AudioPlayUtil playUtil;
    /**
     * Set to true only when a receipt is required and this child is not in the committed list. It
     * is never reset, so back navigation keeps going through the dialog until the screen closes.
     */
    private boolean needReceipt = false;

    @Override
    public int getLayout() {
        return R.layout.activity_notice_detial_parent;
    }

    @OnClick({R.id.rl_voice, R.id.tv_contact, R.id.tv_link})
    public void onViewClicked(View view) {
        // One fast double-click check covers all three branches, so a quick second tap on any of
        // them is ignored.
        if (!DoubleUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.rl_voice: {
                    //播放声音
                    if (playUtil == null) {
                        // The animation is taken from ivVoice's background, so that background
                        // must be an AnimationDrawable or this cast throws.
                        playUtil = new AudioPlayUtil(this, noticeDetailBean.getAudioUrl(), (AnimationDrawable) ivVoice.getBackground());
                    }
                    playUtil.actAudio();
                    break;
                }
                case R.id.tv_contact: {
                    //联系 要打开聊天界面
                    if (noticeDetailBean == null) {
                        break;
                    }
                    Postcard postCard = getPostcard("/Chat/ChatActivity");
                    // Opens a one-to-one chat with the teacher, passing the teacher's IM id
                    // converted to text and the teacher's name.
                    postCard.withInt("actionType", TIMConversationType.C2C.value());
                    postCard.withString("itemCode", noticeDetailBean.getTeacherImId()+"");
                    postCard.withString("itemData", noticeDetailBean.getTeacherName());
                    toActivity(postCard, false);
                    break;
                }
                case R.id.tv_link: {
                    //链接
                    CommonUtils.openSystemWebView(this, noticeDetailBean.getLink());
                    break;
                }
            }
        }
    }

    @Override
    public void onBindView() {
        new TitleLayout(this, rlTitle)
                .setTitle("通知详情")
                .addLeftImage(R.drawable.ic_back, 0)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int id) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            // The back icon was added with id 0, so this branch is the title's
                            // back button. It goes through showReceipt instead of closing
                            // directly.
                            if (id == 0) {
                                showReceipt();
                            }
                        }
                    }
                });
        if (noticeBean != null) {
            Long childrenId = noticeBean.getChildrenId();
            // A notice without a child id falls back to the currently selected child, so the read
            // and receipt checks below compare against that child.
            if (childrenId == null) {
                childrenId = CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId());
            }
            //清理红点缓存数据
            AccountHelper.getInstance().removeFlowId(new FlowRedBean(noticeBean.getNoticeId(), String.valueOf(childrenId)));
            // The resolved id is written back because the read check, the receipt check and every
            // later request use noticeBean.getChildrenId().
            noticeBean.setChildrenId(childrenId);
            mPresenter.getNoticeDetail(noticeBean);
        }
    }

    //点击头部返回
    private void showReceipt() {
        // Without an outstanding receipt, the back action closes at once.
        if (needReceipt) {

            ActionConfirmDialog dialog = new ActionConfirmDialog(this, "该通知需要回执，是否确认回执？", "回执", new ActionConfirmDialog.OnAcitonDismissListener() {
                @Override
                public void onAction() {
                    // Submitting leaves closing to receiptSuccess or receiptError, and both finish
                    // here because needReceipt is true. Dismissing finishes immediately.
                    mPresenter.commitReceipt(noticeBean);
                }

                @Override
                public void onDismiss() {
                    finish();
                }
            });
            dialog.show();
        } else {
            finish();
        }
    }

    @Override
    protected NoticeDetialParentPresenter createPresenter() {
        return new NoticeDetialParentPresenter(this);
    }

    //设置数据
    @Override
    public void setNoticeDetail(NoticeDetailBean bean) {
        // Stored before rendering so the voice, link and contact clicks can read it later.
        noticeDetailBean = bean;
        setNoticeData(noticeDetailBean);
        // Rendering errors are caught inside setNoticeData, so read marking and receipt setup
        // still run after a partial render.
        setNoticeRead(noticeDetailBean.getReadList());
        setNoticeReceipt(noticeDetailBean.getOnlineCommit(), noticeDetailBean.getCommittedList());
    }

    private void setNoticeRead(String readList) {
        // readList is a JSON array of child ids. With "[12,15]" and child 15 nothing is sent, and
        // with child 7 the notice is marked read. A null or empty parsed list also marks it read.
        List<Long> list = JSON.parseArray(readList, Long.class);
        boolean isReadID = false;
        if (list != null && list.size() > 0) {
            if (list.contains(noticeBean.getChildrenId())) {
                isReadID = true;
            }
        }
        if (!isReadID) {
            mPresenter.setNoticeRead(noticeBean);
        }
    }

    private void setNoticeReceipt(int onlineCommit, String committedList) {
        // Any value other than 1 hides the receipt row and leaves needReceipt false, so back
        // simply closes.
        if (onlineCommit == 1) {
            //显示回执
            tvReceipt.setVisibility(View.VISIBLE);
            // Parsed like readList. With "[12,15]", child 15 gets the gray submitted look, while
            // child 7 gets the blue submit look, a click handler and needReceipt set to true.
            List<Long> list = JSON.parseArray(committedList, Long.class);
            boolean isReceipt = false;
            if (list != null && list.size() > 0) {
                if (list.contains(noticeBean.getChildrenId())) {
                    isReceipt = true;
                }
            }
            if (isReceipt) {
                //已回复
                Drawable drawable = getResources().getDrawable(R.drawable.ic_receipt_state);
                // setCompoundDrawables uses the drawable's existing bounds, so they are set to its
                // minimum size first; otherwise the icon would draw with zero size.
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvReceipt.setCompoundDrawables(drawable, null, null, null);
                tvReceipt.setTextColor(ContextCompat.getColor(this, R.color.color_text_button_gray));
                tvReceipt.setText("已回执");
            } else {
                needReceipt = true;
                Drawable drawable = getResources().getDrawable(R.drawable.ic_receipt);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvReceipt.setCompoundDrawables(drawable, null, null, null);
                tvReceipt.setTextColor(ContextCompat.getColor(this, R.color.color_message_blue_text));
                tvReceipt.setText("提交回执");
                // Tapping the row submits straight away, without the confirmation dialog used on
                // back navigation.
                tvReceipt.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            //请求回执
                            mPresenter.commitReceipt(noticeBean);
                        }
                    }
                });
            }
        } else {
            tvReceipt.setVisibility(View.GONE);
        }
    }

    //回执回调
    @Override
    public void receiptSuccess(String msg) {
        if (TextUtils.isEmpty(msg)) {
        }
        // Switches the row to the submitted look and removes its listener so the row cannot submit
        // again.
        Drawable drawable = getResources().getDrawable(R.drawable.ic_receipt_state);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvReceipt.setCompoundDrawables(drawable, null, null, null);
        tvReceipt.setTextColor(ContextCompat.getColor(this, R.color.color_text_button_gray));
        tvReceipt.setText("已回执");
        tvReceipt.setOnClickListener(null);
        // Event 16 is posted after receipt success, receipt failure and read marking alike.
        RxBus.getDefault().send(16);
        // needReceipt is still true when a receipt was outstanding at load, so a successful
        // submission from the row or from the dialog closes the screen.
        if (needReceipt) {
            finish();
        }
    }

    //回执回调 失败
    @Override
    public void receiptError() {
        // A failed receipt also posts the event. With a receipt outstanding, it closes the screen
        // rather than showing the dialog again.
        RxBus.getDefault().send(16);
        if (needReceipt) {
            finish();
        }
    }

    @Override
    public void showNoticeRead(String msg) {
        // The server message is ignored; the toast text is fixed.
        CommonUtils.showReadToast(this, "已阅读");
        RxBus.getDefault().send(16);
    }

    /**
     * Assigned only when the notice has images.
     */
    private ShowImagesAdapter imagesAdapter;

    private void setNoticeData(NoticeDetailBean bean) {
        // Any exception here is logged and swallowed. Sections after the failing step stay hidden,
        // while the rest of setNoticeDetail continues.
        try {
            tvContent.setText(bean.getContent());
            tvName.setText(bean.getTeacherName());
            CircleImageUtil.getInstance().loadCircleImage(this, ivHeader, R.drawable.ic_avatar_teacher_default, bean.getTeacherAvatar());
            tvTime.setText(CommonUtils.getShowClassTime(bean.getClassName(), CommonUtils.getShowTime(bean.getCreateTime()), 10));
            if (!TextUtils.isEmpty(bean.getAudioUrl())) {
                // The duration gets a trailing double quote, e.g. 12 displays as 12".
                tvVoice.setText(bean.getAudioDuration() + "\"");
                rlVoice.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                rlVideo.setVisibility(View.VISIBLE);
                //视频播放控件
                final String video = bean.getVideoUrl();
                final String bgUrl = bean.getBgUrl();
                Logger.e("视频地址=" + video + " 图片地址=" + bgUrl);
                //底图
                Glide.with(this)
                        .load(bgUrl)
                        .transform(new RoundCornersTransformation(this,
                                (int) getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                        .placeholder(R.drawable.ic_star_default)
                        .into(ivVideo);
                // Tapping the cover starts fullscreen playback of the captured video URL with a
                // JzvdStd player.
                rlVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonUtils.startFullscreenDirectly(NoticeDetialParentActivity.this, JzvdStd.class, video, "");
                    }
                });
            }
            if (!TextUtils.isEmpty(bean.getImageUrl())) {
                //图片
                List<String> list = Arrays.asList(bean.getImageUrl().split(","));
                if (list != null && list.size() > 0) {
                    //显示图片
                    rvPicture.addItemDecoration(new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.qb_px_10), false));
                    rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
                    imagesAdapter = new ShowImagesAdapter(this);
                    rvPicture.setAdapter(imagesAdapter);
                    rvPicture.setVisibility(View.VISIBLE);
                    //转化
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (String url : list) {
                        ImageInfo info = new ImageInfo();
                        info.setBigImageUrl(url);
                        imageInfo.add(info);
                    }
                    imagesAdapter.setNewData(list);
                    imagesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            CommonUtils.setPreviewPictrue(NoticeDetialParentActivity.this, imageInfo, position);
                        }
                    });
                }
            }
            if (!TextUtils.isEmpty(bean.getLink())) {
                // Shows the link as prefixed text. The link click opens the link stored in
                // noticeDetailBean, not this text.
                tvLink.setVisibility(View.VISIBLE);
                tvLink.setText("链接：" + bean.getLink());
            }

        } catch (Exception e) {
            Logger.e("setTaskData error=" + e.getMessage());
        }
    }

    @Override
    public void onBackPressedSupport() {
        // If the video player consumes the back press, such as by leaving fullscreen, nothing else
        // happens.
        if (Jzvd.backPress()) {
            return;
        }
        // With a receipt outstanding, back shows the confirmation dialog instead of leaving.
        if (needReceipt) {
            showReceipt();
        } else {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the audio player so playback and its resources do not outlive the screen.
        if (playUtil != null) {
            playUtil.release();
            playUtil = null;
        }
        super.onDestroy();
    }
}
