/*
 * Shows each ChildBean's avatar in an item_avatar row. The image is loaded with GlideImageLoader
 * from the child's avatar value, using the default request options.
 */
package com.altebex.education.ui.home;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.base.core.imageloader.GlideImageLoader;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.altebex.education.R;
import com.altebex.education.bean.ChildBean;

import java.util.List;

public class AvatarAdapter extends BaseQuickAdapter<ChildBean, BaseViewHolder> {
    public AvatarAdapter(@Nullable List<ChildBean> data) {
        super(R.layout.item_avatar, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChildBean item) {
        RequestOptions options = GlideImageLoader.defaultRequestOptions();
        // The default student drawable fills the image until the avatar loads, or in its place if
        // the load does not produce an image.
        options.placeholder(R.drawable.ic_avatar_student_default);
        GlideImageLoader.load(mContext, item.getAvatar(), (ImageView) helper.getView(R.id.iv_avatar), options);
    }
}
