/*
 * Shows picked local images and videos as rounded thumbnails, adds a duration label for videos,
 * and lets the user remove an item with a delete button. Removal edits the adapter's own list. It
 * then reports the removed item's media type and the remaining count to the listener given at
 * construction.
 */
package com.altebex.education.ui.task;

import android.view.View;
import android.widget.ImageView;

import com.base.core.imageloader.RoundCornersTransformation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.util.CommonUtils;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DateUtils;
import com.luck.picture.lib.tools.DoubleUtils;

public class SelectMediaAdapter extends BaseQuickAdapter<LocalMedia, BaseViewHolder> {

    private OnDeletListener mListener;

    public interface OnDeletListener {
        /**
         * 删除后回调
         *
         * @param type 媒体文件类型
         * @param size 删除后当前列表大小
         */
        void onDelet(int type, int size);
    }

    public SelectMediaAdapter(OnDeletListener listener) {
        super(R.layout.item_select_media);
        this.mListener = listener;
    }

    @Override
    protected void convert(BaseViewHolder helper, LocalMedia item) {
        // The type is computed from the item's MIME string and captured by the delete handler, so
        // the callback reports the type of the item bound to this row.
        int type = PictureMimeType.getMimeType(item.getMimeType());
        String mediaPath = CommonUtils.getMediaPath(item);

        // 视频显示时长
        if (type == PictureConfig.TYPE_VIDEO) {
            // The boolean passed to setGone is visibility: the duration label shows only for
            // videos.
            helper.setGone(R.id.tv_duration, true);
            helper.setText(R.id.tv_duration, DateUtils.formatDurationTime(item.getDuration()));
        } else {
            helper.setGone(R.id.tv_duration, false);
        }

        ImageView ivImage = helper.getView(R.id.iv_img);
        Glide.with(ivImage)
                .load(mediaPath)
                .transform(new RoundCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                .into(ivImage);

        // A new listener is set on every bind and replaces the old one, so a recycled row acts on
        // its current item.
        helper.getView(R.id.rl_delet).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    // The position is read at click time rather than bind time because earlier
                    // removals shift rows. For example, deleting position 1 from 4 items leaves 3,
                    // and the range notify rebinds the rows that moved up from position 1 onward.
                    int position = helper.getAdapterPosition();
                    getData().remove(position);
                    notifyItemRemoved(position);
                    notifyItemRangeChanged(position, getData().size());

                    // The listener may be null; in that case the item is still removed, with no
                    // callback.
                    if (mListener != null) {
                        mListener.onDelet(type, getData().size());
                    }

                }
            }
        });
    }

}
