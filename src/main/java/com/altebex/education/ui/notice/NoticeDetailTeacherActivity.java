/*
 * Shows a single notice to a teacher: its content, voice, video, images, link, and read and
 * receipt counts. ARouter injects noticeBean, each onResume asks the presenter to load the
 * details, and the presenter's callback setNoticeDetail stores them and fills the layout. The
 * title bar's right button opens a pin dialog that sends updateNoticeTop, and setTopSuccess flips
 * the local pin state once the server confirms. The voice, link and remind clicks and the pin
 * action all read noticeDetailBean, so they rely on a load having finished first.
 */
package com.altebex.education.ui.notice;

import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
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
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.NoticeDetailBean;
import com.altebex.education.dialog.SetTopDialog;
import com.altebex.education.ui.task.ShowImagesAdapter;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.ninegrid.ImageInfo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = NoticeDetailTeacherActivity.path)
public class NoticeDetailTeacherActivity extends BaseMvpActivity<NoticeDetailTeacherPresenter> implements NoticeDetailTeacherView {
    public static final String path = "/NoticeDetailTeacher/NoticeDetailTeacherActivity";
    /**
     * Filled from the extra "data" by the autowiring helper; identifies the notice to load, and
     * its fields are later overwritten before it is passed on to the check screen.
     */
    @Autowired(name = "data")
    NoticeBean noticeBean;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_grade)
    TextView tvGrade;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_read_num)
    TextView tvReadNum;
    @BindView(R.id.tv_receipt)
    TextView tvReceipt;
    @BindView(R.id.tv_receipt_num)
    TextView tvReceiptNum;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_remind)
    RelativeLayout rlRemind;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_remind)
    TextView tvRemind;
    /**
     * Null until the first setNoticeDetail callback; every click handler and the pin menu
     * dereference it.
     */
    private NoticeDetailBean noticeDetailBean;
    private ShowImagesAdapter imagesAdapter;
    /**
     * Kept so the spacing decoration is added only once; adding it on every reload would stack
     * decorations and widen the gaps each time.
     */
    private GridSpacingItemDecoration itemDecoration;
    /**
     * Created lazily on the first voice tap and released in onDestroy.
     */
    private AudioPlayUtil playUtil;
    /**
     * -1 means not yet derived from the server value; otherwise it holds the value the next pin
     * request will send, not the current state.
     */
    private int isTop = -1;//1置顶 0取消置顶
    /**
     * Dialog label that always matches the action isTop will send.
     */
    private String name;
    /**
     * onResume reloads only while this is true; image preview sets it false so one return skips
     * the reload.
     */
    private boolean refresh = true;
    @BindView(R.id.iv_video)
    ImageView ivVideo;

    @Override
    public int getLayout() {
        return R.layout.activity_notice_detail_teacher;
    }

    @Override
    public void onBindView() {
        // Action ids passed to the listener: 0 for the back image, 1 for the more image.
        new TitleLayout(this, rlTitle)
                .setTitle("通知详情")
                .addLeftImage(R.drawable.ic_back, 0)
                .addRightImage(R.drawable.ic_more, 1)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int i) {
                        // Repeated fast taps are dropped so the dialog or finish runs once.
                        if (!DoubleUtils.isFastDoubleClick()) {
                            switch (i) {
                                case 0:
                                    finish();
                                    break;
                                case 1:
                                    try {
                                        // The first time, derives the next action from the server
                                        // value: server isTop 1 gives label "取消置顶" and sends 0,
                                        // server 0 gives "置顶" and sends 1. Any other server value
                                        // leaves name null and isTop at -1. If details have not
                                        // loaded yet, the null noticeDetailBean throws and the
                                        // catch below logs it, so no dialog opens.
                                        if (isTop == -1) {
                                            if (noticeDetailBean.getIsTop() == 1) {
                                                name = "取消置顶";
                                                isTop = 0;
                                            } else if (noticeDetailBean.getIsTop() == 0) {
                                                name = "置顶";
                                                isTop = 1;
                                            }
                                        }
                                        new SetTopDialog(NoticeDetailTeacherActivity.this, name, new SetTopDialog.OnSetTopListener() {
                                            @Override
                                            public void onSetTopListener() {
                                                // Builds a new request bean from the notice id,
                                                // create time and pending isTop; the local state
                                                // changes only in setTopSuccess after the server
                                                // replies.
                                                mPresenter.updateNoticeTop(new NoticeBean(noticeBean.getNoticeId(), noticeBean.getNoticeCreateTime(), isTop));
                                            }
                                        }).show();
                                    } catch (Exception e) {
                                        Logger.e("通知置顶闪退=" + e.getMessage());
                                    }
                                    break;
                            }
                        }

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without an injected notice there is nothing to request.
        if (noticeBean != null) {
            if (refresh) {
                // Runs on every resume, including the first, so the initial display is also loaded
                // from here.
                mPresenter.getNoticeDetail(noticeBean);
            }
        }
        // Reset so only a single resume is skipped after an image preview.
        refresh = true;
    }

    @Override
    protected NoticeDetailTeacherPresenter createPresenter() {
        return new NoticeDetailTeacherPresenter(this);
    }

    @Override
    public void setNoticeDetail(NoticeDetailBean noticeDetailBean) {
        // Stored before rendering so the click handlers see the same data that is displayed.
        this.noticeDetailBean = noticeDetailBean;
        setNoticeData(this.noticeDetailBean);
        setRemindView(this.noticeDetailBean);
    }

    @Override
    public void setTopSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showPromptMessage(msg);
        }
        // Posts the event code 16 on the RxBus for other subscribers.
        RxBus.getDefault().send(16);
        // Flips to the opposite action for the next tap: after a pin request sent 1, the next one
        // sends 0 with label "取消置顶". While isTop is still -1 nothing changes.
        if (isTop == 0) {
            name = "置顶";
            isTop = 1;
        } else if (isTop == 1) {
            name = "取消置顶";
            isTop = 0;
        }
    }

    /**
     * 设置布局显示
     */
    private void setNoticeData(NoticeDetailBean bean) {
        // One try covers every section, so an exception stops all the sections after it (a video
        // failure skips images and link) and is only logged.
        try {
            tvContent.setText(bean.getContent());
            tvGrade.setText(CommonUtils.getShowString(bean.getClassName(), 10));
            tvTime.setText(CommonUtils.getShowClassTime(bean.getTeacherName(), CommonUtils.getShowTime(bean.getCreateTime()), 10));
            //语音不为空
            if (!TextUtils.isEmpty(bean.getAudioUrl())) {
                // Duration followed by a double quote, e.g. 15 shows as 15".
                tvVoice.setText(bean.getAudioDuration() + "\"");
                // Sections are only ever made visible, never hidden, so one shown by an earlier
                // load stays visible after a reload.
                rlVoice.setVisibility(View.VISIBLE);
            }
            //视频
            if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                rlVideo.setVisibility(View.VISIBLE);
                // Captured as a local so the click listener below can use it.
                String video = bean.getVideoUrl();
                String bgUrl = bean.getBgUrl();
                Logger.e("视频地址=" + video + " 图片地址=" + bgUrl);
                Glide.with(this).load(bgUrl)
                        .transform(new RoundCornersTransformation(this, (int)
                                getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                        .placeholder(R.drawable.ic_star_default)
                        .into(ivVideo);
                // The listener is replaced on each reload with the latest video address.
                rlVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            CommonUtils.startFullscreenDirectly(NoticeDetailTeacherActivity.this, JzvdStd.class, video, ""
                            );
                        }
                    }
                });

            }
            //图片
            if (!TextUtils.isEmpty(bean.getImageUrl())) {
                // Comma-separated addresses, e.g. "a.jpg,b.jpg" gives two entries; a string of
                // only commas such as "," gives zero entries, which the size check below catches.
                List<String> data = Arrays.asList(bean.getImageUrl().split(","));
                if (data != null && data.size() > 0) {
                    // Added once and reused, because the adapter and layout manager below are
                    // recreated on every load.
                    if (itemDecoration == null) {
                        itemDecoration = new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.qb_px_10), false);
                        rvPicture.addItemDecoration(itemDecoration);
                    }
                    rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
                    imagesAdapter = new ShowImagesAdapter(this);
                    rvPicture.setAdapter(imagesAdapter);
                    rvPicture.setVisibility(View.VISIBLE);
                    ((DefaultItemAnimator) rvPicture.getItemAnimator()).setSupportsChangeAnimations(false);
                    // Built in the same order as data, so the adapter position indexes the
                    // matching preview image.
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (String s : data) {
                        ImageInfo info = new ImageInfo();
                        info.setBigImageUrl(s);
                        imageInfo.add(info);
                    }
                    imagesAdapter.setNewData(data);
                    imagesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (!DoubleUtils.isFastDoubleClick()) {
                                // Returning from the preview screen then skips the reload in
                                // onResume.
                                refresh = false;
                                CommonUtils.setPreviewPictrue(NoticeDetailTeacherActivity.this, imageInfo, position);
                            }
                        }
                    });
                }

            }
            //链接
            if (!TextUtils.isEmpty(bean.getLink())) {
                tvLink.setVisibility(View.VISIBLE);
                tvLink.setText("链接：" + bean.getLink());
            }
        } catch (Exception e) {
            Logger.e("setTaskData error=" + e.getMessage());
        }
    }

    /**
     * 通知提醒设置
     */
    private void setRemindView(NoticeDetailBean bean) {
        try {
            // Both boolean flags below must be true before the label changes. committedAll starts
            // true, so when receipts are off only the read count decides.
            rlRemind.setVisibility(View.VISIBLE);
            boolean readAll = false;
            boolean committedAll = true;
            //已读
            CommonUtils.setTextColor("" + bean.getReadCount(), "/" + bean.getMemberCount(),
                    R.color.color_text_button_blue, R.color.color_text_hint, tvReadNum, NoticeDetailTeacherActivity.this);
            // True when every member has read, e.g. 30 read of 30 members.
            readAll = bean.getMemberCount() == bean.getReadCount() ? true : false;
            // Receipt views and their count appear only when online commit is 1.
            if (bean.getOnlineCommit() == 1) {//开启回执
                tvReceipt.setVisibility(View.VISIBLE);
                tvReceiptNum.setVisibility(View.VISIBLE);
                CommonUtils.setTextColor("" + bean.getCommittedCount(), "/" + bean.getMemberCount(), R.color.color_text_button_blue, R.color.color_text_hint, tvReceiptNum, NoticeDetailTeacherActivity.this);
                committedAll = bean.getMemberCount() == bean.getCommittedCount() ? true : false;
            }
            // All read and, if receipts are on, all committed: the remind button becomes a plain
            // "去查看" entry.
            if (readAll && committedAll) {
                tvRemind.setText("去查看");
            }
        } catch (Exception e) {
            Logger.e("setRemindView erro=" + e.getMessage());
        }
    }

    /**
     * 通知提醒设置
     */
    private void setRemindViewOld(NoticeDetailBean bean) {
        // Same display as setRemindView, but the counts come from the sizes of JSON arrays of ids
        // in readList and committedList instead of ready-made count fields.
        try {
            rlRemind.setVisibility(View.VISIBLE);
            boolean readAll = false;
            boolean committedAll = true;
            //已读
            List<Long> read = JSON.parseArray(bean.getReadList(), Long.class);
            // A null read list leaves readAll false and the read count unset.
            if (read != null) {
                CommonUtils.setTextColor("" + read.size(), "/" + bean.getMemberCount(), R.color.color_text_button_blue, R.color.color_text_hint, tvReadNum, NoticeDetailTeacherActivity.this);
                // E.g. readList "[1,2,3]" with 3 members shows 3/3 and sets readAll.
                readAll = bean.getMemberCount() == read.size() ? true : false;
            }
            if (bean.getOnlineCommit() == 1) {//开启回执
                tvReceipt.setVisibility(View.VISIBLE);
                tvReceiptNum.setVisibility(View.VISIBLE);
                List<Long> committed = JSON.parseArray(bean.getCommittedList(), Long.class);
                if (committed != null) {
                    CommonUtils.setTextColor("" + committed.size(), "/" + bean.getMemberCount(), R.color.color_text_button_blue, R.color.color_text_hint, tvReceiptNum, NoticeDetailTeacherActivity.this);
                    committedAll = bean.getMemberCount() == committed.size() ? true : false;
                } else {
                    // Unlike the read list, a missing committed list counts as not all committed.
                    committedAll = false;
                }
            }
            if (readAll && committedAll) {
                tvRemind.setText("去查看");
            }
        } catch (Exception e) {
            Logger.e("setRemindView erro=" + e.getMessage());
        }
    }

    @OnClick({R.id.rl_voice, R.id.tv_link, R.id.tv_remind})
    public void onViewClicked(View view) {
        // Fast double taps are filtered here as well as by the binding's debouncing listener.
        if (!DoubleUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.rl_voice:
                    if (playUtil == null) {
                        // Built once with the audio address from the first load; ivVoice's
                        // background must be an AnimationDrawable or the cast throws.
                        playUtil = new AudioPlayUtil(this, noticeDetailBean.getAudioUrl(), (AnimationDrawable) ivVoice.getBackground());
                    }
                    playUtil.actAudio();
                    break;
                case R.id.tv_link:
                    CommonUtils.openSystemWebView(this, noticeDetailBean.getLink());
                    break;
                case R.id.tv_remind:
                    Postcard postcard = getPostcard("/CheckNotice/CheckNoticeActivity");
                    // Copies the receipt flag, class id, notice id and create time into the
                    // injected noticeBean before sending it as "data". Because the same object is
                    // reused, later onResume reloads request with these values.
                    if (noticeDetailBean.getOnlineCommit() == 1) {
                        noticeBean.setHasReceipt(true);
                    } else {
                        noticeBean.setHasReceipt(false);
                    }
                    noticeBean.setGradeId(noticeDetailBean.getClassId());
                    noticeBean.setNoticeId(noticeDetailBean.getId());
                    noticeBean.setNoticeCreateTime(noticeDetailBean.getCreateTime());
                    postcard.withSerializable("data", noticeBean);
                    toActivity(postcard, false);
                    break;
            }
        }

    }

    @Override
    public void onBackPressedSupport() {
        // Jzvd.backPress returns true when the player handled back, for example by leaving
        // fullscreen, so the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        // Player resources are released before the activity is torn down.
        if (playUtil != null) {
            playUtil.release();
            playUtil = null;
        }
        super.onDestroy();
    }
}
