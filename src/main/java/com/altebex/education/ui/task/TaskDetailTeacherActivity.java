/*
 * Shows a teacher's view of one homework. onResume asks the presenter to load the detail for the
 * routed taskBean, and the presenter answers through setTaskDetail, which fills in the text,
 * audio, video, image grid, link and read/submit counters. The title bar offers back, share and a
 * pin/unpin menu. Sharing first fetches a short link through the presenter; its reply,
 * setInviteLink, caches the link and opens a dialog with WeChat and QQ targets. Pinning sends the
 * requested state through the presenter, and setTopSuccess flips it afterwards. taskDetailBean,
 * link, content and teacherName are set by loading and read later by the click and share handlers.
 */
package com.altebex.education.ui.task;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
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
import com.altebex.education.bean.ShareBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskDetailBean;
import com.altebex.education.dialog.SetTopDialog;
import com.altebex.education.dialog.ShareDialog;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.ninegrid.ImageInfo;
import com.orhanobut.logger.Logger;
import com.tencent.connect.share.QQShare;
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

@Route(path = TaskDetailTeacherActivity.path)
public class TaskDetailTeacherActivity extends BaseMvpActivity<TaskDetailTeacherPresenter>
    implements TaskDetailTeacherView {
  public static final String path = "/TaskDetail/TaskDetailTeacherActivity";

  /**
   * Filled by the generated injector from the "data" extra and null when that extra is absent,
   * which onResume checks before loading.
   */
  @Autowired(name = "data")
  TaskBean taskBean;

  @BindView(R.id.rl_title)
  RelativeLayout rlTitle;

  @BindView(R.id.tv_content)
  TextView tvContent;

  @BindView(R.id.tv_link)
  TextView tvLink;

  @BindView(R.id.rv_picture)
  RecyclerView rvPicture;

  @BindView(R.id.tv_grade)
  TextView tvGrade;

  @BindView(R.id.tv_time)
  TextView tvTime;

  @BindView(R.id.rl_voice)
  RelativeLayout rlVoice;
  @BindView(R.id.tv_voice)
  TextView tvVoice;
  @BindView(R.id.iv_voice)
  ImageView ivVoice;

  @BindView(R.id.rl_video)
  RelativeLayout rlVideo;
  @BindView(R.id.iv_video)
  ImageView ivVideo;

  /**
   * Created on the first voice tap and released in onDestroy.
   */
  private AudioPlayUtil playUtil;

  @BindView(R.id.rl_remind)
  RelativeLayout rlRemind;
  @BindView(R.id.tv_remind)
  TextView tvRemind;
  @BindView(R.id.tv_read_num)
  TextView tvReadNum;
  @BindView(R.id.tv_submit)
  TextView tvSubmit;
  @BindView(R.id.tv_submit_num)
  TextView tvSubmitNum;

  /**
   * Holds the pin value to send on the next request, not the current state: -1 until the menu is
   * first opened, then 0 (unpin) or 1 (pin), flipped by setTopSuccess after each successful
   * change.
   */
  private int isTop = -1;
  private ShowImagesAdapter taskDetailTeacherAdapter;
  private GridSpacingItemDecoration itemDecoration;
  private TaskDetailBean taskDetailBean;
  /**
   * Set to false before opening the image preview, so returning from it skips one reload in
   * onResume.
   */
  private boolean refresh = true;
  private Dialog shareDialog;
  /**
   * Short share link from the presenter; empty until the first share press fetches it, then
   * reused.
   */
  private String link;
  /**
   * Task text cut to at most 30 characters for share descriptions.
   */
  private String content;
  /**
   * Label for the pin dialog, kept in step with isTop.
   */
  private String name;
  /**
   * Local image path used for QQ shares, read once in onBindView.
   */
  private String qqShareImg;

  @Override
  public int getLayout() {
    return R.layout.activity_task_detail_teacher;
  }

  @OnClick({R.id.rl_voice, R.id.tv_link, R.id.tv_remind})
  public void onViewClicked(View view) {
    // Drops a second tap that arrives too soon, so one click cannot open two screens or start the
    // audio twice.
    if (DoubleUtils.isFastDoubleClick()) {
      return;
    }
    switch (view.getId()) {
      case R.id.rl_voice:
        // Built once from the detail's audio URL and the voice icon's background animation, then
        // reused, so later taps go to the same player.
        if (playUtil == null) {
          playUtil = new AudioPlayUtil(TaskDetailTeacherActivity.this,
              taskDetailBean.getAudioUrl(), (AnimationDrawable) ivVoice.getBackground());
        }
        playUtil.actAudio();
        break;
      case R.id.tv_link:
        CommonUtils.openSystemWebView(this, taskDetailBean.getLink());
        break;
      case R.id.tv_remind:
        Postcard postcard = getPostcard("/CheckTask/CheckTaskActivity");
        // Tells the check screen, through taskBean, whether this homework accepts online
        // submissions.
        if (taskDetailBean.getOnlineCommit() == 1) { //作业是否可提交
          taskBean.setHasCommit(true);
        } else {
          taskBean.setHasCommit(false);
        }
        postcard.withSerializable("data", taskBean);
        toActivity(postcard, false);
        break;
    }
  }

  @Override
  public void onBindView() {
    // The right icons use action ids 1 (share) and 2 (more), which the switch below matches.
    new TitleLayout(this, rlTitle).setTitle("作业详情")
        .addLeftImage(R.drawable.ic_back, TitleLayoutUtil.ACTION_BACK).addRightImage(R.drawable.ic_share, 1).addRightImage(R.drawable.ic_more, 2)
        .setActionListener(new TitleLayout.onActionListener() {
          @Override
          public void action(int position) {
            if (DoubleUtils.isFastDoubleClick()) {
              return;
            }
            switch (position) {
              case TitleLayoutUtil.ACTION_BACK:
                finish();
                break;
              case 1:
                // The first press requests the link; the presenter's reply reaches setInviteLink,
                // which stores it and opens the dialog, so later presses skip the request.
                if (!TextUtils.isEmpty(link)) {
                  showShareDialog();
                } else {
                  getInviteLink();
                }
                break;
              case 2:
                // Any exception here, such as one raised when no detail has loaded yet, is logged
                // and does not end the activity.
                try {
                  // isTop is derived from the loaded detail only on first use; after that,
                  // setTopSuccess keeps isTop and name current. Example: a pinned detail (1) gives
                  // isTop 0 and the unpin label, so confirming sends 0.
                  if (isTop == -1) {
                    if (taskDetailBean.getIsTop() == 1) {
                      name = "取消置顶";
                      isTop = 0;
                    } else if (taskDetailBean.getIsTop() == 0) {
                      name = "置顶";
                      isTop = 1;
                    }
                  }
                  new SetTopDialog(TaskDetailTeacherActivity.this, name, new SetTopDialog.OnSetTopListener() {
                    @Override
                    public void onSetTopListener() {
                      // Sends a new TaskBean carrying the homework's create time, its id and the
                      // requested pin value.
                      mPresenter.upDataHomeWorkTop(new TaskBean(taskBean.getHomeworkCreateTime(),
                          taskBean.getHomeworkId(), isTop));
                    }
                  }).show();
                } catch (Exception e) {
                  Logger.e("作业置顶闪退=" + e.getMessage());
                }
                break;
            }
          }
        });

    // Read once, so each QQ share uses the same image path.
    qqShareImg = CommonUtils.getQQShareImage(this);
  }

  private void getInviteLink() {
    // Share request identified by homework id and create time; the presenter returns the link
    // through setInviteLink.
    ShareBean shareBean = new ShareBean();
    shareBean.setShareType("HOMEWORK_INFO");
    shareBean.setHomeworkId(taskBean.getHomeworkId());
    shareBean.setHomeworkCreateTime(taskBean.getHomeworkCreateTime());
    mPresenter.getInviteLink(shareBean);
  }

  private void showShareDialog() {
    // The dialog and its four listeners are built once; later calls only show it again.
    if (shareDialog == null) {
      shareDialog = new ShareDialog().create(this);
      shareDialog.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
        if (CommonUtils.isWeixinAvilible(TaskDetailTeacherActivity.this)) {
          // The chat button uses the session scene; the circle button below uses the timeline
          // scene.
          shareToWechat(SendMessageToWX.Req.WXSceneSession);
        } else {
          showPromptMessage("未安装微信");
        }
        // The dialog closes after every choice, whether or not the app was found.
        shareDialog.dismiss();
      });

      shareDialog.findViewById(R.id.tv_share_circle).setOnClickListener(v -> {
        if (CommonUtils.isWeixinAvilible(TaskDetailTeacherActivity.this)) {
          shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
        } else {
          showPromptMessage("未安装微信");
        }
        shareDialog.dismiss();
      });

      shareDialog.findViewById(R.id.tv_share_qq).setOnClickListener(v -> {
        if (CommonUtils.isQQClientAvailable(TaskDetailTeacherActivity.this)) {
          // The QQ button passes 6 and the zone button passes 1; shareToQQ puts this value in the
          // share's extra flag.
          shareToQQ(6);
        } else {
          showPromptMessage("未安装QQ");
        }
        shareDialog.dismiss();
      });

      shareDialog.findViewById(R.id.tv_share_zone).setOnClickListener(v -> {
        if (CommonUtils.isQQClientAvailable(TaskDetailTeacherActivity.this)) {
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
  public void setInviteLink(String shortLink) {
    // Cached so later share presses open the dialog without another request.
    link = shortLink;
    showShareDialog();
  }

  private void shareToWechat(int flag) {
    // A fresh api is created for each share and registered with the app id before sending.
    IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
    api.registerApp("YOUR_WECHAT_APP_ID");
    WXWebpageObject webpage = new WXWebpageObject();
    webpage.webpageUrl = link; //分享的url
    WXMediaMessage msg = new WXMediaMessage(webpage);
    // teacherName and content come from setTaskData, so the shared text reflects the last loaded
    // detail.
    msg.title = teacherName + "布置的作业！"; //分享的内容标题
    msg.description = content;
    Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo); //设置一张本地图片
    msg.setThumbImage(thumb);
    SendMessageToWX.Req req = new SendMessageToWX.Req(); //用于区分唯一 0是微信消息 1是朋友圈
    req.transaction = String.valueOf(System.currentTimeMillis());
    req.message = msg;
    req.scene = flag;
    api.sendReq(req);
  }

  private void shareToQQ(int cflag) {
    // A new Tencent instance is created for each share.
    Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);

    Bundle params = new Bundle();
    Logger.e("qqShareImg=" + qqShareImg);
    params.putString(QQShare.SHARE_TO_QQ_IMAGE_LOCAL_URL, qqShareImg);//分享的图片, 以本地路径的形式传入
    params.putString(QQShare.SHARE_TO_QQ_TITLE, teacherName + "布置的作业！");// 标题
    params.putString(QQShare.SHARE_TO_QQ_SUMMARY, content);//摘要
    params.putString(QQShare.SHARE_TO_QQ_TARGET_URL, link);// 内容地址
    params.putInt(QQShare.SHARE_TO_QQ_KEY_TYPE, QQShare.SHARE_TO_QQ_TYPE_DEFAULT);//分享的类型, 图文分享
    params.putInt(QQShare.SHARE_TO_QQ_EXT_INT, cflag);
    // Nothing acts on the outcome, because all three callbacks are empty.
    mTencent.shareToQQ(this, params, new IUiListener() {
      @Override
      public void onComplete(Object o) {
      }

      @Override
      public void onError(UiError uiError) {
      }

      @Override
      public void onCancel() {
      }
    });
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Reloads the detail on every resume, the first included, so changes made in screens opened
    // from here appear on return; only the return from the image preview is skipped.
    if (taskBean != null && refresh) {
      mPresenter.queryHomeWorkById(taskBean);
    }
    // Reset so that the skip applies to a single resume.
    refresh = true;
  }


  @Override
  protected TaskDetailTeacherPresenter createPresenter() {
    return new TaskDetailTeacherPresenter(this);
  }

  @Override
  public void setTaskDetail(TaskDetailBean taskDetailBean) {
    this.taskDetailBean = taskDetailBean;
    // Copies the class id into taskBean, which the check screen receives with the bean.
    taskBean.setGradeId(this.taskDetailBean.getClassId());
    setTaskData(this.taskDetailBean);
    setRemindView(this.taskDetailBean);
  }

  @Override
  public void setTopSuccess(String msg) {
    if (!TextUtils.isEmpty(msg)) {
      showPromptMessage(msg);
    }
    // Posts the integer 4 on the shared RxBus for subscribers elsewhere.
    RxBus.getDefault().send(4);
    // Flips the requested value and the label for the next dialog. Example: after a successful pin
    // (1 sent), isTop becomes 0 and the label offers unpin.
    if (isTop == 0) {
      name = "置顶";
      isTop = 1;
    } else if (isTop == 1) {
      name = "取消置顶";
      isTop = 0;
    }
  }

  /**
   * Set in setTaskData and used in the share titles.
   */
  private String teacherName;
  private void setRemindView(TaskDetailBean taskDetailBean) {
    try {
      rlRemind.setVisibility(View.VISIBLE);
      // True only when the read count equals the member count, e.g. 30 of 30.
      boolean readAll = false;
      // Passes the count and the "/total" parts, e.g. "12" and "/30", with the blue and hint
      // colors.
      CommonUtils.setTextColor("" + taskDetailBean.getReadCount(),
          "/" + taskDetailBean.getMemberCount(),
          R.color.color_text_button_blue, R.color.color_text_hint, tvReadNum, this);
      if (taskDetailBean.getMemberCount() == taskDetailBean.getReadCount()) {
        readAll = true;
      }

      // Starts true, so a homework without online submission is judged by reads alone.
      boolean isSubmitAll = true;
      if (taskDetailBean.getOnlineCommit() == 1) { //作业是否可提交
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmitNum.setVisibility(View.VISIBLE);
        CommonUtils.setTextColor("" + taskDetailBean.getCommittedCount(), "/" + taskDetailBean.getMemberCount(),
            R.color.color_text_button_blue, R.color.color_text_hint, tvSubmitNum, this);
        if (taskDetailBean.getMemberCount() != taskDetailBean.getCommittedCount()) {
          isSubmitAll = false;
        }
      }
      // Example: 30 members, 30 read and online commit 0 turn the label into the go-view text;
      // with commit 1 and 28 submitted, the layout's text stays.
      if (readAll && isSubmitAll) {
        tvRemind.setText("去查看");
      }
    } catch (Exception e) {
      Logger.e("setRemindView erro=" + e.getMessage());
    }
  }

  /**
   * Works from JSON id arrays instead of count fields: the size of the read list is the reader
   * count and the size of the committed list is the submitter count.
   */
  private void setRemindViewOld(TaskDetailBean taskDetailBean) {
    try {
      rlRemind.setVisibility(View.VISIBLE);
      boolean readAll = false;
      List<Long> readList = JSON.parseArray(taskDetailBean.getReadList(), Long.class);
      // A null read list leaves readAll false.
      if (readList != null) {
        CommonUtils.setTextColor("" + readList.size(), "/" + taskDetailBean.getMemberCount(),
            R.color.color_text_button_blue, R.color.color_text_hint, tvReadNum, this);
        if (taskDetailBean.getMemberCount() == readList.size()) {
          readAll = true;
        }
      }
      boolean isSubmitAll = true;
      if (taskDetailBean.getOnlineCommit() == 1) { //作业是否可提交
        tvSubmit.setVisibility(View.VISIBLE);
        tvSubmitNum.setVisibility(View.VISIBLE);
        List<Long> submitList = JSON.parseArray(taskDetailBean.getCommittedList(), Long.class);
        if (submitList != null) {
          CommonUtils.setTextColor("" + submitList.size(), "/" + taskDetailBean.getMemberCount(),
              R.color.color_text_button_blue, R.color.color_text_hint, tvSubmitNum, this);
          if (taskDetailBean.getMemberCount() != submitList.size()) {
            isSubmitAll = false;
          }
        } else {
          // A missing submit list counts as not all submitted.
          isSubmitAll = false;
        }
      }
      if (readAll && isSubmitAll) {
        tvRemind.setText("去查看");
      }
    } catch (Exception e) {
      Logger.e("setRemindView erro=" + e.getMessage());
    }
  }

  private void setTaskData(TaskDetailBean taskDetailBean) {
    try {
      tvContent.setText(taskDetailBean.getContent());
      content = taskDetailBean.getContent();
      // Example: 45-character content keeps its first 30 characters for sharing, while tvContent
      // shows the full text.
      if (!TextUtils.isEmpty(content) && content.length() > 30) {
        content = content.substring(0, 30);
      }
      tvGrade.setText(CommonUtils.getShowString(taskDetailBean.getClassName(), 10));

      teacherName = taskDetailBean.getTeacherName();
      tvTime.setText(CommonUtils.getShowClassTime(teacherName, CommonUtils.getShowTime(
          taskDetailBean.getCreateTime()), 10));

      if (!TextUtils.isEmpty(taskDetailBean.getAudioUrl())) {
        // Shows the duration followed by a double-quote mark, e.g. 15 displays as 15".
        tvVoice.setText(taskDetailBean.getAudioDuration() + "\"");
        rlVoice.setVisibility(View.VISIBLE);
      }

      if (!TextUtils.isEmpty(taskDetailBean.getVideoUrl())) {
        rlVideo.setVisibility(View.VISIBLE);
        String video = taskDetailBean.getVideoUrl();
        String bgUrl = taskDetailBean.getBgUrl();
        Logger.e("视频地址=" + video + " 图片地址=" + bgUrl);
        // The cover image loads with qb_px_5 rounded corners and shows a placeholder until it
        // arrives.
        Glide.with(this).load(bgUrl)
            .transform(new RoundCornersTransformation(this, (int) this.getResources()
                .getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
            .placeholder(R.drawable.ic_star_default).into(ivVideo);
        // Each load replaces this listener, which captures that load's video URL.
        rlVideo.setOnClickListener(new View.OnClickListener() {
          @Override
          public void onClick(View v) {
            if (DoubleUtils.isFastDoubleClick()) {
              return;
            }
            CommonUtils.startFullscreenDirectly(TaskDetailTeacherActivity.this, JzvdStd.class, video, "");
          }
        });
      }

      if (!TextUtils.isEmpty(taskDetailBean.getImageUrl())) {
        // Comma-separated URLs, e.g. "a.jpg,b.jpg" gives two cells.
        List<String> urlList = Arrays.asList(taskDetailBean.getImageUrl().split(","));
        if (urlList != null && urlList.size() > 0) {
          // The decoration is added only once, since adding it on each reload would stack the
          // spacing.
          if (itemDecoration == null) {
            itemDecoration = new GridSpacingItemDecoration(3, (int) this.getResources().getDimension(R.dimen.qb_px_10), false);
            rvPicture.addItemDecoration(itemDecoration);
          }
          // Three-column grid; the layout manager and the adapter are recreated on each load.
          rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
          taskDetailTeacherAdapter = new ShowImagesAdapter(this);
          rvPicture.setAdapter(taskDetailTeacherAdapter);
          rvPicture.setVisibility(View.VISIBLE);
          ((DefaultItemAnimator) rvPicture.getItemAnimator()).setSupportsChangeAnimations(false);

          // Built in urlList order, so a tapped position opens the same picture in the preview;
          // tapping position 1 in the example shows b.jpg.
          ArrayList<ImageInfo> imageInfo = new ArrayList<>();
          for (String url : urlList) {
            ImageInfo info = new ImageInfo();
            info.setBigImageUrl(url);
            imageInfo.add(info);
          }

          taskDetailTeacherAdapter.setNewData(urlList);
          taskDetailTeacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                                                 @Override
                                                                 public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                                                   if (DoubleUtils.isFastDoubleClick()) {
                                                                     return;
                                                                   }
                                                                   // Stops onResume from reloading when the preview
                                                                   // closes.
                                                                   refresh = false;
                                                                   CommonUtils.setPreviewPictrue(TaskDetailTeacherActivity.this, imageInfo, position);
                                                                 }
                                                               }
          );
        }
      }

      if (!TextUtils.isEmpty(taskDetailBean.getLink())) {
        tvLink.setVisibility(View.VISIBLE);
        tvLink.setText("链接：" + taskDetailBean.getLink());
      }
    } catch (Exception e) {
      Logger.e("setTaskData error=" + e.getMessage());
    }
  }

  @Override
  public void onBackPressedSupport() {
    // When the video player handles back, for example by leaving fullscreen, the activity stays
    // open.
    if (Jzvd.backPress()) {
      return;
    }
    super.onBackPressedSupport();
  }

  @Override
  protected void onDestroy() {
    // Releases the audio before the activity goes away, then clears the field so no later call
    // reuses it.
    if (playUtil != null) {
      playUtil.release();
      playUtil = null;
    }
    super.onDestroy();
  }
}
