/*
 * Shows the About screen with its title bar and the installed version name, reached through the
 * router path below.
 */
package com.altebex.education.ui.mine;

import android.content.pm.PackageManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.activity.BaseActivity;
import com.altebex.education.R;
import com.altebex.education.util.TitleLayoutUtil;

/**
 * 关于我们：应用名称和版本
 */
@Route(path = AboutUsActivity.path)
public class AboutUsActivity extends BaseActivity {
    public static final String path = "/AboutUs/AboutUsActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_version)
    TextView mTvVersion;

    @Override
    public void onBindView() {
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "关于我们");
        try {
            String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
            // A version name of 1.0.3 is shown as "版本 V1.0.3".
            mTvVersion.setText("版本 V" + versionName);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_about_us;
    }
}
