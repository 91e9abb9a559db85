/*
 * Shows one avatar per child from the account in the item_home_avatar layout. For each bind it
 * hides the red dot, then checks the stored flow ids in AccountHelper to decide whether to show it
 * again. A child with a matching entry but no grade instead has its stored entries removed. The
 * current child from AccountHelper gets a larger, opaque, blue-bordered avatar with both labels
 * visible and the dot placed further out. Every other child is smaller, half transparent,
 * white-bordered and has its labels hidden. The avatar image is then loaded with the default
 * student placeholder.
 */
package com.altebex.education.ui.home;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.base.core.imageloader.GlideImageLoader;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.UserChildBean;
import com.altebex.education.util.AccountHelper;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class HomeAvatarAdapter extends BaseQuickAdapter<UserChildBean, BaseViewHolder> {

    public HomeAvatarAdapter(@Nullable List<UserChildBean> data) {
        super(R.layout.item_home_avatar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserChildBean item) {
        helper.setText(R.id.tv_name, item.getRealName());
        CircleImageView mCivImage = helper.getView(R.id.iv_avatar);
        //红点
        helper.setGone(R.id.v_red_point, false);
        View pointView = helper.getView(R.id.v_red_point);
        pointView.setVisibility(View.GONE);
        List<FlowRedBean> flowList = AccountHelper.getInstance().getFlowIdList();
        // The loop stops at the first entry whose children id equals this child's id. So at most
        // one entry decides, and iteration does not continue after a removal. With no match the
        // dot stays hidden.
        for (FlowRedBean bean : flowList) {
            if (item.getId().equals(bean.getChildrenId())) {
                if (item.getGrade() != null) {
                    pointView.setVisibility(View.VISIBLE);
                } else {
                    // Binding has a side effect here: a matching child without a grade loses every
                    // stored flow id for that child, so later binds of any flow row find no dot
                    // for it.
                    AccountHelper.getInstance().removeAllFlowIdByChildrenId(bean.getChildrenId());
                }
                break;
            }
        }
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mCivImage.getLayoutParams();
        int pixel;
        // With no current child in AccountHelper, every avatar takes the unselected style.
        if (AccountHelper.getInstance().getCurrentChild() != null && item.getId().equals(AccountHelper.getInstance().getCurrentChild().getId())) {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) pointView.getLayoutParams();
            // The dot's circular-constraint radius follows the avatar size, qb_px_41 for the large
            // avatar and qb_px_36 for the small one, so the dot stays at the avatar's edge.
            params.circleRadius = mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_41);
            mCivImage.setAlpha(1.0f);
            pixel = mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_82);
            mCivImage.setBorderColor(mContext.getResources().getColor(R.color.color_text_button_blue));
            helper.setGone(R.id.tv_name, true);
            helper.setGone(R.id.tv_current, true);
        } else {
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) pointView.getLayoutParams();
            params.circleRadius = mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_36);
            pixel = mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_72);
            mCivImage.setAlpha(0.5f);
            mCivImage.setLayoutParams(new ConstraintLayout.LayoutParams(pixel, pixel));
            mCivImage.setBorderColor(mContext.getResources().getColor(R.color.white));
            helper.setGone(R.id.tv_name, false);
            helper.setGone(R.id.tv_current, false);
        }
        // Both branches end by writing the chosen size into the params read earlier and applying
        // them, so a recycled view resizes correctly when the current child changes.
        layoutParams.width = pixel;
        layoutParams.height = pixel;
        mCivImage.setLayoutParams(layoutParams);

        RequestOptions options = GlideImageLoader.defaultRequestOptions();
        options.placeholder(R.drawable.ic_avatar_student_default);
        GlideImageLoader.load(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar), options);
    }
}
