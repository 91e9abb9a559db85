/*
 * Shows one child's homework as seen from the parent side. The screen is opened through its route
 * with a TaskBean. onBindView asks the presenter for the record, and setParentDetail stores it and
 * fills the name, time, text, voice, video and picture views. Each media block is shown only when
 * its URL is non-empty. Tapping the voice row plays the audio. Contacting a parent fetches that
 * child's parents and opens a chooser dialog that routes to a one-to-one chat. Both click paths
 * depend on taskParentBean, which stays null until the presenter's response arrives.
 */
package com.altebex.education.ui.task;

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
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskParentBean;
import com.altebex.education.dialog.CommonHorizontalChooseDialog;
import com.altebex.education.dialog.SwitchDialogAdapter;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.RelationshipUtil;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.ninegrid.ImageInfo;
import com.orhanobut.logger.Logger;
import com.tencent.imsdk.TIMConversationType;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@Route(path = ScanTaskActivity.path)
public class ScanTaskActivity extends BaseMvpActivity<ScanTaskPresenter> implements ScanTaskView {

    /**
     * Route key under which ARouter finds this screen. Callers must navigate with exactly this
     * string.
     */
    public static final String path = "/ScanTask/ScanTaskActivity";

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.civ_header)
    CircleImageView civHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_video)
    ImageView ivVideo;
    @BindView(R.id.rl_video)
    RelativeLayout rlVideo;
    @BindView(R.id.iv_voice)
    ImageView ivVoice;
    @BindView(R.id.tv_voice)
    TextView tvVoice;
    @BindView(R.id.rl_voice)
    RelativeLayout rlVoice;
    @BindView(R.id.rv_picture)
    RecyclerView rvPicture;

    private ShowImagesAdapter adapter;

   /**
    * Filled by the Autowired injector from the "data" extra. It may be null if the extra was
    * missing.
    */
   @Autowired(name = "data")
   TaskBean taskBean;
   /**
    * The loaded record. It is null until setParentDetail runs.
    */
   private TaskParentBean taskParentBean;
    /**
     * Created on the first voice tap and released in onDestroy.
     */
    private AudioPlayUtil playUtil;

    @OnClick({R.id.rl_voice, R.id.tv_contact_parent})
    public void onViewClicked(View view) {
        // Shared fast-click guard that drops a second tap made soon after the first.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            //语音
            case R.id.rl_voice:
                if (playUtil == null){
                    // The audio URL is read only when the player is first created, so later taps
                    // replay the same clip.
                    playUtil = new AudioPlayUtil(this, taskParentBean.getAudioUrl(), (AnimationDrawable) ivVoice.getBackground());
                }
                playUtil.actAudio();

                break;
                //查看家长的联系方式
            case R.id.tv_contact_parent:
                // A tap before the record has loaded does nothing.
                if (taskParentBean == null) {
                    break;
                }
                // The lookup is keyed by class id and child id together.
                mPresenter.getParentInfoList(new OneKeyBean(taskBean.getGradeId(), taskParentBean.getChildrenId()));
                break;
        }
    }

    @Override
    public void setParentInfoList(List<ParentInfoBean> list) {
        // A null or empty list opens no dialog.
        if (list != null && list.size() >0){
            showChatDialog(list);
        }
    }

    //跳转到聊天界面
    private void showChatDialog(List<ParentInfoBean> list){
        List<String> nameList = new ArrayList<>();
        for (ParentInfoBean bean: list
        ) {
            String relationName = "";
            // The relationship label is joined straight onto the name, or left out if the parent
            // has no relationship set.
            if (!TextUtils.isEmpty(bean.getRelationship())) {
                relationName = RelationshipUtil.getRelationshipName(bean.getRelationship());
            }
            nameList.add(bean.getRealName() + relationName);
        }
        Dialog dialog = new CommonHorizontalChooseDialog().create(this);
        TextView tvHintTitle = dialog.findViewById(R.id.tv_hint_title);
        tvHintTitle.setText("要联系孩子名的私聊吗？");
        RecyclerView mRecyclerView = dialog.findViewById(R.id.rcv_switch);
        HorizontalDividerLookup spaceDrawLookup = new HorizontalDividerLookup(getResources().getColor(R.color.transparent), getResources().getDimensionPixelOffset(R.dimen.qb_px_20), 0, 0);
        mRecyclerView.addItemDecoration(new CommonItemDecoration(spaceDrawLookup));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        SwitchDialogAdapter adapter = new SwitchDialogAdapter(nameList);
        // The first parent is preselected, so confirming without tapping opens a chat with index
        // 0.
        adapter.setSelectPosition(0);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(v -> {
            int selectPosition = adapter.getSelectPosition();
            if (selectPosition >-1){
                Postcard postcard = getPostcard("/Chat/ChatActivity");
                // C2C means a one-to-one conversation. itemCode is the chosen parent's IM id and
                // itemData is the label shown in the list, taken from the same index.
                postcard.withInt("actionType", TIMConversationType.C2C.value());
                postcard.withString("itemCode", list.get(selectPosition).getImId());
                postcard.withString("itemData", nameList.get(selectPosition));
                toActivity(postcard, false);
            }
            // The dialog closes whether or not a chat was opened.
            dialog.dismiss();
        });
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            adapter.setSelectPosition(position);
        });
        mRecyclerView.setAdapter(adapter);
        dialog.show();
    }




    @Override
    public void onBindView() {
        new TitleLayout(this, rlTitle).setTitle("查看作业").addLeftImage(R.drawable.ic_back, TitleLayoutUtil.ACTION_BACK)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int action) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        finish();
                    }
                });
        //获取家长视角的作业信息
        if (taskBean != null) {
            mPresenter.queryParentHomeWorkById(taskBean);

        }
    }

    @Override
    protected ScanTaskPresenter createPresenter() {
        return new ScanTaskPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_scan_task;
    }

    @Override
    public void setParentDetail(TaskParentBean taskParentBean) {
        this.taskParentBean = taskParentBean;
        // 填充数据
        setData(taskParentBean);
    }

    //设置数据
    private void setData(TaskParentBean taskParentBean) {
        // Any exception while filling the views is logged, and the remaining steps are skipped, so
        // the screen may be only partly filled.
        try {
            //作业内容
            tvContent.setText(taskParentBean.getContent());
            //头像
            Glide.with(this).load(taskParentBean.getChildHeadPortrait())
                    .placeholder(R.drawable.ic_avatar_student_default).into(civHeader);
            //名称
            tvName.setText("" + taskParentBean.getChildrenName());
            //发布时间
            tvTime.setText(taskParentBean.getCreateTime());

            //音频
            if (!TextUtils.isEmpty(taskParentBean.getAudioUrl())){
                // The duration is shown with a trailing quote mark, for example 15 becomes 15".
                tvVoice.setText(taskParentBean.getAudioDuration()+"\"");
                rlVoice.setVisibility(View.VISIBLE);
            }
            //视频
            if (!TextUtils.isEmpty(taskParentBean.getVideoUrl())){
                rlVideo.setVisibility(View.VISIBLE);
                // Captured so the click listener below plays this URL in full screen.
                String video = taskParentBean.getVideoUrl();
                String url = taskParentBean.getBgUrl();
                Logger.e("视频地址=" + video+ " 图片地址=" + url);
                Glide.with(this).load(url)
                        .transform(new RoundCornersTransformation(this, (int) getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                        .placeholder(R.drawable.ic_star_default).into(ivVideo);
                rlVideo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }

                        CommonUtils.startFullscreenDirectly(ScanTaskActivity.this, JzvdStd.class, video, "");
                    }
                });
            }

            //图片
            if (!TextUtils.isEmpty(taskParentBean.getImageUrl())){
                // The image field is a comma-separated list, for example "a.jpg,b.jpg" gives two
                // grid cells.
                List<String> urlList = Arrays.asList(taskParentBean.getImageUrl().split(","));
                if (urlList != null && urlList.size() > 0) {
                    // Three-column grid with spacing between cells but none at the outer edges.
                    rvPicture.addItemDecoration(new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.qb_px_10), false));
                    rvPicture.setLayoutManager(new GridLayoutManager(this, 3));
                    adapter = new ShowImagesAdapter(this);
                    rvPicture.setAdapter(adapter);
                    rvPicture.setVisibility(View.VISIBLE);
                    // Built in the same order as urlList, so an adapter position also indexes the
                    // matching preview entry.
                    ArrayList<ImageInfo> imageInfoList = new ArrayList<>();
                    for (String str :
                            urlList) {
                        ImageInfo imageInfo = new ImageInfo();
                        imageInfo.setBigImageUrl(str);
                        imageInfoList.add(imageInfo);
                    }
                    adapter.setNewData(urlList);
                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                            if (DoubleUtils.isFastDoubleClick()) {
                                return;
                            }
                            // Opens the preview at the tapped position across all the images.
                            CommonUtils.setPreviewPictrue(ScanTaskActivity.this,imageInfoList,position);
                        }
                    });
                }
            }

        } catch (Exception e) {
            Logger.e("setData error=" + e.getMessage());
        }
    }
    @Override
    public void onBackPressedSupport() {
        // When the video player handles back itself, for example by leaving full screen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        // Releases the audio player, if one was ever created, before the activity is destroyed.
        if (playUtil != null){
            playUtil.release();
            playUtil = null;
        }
        super.onDestroy();
    }
}
