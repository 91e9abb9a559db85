/*
 * Shows one image, from the avatarUrl passed in the route, under a default title bar titled
 * "查看图片". The image loads through GlideImageLoader with the default request options plus a
 * teacher-avatar placeholder. The screen's presenter has no data of its own.
 */
package com.altebex.education.ui.avatar;

import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.base.core.imageloader.GlideImageLoader;
import com.bumptech.glide.request.RequestOptions;
import com.altebex.education.R;
import com.altebex.education.util.TitleLayoutUtil;

@Route(path = AvatarActivity.path)
public class AvatarActivity extends BaseMvpActivity<AvatarPresenter> implements AvatarView {

    /**
     * Route path; the Route annotation and any caller navigating here must use this same string.
     */
    public static final String path = "/Avatar/AvatarActivity";
    @Autowired(name = "avatarUrl")
    public String avatarUrl;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.iv_avatar)
    ImageView mIvAvatar;

    @Override
    protected AvatarPresenter createPresenter() {
        return new AvatarPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_avatar;
    }
    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "查看图片");
        RequestOptions options = GlideImageLoader.defaultRequestOptions();
        // The placeholder is set on the options before load so it is shown while the image is
        // fetched or if avatarUrl is null.
        options.placeholder(R.drawable.ic_avatar_teacher_default);
        GlideImageLoader.load(this,avatarUrl,mIvAvatar,options);

    }

}
