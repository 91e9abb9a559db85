/*
 * Lets a teacher compose and publish homework, made of receiving classes, text, either images or a
 * single video, one recorded voice clip, a link, and two switches. onBindView wires the title bar,
 * dialogs and media grid, restores any saved draft and clears it, then asks the presenter for the
 * class list. Publishing runs canPublish, uploads media and voice through UpLoadFileUtil, builds a
 * PostTaskInput from the returned path-to-URL map, then fetches a share link and broadcasts it on
 * RxBus before finishing. Leaving with any content filled in opens a ConfirmDialog that can save
 * the form as a JSON draft. The enabled state of the add buttons keeps video apart from images and
 * voice.
 */
package com.altebex.education.ui.task;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.api.UpLoadFileUtil;
import com.altebex.education.audio.AudioPlayUtil;
import com.altebex.education.bean.ClassBean;
import com.altebex.education.bean.HomeWorkIdBean;
import com.altebex.education.bean.PostDraftBean;
import com.altebex.education.bean.PostTaskInput;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.bean.ShareHomeWorkBean;
import com.altebex.education.dialog.AudioRecorderDialog;
import com.altebex.education.dialog.ConfirmDialog;
import com.altebex.education.dialog.SetLinkDialog;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.DraftInforHelper;
import com.altebex.education.view.TitleLayout;
import com.altebex.education.view.WordTextWatcher;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.rxbus2.Message;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * 发布作业页
 */
@Route(path = PostTaskActivity.path)
public class PostTaskActivity extends BaseMvpActivity<PostTaskPresenter> implements PostTaskView, SelectMediaAdapter.OnDeletListener {
    /**
     * Container that TitleLayout fills with the title bar in onBindView.
     */
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    /**
     * Built in onBindView with a left action of type 0 (cancel) and a right action of type 1
     * (publish).
     */
    private TitleLayout titleLayout;

    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.iv_add_pictrue)
    ImageView ivAddPictrue;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.iv_add_voice)
    ImageView ivAddVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_link)
    RelativeLayout rlLink;
    /**
     * tvSelect, tvClass1 and tvClass2 together show the selected classes; only setClassView
     * decides their text and visibility.
     */
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_class_1)
    TextView tvClass1;
    @BindView(R.id.tv_class_2)
    TextView tvClass2;

    @Override
    public int getLayout() {
        return R.layout.activity_post_task;
    }

    public static final String path = "/PostTask/PostTaskActivity";
    private RxPermissions rxPermissions;
    private AudioRecorderDialog audioRecorderDialog;
    private ConfirmDialog mConfirmDialog;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.swt_parent)
    Switch swtParent;
    @BindView(R.id.swt_set_top)
    Switch swtSetTop;
    /**
     * Attached link; null or empty means no link, and deleting it sets it back to an empty string.
     */
    private String link;
    /**
     * Local path of the recorded voice clip, empty or null when there is none; the same path is
     * the key used to look up its uploaded URL in getPostTaskInput.
     */
    private String voiceFile;
    /**
     * Clip length; the code divides it by 1000 both for display and for the request's audio
     * duration, so it is held in milliseconds.
     */
    private long voiceTime;
    /**
     * Created lazily on the first tap of the voice row with the current voiceFile. It is released
     * and nulled when a new recording replaces the file and in onDestroy.
     */
    private AudioPlayUtil playUtil;
    /**
     * Classes that will receive the homework; it can be filled from a draft, auto-filled in
     * setGradeList, or replaced whole by an eventBus message.
     */
    private ArrayList<ClassBean> selectClass = new ArrayList<>();
    /**
     * Every class returned by the presenter; handed to the class picker and matched against
     * selectClass through CommonUtils.setSelect.
     */
    private ArrayList<ClassBean> allClass = new ArrayList<>();

    private SelectMediaAdapter postTaskAdapter;
    /**
     * Chosen images or a single video. The mime type of the first item decides which kind the
     * whole list is treated as.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();

    /**
     * RxBus subscriber run on the main thread; message code 1 carries a new selected-class list,
     * which replaces selectClass, is shown, and is then passed with allClass to
     * CommonUtils.setSelect.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message message) {
        switch (message.getCode()) {
            case 1:
                selectClass.clear();
                selectClass = (ArrayList<ClassBean>) message.getObject();
                setClassView();
                CommonUtils.setSelect(selectClass, allClass);
                break;
        }
    }

    /**
     * Shows at most two class names. With 0 classes the placeholder is shown, with 1 or 2 the
     * names are shown, and with more the first two names are followed by a count. For example, 5
     * classes show the first two names and "等5个班级".
     */
    private void setClassView() {
        if (selectClass.size() == 0) {
            tvSelect.setText("请选择");
            tvSelect.setVisibility(View.VISIBLE);
            tvClass1.setVisibility(View.GONE);
            tvClass2.setVisibility(View.GONE);
        } else if (selectClass.size() == 1) {
            tvSelect.setVisibility(View.GONE);
            tvClass1.setVisibility(View.VISIBLE);
            tvClass1.setText(selectClass.get(0).getName());
            tvClass2.setVisibility(View.GONE);
        } else if (selectClass.size() == 2) {
            tvSelect.setVisibility(View.GONE);
            tvClass1.setVisibility(View.VISIBLE);
            tvClass1.setText(selectClass.get(0).getName());
            tvClass2.setVisibility(View.VISIBLE);
            tvClass2.setText(selectClass.get(1).getName());
        } else {
            tvSelect.setText("等" + selectClass.size() + "个班级");
            tvSelect.setVisibility(View.VISIBLE);
            tvClass1.setVisibility(View.VISIBLE);
            tvClass1.setText(selectClass.get(0).getName());
            tvClass2.setVisibility(View.VISIBLE);
            tvClass2.setText(selectClass.get(1).getName());
        }
    }

    private boolean checkClass() {
        if (selectClass.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Trims before testing, so text made only of spaces counts as empty, both for publishing and
     * for saving a draft.
     */
    private boolean checkMsg() {
        if (!TextUtils.isEmpty(etMsg.getText().toString().trim())) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkMedia() {
        if (mediaList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * TextUtils.isEmpty treats both null and "" as absent, so a voiceFile cleared to "" counts as
     * no recording.
     */
    private boolean checkVoice() {
        if (!TextUtils.isEmpty(voiceFile)) {
            return true;
        } else {
            return false;
        }
    }

    private boolean checkLink() {
        if (!TextUtils.isEmpty(link)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Shared by the cancel action and the back key. If any part of the form is filled, or either
     * switch is on, the save-or-discard dialog opens; otherwise the screen closes at once.
     */
    private void showConfirm() {
        if (checkClass()
                || checkLink()
                || checkVoice()
                || checkMedia()
                || checkMsg()
                || swtParent.isChecked()
                || swtSetTop.isChecked()) {
            mConfirmDialog.show(getSupportFragmentManager(), ConfirmDialog.class.getSimpleName());
        } else {
            finish();
        }
    }

    /**
     * Builds a PostDraftBean holding only the parts that are filled. It stores the bean as JSON
     * only when at least one part was set, so an empty form writes nothing. An exception is logged
     * and no draft is written.
     */
    private void setCacheData() {
        try {
            boolean isCache = false;
            PostDraftBean postDraftBean = new PostDraftBean();
            if (checkClass()) {
                isCache = true;
                postDraftBean.setClassList(selectClass);
            }
            if (checkMsg()) {
                isCache = true;
                postDraftBean.setMsg(etMsg.getText().toString().trim());
            }
            if (checkMedia()) {
                isCache = true;
                postDraftBean.setMediaList(mediaList);
            }
            if (checkVoice()) {
                isCache = true;
                postDraftBean.setVoiceFile(voiceFile);
                postDraftBean.setVoiceTime(voiceTime);
            }
            if (checkLink()) {
                isCache = true;
                postDraftBean.setLink(link);
            }
            if (swtParent.isChecked()) {
                isCache = true;
                postDraftBean.setNeedParent(true);
            }
            if (swtSetTop.isChecked()) {
                isCache = true;
                postDraftBean.setSetTop(true);
            }
            if (isCache) {
                DraftInforHelper.getInstance().setPostTaskDraft(JSON.toJSONString(postDraftBean));
            }
        } catch (Exception e) {
            Logger.e("setCacheData eror=" + e.getMessage());
        }
    }

    /**
     * Button index 0 discards the form and closes. Index 1 saves the draft from the current views
     * first and then closes.
     */
    private void setConfirmDialog() {
        mConfirmDialog = new ConfirmDialog();
        mConfirmDialog.setParams(new ConfirmDialog.OnButtonClickedListener() {
            @Override
            public void onCheckButtonClicked(int i) {
                switch (i) {
                    case 0:
                        finish();
                        break;
                    case 1:
                        setCacheData();
                        finish();
                        break;
                }
            }
        });
    }

    /**
     * Handles each finished recording. The old player is released because it was built for the
     * previous file path. The previous file is deleted from disk before the new path and length
     * are stored. The duration label shows whole seconds, so a time of 12500 displays as 12
     * followed by a quote mark. Video is disabled while a voice clip exists.
     */
    private void setAudioRecorderDialog() {
        audioRecorderDialog = AudioRecorderDialog.getInstance();
        audioRecorderDialog.setParams(new AudioRecorderDialog.OnFileListener() {
            @Override
            public void OnFile(String filePath, long time) {
                if (playUtil != null) {
                    playUtil.release();
                    playUtil = null;
                }
                if (!TextUtils.isEmpty(voiceFile)) {
                    File file = new File(voiceFile);
                    if (file.exists()) {
                        file.delete();
                    }
                }
                voiceFile = filePath;
                voiceTime = time;
                tvVoice.setText((voiceTime / 1000) + "\"");
                rlVoice.setVisibility(View.VISIBLE);
                ivAddVideo.setEnabled(false);
            }
        });
    }

    @Override
    public void onBindView() {
        // Guarded so a repeated bind does not register the subscriber twice; onDestroy removes the
        // registration.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        titleLayout = new TitleLayout(this, rlTitle)
                .setTitle("作业")
                .addLeftText("取消", R.color.title_txt_color, 0)
                .addRightText("发布", R.color.color_text_button_blue, 1)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int type) {
                        // DoubleUtils filters out a second tap that comes too quickly, so one
                        // publish cannot start two uploads.
                        if (!DoubleUtils.isFastDoubleClick()) {
                            switch (type) {
                                case 1:
                                    if (canPublish()) {
                                        // Uploads the media list and the voice file. The resulting
                                        // map is keyed by local path, plus a "VideoImage" key for
                                        // the video cover, and it feeds getPostTaskInput.
                                        UpLoadFileUtil.getInstance().upLoadFile(PostTaskActivity.this, mediaList, voiceFile, new UpLoadFileUtil.OnUploadFileListener() {
                                            @Override
                                            public void onUploadFile(HashMap<String, String> map) {
                                                mPresenter.publishHomeWork(getPostTaskInput(map));
                                            }

                                            @Override
                                            public void onFail() {
                                            }
                                        });
                                    }
                                    break;
                                case 0:
                                    showConfirm();
                                    break;
                            }
                        }
                    }
                });
        CommonUtils.setRightTxtStyle(titleLayout, this, 0);
        setConfirmDialog();
        setAudioRecorderDialog();
        // Media thumbnails are laid out in a three-column grid with even spacing.
        rvPicture.addItemDecoration(new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.qb_px_10), false));
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        // The adapter must exist before getCacheData runs below, because a restored draft fills it
        // with media.
        postTaskAdapter = new SelectMediaAdapter(this);
        rvPicture.setAdapter(postTaskAdapter);
        postTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonUtils.setPreviewSelectMedial(PostTaskActivity.this, mediaList, position);
            }
        });
        etMsg.addTextChangedListener(new WordTextWatcher(etMsg, 1000));
        // The draft is restored before the class list is requested. This way setGradeList sees any
        // restored selection and does not auto-select a sole class over it.
        getCacheData();
        mPresenter.getGradeList();
    }

    /**
     * Applies each non-empty draft field to its view and to the matching state field. Afterwards
     * it always overwrites the stored draft with an empty string, so a draft is restored at most
     * once. If an exception is thrown before that point, the stored draft is left in place and the
     * error is logged.
     */
    private void getCacheData() {
        try {
            String postTask = DraftInforHelper.getInstance().getPostTaskDraft();
            if (!TextUtils.isEmpty(postTask)) {
                PostDraftBean postDraftBean = JSON.parseObject(postTask, PostDraftBean.class);
                if (postDraftBean.getClassList() != null && postDraftBean.getClassList().size() > 0) {
                    selectClass.addAll(postDraftBean.getClassList());
                    setClassView();
                }
                if (!TextUtils.isEmpty(postDraftBean.getMsg())) {
                    etMsg.setText(postDraftBean.getMsg());
                }
                if (postDraftBean.getMediaList() != null && postDraftBean.getMediaList().size() > 0) {
                    mediaList.addAll(postDraftBean.getMediaList());
                    rvPicture.setVisibility(View.VISIBLE);
                    postTaskAdapter.setNewData(mediaList);
                    // Applies the same button rules as a fresh pick. A video disables both picture
                    // and voice. Images disable video, and picture is also disabled once 9 images
                    // are present.
                    if (mediaList.size() > 0) {
                        // 2 = video
                        if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
                            ivAddVoice.setEnabled(false);
                            ivAddPictrue.setEnabled(false);
                        } else {
                            if (mediaList.size() == 9) {
                                ivAddPictrue.setEnabled(false);
                            }
                            ivAddVideo.setEnabled(false);
                        }
                    }
                }
                if (!TextUtils.isEmpty(postDraftBean.getVoiceFile())) {
                    voiceFile = postDraftBean.getVoiceFile();
                    voiceTime = postDraftBean.getVoiceTime();
                    tvVoice.setText((voiceTime / 1000) + "\"");
                    rlVoice.setVisibility(View.VISIBLE);
                    ivAddVideo.setEnabled(false);
                }
                if (!TextUtils.isEmpty(postDraftBean.getLink())) {
                    rlLink.setVisibility(View.VISIBLE);
                    link = postDraftBean.getLink();
                    tvLink.setText(link);
                }
                if (postDraftBean.isNeedParent()) {
                    swtParent.setChecked(true);
                }
                if (postDraftBean.isSetTop()) {
                    swtSetTop.setChecked(true);
                }
            }
            DraftInforHelper.getInstance().setPostTaskDraft("");
        } catch (Exception e) {
            Logger.e("getCacheData eror=" + e.getMessage());
        }
    }

    @Override
    protected PostTaskPresenter createPresenter() {
        return new PostTaskPresenter(this);
    }

    /**
     * The picker result replaces mediaList as a whole rather than adding to it. This handler only
     * disables buttons; onDelet is where they are enabled again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    mediaList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    rvPicture.setVisibility(View.VISIBLE);
                    postTaskAdapter.setNewData(mediaList);
                    postTaskAdapter.notifyDataSetChanged();
                    if (mediaList.size() > 0) {
                        if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
                            ivAddVoice.setEnabled(false);
                            ivAddPictrue.setEnabled(false);
                        } else {
                            if (mediaList.size() == 9) {
                                ivAddPictrue.setEnabled(false);
                            }
                            ivAddVideo.setEnabled(false);
                        }
                    }
                    break;
            }
        }
    }

    /**
     * Called by the adapter after an item is removed, with size as the count left. At 0, picture
     * and voice become available again, and video only if no voice clip exists. Otherwise the list
     * is below the image limit, so picture is enabled again.
     */
    @Override
    public void onDelet(int type, int size) {
        if (size == 0) {
            if (TextUtils.isEmpty(voiceFile)) {
                ivAddVideo.setEnabled(true);
            } else {
                ivAddVideo.setEnabled(false);
            }
            ivAddVoice.setEnabled(true);
            ivAddPictrue.setEnabled(true);
        } else {
            ivAddPictrue.setEnabled(true);
        }
    }

    /**
     * Appends the fetched classes. When there is exactly one class and nothing is selected yet,
     * that class is selected automatically; for example, a teacher with a single class need not
     * open the picker. Any selection is then matched against allClass and shown.
     */
    @Override
    public void setGradeList(List<ClassBean> list) {
        allClass.addAll(list);
        if (allClass.size() == 1 && selectClass.size() == 0) {
            selectClass.add(allClass.get(0));
        }
        if (selectClass != null && selectClass.size() > 0) {
            CommonUtils.setSelect(selectClass, allClass);
            setClassView();
        }
    }

    /**
     * Only a class and non-blank text are required, and they are checked in that order, so the
     * first prompt names the first missing item. Media, voice, link and the switches are optional.
     */
    private boolean canPublish() {
        if (!checkClass()) {
            showPromptMessage("请选择接收班级");
            return false;
        } else if (!checkMsg()) {
            showPromptMessage("请输入要发布的内容");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Fills the publish request from the form and the upload map. Missing optional parts are sent
     * as empty strings or 0 rather than left unset. An exception is logged and the partly filled
     * input is still returned.
     */
    private PostTaskInput getPostTaskInput(HashMap<String, String> map) {
        PostTaskInput postTaskInput = new PostTaskInput();
        try {
            List<Long> list = new ArrayList<>();
            for (int i = 0; i < selectClass.size(); i++) {
                list.add(selectClass.get(i).getId());
            }
            if (list.size() > 0) {
                postTaskInput.setClassIdList(list);
            }
            if (!TextUtils.isEmpty(voiceFile)) {
                postTaskInput.setAudioUrl(map.get(voiceFile));
                // Integer division gives whole seconds; 12500 ms is sent as 12.
                postTaskInput.setAudioDuration((int) (voiceTime / 1000));
            } else {
                postTaskInput.setAudioUrl("");
                postTaskInput.setAudioDuration(0);
            }
            postTaskInput.setContent(etMsg.getText().toString().trim());
            String teacherName = AccountHelper.getInstance().getUserName();
            if (TextUtils.isEmpty(teacherName)) {
                teacherName = "";
            }
            postTaskInput.setTeacherName(teacherName);
            postTaskInput.setBgUrl("");
            if (mediaList.size() > 0) {
                // For a video, its URL and the uploaded cover under "VideoImage" are used, and the
                // image URL is left empty.
                if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
                    postTaskInput.setVideoUrl(map.get(CommonUtils.getMediaPath(mediaList.get(0))));
                    postTaskInput.setBgUrl(map.get("VideoImage"));
                    postTaskInput.setImageUrl("");
                } else {
                    String imageUrl = "";
                    // Joins every image URL followed by a comma, then drops the last character.
                    // For example, three images give "u1,u2,u3". mediaList is non-empty here, so
                    // the string always ends in a comma to remove.
                    for (int i = 0; i < mediaList.size(); i++) {
                        imageUrl += map.get(CommonUtils.getMediaPath(mediaList.get(i))) + ",";
                    }
                    imageUrl = imageUrl.substring(0, imageUrl.length() - 1);
                    postTaskInput.setImageUrl(imageUrl);
                    postTaskInput.setVideoUrl("");
                }
            } else {
                postTaskInput.setVideoUrl("");
                postTaskInput.setImageUrl("");
            }
            if (!TextUtils.isEmpty(link)) {
                postTaskInput.setLink(link);
            } else {
                postTaskInput.setLink("");
            }
            // The switch states are sent as integer flags, 1 when on and 0 when off.
            if (swtParent.isChecked()) {
                postTaskInput.setOnlineCommit(1);
            } else {
                postTaskInput.setOnlineCommit(0);
            }
            if (swtSetTop.isChecked()) {
                postTaskInput.setIsTop(1);
            } else {
                postTaskInput.setIsTop(0);
            }
        } catch (Exception e) {
            Logger.e("getPostTaskInput error=" + e.getMessage());
        }
        return postTaskInput;
    }

    /**
     * Called after the server accepts the homework; it moves on to fetching a share link for it.
     */
    @Override
    public void PublishSuccess(HomeWorkIdBean bean) {
        getInviteLink(bean);
    }

    /**
     * Requests a share link of type "HOMEWORK_INFO" identified by the new homework's id and
     * creation time.
     */
    private void getInviteLink(HomeWorkIdBean homeWorkIdBean) {
        ShareBean shareBean = new ShareBean();
        shareBean.setShareType("HOMEWORK_INFO");
        shareBean.setHomeworkId(homeWorkIdBean.getHomeworkId());
        shareBean.setHomeworkCreateTime(homeWorkIdBean.getCreateTime());
        mPresenter.getInviteLink(shareBean);
    }

    /**
     * Builds the share title from the user name plus "布置了作业". The message is "#", today's date in
     * the "M月d日" pattern, "作业#", then the trimmed text. The bean is sent on RxBus with code 5, and
     * the screen then closes.
     */
    @Override
    public void setInviteLink(String url) {
        String shareTitle = AccountHelper.getInstance().getUserName() + "布置了作业";
        String shareMessage = "#" + CommonUtils.getPatternTime(new Date(), "M月d日") + "作业#" + etMsg.getText().toString().trim();
        ShareHomeWorkBean homeWorkBean = new ShareHomeWorkBean(shareTitle, shareMessage, url);
        RxBus.getDefault().send(5, homeWorkBean);
        finish();
    }

    @OnClick({R.id.iv_add_link,
            R.id.iv_add_pictrue,
            R.id.iv_add_video,
            R.id.iv_add_voice,
            R.id.iv_delet_link,
            R.id.iv_delet_voice,
            R.id.rl_voice, R.id.rl_class})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_link:
                // The link dialog reports the entered link, which is stored and shown in the link
                // row.
                new SetLinkDialog(PostTaskActivity.this, new SetLinkDialog.OnLinkListener() {
                    @Override
                    public void OnLink(String link) {
                        rlLink.setVisibility(View.VISIBLE);
                        PostTaskActivity.this.link = link;
                        tvLink.setText(PostTaskActivity.this.link);
                    }
                }).show();
                break;
            case R.id.iv_add_pictrue:
                CommonUtils.getPictrue(PostTaskActivity.this, mediaList);
                break;
            case R.id.iv_add_video:
                CommonUtils.getVideo(PostTaskActivity.this, mediaList);
                break;
            case R.id.iv_add_voice:
                // Permissions are requested before every recording; the recorder dialog opens only
                // once they are granted.
                if (!DoubleUtils.isFastDoubleClick()) {
                    getPermissions();
                }
                break;
            case R.id.iv_delet_link:
                link = "";
                tvLink.setText(link);
                rlLink.setVisibility(View.GONE);
                break;
            // Removing the voice clip stops any playback, deletes the file, and clears the path
            // and length. Video is enabled again only if the adapter holds no media.
            case R.id.iv_delet_voice:
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (!TextUtils.isEmpty(voiceFile)) {
                        if (playUtil != null) {
                            playUtil.stop();
                        }
                        File file = new File(voiceFile);
                        if (file.exists()) {
                            file.delete();
                        }
                        rlVoice.setVisibility(View.GONE);
                        voiceFile = "";
                        voiceTime = 0;
                        if (postTaskAdapter.getData().size() == 0) {
                            ivAddVideo.setEnabled(true);
                        }
                    }
                }
                break;
            case R.id.rl_voice:
                if (!DoubleUtils.isFastDoubleClick()) {
                    // The player is bound to the voice icon's AnimationDrawable and to the
                    // voiceFile current at creation; a new recording releases it so it is rebuilt
                    // here.
                    if (playUtil == null) {
                        playUtil = new AudioPlayUtil(this, voiceFile, (AnimationDrawable) ivVoice.getBackground());
                    }
                    playUtil.actAudio();
                }
                break;
            case R.id.rl_class:
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Opens the class picker with every class under the key "data"; a selected
                    // class list is applied in eventBus under code 1.
                    Postcard postcard = getPostcard("/SelectClass/SelectClassActivity");
                    postcard.withSerializable("data", allClass);
                    toActivity(postcard, false);
                }
                break;
        }
    }

    /**
     * Asks for the recording and storage permissions together. RxPermissions.request emits one
     * Boolean that is true only when all of them are granted. If any is refused, a prompt asks the
     * user to enable recording permission.
     */
    private void getPermissions() {
        rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WAKE_LOCK,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            audioRecorderDialog.show(getSupportFragmentManager(), AudioRecorderDialog.class.getSimpleName());
                        } else {
                            showPromptMessage("请开启录音权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The back key goes through the same save-or-discard check as the cancel action.
     */
    @Override
    public void onBackPressedSupport() {
        showConfirm();
    }

    /**
     * Releases the audio player and removes the RxBus subscription before the base class tears
     * down the activity.
     */
    @Override
    protected void onDestroy() {
        if (playUtil != null) {
            playUtil.release();
            playUtil = null;
        }
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
