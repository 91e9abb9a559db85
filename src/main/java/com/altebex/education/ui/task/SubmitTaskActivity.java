/*
 * Builds the homework-submission screen: a text field limited to 800 characters, a grid of
 * pictures or a video, and an optional recorded voice clip. onBindView wires the title actions,
 * dialogs, grid and text watcher, then restores any saved draft. Submitting requires text. It
 * uploads mediaList and voiceFile through UpLoadFileUtil, turns the returned path-to-URL map into
 * a SubmitInput, and passes it to the presenter. commitSuccess closes the screen. The fields
 * mediaList, voiceFile and voiceTime are shared by every handler and decide which add buttons are
 * enabled: a video excludes pictures and voice, and pictures or a voice clip exclude a video.
 * Leaving with any content opens a confirm dialog that can save a JSON draft, which the next
 * opening reads and clears.
 */
package com.altebex.education.ui.task;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.api.UpLoadFileUtil;
import com.altebex.education.audio.AudioPlayUtil;
import com.altebex.education.bean.PostDraftBean;
import com.altebex.education.bean.SubmitInput;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.dialog.AudioRecorderDialog;
import com.altebex.education.dialog.ConfirmDialog;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.DraftInforHelper;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * The route path is what ARouter navigates by, and the "data" extra it carries becomes taskBean.
 */
@Route(path = SubmitTaskActivity.path)
public class SubmitTaskActivity extends BaseMvpActivity<SubmitTaskPresenter> implements SubmitTaskView, SelectMediaAdapter.OnDeletListener {
    public static final String path = "/SubmitTask/SubmitTaskActivity";
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    private TitleLayout titleLayout;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.iv_add_voice)
    ImageView ivAddVoice;
    @BindView(R.id.iv_add_pictrue)
    ImageView ivAddPictrue;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    /**
     * Shows mediaList in the picture grid and reports removals back through onDelet.
     */
    private SelectMediaAdapter postTaskAdapter;
    //音频文件
    private String voiceFile;
    /**
     * Held in milliseconds, as the divisions by 1000 for display and upload show; it is paired
     * with voiceFile, which holds the local recording path and is null or empty when there is no
     * clip.
     */
    private long voiceTime;
    /**
     * Built lazily on the first tap of the voice row for the current voiceFile, and stopped,
     * released and nulled whenever that file is replaced or deleted or the activity is destroyed.
     */
    private AudioPlayUtil playUtil;
    /**
     * The current picture or video selection. The picker result replaces the list object outright,
     * while a draft restore appends to it.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();

    @Override
    public int getLayout() {
        return R.layout.activity_submit_task;
    }

    private RxPermissions rxPermissions;
    private AudioRecorderDialog audioRecorderDialog;
    private ConfirmDialog mConfirmDialog;

    @Override
    public void onBindView() {
        //设置头部
        titleLayout = new TitleLayout(this, rlTitle)
                .setTitle("作业提交")
                .addLeftImage(R.drawable.ic_back, TitleLayoutUtil.ACTION_BACK)
                .addRightText("提交", R.color.color_home_text, 1)
                .setActionListener(new TitleLayout.onActionListener() {
                    // position is either ACTION_BACK or 1, the index given to the right-hand
                    // "submit" text, and quick double taps are ignored.
                    @Override
                    public void action(int position) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            switch (position) {
                                case TitleLayoutUtil.ACTION_BACK:
                                    showConfirm();
                                    break;
                                case 1:
                                    if (canCommit()) {
                                        // Files are uploaded first so that the map handed back,
                                        // keyed by local path (plus "VideoImage" for a video
                                        // cover), can supply the remote URLs for the submission.
                                        UpLoadFileUtil.getInstance().upLoadFile(SubmitTaskActivity.this,
                                                mediaList,
                                                voiceFile,
                                                new UpLoadFileUtil.OnUploadFileListener() {
                                                    @Override
                                                    public void onUploadFile(HashMap<String, String> map) {
                                                        mPresenter.commitHomeWork(getSubmitTaskInput(map));
                                                    }

                                                    @Override
                                                    public void onFail() {

                                                    }
                                                });
                                    }
                                    break;
                            }

                        }
                    }
                });
        CommonUtils.setRightTxtStyle(titleLayout, this, 0);
        // Both dialogs must exist before showConfirm or getPermissions can show them.
        setConfirmDialog();
        setAudioRecorderDialog();
        //照片列表
        rvPicture.addItemDecoration(new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.qb_px_10), false));
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        postTaskAdapter = new SelectMediaAdapter(this);
        rvPicture.setAdapter(postTaskAdapter);
        // Tapping a cell opens a preview of mediaList starting at the tapped position.
        postTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonUtils.setPreviewSelectMedial(SubmitTaskActivity.this, mediaList, position);
            }
        });
        // Draft restore comes last because it calls postTaskAdapter.setNewData and etMsg.setText,
        // which need the adapter and the watcher already in place.
        etMsg.addTextChangedListener(textWatcher);
        //获取草稿
        getCacheData();
    }

    /**
     * 是否可以提交作业
     */
    private boolean canCommit() {
        // Only text is required, so a picture or voice clip with an empty or whitespace-only
        // message is refused with a prompt.
        boolean isCanCommit = true;
        if (!checkMsg()) {
            showPromptMessage("请输入要提交的内容");
            isCanCommit = false;
        }
        return isCanCommit;
    }

    /**
     * 获取草稿箱数据
     */
    private void getCacheData() {
        // Any parse or view error is only logged. The draft is cleared only after a successful
        // read, so a draft that fails to parse stays stored.
        try {
            String cacheInfo = DraftInforHelper.getInstance().getSubmitTaskDraft();
            if (!TextUtils.isEmpty(cacheInfo)) {
                PostDraftBean postDraftBean = JSON.parseObject(cacheInfo, PostDraftBean.class);
                //文字
                if (!TextUtils.isEmpty(postDraftBean.getMsg())) {
                    etMsg.setText(postDraftBean.getMsg());
                }
                //图片列表
                if (postDraftBean.getMediaList() != null && postDraftBean.getMediaList().size() > 0) {
                    // Restored items are appended to the existing list, and that same list is then
                    // handed to the adapter.
                    mediaList.addAll(postDraftBean.getMediaList());
                    rvPicture.setVisibility(View.VISIBLE);
                    postTaskAdapter.setNewData(mediaList);
                    if (mediaList.size() > 0) {
                        // The first item's type decides the mode: a video disables adding voice or
                        // pictures, while pictures disable adding a video, and 9 pictures also
                        // disable adding more.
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
                //语音
                if (!TextUtils.isEmpty(postDraftBean.getVoiceFile())) {
                    // A restored clip blocks the video button, the same way a freshly recorded one
                    // does.
                    voiceFile = postDraftBean.getVoiceFile();
                    voiceTime = postDraftBean.getVoiceTime();
                    tvVoice.setText(voiceTime / 1000 + "\"");
                    rlVoice.setVisibility(View.VISIBLE);
                    ivAddVideo.setEnabled(false);
                }
            }
            //清除草稿箱
            DraftInforHelper.getInstance().setSubmitTaskDraft("");
        } catch (Exception e) {
            Logger.e("getCacheData eror=" + e.getMessage());
        }
    }

    @Override
    protected SubmitTaskPresenter createPresenter() {
        return new SubmitTaskPresenter(this);
    }


    /**
     * RxPermissions emits a single true only when all four permissions are granted, and only then
     * is the recorder dialog shown.
     */
    private void getPermissions() {
        //RxPermission
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.RECORD_AUDIO,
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
     * 设置提示弹窗
     */
    private void setConfirmDialog() {
        // Choice 0 discards and closes, and choice 1 saves a draft and then closes; any other
        // index leaves the screen open.
        mConfirmDialog = new ConfirmDialog();
        mConfirmDialog.setParams(choiceIndex -> {
            switch (choiceIndex) {
                case 0:
                    finish();
                    break;
                case 1:
                    setCacheData();
                    finish();
                    break;
            }
        });
    }

    private void setAudioRecorderDialog() {
        // The lambda parameters shadow the fields, so this.voiceFile still names the previous
        // recording, which is deleted from disk before the new path is stored.
        audioRecorderDialog = AudioRecorderDialog.getInstance();
        audioRecorderDialog.setParams((voiceFile, voiceTime) -> {
            if (!TextUtils.isEmpty(this.voiceFile)) {
                File oldVoiceFile = new File(this.voiceFile);
                if (oldVoiceFile.exists()) {
                    oldVoiceFile.delete();
                }
            }
            // The old player is bound to the previous file's path, so it is dropped here and a
            // fresh one is built on the next tap.
            if (playUtil != null) {
                playUtil.stop();
                playUtil.release();
                playUtil = null;
            }
            this.voiceFile = voiceFile;
            this.voiceTime = voiceTime;
            tvVoice.setText(this.voiceTime / 1000 + "\"");
            rlVoice.setVisibility(View.VISIBLE);
            ivAddVideo.setEnabled(false);
        });
    }


    /**
     * onTextChanged keeps the latest text so afterTextChanged can enforce the limit. For example,
     * pasting up to 805 characters deletes characters 800 to 805, and setText then re-enters the
     * watcher, which shows 800/800.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence text;

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            text = s;
        }

        @Override
        public void afterTextChanged(Editable s) {
            int number = s.length();
            tvCount.setText(number + "/800");
            if (text.length() > 800) {
                s.delete(800, s.length());
                etMsg.setText(s);
                etMsg.setSelection(s.length());
                showPromptMessage("最多输入800字");
            }
        }
    };

    /**
     * 检测是否为空
     */
    private boolean checkMsg() {
        // Text made only of whitespace counts as empty.
        return !TextUtils.isEmpty(etMsg.getText().toString().trim());
    }

    private boolean checkMedia() {
        return mediaList.size() > 0;
    }

    private boolean checkVoice() {
        return !TextUtils.isEmpty(voiceFile);
    }

    private void showConfirm() {
        // The non-short-circuit | evaluates all three checks. Any content opens the confirm
        // dialog, and none closes the screen at once.
        if (checkVoice() | checkMedia() | checkMsg()) {
            mConfirmDialog.show(getSupportFragmentManager(), ConfirmDialog.class.getSimpleName());

        } else {
            finish();
        }
    }

    /**
     * 缓存提交数据
     */
    private void setCacheData() {
        try {
            PostDraftBean postDraftBean = new PostDraftBean();
            // A draft is written only when there is something to keep. The voice entry stores the
            // file path rather than the audio, so restoring relies on that file still being on
            // disk.
            boolean isBean = false;
            if (checkMsg()) {
                postDraftBean.setMsg(etMsg.getText().toString().trim());
                isBean = true;
            }
            if (checkMedia()) {
                postDraftBean.setMediaList(mediaList);
                isBean = true;

            }
            if (checkVoice()) {
                postDraftBean.setVoiceFile(voiceFile);
                postDraftBean.setVoiceTime(voiceTime);
                isBean = true;
            }
            if (isBean) {
                DraftInforHelper.getInstance().setSubmitTaskDraft(JSON.toJSONString(postDraftBean));
            }
        } catch (Exception e) {
            Logger.e("setCacheData eror=" + e.getMessage());
        }
    }

    /**
     * Reached through the debouncing listeners set up in the generated view binding.
     */
    @OnClick({R.id.iv_delet_voice, R.id.iv_add_pictrue, R.id.iv_add_voice, R.id.rl_voice, R.id.iv_add_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_delet_voice:
                // Deleting stops and frees the player before removing the file, and it clears both
                // voice fields so that checkVoice becomes false.
                if (!DoubleUtils.isFastDoubleClick() && !TextUtils.isEmpty(voiceFile)) {
                    if (playUtil != null) {
                        playUtil.stop();
                        playUtil.release();
                        playUtil = null;
                    }
                    File oldVoiceFile = new File(voiceFile);
                    if (oldVoiceFile.exists()) {
                        oldVoiceFile.delete();
                    }
                    rlVoice.setVisibility(View.GONE);
                    voiceFile = "";
                    voiceTime = 0;
                    // The video button comes back only with an empty grid, because pictures also
                    // exclude a video.
                    if (postTaskAdapter.getData().size() == 0) {
                        ivAddVideo.setEnabled(true);
                    }
                }
                break;
            case R.id.rl_voice:
                if (!DoubleUtils.isFastDoubleClick()) {
                    // The voice icon's background must be an AnimationDrawable, or this cast
                    // throws.
                    if (playUtil == null) {
                        playUtil = new AudioPlayUtil(this, voiceFile, (AnimationDrawable) ivVoice.getBackground());
                    }
                    playUtil.actAudio();
                }
                break;
            case R.id.iv_add_pictrue:
                CommonUtils.getPictrue(this, mediaList);
                break;
            case R.id.iv_add_voice:
                if (!DoubleUtils.isFastDoubleClick()) {
                    getPermissions();
                }
                break;
            case R.id.iv_add_video:
                CommonUtils.getVideo(this, mediaList);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker leaves the list and buttons as they were.
        if (resultCode == RESULT_OK) {
            // 图片选择结果回调
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    rvPicture.setVisibility(View.VISIBLE);
                    // The picker result replaces mediaList as a new list object, which is then
                    // given to the adapter.
                    mediaList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    postTaskAdapter.setNewData(mediaList);
                    postTaskAdapter.notifyDataSetChanged();
                    // This applies the same enable rules as the draft restore, based on the first
                    // item's type.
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
     * Called by the adapter after a removal, with the number of items left. With none left,
     * pictures and voice can be added again, and video only if no clip is recorded. Otherwise only
     * the picture button is re-enabled.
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
     * Filled from the "data" extra by the generated ARouter injector when it runs.
     */
    @Autowired(name = "data")
    TaskBean taskBean;

    /**
     * 提交作业
     */

    private SubmitInput getSubmitTaskInput(HashMap<String, String> map) {
        // Any exception, such as a null taskBean or a missing key, is logged, and the partly
        // filled input is still returned and submitted.
        SubmitInput submitInput = new SubmitInput();
        try {
            submitInput.setChildrenId(taskBean.getChildrenId());
            submitInput.setHomeworkId(taskBean.getHomeworkId());
            submitInput.setHomeworkCreateTime(taskBean.getHomeworkCreateTime());
            if (!TextUtils.isEmpty(voiceFile)) {
                // The audio URL is looked up by its local path, and the duration is cut to whole
                // seconds, so 12500 ms becomes 12.
                submitInput.setAudioUrl(map.get(voiceFile));
                submitInput.setAudioDuration((int) (voiceTime / 1000));
            } else {
                submitInput.setAudioUrl("");
                submitInput.setAudioDuration(0);
            }
            submitInput.setContent(etMsg.getText().toString().trim());
            //如果是视频
            submitInput.setBgUrl("");
            if (mediaList.size() > 0) {

                // For a video, only the first item is sent, and its cover image URL comes from the
                // "VideoImage" key.
                if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
                    submitInput.setVideoUrl(map.get(CommonUtils.getMediaPath(mediaList.get(0))));
                    submitInput.setBgUrl(map.get("VideoImage"));
                    submitInput.setImageUrl("");
                }
                //如果是图片
                else {
                    // Picture URLs are joined with commas and the trailing comma is cut off, so
                    // two pictures give "u1,u2," and then "u1,u2". A path missing from the map
                    // adds the text "null".
                    String url = "";
                    for (int i = 0; i < mediaList.size(); i++) {

                        url += map.get(CommonUtils.getMediaPath(mediaList.get(i))) + ",";
                    }
                    submitInput.setImageUrl(url.substring(0, url.length() - 1));
                    submitInput.setVideoUrl("");

                }

            } else {
                submitInput.setVideoUrl("");
                submitInput.setImageUrl("");

            }
        } catch (Exception e) {
            Logger.e("getSubmitTaskInput error=" + e.getMessage());
        }
        return submitInput;
    }

    @Override
    public void commitSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showPromptMessage(msg);
        }
        finish();
        RxBus.getDefault().send(3);

    }


    @Override
    public void onBackPressedSupport() {
        showConfirm();
    }

    @Override
    protected void onDestroy() {
        // Frees the player if the user left while a clip was loaded.
        if (playUtil != null) {
            playUtil.release();
            playUtil = null;
        }
        super.onDestroy();
    }
}
