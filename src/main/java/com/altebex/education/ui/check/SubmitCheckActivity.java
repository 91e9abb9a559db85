/*
 * Screen where the user writes a check-in note, attaches photos or a single video, and can add a
 * voice recording; voice and video exclude each other. The title's submit action uploads the local
 * media and voice file through UpLoadFileUtil. Its callback map of local paths to uploaded URLs
 * becomes a SubmitInput in getSubmitCheckInput, which goes to the presenter; commitSuccess then
 * closes the screen. mediaList, voiceFile and voiceTime are the state shared by the picker result,
 * the grid adapter, the draft save and restore, and the upload. Cancel or back finishes at once
 * when nothing is entered; otherwise a dialog can store the entry as a draft, which onBindView
 * restores once and then clears.
 */
package com.altebex.education.ui.check;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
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
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.PostDraftBean;
import com.altebex.education.bean.SubmitInput;
import com.altebex.education.dialog.AudioRecorderDialog;
import com.altebex.education.dialog.ConfirmDialog;
import com.altebex.education.ui.task.SelectMediaAdapter;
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
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * 提交打卡
 */
@Route(path = SubmitCheckActivity.path)
public class SubmitCheckActivity extends BaseMvpActivity<SubmitCheckPresenter> implements SubmitCheckView, SelectMediaAdapter.OnDeletListener {
    public static final String path = "/SubmitCheck/SubmitCheckActivity";

    /**
     * Filled from the intent extra named data; supplies the clock-in id and, when present, the
     * child id for the submission.
     */
    @Autowired(name = "data")
    CheckBean checkBean;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.et_content)
    EditText etContent;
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
    private TitleLayout titleLayout;
    private SelectMediaAdapter postTaskAdapter;
    /**
     * Selected media shared by the grid adapter, the picker, the draft and the upload; each picker
     * result replaces the whole list.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();
    /**
     * Local path of the recorded voice; null or empty means no recording, which checkVoice and the
     * video button rules test.
     */
    private String voiceFile;
    /**
     * Recorded length from the recorder; divided by 1000 for both the label and the submitted
     * duration.
     */
    private long voiceTime;
    private RxPermissions rxPermissions;
    private ConfirmDialog mConfirmDialog;
    private AudioRecorderDialog audioRecorderDialog;
    /**
     * Created lazily on the first tap of the voice bubble and dropped whenever the recording
     * changes, so the next tap plays the current file.
     */
    private AudioPlayUtil playUtil;


    /**
     * Runs on each tap of the add-voice button; RxPermissions.request emits a single Boolean that
     * is true only when every listed permission is granted.
     */
    private void getPermissions() {
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.WAKE_LOCK,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // audioRecorderDialog is created in onBindView, so this depends on
                            // that having run first.
                            audioRecorderDialog.show(getSupportFragmentManager(),
                                    AudioRecorderDialog.class.getSimpleName());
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
     * Index 0 leaves without saving; index 1 stores the current entry as a draft before finishing.
     */
    private void setConfirmDialog() {
        mConfirmDialog = new ConfirmDialog();
        mConfirmDialog.setParams(index -> {
            switch (index) {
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

    /**
     * Builds a draft from whichever of text, media and voice are present. If all three are empty
     * nothing is written, so the draft that getCacheData cleared stays empty. Serialization errors
     * are only logged, and the caller still finishes the screen.
     */
    private void setCacheData() {
        try {
            PostDraftBean postDraftBean = new PostDraftBean();
            boolean flag = false;
            if (checkContent()) {
                postDraftBean.setMsg(etContent.getText().toString().trim());
                flag = true;
            }
            if (checkMedia()) {
                postDraftBean.setMediaList(mediaList);
                flag = true;
            }
            if (checkVoice()) {
                postDraftBean.setVoiceFile(voiceFile);
                postDraftBean.setVoiceTime(voiceTime);
                flag = true;
            }
            if (flag) {
                String data = JSON.toJSONString(postDraftBean);
                Logger.e("data=" + data);
                DraftInforHelper.getInstance().setSubmitCheckDraft(data);
            }
        } catch (Exception e) {
            Logger.e("setCacheData eror=" + e.getMessage());
        }

    }

    private void setAudioRecorderDialog() {
        audioRecorderDialog = AudioRecorderDialog.getInstance();
        audioRecorderDialog.setParams((file, time) -> {
            // A new recording replaces the old one, so the previous file is deleted first.
            if (!TextUtils.isEmpty(voiceFile)) {
                File oldVoiceFile = new File(voiceFile);
                if (oldVoiceFile.exists()) {
                    oldVoiceFile.delete();
                }
            }
            // Releasing the player forces the next bubble tap to build a fresh one for the new
            // path.
            if (playUtil != null) {
                playUtil.release();
                playUtil = null;
            }
            voiceFile = file;
            voiceTime = time;
            // Integer division shows whole units: a time of 15300 shows 15".
            tvVoice.setText(voiceTime / 1000 + "\"");
            rlVoice.setVisibility(View.VISIBLE);
            // A recording blocks adding a video until it is deleted.
            ivAddVideo.setEnabled(false);
        });
    }

    @OnClick({R.id.rl_voice, R.id.iv_delet_voice, R.id.iv_add_voice, R.id.iv_add_pictrue,
            R.id.iv_add_video})
    public void onViewClicked(View view) {
        // Fast double-click guards cover only voice, play and delete; picture and video picks go
        // straight to CommonUtils with the current mediaList.
        switch (view.getId()) {
            case R.id.iv_add_voice:
                if (!DoubleUtils.isFastDoubleClick()) {
                    getPermissions();
                }
                break;
            case R.id.iv_add_video:
                CommonUtils.getVideo(this, mediaList);
                break;
            case R.id.iv_add_pictrue:
                CommonUtils.getPictrue(this, mediaList);
                break;

            case R.id.rl_voice:
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (playUtil == null) {
                        // The voice image's background must be an AnimationDrawable, or this cast
                        // throws.
                        playUtil = new AudioPlayUtil(this, voiceFile,
                                (AnimationDrawable) ivVoice.getBackground());
                    }
                    playUtil.actAudio();
                }
                break;
            case R.id.iv_delet_voice:
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (!TextUtils.isEmpty(voiceFile)) {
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
                        // Video is re-enabled only when the grid is also empty, since both
                        // pictures and voice block it.
                        if (postTaskAdapter.getData().size() == 0) {
                            ivAddVideo.setEnabled(true);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_submit_check;
    }

    @Override
    public void onBindView() {
        titleLayout = new TitleLayout(this, rlTitle).setTitle("打卡")
                .addLeftText("取消", R.color.title_txt_color, 0)
                .addRightText("提交", R.color.color_text_button_blue, 1)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int type) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            switch (type) {
                                case 1:
                                    // Only the text is validated before the upload starts; on
                                    // upload failure nothing further happens on this screen.
                                    if (canCommit()) {
                                        UpLoadFileUtil.getInstance()
                                                .upLoadFile(SubmitCheckActivity.this, mediaList,
                                                        voiceFile,
                                                        new UpLoadFileUtil.OnUploadFileListener() {
                                                            @Override
                                                            public void onUploadFile(
                                                                    HashMap<String, String> map) {
                                                                mPresenter.commitCheck(
                                                                        getSubmitCheckInput(map));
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
        // Three-column grid with spacing from the qb_px_10 dimension and no spacing on the outer
        // edges.
        rvPicture.addItemDecoration(new GridSpacingItemDecoration(3,
                (int) getResources().getDimension(R.dimen.qb_px_10), false));
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        postTaskAdapter = new SelectMediaAdapter(SubmitCheckActivity.this);
        rvPicture.setAdapter(postTaskAdapter);
        postTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view,
                                    int position) {
                // Opens a preview of mediaList at the tapped position.
                CommonUtils.setPreviewSelectMedial(SubmitCheckActivity.this, mediaList,
                        position);
            }
        });
        etContent.addTextChangedListener(new WordTextWatcher(etContent, 800));
        // Runs after the adapter is set, because restoring a draft pushes media into
        // postTaskAdapter.
        getCacheData();
    }

    /**
     * Turns the upload result into a SubmitInput. The map is read by local-path keys: voiceFile
     * for the audio, CommonUtils.getMediaPath of each item for media, and the fixed key VideoImage
     * for the video cover. Any exception is logged, and the partly filled input is still returned
     * and submitted.
     */
    private SubmitInput getSubmitCheckInput(HashMap<String, String> map) {
        SubmitInput submitInput = new SubmitInput();
        try {
            Long childrenId = checkBean.getChildrenId();
            // When the check bean carries no child id, falls back to the current account child's
            // id, converted by getLocalLongId.
            if (childrenId == null) {
                childrenId = CommonUtils.getLocalLongId(
                        AccountHelper.getInstance().getCurrentChild().getId());
            }
            submitInput.setChildrenId(childrenId);
            submitInput.setClockInId(checkBean.getClockInId());
            if (!TextUtils.isEmpty(voiceFile)) {
                submitInput.setAudioUrl(map.get(voiceFile));
                // Duration in whole units: a voiceTime of 15300 is sent as 15.
                submitInput.setAudioDuration((int) (voiceTime / 1000));
            } else {
                submitInput.setAudioUrl("");
                submitInput.setAudioDuration(0);
            }
            submitInput.setContent(etContent.getText().toString().trim());
            submitInput.setBgUrl("");
            if (mediaList.size() > 0) {
                // The first item's mime type picks the branch; for a video only item 0 is sent,
                // while for pictures every item is joined.
                int type = PictureMimeType.getMimeType(mediaList.get(0).getMimeType());
                if (type == PictureConfig.TYPE_VIDEO) {
                    submitInput.setVideoUrl(
                            map.get(CommonUtils.getMediaPath(mediaList.get(0))));
                    submitInput.setBgUrl(map.get("VideoImage"));
                    submitInput.setImageUrl("");
                } else {
                    StringBuilder picStr = new StringBuilder();
                    for (int i = 0; i < mediaList.size(); i++) {
                        String pic = map.get(CommonUtils.getMediaPath(mediaList.get(i)));
                        picStr.append(pic).append(",");
                    }
                    // Drops the trailing comma: URLs a, b, c build "a,b,c," and become "a,b,c".
                    // The list is non-empty here, so there is always a comma to remove.
                    picStr = new StringBuilder(picStr.substring(0, picStr.length() - 1));
                    submitInput.setImageUrl(picStr.toString());
                    submitInput.setVideoUrl("");
                }
            } else {
                submitInput.setVideoUrl("");
                submitInput.setImageUrl("");
            }
        } catch (Exception e) {
            Logger.e("getSubmitCheckInput error=" + e.getMessage());
        }
        return submitInput;
    }

    /**
     * Only the text is mandatory; media and voice are optional.
     */
    private boolean canCommit() {
        boolean flag = true;
        if (!checkContent()) {
            showPromptMessage("请输入打卡心得");
            flag = false;
        }
        return flag;
    }


    /**
     * Restores a saved draft once and then clears it, so the screen reopens blank unless a draft
     * is saved again. If parsing throws, the clear is skipped and the stored draft remains.
     */
    private void getCacheData() {
        try {
            String data = DraftInforHelper.getInstance().getSubmitCheckDraft();
            Logger.e("data=" + data);
            if (!TextUtils.isEmpty(data)) {
                PostDraftBean postDraftBean = JSON.parseObject(data, PostDraftBean.class);
                if (!TextUtils.isEmpty(postDraftBean.getMsg())) {
                    etContent.setText(postDraftBean.getMsg());
                }
                if (postDraftBean.getMediaList() != null
                        && postDraftBean.getMediaList().size() > 0) {
                    mediaList.addAll(postDraftBean.getMediaList());
                    rvPicture.setVisibility(View.VISIBLE);
                    postTaskAdapter.setNewData(mediaList);
                    if (mediaList.size() > 0) {
                        // Same button rules as a picker result: a video blocks more voice and
                        // pictures, nine pictures block more pictures, and any picture blocks
                        // video.
                        if (PictureMimeType.getMimeType(
                                mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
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
                // Restores the recording the way the recorder callback would, including disabling
                // video.
                if (!TextUtils.isEmpty(postDraftBean.getVoiceFile())) {
                    voiceFile = postDraftBean.getVoiceFile();
                    voiceTime = postDraftBean.getVoiceTime();
                    tvVoice.setText(voiceTime / 1000 + "\"");
                    rlVoice.setVisibility(View.VISIBLE);
                    ivAddVideo.setEnabled(false);
                }
            }
            DraftInforHelper.getInstance().setSubmitCheckDraft("");
        } catch (Exception e) {
            Logger.e("getCacheData eror=" + e.getMessage());
        }
    }

    private boolean checkContent() {
        return !TextUtils.isEmpty(etContent.getText().toString().trim());
    }

    private boolean checkMedia() {
        return mediaList.size() > 0;
    }

    private boolean checkVoice() {
        return !TextUtils.isEmpty(voiceFile);
    }

    /**
     * With nothing entered the screen closes without asking; otherwise the dialog chooses between
     * discarding and saving a draft.
     */
    private void showConfirm() {
        if (!checkContent() && !checkVoice() && !checkMedia()) {
            finish();
        } else {
            mConfirmDialog.show(getSupportFragmentManager(),
                    ConfirmDialog.class.getSimpleName());
        }
    }

    @Override
    protected SubmitCheckPresenter createPresenter() {
        return new SubmitCheckPresenter(this);
    }

    /**
     * Called by the adapter with the count of items left. When the grid becomes empty, voice and
     * pictures are re-enabled, and video only if no recording exists; otherwise there is room for
     * another picture again.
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

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful picker result is handled. The returned list replaces mediaList rather
        // than being appended, and the same button rules as in getCacheData apply.
        switch (resultCode) {
            case RESULT_OK:// 结果回调
                switch (requestCode) {
                    case PictureConfig.CHOOSE_REQUEST:
                        mediaList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                        rvPicture.setVisibility(View.VISIBLE);
                        postTaskAdapter.setNewData(mediaList);
                        postTaskAdapter.notifyDataSetChanged();
                        if (mediaList.size() > 0) {
                            if (PictureMimeType.getMimeType(
                                    mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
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
                    default:
                        break;
                }
                break;
            default:
                break;
        }
    }

    /**
     * Shows the server message when it is non-empty, closes the screen, and posts the integer 17
     * on the default RxBus for any subscriber.
     */
    @Override
    public void commitSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showPromptMessage(msg);
        }
        finish();
        RxBus.getDefault().send(17);
    }

    /**
     * Back goes through the same check as the cancel action.
     */
    @Override
    public void onBackPressedSupport() {
        showConfirm();
    }

    @Override
    protected void onDestroy() {
        // Releases the player before the activity is torn down.
        if (playUtil != null) {
            playUtil.release();
            playUtil = null;
        }
        super.onDestroy();
    }


}
