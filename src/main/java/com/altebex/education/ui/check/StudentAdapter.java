/*
 * Binds CheckStudentBean items to item_student rows: body text with a collapsible two-line
 * preview, avatar, name with relationship, time, and optional audio, video and picture grid. The
 * expanded state lives on each bean. A tap flips it and notifyItemChanged rebinds the row, so
 * convert redraws it. Each media block is hidden first and shown only when its URL is non-empty,
 * because holders are recycled. Any exception during binding is logged and the row is left partly
 * bound.
 */
package com.altebex.education.ui.check;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.JzvdStd;

import com.base.core.imageloader.RoundCornersTransformation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.CheckStudentBean;
import com.altebex.education.ui.task.ShowImagesAdapter;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.RelationshipUtil;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.tools.DoubleUtils;
import com.lzy.ninegrid.ImageInfo;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class StudentAdapter extends BaseQuickAdapter<CheckStudentBean, BaseViewHolder> {

    /**
     * Used for the grid layout manager, the spacing dimension and the picture preview.
     */
    private Activity mAct;

    public StudentAdapter(Activity mAct) {
        super(R.layout.item_student);
        this.mAct = mAct;
    }

    @Override
    protected void convert(BaseViewHolder helper, CheckStudentBean bean) {
        try {
            //文字
            TextView tvContent = helper.getView(R.id.tv_content);
            tvContent.setText(bean.getContent());
            // Line and ellipsis counts are only known after layout, so the decision to show the
            // toggle waits for the first pre-draw.
            tvContent.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                @Override
                public boolean onPreDraw() {
                    // Removing the listener at once makes it run a single time per bind.
                    tvContent.getViewTreeObserver().removeOnPreDrawListener(this);
                    int ellipsisCount = 0;
                    if (tvContent.getLayout() != null) {
                        // Reads the ellipsis on the last line; if there is no layout yet, the
                        // count stays 0.
                        ellipsisCount = tvContent.getLayout().getEllipsisCount(tvContent.getLineCount() - 1);
                    }
                    int lineCount = tvContent.getLineCount();
                    // Covers both states: collapsed text cut to two lines has an ellipsis, and
                    // expanded text runs to more than two lines. Short text of one or two lines
                    // hides the toggle.
                    if (ellipsisCount > 0 || lineCount > 2) {
                        helper.setGone(R.id.tv_show_all, true);
                        TextView tvShowAll = helper.getView(R.id.tv_show_all);
                        setTextViewLines(tvContent, tvShowAll, bean.isShowAll());
                    } else {
                        helper.setGone(R.id.tv_show_all, false);
                    }
                    // Returning true lets this frame draw.
                    return true;
                }
            });
            helper.getView(R.id.tv_show_all).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    // Flips the bean's state, then rebinds this row so setTextViewLines applies
                    // the new line limit.
                    bean.setShowAll(!bean.isShowAll());
                    StudentAdapter.this.notifyItemChanged(helper.getAdapterPosition());
                }
            });

            //头像
            CircleImageUtil.getInstance().loadCircleImage(mContext,
                    helper.getView(R.id.iv_header), R.drawable.ic_avatar_student_default, bean.getAvatar());

            //姓名和关系
            String relationShipStr = "";
            // With no relationship, the name is shown alone.
            if (!TextUtils.isEmpty(bean.getRelationship())) {
                relationShipStr = RelationshipUtil.getRelationshipName(bean.getRelationship());
            }
            helper.setText(R.id.tv_name, bean.getRealName() + relationShipStr);

            //时间
            helper.setText(R.id.tv_time, CommonUtils.getShowTime(bean.getCreateTime()));

            //音频
            helper.setGone(R.id.rl_voice, false);
            if (!TextUtils.isEmpty(bean.getAudioUrl())) {
                // Shows the duration followed by a quote mark; for example, 12 becomes 12".
                helper.setText(R.id.tv_voice, bean.getAudioDuration() + "\"");
                helper.setGone(R.id.rl_voice, true);
                // Taps on the voice block go to the adapter's item-child click listener, not to
                // this class.
                helper.addOnClickListener(R.id.rl_voice);
            }

            //视频
            helper.setGone(R.id.rl_video, false);
            if (!TextUtils.isEmpty(bean.getVideoUrl())) {
                // Kept in a local so the click listener below plays this row's video.
                String video = bean.getVideoUrl();
                String bgUrl = bean.getBgUrl();
                Logger.e("视频地址=" + video + " 图片地址=" + bgUrl);
                Glide.with(mContext)
                        .load(bgUrl)
                        .transform(new RoundCornersTransformation(mContext,
                                (int) mContext.getResources().getDimension(R.dimen.qb_px_5),
                                RoundCornersTransformation.CornerType.ALL))
                        .placeholder(R.drawable.ic_star_default)
                        .into((ImageView) helper.getView(R.id.iv_video));
                helper.setGone(R.id.rl_video, true);
                helper.getView(R.id.rl_video).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        CommonUtils.startFullscreenDirectly(mContext, JzvdStd.class, video, "");
                    }
                });
            }

            //图片
            helper.setGone(R.id.rv_picture, false);
            if (!TextUtils.isEmpty(bean.getImageUrl())) {
                // Splits on commas, so "a.jpg,b.jpg" fills two grid cells.
                List<String> imgList = Arrays.asList(bean.getImageUrl().split(","));
                if (imgList != null && imgList.size() > 0) {
                    helper.setGone(R.id.rv_picture, true);
                    setRecycleView(helper.getView(R.id.rv_picture), imgList);
                }
            }
        } catch (Exception e) {
            // Only the message is logged, and the remaining views of the row keep whatever they
            // last showed.
            Logger.e("StudentAdapter convert error=" + e.getMessage());
        }
    }

    /**
     * Builds a three-column grid. Each bind gets a new layout manager and a new ShowImagesAdapter,
     * and the spacing decoration is added only once.
     */
    private void setRecycleView(RecyclerView recyclerView, List<String> imgList) {
        // the holder's RecyclerView is reused on rebind, so add the spacing only once
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(new GridSpacingItemDecoration(3,
                    (int) mAct.getResources().getDimension(R.dimen.qb_px_10), false));
        }
        GridLayoutManager layoutManager = new GridLayoutManager(mAct, 3);
        recyclerView.setLayoutManager(layoutManager);
        ShowImagesAdapter adapter = new ShowImagesAdapter(mContext);
        recyclerView.setAdapter(adapter);
        // ImageInfo entries are made in the same order as imgList, so a tapped position indexes
        // the matching big image.
        final ArrayList<ImageInfo> imageInfo = new ArrayList<>();
        for (String imgUrl : imgList) {
            ImageInfo info = new ImageInfo();
            info.setBigImageUrl(imgUrl);
            imageInfo.add(info);
        }
        adapter.setNewData(imgList);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // Opens the preview at the tapped image's position.
                CommonUtils.setPreviewPictrue(mAct, imageInfo, position);
            }
        });
    }

    /**
     * Collapsed shows two lines with the label 全文 ("full text"); expanded removes the limit and
     * shows 收起 ("collapse").
     */
    private void setTextViewLines(TextView tvContent, TextView tvShowAll, boolean isShowAll) {
        if (!isShowAll) {
            tvContent.setMaxLines(2);
            tvShowAll.setText("全文");
        } else {
            tvContent.setMaxLines(Integer.MAX_VALUE);
            tvShowAll.setText("收起");
        }
    }
}
