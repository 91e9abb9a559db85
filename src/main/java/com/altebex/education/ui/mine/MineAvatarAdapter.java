/*
 * Binds a list of child users to avatar items, loading each child's avatar URL with Glide into the
 * item's image view.
 */
package com.altebex.education.ui.mine;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.base.core.imageloader.GlideImageLoader;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.UserChildBean;

import java.util.List;

/**
 * 我的头像适配器
 */

public class MineAvatarAdapter extends BaseQuickAdapter<UserChildBean, BaseViewHolder> {
    public MineAvatarAdapter(@Nullable List<UserChildBean> data) {
        super(R.layout.item_mine_avatar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserChildBean item) {
        ImageView imageView = helper.getView(R.id.iv_avatar);
        // Starts from the library's default Glide options and sets the student placeholder, shown
        // while the image loads, including for the blank bean MineFragment adds when there are no
        // children.
        RequestOptions requestOptions = GlideImageLoader.defaultRequestOptions();
        requestOptions.placeholder(R.drawable.ic_avatar_student_default);
        GlideImageLoader.load(mContext, item.getAvatar(), imageView, requestOptions);
    }
}
