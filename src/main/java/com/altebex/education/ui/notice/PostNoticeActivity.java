/*
 * Composes and publishes a class notice. A notice can hold target classes, text, either pictures
 * or one video, a recorded voice clip, a link, and pin and receipt switches. Publishing first
 * uploads the picked media and the voice file through UpLoadFileUtil. It then builds a
 * PostNoticeInput from the returned local-path-to-URL map and hands it to the presenter. Leaving
 * with any input shows a confirm dialog that can save everything as a JSON draft, which onBindView
 * restores once and then clears. The enabled state of the add buttons keeps the choices exclusive:
 * a video blocks pictures and voice, pictures or voice block video, and pictures stop at nine.
 */
package com.altebex.education.ui.notice;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.altebex.education.bean.PostDraftBean;
import com.altebex.education.bean.PostNoticeInput;
import com.altebex.education.dialog.AudioRecorderDialog;
import com.altebex.education.dialog.ConfirmDialog;
import com.altebex.education.dialog.SetLinkDialog;
import com.altebex.education.ui.task.SelectMediaAdapter;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.DraftInforHelper;
import com.altebex.education.view.TitleLayout;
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
 * Registered with ARouter under the path constant, so other screens open this activity through a
 * Postcard built from that string.
 */
@Route(path = PostNoticeActivity.path)
public class PostNoticeActivity extends BaseMvpActivity<PostNoticePresenter> implements PostNoticeView, SelectMediaAdapter.OnDeletListener {
    public static final String path = "/PostNotice/PostNoticeActivity";
    /**
     * ButterKnife binds these views by id from the layout returned by getLayout; the id names must
     * match that layout.
     */
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.iv_add_pictrue)
    ImageView ivAddPictrue;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.iv_add_voice)
    ImageView ivAddVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.rl_link)
    RelativeLayout rlLink;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    /**
     * Receipt switch; it is sent as onlineCommit 1 or 0 and saved in the draft as needReceipt.
     */
    @BindView(R.id.swt_receipt)
    Switch swtReceipt;
    /**
     * Pin switch; it is sent as isTop 1 or 0 and saved in the draft as setTop.
     */
    @BindView(R.id.swt_set_top)
    Switch swtSetTop;
    /**
     * tvClass1, tvClass2 and tvSelect together summarise the chosen classes, and setClassView
     * decides which of them are shown.
     */
    @BindView(R.id.tv_class_1)
    TextView tvClass1;
    @BindView(R.id.tv_class_2)
    TextView tvClass2;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_voice)
    TextView tvVoice;

    private TitleLayout titleLayout;
    /**
     * Classes the notice goes to; their ids become classIdList. The list is replaced by the
     * picker's RxBus message, filled from a draft, or auto-filled by setGradeList.
     */
    private ArrayList<ClassBean> selectClass = new ArrayList<>();
    /**
     * Every class the presenter returned; it is passed to the class picker so that screen can show
     * and mark them. setGradeList appends to it.
     */
    private ArrayList<ClassBean> allClass = new ArrayList<>();
    /**
     * Picked pictures or video, replaced wholesale by each picker result. The first item's MIME
     * type decides whether the whole list is treated as a video or as images.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();
    private SelectMediaAdapter postTaskAdapter;
    private ConfirmDialog mConfirmDialog;
    /**
     * Created on the first tap of the voice row and bound to the voiceFile of that moment. It is
     * released and nulled whenever the recording is replaced or deleted, so the next tap builds a
     * player for the current file.
     */
    private AudioPlayUtil playUtil;
    private AudioRecorderDialog audioRecorderDialog;
    private RxPermissions rxPermissions;
    /**
     * Null or empty means no voice clip. When set, the local path is also the key used to look up
     * its uploaded URL.
     */
    private String voiceFile; //语音文件的地址
    /**
     * Duration in milliseconds, as the divisions by 1000 for display and for the request show.
     */
    private long voiceTime;//语音的时长
    /**
     * Null or empty means no link; checkLink and getPostNoticeInput both test it with
     * TextUtils.isEmpty.
     */
    private String link;

    //接收传递过来的班级信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message message) {
        // Only code 1 carries the class picker's result; messages with any other code are ignored
        // here. After the selection is replaced, setSelect marks the matching entries in allClass
        // for the next visit to the picker.
        if (message.getCode() == 1) {
            selectClass.clear();
            selectClass = (ArrayList<ClassBean>) message.getObject();
            setClassView();
            CommonUtils.setSelect(selectClass, allClass);
        }
    }

    /**
     * Picks the summary layout from the selection count. With 0 classes only the prompt shows, and
     * with 1 or 2 classes their names show. With 3 or more, for example 5, the first two names
     * show plus tvSelect reading "等5个班级".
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

    //是否选择了班级
    private boolean checkClass() {
        if (selectClass.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    //是否输入了内容
    private boolean checkMsg() {
        // Trims before testing, so text made only of spaces counts as no content, both for
        // publishing and for the exit check.
        if (!TextUtils.isEmpty(etMsg.getText().toString().trim())) {
            return true;
        } else {
            return false;
        }
    }

    //是否选择了图片或者视频
    private boolean checkMedia() {
        if (mediaList.size() > 0) {
            return true;
        } else {
            return false;
        }
    }

    //是否选择了语音
    private boolean checkVoice() {
        // TextUtils.isEmpty treats both null (never recorded) and "" (deleted) as no voice.
        if (!TextUtils.isEmpty(voiceFile)) {
            return true;
        } else {
            return false;
        }
    }

    //是否输入了连接
    private boolean checkLink() {
        if (!TextUtils.isEmpty(link)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * @Description 是否显示弹窗
     */
    private void showConfirm() {
        // Finishes at once only when nothing at all was entered and both switches are off. Any
        // single field or switch means the user is asked whether to keep a draft.
        if (!checkClass() && !checkLink() & !checkVoice() & !checkMedia() & !checkMsg() & !swtReceipt.isChecked() & !swtSetTop.isChecked()) {
            finish();
        } else {
            mConfirmDialog.show(getSupportFragmentManager(), ConfirmDialog.class.getSimpleName());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_post_notice;
    }

    /**
     * @Description 退出的时候把数据存到本地
     */
    private void setCacheData() {
        try {
            PostDraftBean postDraftBean = new PostDraftBean();
            boolean isSave = false;
            if (checkClass()) {
                isSave = true;
                postDraftBean.setClassList(selectClass);
            }
            if (checkMsg()) {
                isSave = true;
                postDraftBean.setMsg(etMsg.getText().toString().trim());
            }
            if (checkMedia()) {
                isSave = true;
                postDraftBean.setMediaList(mediaList);
            }
            if (checkVoice()) {
                isSave = true;
                postDraftBean.setVoiceFile(voiceFile);
                postDraftBean.setVoiceTime(voiceTime);
            }
            if (checkLink()) {
                isSave = true;
                postDraftBean.setLink(link);
            }
            if (swtReceipt.isChecked()) {
                isSave = true;
                postDraftBean.setNeedReceipt(true);
            }
            if (swtSetTop.isChecked()) {
                isSave = true;
                postDraftBean.setSetTop(true);
            }

            if (isSave) {
                String listJson = JSON.toJSONString(postDraftBean);
                DraftInforHelper.getInstance().setPostNoticeDraft(listJson);
            }

        } catch (Exception e) {
            Logger.e("setCacheData eror=" + e.getMessage());
        }

    }

    private void setConfirmDialog() {
        mConfirmDialog = new ConfirmDialog();
        // Choice 0 discards the input and closes; choice 1 saves a draft first and then closes.
        // Any other value leaves the screen open.
        mConfirmDialog.setParams(which -> {
            switch (which) {
                case 0:
                    finish();
                    break;
                case 1:
                    setCacheData();//缓存数据
                    finish();
                    break;
            }
        });
    }

    private void setAudioRecorderDialog() {
        audioRecorderDialog = AudioRecorderDialog.getInstance();
        // A new recording replaces the old one: the previous file is deleted from disk so only one
        // clip is kept. The player is released because it is still bound to the old path, and
        // video is blocked because voice and video are exclusive.
        audioRecorderDialog.setParams((voicePath, voiceTimeNum) -> {
                    if (!TextUtils.isEmpty(voiceFile)) {
                        File file = new File(voiceFile);
                        if (file.exists()) {
                            file.delete();
                        }
                    }
                    if (playUtil != null) {
                        playUtil.release();
                        playUtil = null;
                    }
                    voiceFile = voicePath;
                    voiceTime = voiceTimeNum;
                    // Integer division gives whole seconds, for example 12500 ms shows as 12".
                    tvVoice.setText(voiceTime / 1000 + "\"");
                    rlVoice.setVisibility(View.VISIBLE);
                    ivAddVideo.setEnabled(false);
                }
        );

    }

    @OnClick({R.id.rl_class, R.id.iv_add_pictrue, R.id.iv_add_video, R.id.iv_add_voice, R.id.iv_add_link, R.id.iv_delet_link,R.id.iv_delet_voice, R.id.rl_voice})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_class: //选择班级
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Sends the full class list as "data"; the picker reports the chosen classes
                    // back through RxBus code 1, handled by eventBus.
                    Postcard postcard = getPostcard("/SelectClass/SelectClassActivity");
                    postcard.withSerializable("data", allClass);
                    toActivity(postcard, false);
                }
                break;
            case R.id.iv_add_pictrue://上传图片
                // The current list is passed to the picker; the chosen media come back in
                // onActivityResult under PictureConfig.CHOOSE_REQUEST, which replaces mediaList.
                CommonUtils.getPictrue(this, mediaList);
                break;
            case R.id.iv_add_video://上传视频
                CommonUtils.getVideo(this, mediaList);
                break;
            case R.id.iv_add_voice:
                if (!DoubleUtils.isFastDoubleClick()) {
                    getPermissions();
                }
                break;
            case R.id.rl_voice://开始播放
                if (!DoubleUtils.isFastDoubleClick()) {
                    // The row's background must be an AnimationDrawable, since the cast is
                    // unchecked; the player drives that animation while playing.
                    if (playUtil == null) {
                        playUtil = new AudioPlayUtil(PostNoticeActivity.this, voiceFile, (AnimationDrawable) ivVoice.getBackground());
                    }
                    playUtil.actAudio();
                }
                break;
            case R.id.iv_delet_voice://删除语音
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Returning here ends the handler just as break would, because nothing follows
                    // the switch.
                    if (TextUtils.isEmpty(voiceFile)) {
                        return;
                    }
                    if (playUtil != null) {
                        playUtil.stop();
                        playUtil.release();
                        playUtil = null;
                    }
                    File file = new File(voiceFile);
                    if (file.exists()) {
                        file.delete();
                    }
                    rlVoice.setVisibility(View.GONE);
                    voiceFile = "";
                    voiceTime = 0;
                    // Video becomes available again only when the adapter holds no pictures,
                    // because pictures also block video.
                    if (postTaskAdapter.getData().size() == 0) {
                        ivAddVideo.setEnabled(true);
                    }
                }
                break;
            case R.id.iv_delet_link://删除连接
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Resetting to "" makes checkLink false, so the link is neither published nor
                    // saved in a draft.
                    link = "";
                    tvLink.setText(link);
                    rlLink.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_add_link:
                // The dialog returns the entered address, which is stored and shown in the link
                // row.
                new SetLinkDialog(this, new SetLinkDialog.OnLinkListener() {
                    @Override
                    public void OnLink(String url) {
                        rlLink.setVisibility(View.VISIBLE);
                        link = url;
                        tvLink.setText(link);
                    }
                }).show();
                break;
        }
    }

    /**
     * @Description 获取权限
     */
    @SuppressLint("CheckResult")
    private void getPermissions() {
        // A new RxPermissions is built on each tap. Its request emits one combined result that is
        // true only when all four permissions are granted, and only then does the recorder dialog
        // open.
        rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.WAKE_LOCK, Manifest.permission.READ_EXTERNAL_STORAGE)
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

    @Override
    public void onBindView() {
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }

        //TitleLayout
        titleLayout = new TitleLayout(this, rlTitle)
                .setTitle("通知")
                .addLeftText("取消", R.color.title_txt_color, 0)
                .addRightText("发布", R.color.color_text_button_blue, 1)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int which) {
                        // Action 0 is the left "取消" text and action 1 is the right "发布" text,
                        // matching the ids passed to addLeftText and addRightText.
                        if (!DoubleUtils.isFastDoubleClick()) {
                            switch (which) {
                                case 0://返回
                                    showConfirm();
                                    break;
                                case 1://提交
                                    if (canPublish()) {
                                        // All media and the voice file are uploaded before the
                                        // notice is sent, since the request carries remote URLs.
                                        // The callback map is keyed by local path. onFail is
                                        // empty, so a failed upload simply publishes nothing.
                                        UpLoadFileUtil.getInstance().upLoadFile(PostNoticeActivity.this, mediaList, voiceFile, new UpLoadFileUtil.OnUploadFileListener() {
                                            @Override
                                            public void onUploadFile(HashMap<String, String> map) {
                                                //发布
                                                mPresenter.publishNotice(getPostNoticeInput(map));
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

        //选择退出时的dialog
        setConfirmDialog();

        //录音dialog
        setAudioRecorderDialog();

        // A three-column grid with spacing taken from a dimension resource; the second argument is
        // the spacing in pixels.
        rvPicture.addItemDecoration(new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.qb_px_10), false));
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        postTaskAdapter = new SelectMediaAdapter(this);
        rvPicture.setAdapter(postTaskAdapter);
        postTaskAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the preview on the tapped item, using the same list the adapter shows.
                CommonUtils.setPreviewSelectMedial(PostNoticeActivity.this, mediaList, position);

            }
        });

        etMsg.addTextChangedListener(textWatcher);

        //获取缓存的数据
        getCacheData();

        //获取年级、班级列表
        mPresenter.getGradeList();
    }

    @Override
    protected PostNoticePresenter createPresenter() {
        return new PostNoticePresenter(this);
    }

    /**
     * @Description 创建参数
     */
    private PostNoticeInput getPostNoticeInput(HashMap<String, String> map) {
        // Builds the request from the screen state and the upload map. Absent optional fields are
        // sent as "" or 0 rather than left unset. An exception is logged and the partly filled
        // input is still returned and published.
        PostNoticeInput noticeInput = new PostNoticeInput();
        try {
            List<Long> classIdList = new ArrayList<>();
            for (int i = 0; i < selectClass.size(); i++) {
                classIdList.add(selectClass.get(i).getId());
            }
            // classIdList stays unset when no class is chosen, although canPublish already
            // requires at least one.
            if (classIdList.size() > 0) {
                noticeInput.setClassIdList(classIdList);
            }
            if (!TextUtils.isEmpty(voiceFile)) {
                noticeInput.setAudioUrl(map.get(voiceFile));
                // Milliseconds become whole seconds, for example 12500 becomes 12.
                noticeInput.setAudioDuration((int) (voiceTime / 1000));
            } else {
                noticeInput.setAudioUrl("");
                noticeInput.setAudioDuration(0);
            }
            noticeInput.setContent(etMsg.getText().toString().trim());
            String teacherName = AccountHelper.getInstance().getUserName();
            noticeInput.setTeacherName(TextUtils.isEmpty(teacherName) ? "" : teacherName);
            noticeInput.setBgUrl("");
                if (mediaList.size() > 0) {
                    // A video list holds one item, so only the first entry is sent. Its cover
                    // image is looked up under the fixed key "VideoImage" rather than under a
                    // path.
                    if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
                        noticeInput.setVideoUrl(map.get(CommonUtils.getMediaPath(mediaList.get(0))));
                        noticeInput.setImageUrl("");
                        noticeInput.setBgUrl(map.get("VideoImage"));
                    } else {
                        String imgUrl = "";
                        for (int j = 0; j < mediaList.size(); j++) {
                            // Each image's uploaded URL is looked up by its local path and
                            // followed by a comma.
                            imgUrl += map.get(CommonUtils.getMediaPath(mediaList.get(j))) + ",";
                        }
                        // Drops the trailing comma, which is always present because the list is
                        // non-empty. For example, "u1,u2," becomes "u1,u2".
                        imgUrl = imgUrl.substring(0, imgUrl.length() - 1);
                        noticeInput.setImageUrl(imgUrl);
                        noticeInput.setVideoUrl("");
                    }
                } else {
                    noticeInput.setVideoUrl("");
                    noticeInput.setImageUrl("");
                }

            if(!TextUtils.isEmpty(link)){
                noticeInput.setLink(link);
            }else{
                noticeInput.setLink("");
            }
            if (swtSetTop.isChecked()) {
                noticeInput.setIsTop(1);
            } else {
                noticeInput.setIsTop(0);
            }
            if (swtReceipt.isChecked()) {
                noticeInput.setOnlineCommit(1);
            } else {
                noticeInput.setOnlineCommit(0);
            }
        } catch (Exception e) {
            Logger.e("getPostTaskInput error=" + e.getMessage());
        }
        return noticeInput;
    }


    /**
     * Only a class and non-blank text are required; media, voice, link and the switches are
     * optional.
     */
    private boolean canPublish() {
        if (!checkClass()) {
            showPromptMessage("请选择接收班级");
            return false;
        }
        if (!checkMsg()) {
            showPromptMessage("请输入发布的内容");
            return false;
        }
        return true;
    }


    /**
     * @Description 请求缓存数据
     */
    private void getCacheData() {
        // Restores a draft saved by setCacheData and then overwrites it with "". A draft is
        // therefore restored only once, and it comes back only if the user saves again on exit.
        try {
            String listJson = DraftInforHelper.getInstance().getPostNoticeDraft();
            if (!TextUtils.isEmpty(listJson)) {
                PostDraftBean draftBean = JSON.parseObject(listJson, PostDraftBean.class);
                if (draftBean.getClassList() != null && draftBean.getClassList().size() > 0) {
                    selectClass.addAll(draftBean.getClassList());
                    setClassView();
                }
                if (!TextUtils.isEmpty(draftBean.getMsg())) {
                    etMsg.setText(draftBean.getMsg());
                }
                if (draftBean.getMediaList() != null && draftBean.getMediaList().size() > 0) {
                    mediaList.addAll(draftBean.getMediaList());
                    rvPicture.setVisibility(View.VISIBLE);
                    postTaskAdapter.setNewData(mediaList);
                    // Reapplies the same button rules as onActivityResult, so a restored draft
                    // cannot mix video with pictures or voice.
                    if (mediaList.size() > 0) {
                        if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
                            ivAddVoice.setEnabled(false);
                            ivAddPictrue.setEnabled(false);
                        } else {
                            // Nine is the image limit, so adding pictures is blocked only when
                            // exactly nine are restored.
                            if (mediaList.size() == 9) {
                                ivAddPictrue.setEnabled(false);
                            }
                            ivAddVideo.setEnabled(false);
                        }
                    }
                }
                if (!TextUtils.isEmpty(draftBean.getVoiceFile())) {
                    voiceFile = draftBean.getVoiceFile();
                    voiceTime = draftBean.getVoiceTime();
                    tvVoice.setText(voiceTime / 1000 + "\"");
                    rlVoice.setVisibility(View.VISIBLE);
                    // A restored voice clip blocks video just as a fresh recording does.
                    ivAddVideo.setEnabled(false);
                }
                if (!TextUtils.isEmpty(draftBean.getLink())) {
                    rlLink.setVisibility(View.VISIBLE);
                    link = draftBean.getLink();
                    tvLink.setText(link);
                }
                if (draftBean.isSetTop()) {
                    swtSetTop.setChecked(true);
                }
                if (draftBean.isNeedReceipt()) {
                    swtReceipt.setChecked(true);
                }

            }
            //然后再置空
            DraftInforHelper.getInstance().setPostNoticeDraft("");
        } catch (Exception e) {
            Logger.e("getCacheData eror=" + e.getMessage());
        }
    }

    /**
     * Keeps the message at no more than 1000 characters. For example, pasting to 1005 characters
     * deletes positions 1000 to 1005, puts the cursor at the end, and shows a prompt.
     */
    private TextWatcher textWatcher = new TextWatcher() {
        private CharSequence inputText;

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Records the latest text so that afterTextChanged can check its length.
            inputText = s;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (inputText.length() > 1000) {
                s.delete(1000, s.length());
                // setText fires this watcher again, but the text is then exactly 1000 characters
                // long, so the length test fails and the loop ends.
                etMsg.setText(s);
                etMsg.setSelection(s.length());
                showPromptMessage("最多输入1000字");
            }
        }
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the picture picker is handled. The picked list replaces
        // mediaList, so the picker is expected to return the full selection, not just the items
        // added.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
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
        }
    }

    /**
     * Called by the adapter after an item is removed, where size is the number still left. When
     * none are left, pictures and voice are allowed again, and video only if no voice clip exists.
     * Otherwise the list is below nine, so pictures are allowed again.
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
    public void setGradeList(List<ClassBean> list) {
        allClass.addAll(list);
        //如果只有一个班级
        if (allClass.size() == 1 && selectClass.size() == 0) {
            selectClass.add(allClass.get(0));
        }
        if (selectClass != null && selectClass.size() > 0) {
            CommonUtils.setSelect(selectClass, allClass);
            setClassView();
        }
    }

    @Override
    public void publishSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showPromptMessage(msg);
        }
        RxBus.getDefault().send(16);
        finish();
    }

    @Override
    public void onBackPressedSupport() {
        showConfirm();
    }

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
