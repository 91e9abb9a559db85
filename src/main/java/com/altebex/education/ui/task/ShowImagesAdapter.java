/*
 * Displays a list of image URLs or paths as rounded thumbnails and shows a default drawable while
 * loading and on failure. Taps on each image reach the owning screen through the adapter's child
 * click listener.
 */
package com.altebex.education.ui.task;

import android.content.Context;
import android.widget.ImageView;

import com.base.core.imageloader.RoundCornersTransformation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;

public class ShowImagesAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ShowImagesAdapter(Context context) {
        super(R.layout.item_act_task_detail);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView ivPicture = helper.getView(R.id.iv_img);
        // The same default drawable serves as both placeholder and error image, so a failed load
        // looks like one that has not finished.
        Glide.with(ivPicture)
                .load(item)
                .placeholder(R.drawable.ic_star_default)
                .error(R.drawable.ic_star_default)
                .transform(new RoundCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                .into(ivPicture);
        // Registering the id lets taps on the image reach the adapter's child click listener
        // together with the row position.
        helper.addOnClickListener(R.id.iv_img);
    }
}
