/*
 * Shows one homework task to a parent and, once the child has submitted, the parent's submission
 * below it. The router injects a TaskBean; onBindView resolves the child id, clears that task's
 * pending-flow entry and asks the presenter for the homework. The presenter answers through
 * setTaskDetail, which fills the teacher's part, marks the task read when this child is not yet
 * listed, and checks whether an online submission is still due; if the child already submitted, it
 * asks for the parent's work, which setParentDetail shows. The showCommit flag is shared by the
 * back key, the title back action and the RxBus handler, so leaving asks for submission while one
 * is outstanding. Sharing fetches an invite link once, caches it, and sends it to WeChat or QQ.
 */
package com.altebex.education.ui.task;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.audio.AudioPlayUtil;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskDetailBean;
import com.altebex.education.bean.TaskParentBean;
import com.altebex.education.dialog.ActionConfirmDialog;
import com.altebex.education.dialog.ShareDialog;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.rxbus2.Message;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.ninegrid.ImageInfo;
import com.orhanobut.logger.Logger;
import com.tencent.connect.share.QQShare;
import com.tencent.imsdk.TIMConversationType;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Registered with the router under path, so other screens open it by that string and pass the task
 * as the extra named "data".
 */
@Route(path = TaskDetailParentActivity.path)
public class TaskDetailParentActivity extends BaseMvpActivity<TaskDetailParentPresenter> implements TaskDetailParentView {
    public final static String path = "/TaskDetailParent/TaskDetailParentActivity";
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Filled by router injection from the "data" extra; onBindView only loads the homework when it
     * is present.
     */
    @Autowired(name = "data")
    TaskBean taskBean;
    private ShowImagesAdapter taskAdapter;
    /**
     * Set by setTaskDetail; the link, teacher voice and contact-teacher clicks read from it.
     */
    private TaskDetailBean taskDetailBean;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.rv_parent_picture)
    RecyclerView rvParentPicture;
    @BindView(R.id.tv_parent_voice)
    TextView tvParentVoice;
    @BindView(R.id.iv_parent_voice)
    ImageView ivParentVoice;
    @BindView(R.id.rl_parent_voice)
    RelativeLayout rlParentVoice;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_parent_video)
    ImageView ivParentVideo;
    @BindView(R.id.rl_parent_video)
    RelativeLayout rlParentVideo;
    @BindView(R.id.tv_parent_modify)
    TextView tvParentModify;
    @BindView(R.id.tv_parent_content)
    TextView tvParentContent;
    @BindView(R.id.tv_child_tip)
    TextView tvChildTip;
    @BindView(R.id.tv_action)
    TextView tvAction;
    @BindView(R.id.ll_parent_task)
    LinearLayout llParentTask;
    /**
     * True while the teacher content is collapsed; the tv_action click uses it to pick fold or
     * unfold.
     */
    private boolean fold = true;
    /**
     * Child whose read and submit state this screen checks; compared with the ids in the read and
     * committed JSON lists.
     */
    private Long childId;
    private TitleLayout titleLayout;
    /**
     * True only when the homework needs an online submission and this child is not in the
     * committed list; the RxBus code 3 event resets it to false.
     */
    private boolean showCommit = false;
    private Dialog shareDialog;
    /**
     * link caches the invite link from the presenter; content holds at most the first 30
     * characters of the teacher text; qqShareImg is the local image path handed to QQ.
     */
    private String link, content, teacherName, qqShareImg;

    @BindView(R.id.ll_task)
    LinearLayout llTask;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    /**
     * Each player is built on the first tap of its voice row, reused on later taps, and released
     * in onDestroy.
     */
    private AudioPlayUtil playUtil, playParentUtil;
    private ShowImagesAdapter parentTaskAdapter;

    private TaskParentBean taskParentBean;

    /**
     * Runs on the main thread for RxBus messages; code 3 clears the submit prompt and reloads the
     * homework, which runs setTaskDetail again and may now find the child committed and load the
     * parent's work.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message message) {
        if (message.getCode() == 3) {
            showCommit = false;
            mPresenter.queryHomeWorkById(taskBean);
        }
    }

    /**
     * Collapses the teacher content to three lines ending in an ellipsis, hides llTask and shows
     * the down arrow with the expand label.
     */
    private void foldContent() {
        fold = true;
        tvAction.setText("展开");
        Drawable drawable = getResources().getDrawable(R.drawable.ic_message_down);
        // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
        // minimum size first or the icon would not appear.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAction.setCompoundDrawables(null, null, drawable, null);
        llTask.setVisibility(View.GONE);
        tvContent.setMaxLines(3);
        tvContent.setEllipsize(TextUtils.TruncateAt.END);
    }

    /**
     * Reverses foldContent: shows llTask, switches to the up arrow and lifts the line limit; the
     * ellipsize setting stays but no longer cuts text.
     */
    private void unfoldContent() {
        fold = false;
        tvAction.setText("收起");
        Drawable drawable = getResources().getDrawable(R.drawable.ic_message_up);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvAction.setCompoundDrawables(null, null, drawable, null);
        llTask.setVisibility(View.VISIBLE);
        // Integer.MAX_VALUE means no practical line cap, so the full content shows.
        tvContent.setMaxLines(Integer.MAX_VALUE);
    }

    @OnClick({R.id.tv_contact_teacher, R.id.rl_parent_voice, R.id.tv_link, R.id.tv_action, R.id.rl_voice})
    public void onViewClicked(View view) {
        // Drops a second tap that comes too soon after the last, so one tap cannot open two pages
        // or start two players.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_action:
                if (fold) {
                    unfoldContent();
                } else {
                    foldContent();
                }
                break;
            case R.id.tv_link:
                CommonUtils.openSystemWebView(this, taskDetailBean.getLink());
                break;
            case R.id.rl_voice:
                // The audio URL is read once, at the first tap; later taps only toggle the same
                // player.
                if (playUtil == null) {
                    playUtil = new AudioPlayUtil(this, taskDetailBean.getAudioUrl(), (AnimationDrawable) ivVoice.getBackground());
                }
                playUtil.actAudio();
                break;
            case R.id.rl_parent_voice:
                // Same lazy creation as the teacher voice, using the parent submission's audio,
                // which setParentDetail must have stored first.
                if (playParentUtil == null) {
                    playParentUtil = new AudioPlayUtil(this, taskParentBean.getAudioUrl(), (AnimationDrawable) ivParentVoice.getBackground());
                }
                playParentUtil.actAudio();
                break;
            case R.id.tv_contact_teacher:
                // Opens a one-to-one chat with the teacher, passing the IM id as a string in
                // itemCode and the teacher name in itemData.
                Postcard postcard = getPostcard("/Chat/ChatActivity");
                postcard.withInt("actionType", TIMConversationType.C2C.value());
                postcard.withString("itemCode", taskDetailBean.getTeacherImId() + "");
                postcard.withString("itemData", taskDetailBean.getTeacherName());
                toActivity(postcard, false);
                break;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // Jzvd.backPress returns true when the video player used the back press, such as leaving
        // fullscreen, and the screen then stays open.
        if (Jzvd.backPress()) {
            return;
        }
        // With a submission outstanding, back shows the confirm dialog instead of closing at once.
        if (showCommit) {
            showCommit();
        } else {
            super.onBackPressedSupport();
        }
    }

    /**
     * Builds a HOMEWORK_INFO share request keyed by homework id and create time; the presenter
     * answers through setInviteLink.
     */
    private void getInviteLink() {
        ShareBean shareBean = new ShareBean();
        shareBean.setShareType("HOMEWORK_INFO");
        shareBean.setHomeworkId(taskBean.getHomeworkId());
        shareBean.setHomeworkCreateTime(taskBean.getHomeworkCreateTime());
        mPresenter.getInviteLink(shareBean);
    }

    private void showShareDialog() {
        // The dialog and its four listeners are made once and reused; each button checks that the
        // client app is installed, shares or shows a prompt, and always dismisses.
        if (shareDialog == null) {
            shareDialog = new ShareDialog().create(this);
            shareDialog.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
                if (CommonUtils.isWeixinAvilible(TaskDetailParentActivity.this)) {
                    shareToWechat(0);
                } else {
                    showPromptMessage("未安装微信");
                }
                shareDialog.dismiss();
            });
            shareDialog.findViewById(R.id.tv_share_circle).setOnClickListener(v -> {
                if (CommonUtils.isWeixinAvilible(TaskDetailParentActivity.this)) {
                    shareToWechat(1);
                } else {
                    showPromptMessage("未安装微信");
                }
                shareDialog.dismiss();
            });
            shareDialog.findViewById(R.id.tv_share_qq).setOnClickListener(v -> {
                if (CommonUtils.isQQClientAvailable(TaskDetailParentActivity.this)) {
                    shareToQQ(6);
                } else {
                    showPromptMessage("未安装QQ");
                }
                shareDialog.dismiss();
            });
            shareDialog.findViewById(R.id.tv_share_zone).setOnClickListener(v -> {
                if (CommonUtils.isQQClientAvailable(TaskDetailParentActivity.this)) {
                    shareToQQ(1);
                } else {
                    showPromptMessage("未安装QQ");
                }
                shareDialog.dismiss();
            });
        }
        shareDialog.show();
    }

    @Override
    public void setInviteLink(String link) {
        this.link = link;
        showShareDialog();
    }

    /**
     * flag 0 sends to a WeChat chat session; any other value, such as the 1 from the circle
     * button, posts to the timeline.
     */
    private void shareToWechat(int flag) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        // 将应用的appId注册到微信
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        // Title is the teacher name with a fixed suffix; the description is content, already cut
        // to 30 characters by setTaskData.
        msg.title = teacherName + "布置的作业！";
        msg.description = content;
        // The thumbnail is always the app's share logo decoded from resources, not an image from
        // the task.
        Bitmap bmp = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo);
        msg.setThumbImage(bmp);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds serves as the transaction id of this request.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
        api.sendReq(req);
    }

    /**
     * Sends the same title, summary and link as WeChat, plus the local share image, through the
     * Tencent SDK.
     */
    private void shareToQQ(int flag) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        final Bundle qqShareParams = new Bundle();
        Logger.e("qqShareImg=" + qqShareImg);
        qqShareParams.putString("imageLocalUrl", qqShareImg);
        qqShareParams.putString("title", teacherName + "布置的作业！");
        qqShareParams.putString("summary", content);
        qqShareParams.putString("targetUrl", link);
        qqShareParams.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        // The caller's flag goes through unchanged as cflag; the QQ button passes 6 and the zone
        // button passes 1.
        qqShareParams.putInt("cflag", flag);
        // All three callbacks are empty, so the result of the share never reaches this screen.
        IUiListener qQshareListener = new IUiListener() {
            @Override
            public void onComplete(Object object) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }
        };
        mTencent.shareToQQ(this, qqShareParams, qQshareListener);
    }

    @Override
    public void onBindView() {
        // The isRegistered check keeps a second bind from registering twice; onDestroy
        // unregisters.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        titleLayout = new TitleLayout(this, rlTitle);
        // Right actions are numbered 1 for share and 2 for the submit text; the back image maps to
        // ACTION_BACK.
        titleLayout.setTitle("作业详情")
                .addLeftImage(R.drawable.ic_back, TitleLayoutUtil.ACTION_BACK)
                .addRightImage(R.drawable.ic_share, 1)
                .addRightText("去提交", R.color.color_home_text, 2).setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            switch (action) {
                                case TitleLayoutUtil.ACTION_BACK:
                                    //返回键
                                    showCommit();
                                    break;
                                case 1:
                                    // No cached link yet, so one is requested and the dialog opens
                                    // when setInviteLink arrives.
                                    if (TextUtils.isEmpty(link)) {
                                        getInviteLink();
                                    } else {
                                        showShareDialog();
                                    }
                                    break;
                                case 2:
                                    // Opens the submit page with the same TaskBean; this screen
                                    // stays open beneath it.
                                    Postcard postcard = getPostcard("/SubmitTask/SubmitTaskActivity");
                                    postcard.withSerializable("data", taskBean);
                                    toActivity(postcard, false);
                                    break;
                                default:
                                    break;
                            }
                        }
                    }
                });
        CommonUtils.setRightTxtStyle(titleLayout, this, 1);
        if (taskBean != null) {
            childId = taskBean.getChildrenId();
            // A task without a child id falls back to the current child's id from AccountHelper.
            if (childId == null) {
                childId = CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId());
            }
            //移除一次作业任务
            FlowRedBean flowRedBean = new FlowRedBean(taskBean.getHomeworkId(), String.valueOf(childId));
            AccountHelper.getInstance().removeFlowId(flowRedBean);
            // Writes the resolved id back so every later presenter call with taskBean carries it.
            taskBean.setChildrenId(childId);
            mPresenter.queryHomeWorkById(taskBean);
        }
        // The QQ share image path is resolved on each bind, independent of whether a task was
        // passed.
        qqShareImg = CommonUtils.getQQShareImage(this);
    }

    /**
     * With a submission outstanding, asks to confirm: the action opens the submit page and leaves
     * this screen open, while dismissing closes it; otherwise it closes at once.
     */
    private void showCommit() {
        if (showCommit) {
            new ActionConfirmDialog(this, "该作业需要提交，是否确认提交？", "提交", new ActionConfirmDialog.OnAcitonDismissListener() {
                @Override
                public void onAction() {
                    Postcard postcard = getPostcard("/SubmitTask/SubmitTaskActivity");
                    postcard.withSerializable("data", taskBean);
                    toActivity(postcard, false);
                }

                @Override
                public void onDismiss() {
                    finish();
                }
            }).show();
        } else {
            finish();
        }
    }

    @Override
    protected TaskDetailParentPresenter createPresenter() {
        return new TaskDetailParentPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_task_detail_parent;
    }


    @Override
    public void setTaskDetail(TaskDetailBean taskDetailBean) {
        // Order matters: the teacher content is filled first, then the read check and the submit
        // check, which may hide the title button or load the parent's work.
        this.taskDetailBean = taskDetailBean;
        //老师信息
        setTaskData(this.taskDetailBean);
        //设置作业已读
        setHomeWorkRead(taskDetailBean.getReadList());
        //设置作业是否需要提交
        setHomeWorkCommit(taskDetailBean.getOnlineCommit(), taskDetailBean.getCommittedList());
    }

    /**
     * Stores the parent's submission so its voice row can play, shows the parent block and decides
     * whether the teacher content needs folding.
     */
    @Override
    public void setParentDetail(TaskParentBean taskParent) {
        taskParentBean = taskParent;
        llParentTask.setVisibility(View.VISIBLE);
        // Line counts are only known after layout, so the check waits for the next pre-draw pass.
        tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed at once so the check runs a single time, not on every frame.
                tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                // Reads the ellipsis count of the last line, treating a missing layout as 0; five
                // lines give lineCount 5 and fold, two unclipped lines hide the toggle.
                int ellipsisCount = tvContent.getLayout() != null ? tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1) : 0;
                int lineCount = tvContent.getLineCount();
                if (ellipsisCount > 0 || lineCount > 3) {
                    tvAction.setVisibility(View.VISIBLE);
                    foldContent();
                } else {
                    tvAction.setVisibility(View.GONE);
                }
                // Returning true lets the frame draw as usual.
                return true;
            }
        });
        //父母
        tvChildTip.setText(taskParent.getChildrenName() + "完成的作业");
        tvParentContent.setText(taskParent.getContent());
        if (!TextUtils.isEmpty(taskParent.getAudioUrl())) {
            // The duration is shown followed by a double-quote sign, e.g. 12 becomes 12".
            tvParentVoice.setText(taskParent.getAudioDuration() + "\"");
            rlParentVoice.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(taskParent.getVideoUrl())) {
            rlParentVideo.setVisibility(View.VISIBLE);
            String video = taskParent.getVideoUrl();
            String bgUrl = taskParent.getBgUrl();
            Logger.e("视频地址=" + video + " 图片地址=" + bgUrl);
            // Cover image corners are rounded by the qb_px_5 dimension, with a placeholder shown
            // until the image loads.
            RequestOptions options = new RequestOptions().transform(new RoundCornersTransformation(this, (int) getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                    .placeholder(R.drawable.ic_star_default);
            Glide.with(this).load(bgUrl).apply(options).into(ivParentVideo);
            rlParentVideo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Playback starts straight in fullscreen with the standard Jzvd player and an
                    // empty title.
                    CommonUtils.startFullscreenDirectly(TaskDetailParentActivity.this, JzvdStd.class, video, "");
                }
            });
        }
        if (!TextUtils.isEmpty(taskParent.getImageUrl())) {
            // The image field is a comma-separated URL list; "a.jpg,b.jpg" gives two grid cells.
            List<String> images = Arrays.asList(taskParent.getImageUrl().split(","));
            if (images != null && images.size() > 0) {
                // Three columns with qb_px_10 spacing, false leaving outer edges without padding.
                rvParentPicture.addItemDecoration(new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.qb_px_10), false));
                rvParentPicture.setLayoutManager(new GridLayoutManager(this, 3));
                parentTaskAdapter = new ShowImagesAdapter(this);
                rvParentPicture.setAdapter(parentTaskAdapter);
                rvParentPicture.setVisibility(View.VISIBLE);
                // Builds one preview entry per URL in the same order, so a tapped cell's position
                // selects the matching full image.
                ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                for (String url : images) {
                    ImageInfo imageInfo = new ImageInfo();
                    imageInfo.setBigImageUrl(url);
                    imageInfoList.add(imageInfo);
                }
                parentTaskAdapter.setNewData(images);
                parentTaskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        // Opens the preview at the tapped position over the whole image list.
                        CommonUtils.setPreviewPictrue(TaskDetailParentActivity.this, imageInfoList, position);
                    }
                });
            }
        }
    }

    /**
     * Parses the read list as a JSON array of child ids and requests mark-as-read when it is empty
     * or lacks this child.
     */
    private void setHomeWorkRead(String readList) {
        List<Long> childIds = JSON.parseArray(readList, Long.class);
        // Example: "[12,34]" with childId 56 triggers mark-as-read; with childId 34 nothing is
        // sent.
        if (childIds.size() <= 0 || !childIds.contains(childId)) {
            //自动设置已读
            mPresenter.setHomeWorkRead(taskBean);
        }
    }

    /**
     * commit 1 means an online submission is required; any other value hides the title button and
     * never sets showCommit.
     */
    private void setHomeWorkCommit(int commit, String committedList) {
        if (commit == 1) {
            List<Long> committedIds = JSON.parseArray(committedList, Long.class);
            // This child already submitted, so leaving needs no prompt and the parent's work is
            // requested.
            if (committedIds.size() > 0 && committedIds.contains(childId)) {
                //控制分享和提交的显示
                titleLayout.getRightView(1).setVisibility(View.GONE);
                //已提交查看提交详情
                mPresenter.queryParentHomeWorkById(taskBean);
            } else {
                //未提交则设置返回键提醒去提交
                showCommit = true;
            }
        } else {
            //不需要提交，则控制分享和提交去提交
            titleLayout.getRightView(1).setVisibility(View.GONE);
        }
    }

    /**
     * Fills the teacher part; everything sits in one try, so a failure part way logs the message
     * and leaves the remaining views as they were.
     */
    private void setTaskData(TaskDetailBean taskDetail) {
        try {
            tvContent.setText(taskDetail.getContent());
            content = taskDetail.getContent();
            // Keeps only the first 30 characters for share text; a 45-character text becomes its
            // first 30, a shorter one is kept whole.
            if (!TextUtils.isEmpty(content) && content.length() > 30) {
                content = content.substring(0, 30);
            }
            tvClass.setText(taskDetail.getClassName());
            teacherName = taskDetail.getTeacherName();
            tvName.setText(teacherName);
            CircleImageUtil.getInstance().loadCircleImage(this, ivHeader, R.drawable.ic_avatar_teacher_default, taskDetail.getTeacherAvatar());
            // The time line combines the class name with the formatted create time, using 10 as a
            // further argument.
            tvTime.setText(CommonUtils.getShowClassTime(taskDetail.getClassName(), CommonUtils.getShowTime(taskDetail.getCreateTime()), 10));
            if (!TextUtils.isEmpty(taskDetail.getAudioUrl())) {
                tvVoice.setText(taskDetail.getAudioDuration() + "\"");
                rlVoice.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(taskDetail.getVideoUrl())) {
                rlVideo.setVisibility(View.VISIBLE);
                String video = taskDetail.getVideoUrl();
                String bgUrl = taskDetail.getBgUrl();
                Logger.e("视频地址=" + video + " 图片地址=" + bgUrl);
                RequestOptions options = new RequestOptions().transform(new RoundCornersTransformation(this, (int) getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                        .placeholder(R.drawable.ic_star_default);
                Glide.with(this).load(bgUrl).apply(options).into(ivVideo);
                rlVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        CommonUtils.startFullscreenDirectly(TaskDetailParentActivity.this, JzvdStd.class, video, "");
                    }
                });
            }
            if (!TextUtils.isEmpty(taskDetail.getImageUrl())) {
                // Same comma splitting and three-column grid as the parent images, with its own
                // adapter and preview list.
                List<String> images = Arrays.asList(taskDetail.getImageUrl().split(","));
                if (images != null && images.size() > 0) {
                    rvPicture.addItemDecoration(new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.qb_px_10), false));
                    rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
                    taskAdapter = new ShowImagesAdapter(this);
                    rvPicture.setAdapter(taskAdapter);
                    rvPicture.setVisibility(View.VISIBLE);
                    ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                    for (String url : images) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setBigImageUrl(url);
                        imageInfoList.add(imageInfo);
                    }
                    taskAdapter.setNewData(images);
                    taskAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (DoubleUtils.isFastDoubleClick()) {
                                return;
                            }
                            CommonUtils.setPreviewPictrue(TaskDetailParentActivity.this, imageInfoList, position);
                        }
                    });
                }
            }
            // The link row shows only when a link exists; tapping it opens the link through
            // CommonUtils.openSystemWebView.
            if (!TextUtils.isEmpty(taskDetail.getLink())) {
                tvLink.setVisibility(View.VISIBLE);
                tvLink.setText("链接：" + taskDetail.getLink());
            }
        } catch (Exception e) {
            Logger.e("setTaskData error=" + e.getMessage());
        }
    }

    /**
     * After the presenter marks the task read, shows a read toast and posts 4 on RxBus for other
     * subscribers.
     */
    @Override
    public void readSuccess(String s) {
        CommonUtils.showReadToast(this, "已阅读");
        RxBus.getDefault().send(4);
    }

    /**
     * Releases both audio players and unregisters from RxBus before the base class teardown.
     */
    @Override
    protected void onDestroy() {
        if (playUtil != null) {
            playUtil.release();
            playUtil = null;
        }
        if (playParentUtil != null) {
            playParentUtil.release();
            playParentUtil = null;
        }
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

}
