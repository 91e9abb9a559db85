/*
 * Binds a list of image URL strings to item_child_info rows, loading each URL with Glide into
 * iv_img with all four corners rounded by the qb_px_5 dimension.
 */
package com.altebex.education.ui.circle;

import android.widget.ImageView;

import com.base.core.imageloader.RoundCornersTransformation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;

public class ChildrenAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChildrenAdapter() {
        super(R.layout.item_child_info);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // Binding Glide to the ImageView ties the request to that view, so a recycled row's
        // earlier load is replaced by this one.
        Glide.with(imageView).load(item)
                .transform(new RoundCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                .into(imageView);//圆角图片

    }
}
