/*
 * A screen for writing a class-circle post: the user picks receiving classes, enters text,
 * attaches pictures or a video, may forbid comments, and then publishes. Publishing runs in order:
 * canPublish checks that a class and text are present, UpLoadFileUtil uploads mediaList,
 * getPostMomentInput builds the request from the returned map, and the presenter sends it. The
 * state shared by these steps is in selectClass, allClass and mediaList. Picked classes come back
 * as RxBus code 1, and the server's class list arrives in setGradeList. Leaving with any content
 * opens ConfirmDialog, which can store a JSON draft that the next opening restores once and then
 * clears.
 */
package com.altebex.education.ui.circle;

import android.content.Intent;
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
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.fastjson.JSON;
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.api.UpLoadFileUtil;
import com.altebex.education.bean.ClassBean;
import com.altebex.education.bean.PostDraftBean;
import com.altebex.education.bean.PostMomentInput;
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
import com.luck.picture.lib.rxbus2.Message;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = PostMomentActivity.path)
public class PostMomentActivity extends BaseMvpActivity<PostMomentPresenter> implements PostMomentView, SelectMediaAdapter.OnDeletListener {
    private TitleLayout titleLayout;
    /**
     * The whole list is replaced in eventBus. It can also be filled from a draft, or from
     * setGradeList's single-class default.
     */
    private ArrayList<ClassBean> selectClass = new ArrayList<>();//已选择接收班级的数组
    /**
     * Grows by addAll on each setGradeList call. The same list object is sent to the
     * class-selection screen under "data".
     */
    private ArrayList<ClassBean> allClass = new ArrayList<>();//所有班级
    private SelectMediaAdapter adapter;//选择媒体文件适配器
    /**
     * Starts as whatever the injector read from the "data" extra. onActivityResult can replace it
     * with a new list object. Whichever list is current is the one handed to the adapter, the
     * uploader and the draft.
     */
    @Autowired(name = "data")
    ArrayList<LocalMedia> mediaList;//传递过来的图片或视频
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_class_2)
    TextView tvClass2;
    @BindView(R.id.tv_class_1)
    TextView tvClass1;
    @BindView(R.id.tv_select)
    TextView tvSelect;
    @BindView(R.id.et_msg)
    EditText etMsg;
    @BindView(R.id.rv_media)
    RecyclerView rvMedia;
    @BindView(R.id.iv_add_pictrue)
    ImageView ivAddPictrue;
    @BindView(R.id.iv_add_video)
    ImageView ivAddVideo;
    @BindView(R.id.swt_forbid_comment)
    Switch swtForbidComment;
    private ConfirmDialog mConfirmDialog;//退出确认弹框
    public static final String path = "/PostMoment/PostMomentActivity";

    /**
     * Delivered on the main thread. Only code 1 is handled, and its object is cast to
     * ArrayList<ClassBean>, so senders of code 1 must send that type.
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
     * Shows up to two class names, or a prompt. With 0 classes only the prompt shows. With 1 or 2,
     * each name goes in its own view. With 3 or more, both names show and tvSelect gets a count
     * label, e.g. 5 classes give "等5个班级".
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
     * The binding class already debounces these clicks. The class row adds its own DoubleUtils
     * check before navigating. The picture and video buttons pass the current mediaList to
     * CommonUtils.
     */
    @OnClick({R.id.rl_class, R.id.iv_add_pictrue, R.id.iv_add_video})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_class://选择班级
                if (!DoubleUtils.isFastDoubleClick()) {
                    // The selection screen receives allClass under the key "data". Its choice
                    // returns through eventBus as code 1.
                    Postcard postcard = getPostcard("/SelectClass/SelectClassActivity");
                    postcard.withSerializable("data", allClass);
                    toActivity(postcard, false);
                }
                break;
            case R.id.iv_add_pictrue://添加图片
                CommonUtils.getPictrue(this, mediaList);
                break;
            case R.id.iv_add_video://添加视频
                CommonUtils.getVideo(this, mediaList);
                break;
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_post_moment;
    }

    /**
     * mediaList must be non-null before getCacheData and setMediaView use it. The isRegistered
     * check keeps a repeated bind from subscribing twice to RxBus.
     */
    @Override
    public void onBindView() {
        if (mediaList == null)
            mediaList = new ArrayList<>();
        if (!RxBus.getDefault().isRegistered(this))
            RxBus.getDefault().register(this);
        // Action index 0 is the left "取消" text and index 1 is the right "发布" text. They match the
        // which values tested in action.
        titleLayout = new TitleLayout(this, rlTitle)
                .addLeftText("取消", R.color.title_txt_color, 0)
                .addRightText("发布", R.color.color_text_button_blue, 1)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int which) {
                        // This unbraced if covers the whole if/else chain, so the fast-click check
                        // guards both cancel and publish.
                        if (!DoubleUtils.isFastDoubleClick())
                            if (which == 0) {
                                showConfirm();
                            } else if (which == 1) {
                                if (PostMomentActivity.this.canPublish()) {
                                    // The upload callback supplies a map keyed by each media path,
                                    // which getPostMomentInput uses for the attachment. On failure
                                    // nothing is published and the screen stays open.
                                    UpLoadFileUtil.getInstance().upLoadFile(PostMomentActivity.this, mediaList, null, new UpLoadFileUtil.OnUploadFileListener() {
                                        @Override
                                        public void onUploadFile(HashMap<String, String> map) {
                                            mPresenter.publishCircle(getPostMomentInput(map));
                                        }

                                        @Override
                                        public void onFail() {

                                        }
                                    });
                                }
                            }
                    }
                });
        CommonUtils.setRightTxtStyle(titleLayout, this, 0);
        etMsg.addTextChangedListener(new WordTextWatcher(etMsg, 1000));
        // A 3-column grid. The decoration's span count and the GridLayoutManager's span count are
        // both 3 and must stay equal for the spacing to line up.
        rvMedia.addItemDecoration(new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.qb_px_10), false));
        rvMedia.setLayoutManager(new GridLayoutManager(this, 3));
        adapter = new SelectMediaAdapter(this);
        rvMedia.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CommonUtils.setPreviewSelectMedial(PostMomentActivity.this, mediaList, position);
            }
        });
        // The dialog must exist before showConfirm can show it.
        setConfirmDialog();
        // The draft is restored before getGradeList, so setGradeList's single-class default
        // applies only when the draft held no classes.
        getCacheData();
        mPresenter.getGradeList();
        setMediaView();
        Logger.e("图片2=" + JSON.toJSONString(mediaList));
    }

    /**
     * Classes are checked before text, so only the first missing item is reported. Attachments are
     * optional.
     */
    private boolean canPublish() {
        if (!checkClass()) {
            showPromptMessage("请选择班级");
            return false;
        } else if (!checkMsg()) {
            showPromptMessage("请输入要发布的内容");
            return false;
        }
        return true;
    }

    /**
     * Only disables buttons, based on the first item's MIME type. Example: 9 images disable both
     * add buttons, while one video disables only the picture button. An empty list changes
     * nothing, so enabling again is left to onDelet.
     */
    private void setMediaView() {
        if (mediaList != null && mediaList.size() > 0) {
            rvMedia.setVisibility(View.VISIBLE);
            adapter.setNewData(mediaList);
            if (mediaList.size() > 0) {
                if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {//视频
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
     * 获取缓存数据
     */
    private void getCacheData() {
        // The draft is read once: after a successful restore it is overwritten with an empty
        // string. If parsing throws, the clearing step is skipped and the draft stays stored.
        try {
            String draft = DraftInforHelper.getInstance().getPostCircleDraft();
            if (!TextUtils.isEmpty(draft)) {
                PostDraftBean bean = JSON.parseObject(draft, PostDraftBean.class);
                if (bean.getClassList() != null && bean.getClassList().size() > 0) {
                    // The draft classes are appended to any classes already in selectClass.
                    selectClass.addAll(bean.getClassList());
                    setClassView();
                }
                if (!TextUtils.isEmpty(bean.getMsg())) {
                    etMsg.setText(bean.getMsg());
                }
                if (bean.getMediaList() != null && bean.getMediaList().size() > 0) {
                    if (mediaList == null)
                        mediaList = new ArrayList<>();
                    mediaList.addAll(bean.getMediaList());
                    setMediaView();
                }
                // Only turns the switch on; a draft without the flag leaves the switch as it was.
                if (bean.isForbidComment()) {
                    swtForbidComment.setChecked(true);
                }
            }
            DraftInforHelper.getInstance().setPostCircleDraft("");
        } catch (Exception e) {
            Logger.e("getCacheData eror=" + e.getMessage());
        }
    }

    /**
     * 设置弹框
     */
    private void setConfirmDialog() {
        // Button 0 leaves without saving. Button 1 stores a draft first and then leaves.
        mConfirmDialog = new ConfirmDialog();
        mConfirmDialog.setParams(new ConfirmDialog.OnButtonClickedListener() {
            @Override
            public void onCheckButtonClicked(int which) {
                if (which == 0) {//退出
                    PostMomentActivity.this.finish();
                } else if (which == 1) {//暂存
                    setCacheData();
                    PostMomentActivity.this.finish();
                }
            }
        });
    }

    private boolean checkClass() {
        return selectClass.size() > 0;
    }

    private boolean checkMsg() {
        return !TextUtils.isEmpty(etMsg.getText().toString().trim());
    }

    /**
     * Assumes mediaList is non-null; onBindView guarantees this on first bind.
     */
    private boolean checkMedia() {
        return mediaList.size() > 0;
    }

    /**
     * 暂存数据
     */
    private void setCacheData() {
        // A draft is written only if at least one part has content, so an empty form leaves the
        // stored draft as it was. Example: with only the switch on, the JSON carries just
        // forbidComment true.
        try {
            int hasDraft = 0;
            PostDraftBean bean = new PostDraftBean();
            if (checkClass()) {
                bean.setClassList(selectClass);
                hasDraft = 1;
            }
            if (checkMsg()) {
                bean.setMsg(etMsg.getText().toString().trim());
                hasDraft = 1;
            }
            if (checkMedia()) {
                bean.setMediaList(mediaList);
                hasDraft = 1;
            }
            if (swtForbidComment.isChecked()) {
                bean.setForbidComment(true);
                hasDraft = 1;
            }
            if (hasDraft == 1) {
                String data = JSON.toJSONString(bean);
                DraftInforHelper.getInstance().setPostCircleDraft(data);
            }
        } catch (Exception e) {
            Logger.e("setCacheData eror=" + e.getMessage());
        }
    }

    /**
     * Any class, media, text or switch state counts as content and triggers the dialog. An empty
     * form finishes straight away.
     */
    private void showConfirm() {
        if (checkClass() || checkMedia() || checkMsg() || swtForbidComment.isChecked()) {
            mConfirmDialog.show(getSupportFragmentManager(), ConfirmDialog.class.getSimpleName());
        } else {
            PostMomentActivity.this.finish();
        }
    }

    @Override
    protected PostMomentPresenter createPresenter() {
        return new PostMomentPresenter(this);
    }

    @Override
    protected void onDestroy() {
        // Unregisters before super.onDestroy so RxBus stops delivering to this activity.
        if (RxBus.getDefault().isRegistered(this))
            RxBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onBackPressedSupport() {
        // The back key goes through the same path as the left title action.
        showConfirm();
    }

    /**
     * 选择图片或视频返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PictureConfig.CHOOSE_REQUEST://媒体信息返回
                    mediaList = (ArrayList<LocalMedia>) PictureSelector.obtainMultipleResult(data);
                    rvMedia.setVisibility(View.VISIBLE);
                    adapter.setNewData(mediaList);
                    adapter.notifyDataSetChanged();
                    if (mediaList.size() > 0) {
                        if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {//视频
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
     * Called by the adapter with the remaining count. Example: deleting one of 9 images re-enables
     * the picture button. The video button comes back only when size reaches 0.
     */
    @Override
    public void onDelet(int type, int size) {
        if (size == 0) {
            ivAddPictrue.setEnabled(true);
            ivAddVideo.setEnabled(true);
        } else {
            ivAddPictrue.setEnabled(true);
        }
    }

    /**
     * If the server returns exactly one class and none was chosen or restored, that class is
     * selected automatically. The selection view is then refreshed against allClass.
     */
    @Override
    public void setGradeList(List<ClassBean> gradeList) {
        allClass.addAll(gradeList);
        if (allClass.size() == 1 && this.selectClass.size() == 0) {//如果只有一个班级并且没有选择班级
            this.selectClass.add(allClass.get(0));
        }
        if (this.selectClass != null && this.selectClass.size() > 0) {
            CommonUtils.setSelect(this.selectClass, allClass);
            setClassView();
        }
    }

    /**
     * 拼装数据
     */
    private PostMomentInput getPostMomentInput(HashMap<String, String> urlHashMap) {
        PostMomentInput input = new PostMomentInput();
        try {
            List<Long> gradeIds = new ArrayList<>();
            for (int i = 0; i < selectClass.size(); i++) {
                gradeIds.add((selectClass.get(i).getId()));
            }
            if (gradeIds.size() > 0)
                input.setGradeIds(gradeIds);
            if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
                input.setChildrenId(selectClass.get(0).getChildrenId());
            }
            input.setContent(etMsg.getText().toString().trim());
            if (mediaList.size() > 0) {
                if (PictureMimeType.getMimeType(mediaList.get(0).getMimeType()) == PictureConfig.TYPE_VIDEO) {//视频
                    // A video sends the mapped value of the first item only, with "_HMVideo"
                    // appended.
                    input.setAttachment(urlHashMap.get(CommonUtils.getMediaPath(mediaList.get(0))) + "_HMVideo");
                } else {
                    String attachmentName = "";
                    // Images are joined in list order. For example, values u1 and u2 build
                    // "u1,u2,", and the trailing comma is cut to give "u1,u2". The loop runs at
                    // least once because size > 0.
                    for (int i = 0; i < mediaList.size(); i++) {
                        String s = urlHashMap.get(CommonUtils.getMediaPath(mediaList.get(i)));
                        attachmentName += s + ",";
                    }
                    input.setAttachment(attachmentName.substring(0, attachmentName.length() - 1));
                }
            } else {
                input.setAttachment(null);
            }
            if (swtForbidComment.isChecked()) {
                // The flag is sent as the strings "YES" or "NO", not as a boolean.
                input.setNoComment("YES");
            } else {
                input.setNoComment("NO");
            }
        } catch (Exception e) {
            Logger.e("getPostMomentInput error=" + e.getMessage());
        }
        return input;
    }

    @Override
    public void publishSuccess(String successMsg) {
        if (!TextUtils.isEmpty(successMsg))
            showPromptMessage(successMsg);
        RxBus.getDefault().send(7);
        finish();
    }
}
