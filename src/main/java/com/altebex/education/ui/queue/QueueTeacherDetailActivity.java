/*
 * Shows a teacher's detail view of one 接龙 item: the author, time, deadline, text, optional voice,
 * video, images and link, plus two switchable lists of children who have and have not joined.
 * onBindView sends two presenter requests using the injected QueueBean, and their results arrive
 * separately through setQueueDetail and setJoinQueueList, which store the beans and fill the
 * views. Later actions read that stored state: reminding all not-joined children, toggling the pin
 * state through isTop, and, from a not-joined row, fetching parents to chat with or call.
 * setParentInfoList and showActionDialog finish that last flow.
 */
package com.altebex.education.ui.queue;

import android.app.Dialog;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.HorizontalDividerLookup;
import com.base.core.imageloader.RoundCornersTransformation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.audio.AudioPlayUtil;
import com.altebex.education.bean.ContactUserBean;
import com.altebex.education.bean.JoinQueueStateBean;
import com.altebex.education.bean.JoinQueueUserBean;
import com.altebex.education.bean.NotJoinQueueUserBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.QueueDetailBean;
import com.altebex.education.dialog.CommonHorizontalChooseDialog;
import com.altebex.education.dialog.SetTopDialog;
import com.altebex.education.dialog.SwitchDialogAdapter;
import com.altebex.education.ui.task.ShowImagesAdapter;
import com.altebex.education.ui.task.fragment.ContactUserAdapter;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.RelationshipUtil;
import com.altebex.education.util.ServiceTypeUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.ninegrid.ImageInfo;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMConversationType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = QueueTeacherDetailActivity.path)
public class QueueTeacherDetailActivity extends BaseMvpActivity<QueueTeacherDetailPresenter> implements QueueTeacherDetailView {

    public static final String path = "/QueueTeacherDetail/QueueTeacherDetailActivity";
    /**
     * Injected by ARouter from the extra named "data"; onBindView loads only when it is non-null,
     * and its census id is reused for the pin request.
     */
    @Autowired(name = "data")
    QueueBean queueBean; //单条接龙数据
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_dead_line)
    TextView tvDeadLine;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_queue_num)
    TextView tvQueueNum;
    @BindView(R.id.rv_queue)
    RecyclerView rvQueue;
    @BindView(R.id.tv_unqueue_num)
    TextView tvUnqueueNum;
    @BindView(R.id.rv_unqueue)
    RecyclerView rvUnqueue;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;

    /**
     * Holds the last non-null detail from the presenter; the voice, link, remind, pin and contact
     * actions all read from it.
     */
    private QueueDetailBean queueDetailBean;//详情

    /**
     * Both counts come from list sizes in setJoinQueueList and appear in the tab labels;
     * notJoinedCount also gates the reminder.
     */
    private int joinedCount = 0;//已接龙数量
    private int notJoinedCount = 0;//未接龙数量
    private ShowImagesAdapter imagesAdapter;
    private AudioPlayUtil playUtil;
    /**
     * Kept so the reminder can walk its not-joined list.
     */
    private JoinQueueStateBean joinQueueStateBean;
    private ContactUserAdapter unQueueAdapter;
    private QueueStateAdapter queueAdapter;
    private String name;
    /**
     * Holds the state to send next, the opposite of the current one; -1 means it has not yet been
     * taken from the detail, e.g. detail isTop 1 gives name "取消置顶" and isTop 0.
     */
    private int isTop = -1; //置顶状态 0不置顶 1置顶
    /**
     * One handler for five views; a fast second tap is ignored before any case runs.
     */
    @OnClick({R.id.rl_voice, R.id.tv_queue_num, R.id.tv_unqueue_num, R.id.tv_link, R.id.tv_remind})
    public void onViewClicked(View view) {
        if (!DoubleUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.rl_voice:
                    // The player is created on first tap with the audio URL and ivVoice's
                    // background animation, then reused so later taps act on the same instance;
                    // onDestroy releases it.
                    if (playUtil == null) {
                        playUtil = new AudioPlayUtil(this, queueDetailBean.getAudioUrl(), (AnimationDrawable) ivVoice.getBackground());
                    }
                    playUtil.actAudio();
                    break;
                case R.id.tv_queue_num:
                    selectQueue();
                    break;
                case R.id.tv_unqueue_num:
                    selectUnQueue();
                    break;
                case R.id.tv_link:
                    CommonUtils.openSystemWebView(this, queueDetailBean.getLink());
                    break;
                case R.id.tv_remind:
                    // With no not-joined children a prompt is shown and no request is sent; this
                    // check runs before the detail null check.
                    if (notJoinedCount < 1) {
                        showPromptMessage("无需提醒");
                        return;
                    }
                    if (queueDetailBean == null) {
                        return;
                    }
                    // The reminder carries class, census id as service id, and creation time from
                    // the detail.
                    OneKeyBean oneKeyBean = new OneKeyBean();
                    oneKeyBean.setClassId(queueDetailBean.getClassId());
                    oneKeyBean.setServiceId(queueDetailBean.getCensusId());
                    oneKeyBean.setServiceCreateTime(queueDetailBean.getCreateTime());

                    // Collects the children id of every not-joined entry in list order, e.g.
                    // entries with ids 5 and 9 give [5, 9].
                    List<Long> childIdList = new ArrayList<>();
                    for (NotJoinQueueUserBean notJoinCensusResponse : joinQueueStateBean.getNotJoinCensusResponseList()) {
                        childIdList.add(notJoinCensusResponse.getChildrenId());
                    }
                    oneKeyBean.setChildrenIdList(childIdList);
                    oneKeyBean.setServiceType(ServiceTypeUtil.QUEUE);//接龙
                    oneKeyBean.setOpFlag(1);
                    mPresenter.remindParent(oneKeyBean);
                    break;
            }
        }
    }

    @Override
    public void remindSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showPromptMessage(msg);
        }
    }

    /**
     * 加载已接龙
     */
    private void selectQueue() {
        // Joined tab selected: its label gets color_message_text and the other gets gray, with the
        // count in full-width brackets, e.g. joinedCount 3 shows 已接龙（3）.
        rvQueue.setVisibility(View.VISIBLE);
        rvUnqueue.setVisibility(View.GONE);

        CommonUtils.setTextColor("已接龙", "（" + joinedCount + "）", R.color.color_message_text, R.color.color_text_hint
                , tvQueueNum, QueueTeacherDetailActivity.this);

        CommonUtils.setTextColor("未接龙", "（" + notJoinedCount + "）", R.color.color_text_button_gray, R.color.color_text_hint
                , tvUnqueueNum, QueueTeacherDetailActivity.this);
    }

    /**
     * 加载未接龙
     */

    private void selectUnQueue() {
        // Mirror of selectQueue with the not-joined list visible and its label highlighted.
        rvQueue.setVisibility(View.GONE);
        rvUnqueue.setVisibility(View.VISIBLE);

        CommonUtils.setTextColor("已接龙", "（" + joinedCount + "）", R.color.color_text_button_gray, R.color.color_text_hint
                , tvQueueNum, QueueTeacherDetailActivity.this);

        CommonUtils.setTextColor("未接龙", "（" + notJoinedCount + "）", R.color.color_message_text, R.color.color_text_hint
                , tvUnqueueNum, QueueTeacherDetailActivity.this);
    }

    @Override
    public void onBindView() {
        // Action type 0 is the left back image and finishes; type 1 is the right more image and
        // opens the pin dialog.
        new TitleLayout(this, rlTitle).setTitle("接龙详情")
                .addLeftImage(R.drawable.ic_back, 0)//左边返回按钮
                .addRightImage(R.drawable.ic_more, 1)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int type) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            switch (type) {
                                case 0:
                                    finish();
                                    break;
                                case 1:
                                    try {
                                        // The state is read from the detail only on the first
                                        // open; afterwards setTopSuccess keeps name and isTop in
                                        // step.
                                        if (isTop == -1) {
                                            if (queueDetailBean.getIsTop() == 1) {
                                                name = "取消置顶";
                                                isTop = 0;
                                            } else if (queueDetailBean.getIsTop() == 0) {
                                                name = "置顶";
                                                isTop = 1;
                                            }
                                        }
                                        // Confirming sends a fresh QueueBean holding only the
                                        // injected census id and the target isTop.
                                        SetTopDialog setTopDialog = new SetTopDialog(QueueTeacherDetailActivity.this, name, new SetTopDialog.OnSetTopListener() {
                                            @Override
                                            public void onSetTopListener() {
                                                QueueBean queueBean = new QueueBean(QueueTeacherDetailActivity.this.queueBean.getCensusId());
                                                queueBean.setIsTop(isTop);
                                                mPresenter.updateQueueTop(queueBean);
                                            }
                                        });
                                        setTopDialog.show();
                                    } catch (Exception e) {
                                        Logger.e("接龙置顶闪退=" + e.getMessage());
                                    }
                                    break;
                            }
                        }
                    }
                });
        // Both requests go out together; their callbacks may arrive in either order, and each
        // fills its own part of the screen.
        if (queueBean != null) {
            mPresenter.getQueueDetail(queueBean);
            mPresenter.getTeacherJoinQueueList(queueBean);
        }
    }


    /**
     * 已接龙数据
     */
    private void setQueueView(List<JoinQueueUserBean> data) {
        // A null list becomes empty so the adapter shows no rows.
        if (data == null) {
            data = new ArrayList<>();
        }
        // A new adapter and layout manager are set on each call; nested scrolling is off so the
        // list scrolls with its parent container.
        queueAdapter = new QueueStateAdapter();
        rvQueue.setLayoutManager(new LinearLayoutManager(QueueTeacherDetailActivity.this));
        rvQueue.setAdapter(queueAdapter);
        rvQueue.setNestedScrollingEnabled(false);
        queueAdapter.setNewData(data);
    }


    /**
     * 未接龙数据
     *
     * @param data
     */
    private void setUnQueueView(List<NotJoinQueueUserBean> data) {
        if (data == null) {
            data = new ArrayList<>();
        }
        // Each not-joined entry becomes a ContactUserBean of children id, real name and avatar,
        // the shape ContactUserAdapter takes.
        List<ContactUserBean> userBeans = new ArrayList<>();
        for (NotJoinQueueUserBean notJoinQueueUserBean : data) {
            userBeans.add(new ContactUserBean(notJoinQueueUserBean.getChildrenId(), notJoinQueueUserBean.getRealName(), notJoinQueueUserBean.getAvatar()));
        }
        unQueueAdapter = new ContactUserAdapter();
        rvUnqueue.setLayoutManager(new LinearLayoutManager(QueueTeacherDetailActivity.this));
        rvUnqueue.setAdapter(unQueueAdapter);
        rvUnqueue.setNestedScrollingEnabled(false);
        unQueueAdapter.setNewData(userBeans);
        // iv_chat requests parents with type 0 and iv_call with type 1; the type comes back
        // unchanged in setParentInfoList.
        unQueueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    ContactUserBean contactUserBean = unQueueAdapter.getItem(position);
                    switch (view.getId()) {
                        case R.id.iv_chat:
                            mPresenter.getParentInfoList(new OneKeyBean(queueDetailBean.getClassId(), contactUserBean.getChildrenId()), 0);
                            break;
                        case R.id.iv_call:
                            mPresenter.getParentInfoList(new OneKeyBean(queueDetailBean.getClassId(), contactUserBean.getChildrenId()), 1);
                            break;
                    }
                }
            }
        });
    }


    /**
     * @param dataList
     * @param type 0聊天 1打电话
     */
    @Override
    public void setParentInfoList(List<ParentInfoBean> dataList, int type) {
        // A null or empty parent list shows nothing.
        if (dataList != null && dataList.size() > 0) {
            showActionDialog(dataList,type);
        }
    }

    /**
     * Builds one label per parent: real name plus relationship name, which stays empty when
     * relationship is empty; type 1 also appends a space and the account.
     */
    private void showActionDialog(List<ParentInfoBean> dataList, int type) {
        List<String> datas = new ArrayList<>();
        for (ParentInfoBean bean : dataList) {
            String strRelationship = "";
            if (!TextUtils.isEmpty(bean.getRelationship())) {
                strRelationship = RelationshipUtil.getRelationshipName(bean.getRelationship());
            }
            if (type == 0) {
                datas.add(bean.getRealName() + strRelationship);
            } else if (type == 1) {
                datas.add(bean.getRealName() + strRelationship + " " + bean.getAccount());
            }
        }
        // The title always names the first parent, whichever entry is later chosen.
        String showName= "";
        if (type == 0) {
            showName = "要和" + dataList.get(0).getRealName() + "私聊吗？";
        } else if (type == 1) {
            showName = "要拨打" + dataList.get(0).getRealName() + "的电话吗？";
        }

        Dialog commonDialog = new CommonHorizontalChooseDialog().create(this);
        TextView dialogTitle = commonDialog.findViewById(R.id.tv_hint_title);
        dialogTitle.setText(showName);
        RecyclerView rcvSelect = commonDialog.findViewById(R.id.rcv_switch);
        rcvSelect.addItemDecoration(new CommonItemDecoration(new HorizontalDividerLookup(getResources().getColor(R.color.transparent), getResources().getDimensionPixelOffset(R.dimen.qb_px_20), 0, 0)));
        rcvSelect.setLayoutManager(new LinearLayoutManager(this));//设置布局管理器
        SwitchDialogAdapter dialogAdapter = new SwitchDialogAdapter(datas);
        // The first entry is preselected so confirm works without a tap.
        dialogAdapter.setSelectPosition(0);
        // The selected index reads both dataList and datas, which share order and size for types 0
        // and 1; type 0 opens the chat route as C2C with imId and the label, type 1 dials the
        // account, and the dialog is dismissed in every path, fast double taps included.
        commonDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            if (!DoubleUtils.isFastDoubleClick()) {
                int selectPosition = dialogAdapter.getSelectPosition();
                if (selectPosition > -1) {
                    if (type == 0) {
                        Postcard chatCard = getPostcard("/Chat/ChatActivity");
                        chatCard.withInt("actionType", TIMConversationType.C2C.value());
                        chatCard.withString("itemCode", dataList.get(selectPosition).getImId());
                        chatCard.withString("itemData", datas.get(selectPosition));
                        toActivity(chatCard, false);
                    }else if (type==1){
                        CommonUtils.callPhone(this,dataList.get(selectPosition).getAccount());
                    }
                }
            }
            commonDialog.dismiss();
        });
        // Tapping a row only moves the selection; nothing happens until confirm.
        dialogAdapter.setOnItemClickListener((adapter, view, position) -> dialogAdapter.setSelectPosition(position));
        rcvSelect.setAdapter(dialogAdapter);//设置Adapter
        commonDialog.show();
    }

    @Override
    protected QueueTeacherDetailPresenter createPresenter() {
        return new QueueTeacherDetailPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_queue_teacher_detail;
    }

    @Override
    public void setQueueDetail(QueueDetailBean queueDetailBean) {
        // A null detail is ignored and the previous one kept.
        if (queueDetailBean != null) {
            this.queueDetailBean = queueDetailBean;
            setQueueDetailData(this.queueDetailBean);
        }
    }

    /**
     * Each optional section appears only when its field is non-empty; any exception is logged and
     * the remaining sections are skipped.
     */
    private void setQueueDetailData(QueueDetailBean queueDetailBean) {
        try {
            CircleImageUtil.getInstance().loadCircleImage(this, ivHeader, R.drawable.ic_avatar_teacher_default, queueDetailBean.getTeacherAvatar());
            tvName.setText(queueDetailBean.getTeacherName());
            tvTime.setText(CommonUtils.getShowTime(queueDetailBean.getCreateTime()));
            tvDeadLine.setText("截止日期：" + queueDetailBean.getEndTime());
            tvContent.setText(queueDetailBean.getContent());
            if (!TextUtils.isEmpty(queueDetailBean.getAudioUrl())) {
                // The duration gets a trailing double quote, e.g. 12 shows 12".
                tvVoice.setText(queueDetailBean.getAudioDuration()+"\"");
                rlVoice.setVisibility(View.VISIBLE);
            }
            if (!TextUtils.isEmpty(queueDetailBean.getVideoUrl())) {
                rlVideo.setVisibility(View.VISIBLE);
                String video = queueDetailBean.getVideoUrl();
                String bgUrl = queueDetailBean.getBgUrl();
                Logger.e("视频地址=" + video + " 图片地址=" + bgUrl);
                Glide.with(this).load(bgUrl)
                        .transform(new RoundCornersTransformation(this, (int) getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                        .placeholder(R.drawable.ic_star_default)
                        .into(ivVideo);
                // Tapping opens the video URL fullscreen in JzvdStd.
                rlVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            CommonUtils.startFullscreenDirectly(QueueTeacherDetailActivity.this, JzvdStd.class, video, "");
                        }
                    }
                });

            }


            if (!TextUtils.isEmpty(queueDetailBean.getImageUrl())) {
                // Splits on commas, e.g. "a.jpg,b.jpg" gives two items; split drops trailing empty
                // strings.
                List<String> dataList = Arrays.asList(queueDetailBean.getImageUrl().split(","));
                if (dataList != null && dataList.size() > 0) {
                    // Three columns; the spacing decoration is added each time this section runs.
                    rvPicture.addItemDecoration(new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.qb_px_10), false));
                    rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
                    imagesAdapter = new ShowImagesAdapter(this);
                    rvPicture.setAdapter(imagesAdapter);
                    rvPicture.setVisibility(View.VISIBLE);
                    // A parallel ImageInfo list in the same order, so the tapped position indexes
                    // the preview correctly.
                    ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (String url : dataList) {
                        ImageInfo info = new ImageInfo();
                        info.setBigImageUrl(url);
                        imageInfo.add(info);
                    }
                    imagesAdapter.setNewData(dataList);
                    imagesAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (!DoubleUtils.isFastDoubleClick()) {
                                CommonUtils.setPreviewPictrue(QueueTeacherDetailActivity.this, imageInfo, position);
                            }
                        }
                    });
                }
            }

            if (!TextUtils.isEmpty(queueDetailBean.getLink())) {
                tvLink.setVisibility(View.VISIBLE);
                tvLink.setText("链接：" + queueDetailBean.getLink());
            }
        } catch (Exception e) {
            Logger.e("setQueueDetailData error=" + e.getMessage());
        }
    }


    /**
     * 接龙状态列表
     *
     * @param joinQueueStateBean
     */
    @Override
    public void setJoinQueueList(JoinQueueStateBean joinQueueStateBean) {
        // A null bean is ignored; lists are set before counts and selectQueue runs last, so the
        // labels show the new numbers and the joined tab is selected.
        if (joinQueueStateBean != null) {
            try {
                this.joinQueueStateBean = joinQueueStateBean;
                setQueueView(this.joinQueueStateBean.getJoinCensusResponseList());
                setUnQueueView(this.joinQueueStateBean.getNotJoinCensusResponseList());
                // If either list is null, the views already show an empty list, size throws, the
                // catch logs it, and counts and tab labels keep their old values.
                joinedCount = this.joinQueueStateBean.getJoinCensusResponseList().size();
                notJoinedCount = this.joinQueueStateBean.getNotJoinCensusResponseList().size();
                selectQueue();
            } catch (Exception e) {
                Logger.e("setJoinQueueList error=" + e.getMessage());
            }
        }
    }


    @Override
    public void setTopSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showPromptMessage(msg);
        }
        // Posts 9 on the default RxBus for subscribers elsewhere, then flips the pin target.
        RxBus.getDefault().send(9);
        // After pinning (isTop 1 sent) the next dialog offers 取消置顶 with isTop 0, and the reverse.
        if (isTop == 0) {
            name = "置顶";
            isTop = 1;
        } else if (isTop == 1) {
            name = "取消置顶";
            isTop = 0;
        }
    }

    @Override
    public void onBackPressedSupport() {
        // When the player handles back, such as leaving fullscreen, the activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        // Releases the audio player and clears the reference so nothing keeps playing after
        // destroy.
        if (playUtil != null) {
            playUtil.release();
            playUtil = null;
        }
        super.onDestroy();
    }
}
