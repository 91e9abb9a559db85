/*
 * Shows a parent the details of one relay and lets them join it. onBindView resolves the child id
 * and asks the presenter for the detail and for the join lists. The results come back through
 * setQueueDetail and setJoinQueueList, which fill the header, media and two switchable user lists.
 * When the state allows joining, the action button opens an option dialog whose confirm commits
 * the chosen option; commitSuccess then re-fetches both the detail and the lists so the screen
 * reflects the new state. queueBean and childId are shared by every request the screen makes.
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
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.JoinQueueStateBean;
import com.altebex.education.bean.JoinQueueUserBean;
import com.altebex.education.bean.NotJoinQueueUserBean;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.QueueDetailBean;
import com.altebex.education.bean.ShowUserBean;
import com.altebex.education.dialog.CommonHorizontalChooseDialog;
import com.altebex.education.dialog.SwitchDialogAdapter;
import com.altebex.education.ui.task.ShowImagesAdapter;
import com.altebex.education.ui.task.fragment.ShowUserAdapter;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.ninegrid.ImageInfo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = QueueParentDetailActivity.path)
public class QueueParentDetailActivity extends BaseMvpActivity<QueueParentDetailPresenter> implements QueueParentDetailView {
    /**
     * Route path used by ARouter to open this screen; callers pass the relay bean under the "data"
     * key.
     */
    public static final String path = "/QueueParentDetail/QueueParentDetailActivity";

    /**
     * Filled by the generated injector from the "data" extra; when it is null, onBindView sends no
     * requests.
     */
    @Autowired(name = "data")
    QueueBean queueBean;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_queue_action)
    TextView tvQueueAction;
    @BindView(R.id.tv_dead_line)
    TextView tvDeadLine;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;
    @BindView(R.id.tv_link)
    TextView tvLink;
    @BindView(R.id.tv_queue_num)
    TextView tvQueueNum;
    @BindView(R.id.tv_unqueue_num)
    TextView tvUnqueueNum;
    @BindView(R.id.rv_queue)
    RecyclerView rvQueue;
    @BindView(R.id.rv_unqueue)
    RecyclerView rvUnqueue;

    /**
     * Sizes of the joined and not-joined lists, shown in the two tab labels; both stay 0 until
     * setJoinQueueList succeeds.
     */
    private int joinedCount = 0;
    private int notJoinedCount = 0;
    private QueueStateAdapter queueAdapter;
    private ShowUserAdapter unQueueAdapter;
    private ShowImagesAdapter adapter;
    /**
     * Created lazily on the first voice tap and released in onDestroy.
     */
    private AudioPlayUtil playUtil;

    @OnClick({R.id.rl_voice, R.id.tv_link, R.id.tv_queue_num, R.id.tv_unqueue_num})
    public void onViewClicked(View view) {
        // Taps that fall inside the fast-double-click window are dropped, so one tap cannot start
        // audio twice or open two pages.
        if (!DoubleUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.rl_voice:
                    // rlVoice and tvLink only become visible after setQueueDetailData has run, so
                    // queueDetailBean is already set whenever these two branches are reached.
                    if (playUtil == null) {
                        playUtil = new AudioPlayUtil(this, queueDetailBean.getAudioUrl(), (AnimationDrawable) ivVoice.getBackground());
                    }
                    playUtil.actAudio();
                    break;
                case R.id.tv_link:
                    CommonUtils.openSystemWebView(this, queueDetailBean.getLink());
                    break;
                case R.id.tv_queue_num:
                    selectQueue();
                    break;
                case R.id.tv_unqueue_num:
                    selectUnQueue();
                    break;
            }
        }
    }

    /**
     * Shows the joined list, hides the other one and highlights the joined label; the labels read
     * the count fields, so those must be updated before this runs.
     */
    private void selectQueue() {
        rvQueue.setVisibility(View.VISIBLE);
        rvUnqueue.setVisibility(View.GONE);
        // With joinedCount 3 the label reads 已接龙（3）, with the prefix in the emphasis color and the
        // count in the hint color; selectUnQueue swaps which prefix is emphasized.
        CommonUtils.setTextColor("已接龙", "（" + joinedCount + "）", R.color.color_message_text, R.color.color_text_hint, tvQueueNum, this);
        CommonUtils.setTextColor("未接龙", "（" + notJoinedCount + "）", R.color.color_text_button_gray, R.color.color_text_hint, tvUnqueueNum, this);
    }

    /**
     * Mirror of selectQueue: shows the not-joined list and moves the emphasis color to its label.
     */
    private void selectUnQueue() {
        rvQueue.setVisibility(View.GONE);
        rvUnqueue.setVisibility(View.VISIBLE);
        CommonUtils.setTextColor("已接龙", "（" + joinedCount + "）", R.color.color_text_button_gray, R.color.color_text_hint, tvQueueNum, this);
        CommonUtils.setTextColor("未接龙", "（" + notJoinedCount + "）", R.color.color_message_text, R.color.color_text_hint, tvUnqueueNum, this);
    }

    @Override
    public void onBindView() {
        new TitleLayout(this, rlTitle)
                .setTitle("接龙详情")
                .addLeftImage(R.drawable.ic_back, 0)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int id) {
                        // Id 0 is the back image added just above with id 0, so only that image
                        // closes the screen.
                        if (!DoubleUtils.isFastDoubleClick() && id == 0) {
                            finish();
                        }
                    }
                });

        if (queueBean != null) {
            // Uses the child id carried in the route bean and falls back to the account's current
            // child, converted with getLocalLongId, when none was passed.
            childId = queueBean.getChildrenId();
            if(childId == null ) {
                childId = CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId());
            }
            // Removes the stored flow entry keyed by this census id and child id, so opening the
            // detail clears it.
            AccountHelper.getInstance().removeFlowId(new FlowRedBean(queueBean.getCensusId().longValue(),String.valueOf(childId)));
            // Writing the resolved id back into the bean means both requests below, and the later
            // refreshes in commitSuccess, send the same child.
            queueBean.setChildrenId(childId);
            // The two requests are independent; their results arrive separately in setQueueDetail
            // and setJoinQueueList, in either order.
            mPresenter.getQueueDetail(queueBean);
            mPresenter.getParentJoinQueueList(queueBean);
        }
    }

    /**
     * A fresh adapter is built on every call, so a refresh replaces the list instead of appending
     * to it; a null list shows as empty.
     */
    private void setQueueView(List<JoinQueueUserBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        queueAdapter = new QueueStateAdapter();
        rvQueue.setLayoutManager(new LinearLayoutManager(this));
        rvQueue.setAdapter(queueAdapter);
        rvQueue.setNestedScrollingEnabled(false);
        queueAdapter.setNewData(list);
    }

    private void setUnQueueView(List<NotJoinQueueUserBean> list) {
        if (list == null) {
            list = new ArrayList<>();
        }
        // Each not-joined user is reduced to name and avatar, which is all ShowUserAdapter
        // displays.
        List<ShowUserBean> showUserList =  new ArrayList<>();

        for(NotJoinQueueUserBean user : list ){
            showUserList.add(new ShowUserBean(user.getRealName(),user.getAvatar()));
        }

        unQueueAdapter = new ShowUserAdapter();
        rvUnqueue.setLayoutManager(new LinearLayoutManager(this));
        rvUnqueue.setAdapter(unQueueAdapter);
        rvUnqueue.setNestedScrollingEnabled(false);
        unQueueAdapter.setNewData(showUserList);
        unQueueAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.iv_chat:
                        // Chat and call only show a prompt with the zero-based row position; no
                        // message is sent and no call is placed.
                        showPromptMessage("点击第" + position + "发送数据");
                        break;
                    case R.id.iv_call:
                        showPromptMessage("点击第" + position + "拨打电话");
                        break;
                }
            }
        });
    }

    @Override
    protected QueueParentDetailPresenter createPresenter() {
        return new QueueParentDetailPresenter(this);
    }

    /**
     * 本地 childId
     */
    private Long childId;

    /**
     * Latest detail from the presenter; it stays null until the first non-null result arrives.
     */
    private QueueDetailBean queueDetailBean;

    /**
     * 更新接龙界面
     */
    @Override
    public void setQueueDetail(QueueDetailBean queueDetailBean) {
        // A null result is ignored, so the previous detail and layout remain on screen.
        if (queueDetailBean != null) {
            this.queueDetailBean = queueDetailBean;
            setQueueDetailData(this.queueDetailBean);
        }
    }

    /**
     * 弹出 接龙选项
     */
    private void showOptionDialog(List<String> list) {
        // Without options there is nothing to choose, so no dialog is shown.
        if(list == null ){
            return ;
        }

        Dialog mDialog = new CommonHorizontalChooseDialog().create(this);
        TextView tv = mDialog.findViewById(R.id.tv_hint_title);
        tv.setText("接龙选项");
        RecyclerView rvOptions = mDialog.findViewById(R.id.rcv_switch);
        // 增加分割线和边距
        HorizontalDividerLookup mTopLookup = new HorizontalDividerLookup(
                this.getResources().getColor(R.color.transparent),
                this.getResources().getDimensionPixelOffset(R.dimen.qb_px_20), 0, 0);
        rvOptions.addItemDecoration(new CommonItemDecoration(mTopLookup));
        rvOptions.setLayoutManager(new LinearLayoutManager(this));
        SwitchDialogAdapter switchDialogAdapter = new SwitchDialogAdapter(list);

        mDialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {

            int selectPosition = switchDialogAdapter.getSelectPosition();
            // A position of -1 means nothing was picked, and confirm then only closes the dialog;
            // picking the second row gives position 1 and commits list.get(1).
            if (selectPosition > -1) {
                // 执行 接龙 提交动作
                mPresenter.commitQueue(new QueueBean(queueBean.getCensusId(), childId, list.get(selectPosition)));
            }

            mDialog.dismiss();
        });

        // 点击监听
        switchDialogAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A tap only records the selection; the commit happens solely on confirm.
            switchDialogAdapter.setSelectPosition(position);
        });

        // 设置适配器
        rvOptions.setAdapter(switchDialogAdapter);
        mDialog.show();
    }

    /**
     * 布局页面
     */
    private void setQueueDetailData(QueueDetailBean bean) {
        // Any exception while filling the views is logged and swallowed, so whatever was set
        // before it stays visible.
        try {
            // 根据状态设置按钮
            if (bean.getState() == 10) {
                tvQueueAction.setText("我来接龙");
                tvQueueAction.setBackgroundResource(R.drawable.rect_49_button_blue);
                tvQueueAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            // The dialog uses the option list of the detail captured here, the one
                            // present when this layout ran.
                            showOptionDialog(bean.getOptionList());
                        }
                    }
                });
            } else if (bean.getState() == 20) {
                tvQueueAction.setText("已提交");
                tvQueueAction.setBackgroundResource(R.drawable.rect_49_button_gray);
                tvQueueAction.setOnClickListener(null);
            } else if (bean.getState() == 100) {
                tvQueueAction.setText("已结束");
                tvQueueAction.setBackgroundResource(R.drawable.rect_49_button_gray);
                tvQueueAction.setOnClickListener(null);
            }

            CircleImageUtil.getInstance().loadCircleImage(this, ivHeader, R.drawable.ic_avatar_teacher_default, bean.getTeacherAvatar());
            tvName.setText(bean.getTeacherName());
            tvTime.setText(CommonUtils.getShowTime(bean.getCreateTime()));
            // The end time is shown as received, with no formatting applied.
            tvDeadLine.setText("截止日期：" + bean.getEndTime());
            tvContent.setText(bean.getContent());

            // The voice row is only made visible here, never hidden, so once shown it stays
            // visible across refreshes.
            if (!TextUtils.isEmpty(bean.getAudioUrl())) {
                // A duration of 15 is shown as 15".
                tvVoice.setText(bean.getAudioDuration() + "\"");
                rlVoice.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                rlVideo.setVisibility(View.VISIBLE);
                // Held in a final local so the click listener plays the URL from this detail.
                final String video = bean.getVideoUrl();
                String bg = bean.getBgUrl();
                Logger.e("视频地址=" + video + " 图片地址=" + bg);
                Glide.with(this).load(bg)
                        .transform(new RoundCornersTransformation(this, (int) this.getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                        .placeholder(R.drawable.ic_star_default)
                        .into(ivVideo);

                rlVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            CommonUtils.startFullscreenDirectly(QueueParentDetailActivity.this, JzvdStd.class, video, "");
                        }
                    }
                });

            }

            if (!TextUtils.isEmpty(bean.getImageUrl())) {
                // The image field is a comma-separated URL list; for example, "a.jpg,b.jpg" yields
                // two grid cells in a three-column grid.
                List<String> list = Arrays.asList(bean.getImageUrl().split(","));
                if (list != null && list.size() > 0) {
                    rvPicture.addItemDecoration(new GridSpacingItemDecoration(3,
                            (int) (this.getResources().getDimension(R.dimen.qb_px_10)), false));
                    rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
                    adapter = new ShowImagesAdapter(this);
                    rvPicture.setAdapter(adapter);
                    rvPicture.setVisibility(View.VISIBLE);
                    // Built in the same order as the URL list, so an adapter position indexes the
                    // matching preview entry.
                    final ArrayList<ImageInfo> imageInfo = new ArrayList<>();
                    for (String s : list) {
                        ImageInfo info = new ImageInfo();
                        info.setBigImageUrl(s);
                        imageInfo.add(info);
                    }
                    adapter.setNewData(list);

                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (!DoubleUtils.isFastDoubleClick()) {
                                CommonUtils.setPreviewPictrue(QueueParentDetailActivity.this, imageInfo, position);
                            }
                        }
                    });
                }
            }

            //链接
            if (!TextUtils.isEmpty(bean.getLink())) {
                tvLink.setVisibility(View.VISIBLE);
                tvLink.setText("链接：" + bean.getLink());
            }
        } catch (Exception e) {
            Logger.e("setQueueDetailData error=" + e.getMessage());
        }
    }

    /**
     * 提交成功
     */
    @Override
    public void commitSuccess(String msg) {
        // The server message is shown only when non-empty, but the refresh below runs either way.
        if (!TextUtils.isEmpty(msg)) {
            showPromptMessage(msg);
        }
        // 发出消息
        RxBus.getDefault().send(9);
        // Re-fetching the detail updates the button state and re-fetching the lists moves the user
        // between them.
        mPresenter.getQueueDetail(queueBean);
        // 刷新接龙数据
        mPresenter.getParentJoinQueueList(queueBean);
    }

    /**
     * 接龙列表
     */
    @Override
    public void setJoinQueueList(JoinQueueStateBean bean) {
        try {
            if (bean != null) {
                // The lists are rebuilt first and then counted; selectQueue runs last because its
                // labels read those counts, and the screen always returns to the joined tab.
                setQueueView(bean.getJoinCensusResponseList());
                setUnQueueView(bean.getNotJoinCensusResponseList());
                joinedCount = bean.getJoinCensusResponseList().size();
                notJoinedCount = bean.getNotJoinCensusResponseList().size();
                selectQueue();
            }
        } catch (Exception e) {
            Logger.e("setJoinQueueList error=" + e.getMessage());
        }
    }

    @Override
    public void onBackPressedSupport() {
        // If the video player handles the back press, for example by leaving fullscreen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        // Releases the audio player if one was created and clears the reference before the
        // activity is torn down.
        if (playUtil != null) {
            playUtil.release();
            playUtil = null;
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        // Layout whose views are bound to the @BindView fields above.
        return R.layout.activity_queue_parent_detail;
    }
}
