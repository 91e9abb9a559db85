/*
 * Activity screen where a check-in post is composed and published: a title, content, either images
 * or one video, an optional voice recording, target classes, a weekday cycle, a day count and a
 * pin-to-top switch. onBindView builds the title bar and dialogs, restores any saved draft, then
 * asks the presenter for the class list. Publishing first validates with canPublish, then uploads
 * local files through UpLoadFileUtil; the returned map from local path to uploaded URL feeds
 * getPostCheckInput, whose result goes to the presenter. Cancel and back both go through
 * showConfirm, which can save the form as a JSON draft that the next visit restores and then
 * clears.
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
import com.altebex.education.bean.PostCheckInput;
import com.altebex.education.bean.PostDraftBean;
import com.altebex.education.bean.SelectCycleBean;
import com.altebex.education.dialog.AudioRecorderDialog;
import com.altebex.education.dialog.ConfirmDialog;
import com.altebex.education.dialog.SelectCycleDialog;
import com.altebex.education.dialog.SelectDayDialog;
import com.altebex.education.ui.task.SelectMediaAdapter;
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
import java.util.HashMap;
import java.util.List;

/**
 * The route path lets other screens open this activity through ARouter by the constant below.
 */
@Route(path = PostCheckActivity.path)
public class PostCheckActivity extends BaseMvpActivity<PostCheckPresenter> implements PostCheckView, SelectMediaAdapter.OnDeletListener {

    public static final String path = "/PostCheck/PostCheckActivity";
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.iv_add_pictrue)
    ImageView ivAddPictrue;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.iv_add_voice)
    ImageView ivAddVoice;
    @BindView(R.id.tv_class_1)
    TextView tvClass1;
    @BindView(R.id.tv_class_2)
    TextView tvClass2;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.tv_day)
    TextView tvDay;
    @BindView(R.id.tv_cycle)
    TextView tvCycle;
    @BindView(R.id.swt_set_top)
    Switch swtSetTop;
    /**
     * Shows mediaList in the three-column grid, and reports deletions back through onDelet.
     */
    private SelectMediaAdapter postTaskAdapter;
    private RxPermissions rxPermissions;
    private TitleLayout titleLayout;
    private ConfirmDialog mConfirmDialog;
    /**
     * Replaced as a whole by the list arriving in eventBus, and auto-filled by setGradeList when
     * there is exactly one class.
     */
    private ArrayList<ClassBean> selectClass = new ArrayList<>();
    /**
     * Every class the presenter returned; it is passed to the class selection screen so that
     * screen can show the choices.
     */
    private ArrayList<ClassBean> allClass = new ArrayList<>();
    /**
     * Replaced by the picker result in onActivityResult; the mime type of the first item decides
     * whether the post carries a video or images.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();
    private ArrayList<SelectCycleBean> cycleList = new ArrayList<>();
    private AudioRecorderDialog audioRecorderDialog;
    /**
     * Local path of the current recording; null or empty means there is no recording, which the
     * checks and the video button rules rely on.
     */
    private String voiceFile;
    /**
     * Recording length in milliseconds; it is shown and sent as whole seconds by integer division,
     * so 7450 becomes 7.
     */
    private long voiceTime;
    /**
     * Text chosen in the day dialog; getPostCheckInput drops its last character before parsing, so
     * the digits must come first, e.g. "21" followed by one unit character parses to 21.
     */
    private String mDay;
    /**
     * Created on the first play click and reused by later clicks; it is released whenever the
     * recording is replaced or deleted, and on destroy.
     */
    private AudioPlayUtil playUtil;

    /**
     * Code 1 carries the list chosen on the class selection screen; the field is pointed at that
     * list, the labels are redrawn and CommonUtils.setSelect syncs it against allClass.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message message) {
        if (message.getCode() == 1) {//班级
            selectClass.clear();
            selectClass = (ArrayList<ClassBean>) message.getObject();
            setClassView();
            CommonUtils.setSelect(selectClass, allClass);
        }
    }

    /**
     * Up to two class names get their own labels; with three or more, the first two are shown and
     * tvSelect adds the total, so five classes show two names plus "等5个班级".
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
        return selectClass.size() > 0;
    }

    /**
     * 获取权限
     */
    private void getPermissions() {
        // The recorder dialog is only shown after the permission request; the emitted Boolean is
        // the combined result of the four requests, and anything but true only shows a prompt.
        rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.RECORD_AUDIO
                , Manifest.permission.WRITE_EXTERNAL_STORAGE
                , Manifest.permission.WAKE_LOCK
                , Manifest.permission.READ_EXTERNAL_STORAGE)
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
     * Result 0 leaves without saving and result 1 saves the draft first; any other value does
     * nothing here.
     */
    private void setConfirmDialog() {
        mConfirmDialog = new ConfirmDialog();
        mConfirmDialog.setParams(result -> {
            if (result == 0) {//不保存
                finish();
            } else if (result == 1) {//保存
                setCacheData();
                finish();
            }
        });
    }

    /**
     * Only the non-empty parts of the form go into the draft, and it is written only if at least
     * one part was present, so an empty form stores nothing. Any exception is logged and no draft
     * is written.
     */
    private void setCacheData() {
        try {
            boolean canSave = false;
            PostDraftBean postDraftBean = new PostDraftBean();
            if (checkContent()) {
                postDraftBean.setMsg(etContent.getText().toString().trim());
                canSave = true;
            }
            if (checkTitle()) {
                postDraftBean.setTitle(etTitle.getText().toString().trim());
                canSave = true;
            }
            if (checkDay()) {
                postDraftBean.setDay(tvDay.getText().toString().trim());
                canSave = true;
            }
            if (checkClass()) {
                postDraftBean.setClassList(selectClass);
                canSave = true;
            }
            if (checkMedia()) {
                postDraftBean.setMediaList(mediaList);
                canSave = true;
            }
            if (checkCycle()) {
                postDraftBean.setCycleList(cycleList);
                canSave = true;
            }
            if (checkVoice()) {
                postDraftBean.setVoiceFile(voiceFile);
                postDraftBean.setVoiceTime(voiceTime);
                canSave = true;
            }
            if (swtSetTop.isChecked()) {
                postDraftBean.setSetTop(true);
                canSave = true;
            }
            if (canSave) {
                // Serialized with fastjson; getCacheData reads it back with parseObject into the
                // same bean type.
                String data = JSON.toJSONString(postDraftBean);
                Logger.e("data=" + data);
                DraftInforHelper.getInstance().setPostCheckDraft(data);
            }
        } catch (Exception e) {
            Logger.e("setCacheData eror=" + e.getMessage());
        }
    }

    /**
     * The recorder callback replaces any earlier recording. The old file is deleted and its player
     * released before the new path and length are stored. The video button is then disabled,
     * because a recording and a video cannot be attached together.
     */
    private void setAudioRecorderDialog() {
        audioRecorderDialog = AudioRecorderDialog.getInstance();
        audioRecorderDialog.setParams((voiceFile, voiceTime) -> {
            // this.voiceFile is the field holding the previous recording; the lambda parameters
            // with the same names are the new one.
            if (!TextUtils.isEmpty(this.voiceFile)) {
                File f = new File(this.voiceFile);
                if (f.exists()) {
                    f.delete();
                }
            }
            // The player was built for the old file path, so dropping it makes the next play click
            // create one for the new file.
            if (playUtil != null) {
                playUtil.release();
                playUtil = null;
            }
            this.voiceFile = voiceFile;
            this.voiceTime = voiceTime;
            // Integer division gives whole seconds, e.g. 12800 ms shows 12".
            tvVoice.setText(this.voiceTime / 1000 + "\"");
            rlVoice.setVisibility(View.VISIBLE);
            ivAddVideo.setEnabled(false);
        });
    }

    /**
     * Order matters here: RxBus registration must come before any class result can arrive, and
     * both dialogs must exist before cancel or record can be clicked. The adapter must be set
     * before getCacheData, because restoring media calls setNewData on it. The class list is
     * requested last, so setGradeList can merge with any classes restored from the draft.
     */
    @Override
    public void onBindView() {
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        titleLayout = new TitleLayout(this, rlTitle)
                .setTitle("打卡")
                .addLeftText("取消", R.color.color_home_text, 0)
                .addRightText("发布", R.color.color_text_button_blue, 1)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        // Ignores rapid repeated taps, so a second tap on publish cannot start a
                        // second upload.
                        if (!DoubleUtils.isFastDoubleClick()) {
                            if (action == 0) {//取消
                                showConfirm();
                            } else if (action == 1) {//提交
                                if (canPublish()) {
                                    // Media files and the voice file are uploaded first; only when
                                    // the upload callback delivers the path-to-URL map is the
                                    // publish request built and sent.
                                    UpLoadFileUtil.getInstance().upLoadFile(PostCheckActivity.this
                                            , mediaList, voiceFile, new UpLoadFileUtil.OnUploadFileListener() {
                                                @Override
                                                public void onUploadFile(HashMap<String, String> fileList) {
                                                    mPresenter.publishCheck(getPostCheckInput(fileList));
                                                }

                                                @Override
                                                public void onFail() {

                                                }
                                            });
                                }
                            }
                        }
                    }
                });
        CommonUtils.setRightTxtStyle(titleLayout, PostCheckActivity.this, 0);
        setConfirmDialog();
        setAudioRecorderDialog();
        // Three columns with spacing of the qb_px_10 dimension between cells; the false flag
        // leaves the outer edges without spacing.
        rvPicture.addItemDecoration(new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.qb_px_10), false));
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        postTaskAdapter = new SelectMediaAdapter(this);
        rvPicture.setAdapter(postTaskAdapter);
        postTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a preview of the tapped item within the whole media list.
                CommonUtils.setPreviewSelectMedial(PostCheckActivity.this, mediaList, position);
            }
        });
        etTitle.addTextChangedListener(new WordTextWatcher(etTitle, 20));
        etContent.addTextChangedListener(new WordTextWatcher(etContent, 800));
        getCacheData();
        mPresenter.getGradeList();
    }

    /**
     * Builds the request from the current form and the upload map, which is keyed by local file
     * path. If any step throws, the error is logged and the partly filled input is still returned,
     * so fields after the failing step keep their defaults.
     */
    private PostCheckInput getPostCheckInput(HashMap<String, String> fileList) {
        PostCheckInput postCheckInput = new PostCheckInput();
        try {
            List<Long> list = new ArrayList<>();
            for (int i = 0; i < selectClass.size(); i++) {
                list.add(selectClass.get(i).getId());
            }
            // The class ID list is only set when at least one class is selected; canPublish
            // already requires one.
            if (list.size() > 0) {
                postCheckInput.setClassIdList(list);
            }
            postCheckInput.setTitle(etTitle.getText().toString().trim());
            postCheckInput.setContent(etContent.getText().toString().trim());
            // The audio URL is looked up by the local recording path, and the duration is sent in
            // whole seconds.
            if (!TextUtils.isEmpty(voiceFile)) {
                postCheckInput.setAudioUrl(fileList.get(voiceFile));
                postCheckInput.setAudioDuration((int) (voiceTime / 1000));
            }else{
                postCheckInput.setAudioUrl("");
                postCheckInput.setAudioDuration(0);
            }
            // canPublish has already checked that mDay is non-empty before this runs.
            postCheckInput.setTotalDay(Integer.parseInt(mDay.substring(0, mDay.length() - 1)));
            List<Integer> periodList = new ArrayList<>();
            for (SelectCycleBean bean : cycleList) {
                // Each chosen weekday label is mapped to a number by CommonUtils.getWeekDay,
                // keeping the order of cycleList.
                periodList.add(CommonUtils.getWeekDay(bean.getWeedDay()));
            }
            postCheckInput.setPeriodList(periodList);
            //图片视频
            postCheckInput.setBgUrl("");
            if (mediaList.size() > 0) {
                // A video post carries only that single video, taken from the first item.
                if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
                    postCheckInput.setVideoUrl(fileList.get(CommonUtils.getMediaPath(mediaList.get(0))));
                    postCheckInput.setBgUrl(fileList.get("VideoImage"));
                    postCheckInput.setImageUrl("");
                } else {
                    String fileUrl = "";
                    for (int i = 0; i < mediaList.size(); i++) {
                        // The image URLs are joined with a comma after each one, and the last
                        // comma is cut below, so three images give "u1,u2,u3".
                        fileUrl += fileList.get(CommonUtils.getMediaPath(mediaList.get(i))) + ",";
                    }
                    postCheckInput.setImageUrl(fileUrl.substring(0, fileUrl.length() - 1));
                    postCheckInput.setVideoUrl("");
                }
            } else {
                postCheckInput.setVideoUrl("");
                postCheckInput.setImageUrl("");
            }
            postCheckInput.setLink("");
            if (swtSetTop.isChecked()) {
                postCheckInput.setIsTop(1);
            }else{
                postCheckInput.setIsTop(0);
            }
        } catch (Exception e) {
            Logger.e("getPostTaskInput error=" + e.getMessage());
        }
        return postCheckInput;
    }

    /**
     * Each draft part is restored only if present, and media restoring re-applies the same button
     * rules as a fresh pick. The stored draft is then cleared so it is used only once; an
     * exception before that point skips the clearing and leaves the draft stored.
     */
    private void getCacheData() {
        try {
            String data = DraftInforHelper.getInstance().getPostCheckDraft();
            Logger.e("data=" + data);
            if (!TextUtils.isEmpty(data)) {
                PostDraftBean postDraftBean = JSON.parseObject(data, PostDraftBean.class);
                if (!TextUtils.isEmpty(postDraftBean.getTitle())) {
                    etTitle.setText(postDraftBean.getTitle());
                }
                if (!TextUtils.isEmpty(postDraftBean.getMsg())) {
                    etContent.setText(postDraftBean.getMsg());
                }
                if (!TextUtils.isEmpty(postDraftBean.getDay())) {
                    mDay = postDraftBean.getDay();
                    tvDay.setText(postDraftBean.getDay());
                }
                if (postDraftBean.getClassList() != null && postDraftBean.getClassList().size() > 0) {
                    // Added before the class list arrives, so setGradeList sees these classes as
                    // already selected and does not auto-select.
                    selectClass.addAll(postDraftBean.getClassList());
                    setClassView();
                }
                if (postDraftBean.getMediaList() != null && postDraftBean.getMediaList().size() > 0) {
                    mediaList.addAll(postDraftBean.getMediaList());
                    rvPicture.setVisibility(View.VISIBLE);
                    postTaskAdapter.setNewData(mediaList);
                    if (mediaList.size() > 0) {
                        if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
                            ivAddVoice.setEnabled(false);
                            ivAddPictrue.setEnabled(false);
                        } else {
                            // Nine images is the point at which adding more pictures is turned
                            // off.
                            if (mediaList.size() == 9) {
                                ivAddPictrue.setEnabled(false);
                            }
                            // Images and video are exclusive, so any images disable the video
                            // button.
                            ivAddVideo.setEnabled(false);
                        }
                    }
                }
                if (postDraftBean.getCycleList() != null && postDraftBean.getCycleList().size() > 0) {
                    cycleList.clear();
                    cycleList.addAll(postDraftBean.getCycleList());
                    // The restored weekday labels are joined without separators to form the text
                    // shown.
                    String selectCycle = "";
                    for (int i = 0; i < cycleList.size(); i++) {
                        selectCycle += cycleList.get(i).getWeedDay();
                    }
                    if (TextUtils.isEmpty(selectCycle)) {
                        tvCycle.setText("请选择");
                    } else {
                        tvCycle.setText(selectCycle);
                    }
                }
                if (!TextUtils.isEmpty(postDraftBean.getVoiceFile())) {
                    voiceFile = postDraftBean.getVoiceFile();
                    voiceTime = postDraftBean.getVoiceTime();
                    tvVoice.setText(voiceTime / 1000 + "\"");
                    rlVoice.setVisibility(View.VISIBLE);
                    ivAddVideo.setEnabled(false);
                }
                if (postDraftBean.isSetTop()) {
                    swtSetTop.setChecked(true);
                }
            }
            DraftInforHelper.getInstance().setPostCheckDraft("");
        } catch (Exception e) {
            Logger.e("getCacheData eror=" + e.getMessage());
        }
    }

    private boolean checkTitle() {
        return !TextUtils.isEmpty(etTitle.getText().toString().trim());
    }

    private boolean checkContent() {
        return !TextUtils.isEmpty(etContent.getText().toString().trim());
    }

    private boolean checkMedia() {
        return mediaList.size() > 0;
    }

    private boolean checkCycle() {
        return cycleList.size() > 0;
    }

    private boolean checkVoice() {
        return !TextUtils.isEmpty(voiceFile);
    }

    private boolean checkDay() {
        return !TextUtils.isEmpty(mDay);
    }

    /**
     * Fields are checked in a fixed order: classes, title, content, cycle, day. Only the first
     * missing one is prompted. Voice, media and pin-to-top are optional.
     */
    private boolean canPublish() {
        if (!checkClass()) {
            showPromptMessage("请选择接收班级");
            return false;
        }
        if (!checkTitle()) {
            showPromptMessage("请输入打卡主题");
            return false;
        }
        if (!checkContent()) {
            showPromptMessage("请输入打卡任务");
            return false;
        }
        if (!checkCycle()) {
            showPromptMessage("请选择打卡周期");
            return false;
        }
        if (!checkDay()) {
            showPromptMessage("请选择打卡天数");
            return false;
        }
        return true;
    }

    /**
     * Any filled-in part, including the pin switch, triggers the save-or-discard dialog; a
     * completely empty form just closes.
     */
    private void showConfirm() {
        if (checkClass() || checkDay() || checkTitle() || checkContent() || checkVoice() || checkMedia() || checkCycle() || swtSetTop.isChecked()) {
            mConfirmDialog.show(getSupportFragmentManager(), ConfirmDialog.class.getSimpleName());
        } else {
            finish();
        }
    }

    @Override
    protected PostCheckPresenter createPresenter() {
        return new PostCheckPresenter(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker result replaces mediaList entirely rather than adding to it.
        if (resultCode == RESULT_OK) {
            if (requestCode == PictureConfig.CHOOSE_REQUEST) {
                mediaList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                rvPicture.setVisibility(View.VISIBLE);
                postTaskAdapter.setNewData(mediaList);
                postTaskAdapter.notifyDataSetChanged();
                if (mediaList.size() > 0) {
                    // A video disables both pictures and voice, since it must be the only
                    // attachment. Images disable video, and reaching nine also disables adding
                    // pictures.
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
        }
    }

    @OnClick({R.id.iv_add_pictrue, R.id.iv_add_video, R.id.iv_add_voice, R.id.rl_voice, R.id.rl_class, R.id.iv_delet_voice, R.id.tv_day, R.id.tv_cycle})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_add_pictrue://添加照片
                CommonUtils.getPictrue(this, mediaList);
                break;
            case R.id.iv_add_video://添加视频
                CommonUtils.getVideo(this, mediaList);
                break;
            case R.id.iv_add_voice://录音
                if (!DoubleUtils.isFastDoubleClick()) {
                    getPermissions();
                }
                break;
            // The player is stopped and released before the file is deleted, so it no longer holds
            // the removed file.
            case R.id.iv_delet_voice://删除录音
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (!TextUtils.isEmpty(voiceFile)) {
                        if (playUtil != null) {
                            playUtil.stop();
                            playUtil.release();
                            playUtil = null;
                        }
                        File f = new File(voiceFile);
                        if (f.exists()) {
                            f.delete();
                        }
                        rlVoice.setVisibility(View.GONE);
                        voiceFile = "";
                        voiceTime = 0;
                        // Video is only re-enabled when no images or video remain in the grid,
                        // since either one still blocks it.
                        if (postTaskAdapter.getData().size() == 0) {
                            ivAddVideo.setEnabled(true);
                        }
                    }
                }
                break;
            case R.id.rl_class://选择班级
                if (!DoubleUtils.isFastDoubleClick()) {
                    // The chosen classes do not come back as an activity result; they arrive
                    // through RxBus in eventBus with code 1.
                    Postcard postcard = getPostcard("/SelectClass/SelectClassActivity");
                    postcard.withSerializable("data", allClass);
                    toActivity(postcard, false);
                }
                break;
            case R.id.rl_voice://播放录音
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Reusing one player lets later taps go to the same instance through actAudio.
                    if (playUtil == null) {
                        playUtil = new AudioPlayUtil(this, voiceFile, (AnimationDrawable) ivVoice.getBackground());
                    }
                    playUtil.actAudio();
                }
                break;
            case R.id.tv_cycle://打卡周期
                SelectCycleDialog selectCycleDialog = new SelectCycleDialog(this, cycleList, new SelectCycleDialog.OnCycleListener() {
                    @Override
                    public void onCycle(List<SelectCycleBean> selectList) {
                        cycleList.clear();
                        cycleList.addAll(selectList);
                        String textSelect = "";
                        // All seven weekdays are shown as "每天" instead of listing every label.
                        if (cycleList.size() == 7) {
                            textSelect = "每天";
                        } else {
                            for (int i = 0; i < cycleList.size(); i++) {
                                textSelect += cycleList.get(i).getWeedDay();
                            }
                        }
                        if (TextUtils.isEmpty(textSelect)) {
                            tvCycle.setText("请选择");
                        } else {
                            tvCycle.setText(textSelect);
                        }
                    }
                });
                selectCycleDialog.show();
                break;
            case R.id.tv_day://打卡天数
                // The current mDay is passed so the dialog can start from the existing choice.
                SelectDayDialog selectDayDialog = new SelectDayDialog(this,mDay, new SelectDayDialog.OnDayListener() {
                    @Override
                    public void onDay(String day) {
                        mDay = day;
                        tvDay.setText(mDay);
                    }
                });
                selectDayDialog.show();
                break;
        }
    }


    /**
     * Called by the adapter after an item is removed, with the number of items left. When none
     * remain, pictures and voice are re-enabled, and video is re-enabled only if there is no
     * recording. Otherwise only pictures are re-enabled, since the count is now below the limit.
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
    public int getLayout() {
        return R.layout.activity_post_check;
    }

    /**
     * Classes are appended to allClass; when there is exactly one and nothing is selected yet, it
     * is selected automatically.
     */
    @Override
    public void setGradeList(List<ClassBean> gradeList) {
        allClass.addAll(gradeList);
        //只有一个班级时直接选中
        if (allClass.size() == 1 && selectClass.size() == 0) {
            selectClass.add(allClass.get(0));
        }
        // Restored or auto-selected classes are synced with allClass and the labels are redrawn.
        if (selectClass != null && selectClass.size() > 0) {
            CommonUtils.setSelect(selectClass, allClass);
            setClassView();
        }
    }

    @Override
    public void publishSuccess(String Msg) {
        if (!TextUtils.isEmpty(Msg)) {
            showPromptMessage(Msg);
        }
        // Sends 18 on RxBus so subscribed screens can react to the new post, then closes without
        // offering to save a draft.
        RxBus.getDefault().send(18);
        finish();
    }

    /**
     * Back goes through the same save-or-discard path as the cancel button.
     */
    @Override
    public void onBackPressedSupport() {
        showConfirm();
    }

    @Override
    protected void onDestroy() {
        // Releases the player and unregisters from RxBus so this destroyed activity no longer
        // receives class messages.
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
