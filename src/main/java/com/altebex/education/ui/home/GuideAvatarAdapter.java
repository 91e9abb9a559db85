/*
 * Shows a row of guide avatars, one per string name, using the item_home_avatar layout. The first
 * adapter position is styled as current: full opacity, the qb_px_82 size, a blue border, and the
 * name and current labels visible. Every other position is half transparent, uses the qb_px_72
 * size, has a white border and hides both labels. Each avatar shows the default student drawable
 * rather than an image per item.
 */
package com.altebex.education.ui.home;

import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.core.imageloader.GlideImageLoader;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class GuideAvatarAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public GuideAvatarAdapter(@Nullable List<String> data) {
        super(R.layout.item_home_avatar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_name, item);
        CircleImageView mCivImage = helper.getView(R.id.iv_avatar);
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mCivImage.getLayoutParams();
        int pixel;
        // The style is chosen by adapter position, not by data, so reordering the list moves the
        // highlight to whichever name is now first.
        if (helper.getAdapterPosition() == 0) {
            mCivImage.setAlpha(1.0f);
            pixel = mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_82);
            mCivImage.setBorderColor(mContext.getResources().getColor(R.color.color_text_button_blue));
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_current, true);
        } else {
            pixel = mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_72);
            mCivImage.setAlpha(0.5f);
            mCivImage.setLayoutParams(new ConstraintLayout.LayoutParams(pixel, pixel));
            mCivImage.setBorderColor(mContext.getResources().getColor(R.color.white));
            helper.setGone(R.id.tv_name, false);
            helper.setGone(R.id.tv_current, false);
        }
        // Both branches end by writing the chosen size into the params read above and applying
        // them, so a recycled view switches between the large and small size on rebind.
        layoutParams.width = pixel;
        layoutParams.height = pixel;
        mCivImage.setLayoutParams(layoutParams);
        GlideImageLoader.load(mContext, R.drawable.ic_avatar_student_default, (ImageView) helper.getView(R.id.iv_avatar));
    }
}
