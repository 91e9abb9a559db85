/*
 * Composes and publishes a post with target classes, text, images or a single video, a recorded
 * voice clip, an optional link, up to four text options, a deadline and a pin flag. Publishing
 * first checks class, text, option and deadline, then uploads media and voice through
 * UpLoadFileUtil. The returned URL map is turned into a PostQueueInput for the presenter, and
 * success broadcasts code 9 on RxBus and closes the screen. Leaving with any field filled opens a
 * confirm dialog that discards or saves the form as a JSON draft, which onBindView later restores
 * once and clears. Class choices arrive from a separate selection screen as RxBus message code 1.
 */
package com.altebex.education.ui.queue;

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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.base.core.base.mvp.BaseMvpActivity;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.api.UpLoadFileUtil;
import com.altebex.education.audio.AudioPlayUtil;
import com.altebex.education.bean.ClassBean;
import com.altebex.education.bean.OptionBean;
import com.altebex.education.bean.PostDraftBean;
import com.altebex.education.bean.PostQueueInput;
import com.altebex.education.dialog.AudioRecorderDialog;
import com.altebex.education.dialog.ConfirmDialog;
import com.altebex.education.dialog.SetLinkDialog;
import com.altebex.education.ui.task.SelectMediaAdapter;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.DraftInforHelper;
import com.altebex.education.util.SoftHideKeyBoardUtil;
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
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

/**
 * Registered under the path constant declared at the bottom of the class, so other screens open it
 * by that route string.
 */
@Route(path = PostQueueActivity.path)
public class PostQueueActivity extends BaseMvpActivity<PostQueuePresenter> implements PostQueueView, SelectMediaAdapter.OnDeletListener {

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.tv_class_1)
    TextView tvClass1;
    @BindView(R.id.tv_class_2)
    TextView tvClass2;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.iv_add_voice)
    ImageView ivAddVoice;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.iv_add_pictrue)
    ImageView ivAddPicture;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.rv_option)
    RecyclerView rvOption;
    @BindView(R.id.rl_add_option)
    RelativeLayout rlAddOption;
    @BindView(R.id.tv_deadline)
    TextView tvDeadline;
    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_link)
    RelativeLayout rlLink;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.swt_set_top)
    Switch swtSetTop;

    /**
     * Built once in setConfirmDialog; shown by showConfirm only when the form holds some content.
     */
    private ConfirmDialog mConfirmDialog;
    private TimePickerView timePickerView;
    /**
     * Chosen deadline from the picker or a restored draft; null means none chosen, which blocks
     * publishing.
     */
    private Date mDate;
    /**
     * Holds either images or one video; replaced wholesale by the picker result in
     * onActivityResult and handed to the adapter with setNewData each time.
     */
    private ArrayList<LocalMedia> mediaList = new ArrayList<>();
    private SelectMediaAdapter adapter;
    private AudioRecorderDialog audioRecorderDialog;
    /**
     * Local path of the recorded clip; null or empty means no clip. The same path is the key used
     * to look up the clip's uploaded URL in getPostQueueInput.
     */
    private String voiceFile;
    /**
     * Treated as milliseconds: divided by 1000 for display and upload, so 15800 becomes 15
     * seconds.
     */
    private long voiceTime;
    private OptionAdapter optionAdapter;
    private AudioPlayUtil playUtil;
    private TitleLayout titleLayout;
    /**
     * Null or empty means no link; it is then left out of the draft and sent as an empty string.
     */
    private String link;
    private RxPermissions rxPermissions;

    /**
     * Shared with optionAdapter through setNewData, so edits and removals here are what the list
     * shows; the add handler keeps it at four rows or fewer.
     */
    private ArrayList<OptionBean> optionList = new ArrayList<>();

    private ArrayList<ClassBean> selectClass = new ArrayList<>();
    /**
     * Full class list from the presenter; sent to the selection screen so it can show the current
     * choices.
     */
    private ArrayList<ClassBean> allClass = new ArrayList<>();

    /**
     * Code 1 carries the class list chosen on the selection screen; it replaces the current
     * selection, refreshes the labels and syncs allClass through CommonUtils.setSelect before
     * allClass is sent to that screen again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message message) {
        if (message.getCode() == 1) {
            selectClass.clear();
            selectClass = (ArrayList<ClassBean>) message.getObject();
            setClassView();
            CommonUtils.setSelect(selectClass, allClass);
        }
    }

    /**
     * Shows at most two class names. With none it shows the prompt text; with three or more it
     * shows the first two names plus a count, so five classes show two names and "等5个班级".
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

    /**
     * Each check reports whether one field has content; showConfirm, setCacheData and canPublish
     * all use them.
     */
    private boolean checkClass() {
        return selectClass.size() > 0;
    }

    private boolean checkMsg() {
        // Trimmed first, so text made only of spaces counts as empty.
        return !TextUtils.isEmpty(etMsg.getText().toString().trim());
    }

    private boolean checkMedia() {
        return mediaList.size() > 0;
    }

    private boolean checkVoice() {
        return !TextUtils.isEmpty(voiceFile);
    }

    private boolean checkLink() {
        return !TextUtils.isEmpty(link);
    }

    /**
     * True if at least one option has text; blank rows are ignored, so rows "" and "A" give true.
     */
    private boolean checkOption() {
        boolean result = false;
        for (OptionBean optionBean : optionList) {
            if (!TextUtils.isEmpty(optionBean.getMsg())) {
                result = true;
                break;
            }
        }
        return result;
    }

    private boolean checkDeadLine() {
        return mDate != null;
    }

    /**
     * Any filled field, including the pin switch, triggers the save-or-discard dialog; an
     * untouched form closes at once.
     */
    private void showConfirm() {
        if (checkDeadLine() || checkOption() || checkClass() || checkLink() || checkVoice() || checkMedia() || checkMsg() || swtSetTop.isChecked()) {
            mConfirmDialog.show(getSupportFragmentManager(), ConfirmDialog.class.getSimpleName());
        } else {
            finish();
        }
    }

    /**
     * Copies only the fields that have content into a PostDraftBean and stores it as JSON. Nothing
     * is written when every field is empty, and any exception is logged and leaves the draft
     * unsaved.
     */
    private void setCacheData() {
        try {
            PostDraftBean postDraftBean = new PostDraftBean();
            boolean isHasData = false;
            if (checkClass()) {
                postDraftBean.setClassList(selectClass);
                isHasData = true;
            }
            if (checkMsg()) {
                postDraftBean.setMsg(etMsg.getText().toString().trim());
                isHasData = true;
            }
            if (checkMedia()) {
                postDraftBean.setMediaList(mediaList);
                isHasData = true;
            }
            // Only the path is saved, so restoring the clip relies on the recorded file still
            // existing at that path.
            if (checkVoice()) {
                postDraftBean.setVoiceFile(voiceFile);
                postDraftBean.setVoiceTime(voiceTime);
                isHasData = true;
            }
            if (checkOption()) {
                postDraftBean.setOptionList(optionList);
                isHasData = true;
            }
            if (checkDeadLine()) {
                postDraftBean.setDate(mDate);
                isHasData = true;
            }
            if (checkLink()) {
                postDraftBean.setLink(link);
                isHasData = true;
            }
            if (swtSetTop.isChecked()) {
                postDraftBean.setSetTop(true);
                isHasData = true;
            }
            if (isHasData) {
                String jsonData = JSON.toJSONString(postDraftBean);
                DraftInforHelper.getInstance().setPostQueueDraft(jsonData);
            }
        } catch (Exception e) {
            Logger.e("setCacheData eror=" + e.getMessage());
        }
    }

    private void setConfirmDialog() {
        mConfirmDialog = new ConfirmDialog();
        // Choice 0 discards and closes, choice 1 saves the draft first; any other value leaves the
        // screen open.
        mConfirmDialog.setParams(which -> {
            switch (which) {
                case 0://清空
                    finish();
                    break;
                case 1://保存
                    setCacheData();
                    finish();
                    break;
            }
        });
    }

    private void setAudioRecorderDialog() {
        audioRecorderDialog = AudioRecorderDialog.getInstance();
        // Runs when a recording finishes. The previous clip file is deleted so only one recording
        // exists, and the player is released because it was built for the old path.
        audioRecorderDialog.setParams((filePath, time) -> {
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
            voiceFile = filePath;
            voiceTime = time;
            // Integer division, so 15800 ms is shown as 15 followed by a seconds mark.
            tvVoice.setText(voiceTime / 1000 + "\"");
            rlVoice.setVisibility(View.VISIBLE);
            // A voice clip and a video cannot both be attached, so the video button is turned off
            // while a clip exists.
            ivAddVideo.setEnabled(false);
        });
    }

    @OnClick({R.id.iv_add_pictrue, R.id.iv_add_link, R.id.iv_add_video, R.id.iv_add_voice, R.id.iv_delet_link, R.id.tv_add_option, R.id.iv_delet_voice, R.id.rl_voice, R.id.rl_class, R.id.tv_deadline})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_class:
                if (!DoubleUtils.isFastDoubleClick()) {
                    Postcard postcard = getPostcard("/SelectClass/SelectClassActivity");
                    // The full class list, with current selections marked, goes to the selection
                    // screen; its result comes back through eventBus with code 1.
                    postcard.withSerializable("data", allClass);
                    toActivity(postcard, false);
                }
                break;
            case R.id.rl_voice:
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Created on the first tap and reused afterwards; it is reset to null whenever
                    // the clip is replaced or deleted.
                    if (playUtil == null) {
                        playUtil = new AudioPlayUtil(this, voiceFile, (AnimationDrawable) ivVoice.getBackground());
                    }
                    playUtil.actAudio();
                }
                break;
            case R.id.iv_delet_voice:
                if (!DoubleUtils.isFastDoubleClick()) {
                    if (TextUtils.isEmpty(voiceFile)) {
                        // Returning here leaves onViewClicked altogether, since there is no clip
                        // to remove.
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
                    // Video stays disabled while any image or video remains, because video
                    // excludes both images and voice.
                    if (adapter.getData().size() == 0) {
                        ivAddVideo.setEnabled(true);
                    }
                }
                break;
            case R.id.iv_add_link:
                SetLinkDialog setLinkDialog = new SetLinkDialog(this, new SetLinkDialog.OnLinkListener() {
                    @Override
                    public void OnLink(String url) {
                        rlLink.setVisibility(View.VISIBLE);
                        link = url;
                        tvLink.setText(link);
                    }
                });
                setLinkDialog.show();
                break;
            case R.id.iv_delet_link:
                if (!DoubleUtils.isFastDoubleClick()) {
                    link = "";
                    tvLink.setText(link);
                    rlLink.setVisibility(View.GONE);
                }
                break;
            case R.id.iv_add_voice:
                if (!DoubleUtils.isFastDoubleClick()) {
                    getPermissions();
                }
                break;
            case R.id.iv_add_video:
                // Both pickers receive the current mediaList; onActivityResult handles
                // PictureConfig.CHOOSE_REQUEST results by replacing mediaList.
                CommonUtils.getVideo(this, mediaList);
                break;
            case R.id.iv_add_pictrue:
                CommonUtils.getPictrue(this, mediaList);
                break;
            case R.id.tv_add_option:
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Four rows is the cap; at that size the add button is already hidden.
                    if (optionList.size() >= 4) {
                        return;
                    }
                    // Each new row starts empty, and its second constructor argument comes from
                    // System.nanoTime(), so rows get different values.
                    optionList.add(new OptionBean("", System.nanoTime()));
                    if (optionList.size() > 0) {
                        // Only the newest row is marked as focused, so the adapter can put input
                        // focus on the row just added.
                        for (OptionBean option : optionList) {
                            option.setHasFocus(false);
                        }
                        optionList.get(optionList.size() - 1).setHasFocus(true);
                    }
                    // Hidden once the fourth row exists; the remove handler in setOptionView shows
                    // it again below four.
                    if (optionList.size() == 4) {
                        rlAddOption.setVisibility(View.GONE);
                    }
                    Logger.e("option=" + JSON.toJSONString(optionList));
                    optionAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.tv_deadline:
                timePickerView.show();
                break;
        }
    }

    /**
     * Requests record-audio, storage and wake-lock permissions together. The recorder dialog opens
     * only when onNext reports true; otherwise a prompt is shown. Errors and completion are
     * ignored.
     */
    private void getPermissions() {
        rxPermissions = new RxPermissions(PostQueueActivity.this);
        rxPermissions.request("android.permission.RECORD_AUDIO",
                "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.WAKE_LOCK",
                "android.permission.READ_EXTERNAL_STORAGE").subscribe(new Observer<Boolean>() {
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
     * Builds the deadline picker once; it is reused for every tap on tvDeadline. Calendar months
     * start at 0, so 11 is December and the range runs from 1 December 2019 to 31 December 2030.
     */
    private void initTimePicker() {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2019, 11, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2030, 11, 31);
        timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Stored for validation, drafts and upload; the label uses a pattern with minutes
                // and no seconds.
                mDate = date;
                tvDeadline.setText(CommonUtils.getPatternTime(mDate, "yyyy年MM月dd日 HH时mm分"));
            }
        })
                .setLayoutRes(R.layout.picker_view_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView tvCancel = v.findViewById(R.id.tv_cancel);
                        TextView tvCheck = v.findViewById(R.id.tv_check);
                        tvCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                timePickerView.dismiss();
                            }
                        });
                        tvCheck.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // returnData makes the picker call onTimeSelect with the current
                                // wheel values; dismiss alone, as in the cancel button, keeps the
                                // old deadline.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .setDate(Calendar.getInstance())
                .setRangDate(startDate, endDate)
                .setContentTextSize(20)
                .setTextColorCenter(0xFF575A60)
                .setDividerColor(0xFFE6EAF3)
                .setLineSpacingMultiplier(3F)
                .setItemVisibleCount(5)
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setTextXOffset(0, 0, 0, 0, 0, 0)
                .isCenterLabel(false)
                .setDecorView(rlContent)
                .setOutSideCancelable(false)
                .build();
    }

    /**
     * Checks class, text, option and deadline in that order and stops at the first failure, so
     * only one prompt appears at a time. Media, voice, link and pin are optional.
     */
    private boolean canPublish() {
        if (!checkClass()) {
            showPromptMessage("请选择接收班级");
            return false;
        }
        if (!checkMsg()) {
            showPromptMessage("请输入要发布的内容");
            return false;
        }
        if (!checkOption()) {
            showPromptMessage("请输入选项内容");
            return false;
        }
        if (!checkDeadLine()) {
            showPromptMessage("请选择截止日期");
            return false;
        }
        return true;
    }

    /**
     * Back presses take the same path as the Cancel title action.
     */
    @Override
    public void onBackPressedSupport() {
        showConfirm();
    }

    @Override
    protected PostQueuePresenter createPresenter() {
        return new PostQueuePresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_post_queue;
    }

    /**
     * Order matters: the adapters, player views and time picker must exist before getCacheData
     * writes restored values into them. The class list is requested last, and setGradeList merges
     * it with any restored selection.
     */
    @Override
    public void onBindView() {
        SoftHideKeyBoardUtil.assistActivity(this);
        // Guarded so a repeated bind does not register twice; onDestroy undoes this.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        titleLayout = new TitleLayout(this, rlTitle).setTitle("接龙").addLeftText("取消", R.color.title_txt_color, 0)
                .addRightText("发布", R.color.color_text_button_blue, 1).setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int id) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            // Ids match the third arguments of addRightText (1, publish) and
                            // addLeftText (0, cancel).
                            switch (id) {
                                case 1:
                                    if (canPublish()) {
                                        // Media and the voice clip are uploaded first. The
                                        // callback map, keyed by local path, is used to build the
                                        // request, and the presenter then publishes it. A failed
                                        // upload does nothing and leaves the form as it is.
                                        UpLoadFileUtil.getInstance().upLoadFile(PostQueueActivity.this, mediaList, voiceFile, new UpLoadFileUtil.OnUploadFileListener() {
                                            @Override
                                            public void onUploadFile(HashMap<String, String> hashMap) {
                                                mPresenter.publishQueue(getPostQueueInput(hashMap));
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
        etMsg.addTextChangedListener(new WordTextWatcher(etMsg, 1000));
        setConfirmDialog();
        setAudioRecorderDialog();
        setPictureView();
        setOptionView();
        initTimePicker();
        getCacheData();
        mPresenter.getGradeList();
    }

    private void setPictureView() {
        // Three-column grid for the selected media, with spacing from the qb_px_10 dimension.
        rvPicture.addItemDecoration(new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.qb_px_10), false));
        rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SelectMediaAdapter(this);
        rvPicture.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens a preview of the whole media list starting at the tapped item.
                CommonUtils.setPreviewSelectMedial(PostQueueActivity.this, mediaList, position);
            }
        });
    }

    private void setOptionView() {
        optionAdapter = new OptionAdapter();
        rvOption.setLayoutManager(new LinearLayoutManager(this));
        rvOption.setAdapter(optionAdapter);
        optionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    optionList.remove(position);
                    optionAdapter.notifyDataSetChanged();
                }
            }
        });
        // Removing a row moves focus to the new last row and shows the add button again once fewer
        // than four rows remain.
        optionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    optionList.remove(position);
                    if (optionList.size() > 0) {
                        for (OptionBean option : optionList) {
                            option.setHasFocus(false);
                        }
                        optionList.get(optionList.size() - 1).setHasFocus(true);
                    }
                    optionAdapter.notifyDataSetChanged();
                    if (optionList.size() < 4) {
                        rlAddOption.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // Gives the form one empty option row at start and binds optionList to the adapter; a
        // restored draft may replace this row later.
        if (optionList.size() < 1) {
            optionList.add(new OptionBean("", System.nanoTime()));
            optionAdapter.setNewData(optionList);
        }
    }

    /**
     * Restores each field present in the stored draft and reapplies the same enable rules used
     * after picking media. The stored draft is then cleared, so a draft is restored only once. If
     * parsing throws, the clearing step is skipped and the exception is logged.
     */
    private void getCacheData() {
        try {
            String queueDraft = DraftInforHelper.getInstance().getPostQueueDraft();
            if (!TextUtils.isEmpty(queueDraft)) {
                PostDraftBean postDraftBean = JSON.parseObject(queueDraft, PostDraftBean.class);
                if (postDraftBean.getClassList() != null && postDraftBean.getClassList().size() > 0) {
                    selectClass.addAll(postDraftBean.getClassList());
                    setClassView();
                }
                if (postDraftBean.getOptionList() != null && postDraftBean.getOptionList().size() > 0) {
                    // Drops the default empty row so the saved options replace it rather than
                    // follow it.
                    optionList.clear();
                    optionList.addAll(postDraftBean.getOptionList());
                    optionAdapter.setNewData(optionList);
                }
                if (postDraftBean.getDate() != null) {
                    mDate = postDraftBean.getDate();
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(mDate);
                    // Opens the picker on the saved deadline instead of the current time.
                    timePickerView.setDate(calendar);
                    tvDeadline.setText(CommonUtils.getPatternTime(mDate, "yyyy年MM月dd日 HH时mm分"));
                }
                if (!TextUtils.isEmpty(postDraftBean.getMsg())) {
                    etMsg.setText(postDraftBean.getMsg());
                }
                if (postDraftBean.getMediaList() != null && postDraftBean.getMediaList().size() > 0) {
                    mediaList.addAll(postDraftBean.getMediaList());
                    rvPicture.setVisibility(View.VISIBLE);
                    adapter.setNewData(mediaList);
                    if (mediaList.size() > 0) {
                        // The first item decides the type. A video turns off voice and picture
                        // adding; with images, video is turned off, and picture adding stops at
                        // nine.
                        if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
                            ivAddVoice.setEnabled(false);
                            ivAddPicture.setEnabled(false);
                        } else {
                            if (mediaList.size() == 9) {
                                ivAddPicture.setEnabled(false);
                            }
                            ivAddVideo.setEnabled(false);
                        }
                    }
                }
                if (!TextUtils.isEmpty(postDraftBean.getVoiceFile())) {
                    voiceFile = postDraftBean.getVoiceFile();
                    voiceTime = postDraftBean.getVoiceTime();
                    tvVoice.setText(voiceTime / 1000 + "\"");
                    rlVoice.setVisibility(View.VISIBLE);
                    ivAddVideo.setEnabled(false);
                }
                if (!TextUtils.isEmpty(postDraftBean.getLink())) {
                    rlLink.setVisibility(View.VISIBLE);
                    link = postDraftBean.getLink();
                    tvLink.setText(link);
                }
                if (postDraftBean.isSetTop()) {
                    swtSetTop.setChecked(true);
                }
            }
            DraftInforHelper.getInstance().setPostQueueDraft("");
        } catch (Exception e) {
            Logger.e("getCacheData eror=" + e.getMessage());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled picks leave the current media untouched.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST:
                    // Replaced rather than merged, so the returned list becomes the whole
                    // selection.
                    mediaList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    rvPicture.setVisibility(View.VISIBLE);
                    adapter.setNewData(mediaList);
                    adapter.notifyDataSetChanged();
                    if (mediaList.size() > 0) {
                        if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
                            ivAddVoice.setEnabled(false);
                            ivAddPicture.setEnabled(false);
                        } else {
                            if (mediaList.size() == 9) {
                                ivAddPicture.setEnabled(false);
                            }
                            ivAddVideo.setEnabled(false);
                        }
                    }
                    break;
            }
        }
    }

    @Override
    public void onDelet(int type, int size) {
        if (size == 0) {
            if (TextUtils.isEmpty(voiceFile)) {
                ivAddVideo.setEnabled(true);
            } else {
                ivAddVideo.setEnabled(false);
            }
            ivAddVoice.setEnabled(true);
            ivAddPicture.setEnabled(true);
        } else {
            ivAddPicture.setEnabled(true);
        }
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
     * Maps the form to the publish request. The files map links each local path to its uploaded
     * URL, and "VideoImage" holds the video cover. If anything throws, the error is logged and a
     * partly filled input is still returned.
     */
    private PostQueueInput getPostQueueInput(HashMap<String, String> files) {
        PostQueueInput postQueueInput = new PostQueueInput();
        try {
            List<Long> classIdList = new ArrayList<>();
            for (int i = 0; i < selectClass.size(); i++) {
                classIdList.add(selectClass.get(i).getId());
            }
            if (classIdList.size() > 0) {
                postQueueInput.setClassIdList(classIdList);
            }
            if (!TextUtils.isEmpty(voiceFile)) {
                postQueueInput.setAudioUrl(files.get(voiceFile));
                // Milliseconds are converted to whole seconds, so 15800 is sent as 15.
                postQueueInput.setAudioDuration((int) (voiceTime / 1000));
            } else {
                postQueueInput.setAudioUrl("");
                postQueueInput.setAudioDuration(0);
            }
            if (mDate != null) {
                // Sent in a different pattern from the on-screen label: yyyy-MM-dd HH:mm:ss.
                postQueueInput.setEndTime(CommonUtils.getPatternTime(mDate, "yyyy-MM-dd HH:mm:ss"));
            }
            List<String> options = new ArrayList<>();
            // Blank rows are dropped, so rows "", "A" and "B" send only A and B.
            for (OptionBean optionBean : optionList) {
                if (!TextUtils.isEmpty(optionBean.getMsg())) {
                    options.add(optionBean.getMsg());
                }
            }
            postQueueInput.setOptionList(options);
            postQueueInput.setContent(etMsg.getText().toString().trim());
            postQueueInput.setBgUrl("");
            if (mediaList.size() > 0) {
                // A video sends its URL and cover and an empty image field; images are joined
                // instead.
                if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {
                    postQueueInput.setVideoUrl(files.get(CommonUtils.getMediaPath(mediaList.get(0))));
                    postQueueInput.setBgUrl(files.get("VideoImage"));
                    postQueueInput.setImageUrl("");
                } else {
                    String imageUrl = "";
                    for (int i = 0; i < mediaList.size(); i++) {
                        imageUrl += files.get(CommonUtils.getMediaPath(mediaList.get(i))) + ",";
                    }
                    // Each URL is followed by a comma, so the last character is cut off; two
                    // images give "u1,u2," and then "u1,u2".
                    postQueueInput.setImageUrl(imageUrl.substring(0, imageUrl.length() - 1));
                    postQueueInput.setVideoUrl("");
                }
            } else {
                postQueueInput.setVideoUrl("");
                postQueueInput.setImageUrl("");
            }
            if (!TextUtils.isEmpty(link)) {
                postQueueInput.setLink(link);
            } else {
                postQueueInput.setLink("");
            }
            if (swtSetTop.isChecked()) {
                // Pinning is sent as 1 and not pinning as 0.
                postQueueInput.setIsTop(1);
            } else {
                postQueueInput.setIsTop(0);
            }
        } catch (Exception e) {
            Logger.e("getPostTaskInput error=" + e.getMessage());
        }
        return postQueueInput;
    }

    @Override
    public void publishSuccess(String message) {
        if (!TextUtils.isEmpty(message)) {
            showPromptMessage(message);
        }
        RxBus.getDefault().send(9);
        finish();
    }

    public static final String path = "/PostQueue/PostQueueActivity";
}
