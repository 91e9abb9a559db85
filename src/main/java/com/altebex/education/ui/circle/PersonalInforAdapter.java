/*
 * Shows each attachment URL as a rounded-corner image in the member's thumbnail strip, using one
 * fallback drawable while loading and after a failure.
 */
package com.altebex.education.ui.circle;

import android.widget.ImageView;

import com.base.core.imageloader.RoundCornersTransformation;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;

public class PersonalInforAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PersonalInforAdapter() {
        super(R.layout.item_personal_infor);
    }

    /**
     * Glide is tied to the item view; the corner radius is the qb_px_5 dimension, cast from float
     * pixels to int.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {
        ImageView view = baseViewHolder.getView(R.id.iv_img);
        Glide.with(view)
                .load(s)
                .placeholder(R.drawable.ic_star_default)//加载前的占位图
                .error(R.drawable.ic_star_default)//加载错误的错误图
                .transform(new RoundCornersTransformation(mContext, (int) mContext.getResources().getDimension(R.dimen.qb_px_5), RoundCornersTransformation.CornerType.ALL))
                .into(view);
    }
}
