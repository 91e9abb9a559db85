/*
 * Hosts a single WebFragment under a title bar. The page URL and title arrive as router extras,
 * and the fragment is created during onBindView and loaded as the root fragment of
 * R.id.fl_content. Back presses go through the fragment's page history before the screen is
 * closed.
 */
package com.altebex.education.ui.web;

import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.activity.BaseActivity;
import com.altebex.education.R;
import com.altebex.education.util.TitleLayoutUtil;

@Route(path = WebActivity.path)
public class WebActivity extends BaseActivity {
    public static final String path = "/Web/WebActivity";

    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;

    @Autowired(name = "url")
    public String url;
    @Autowired(name = "title")
    public String title;

    private WebFragment webFragment;


    @Override
    public void onBindView() {
        // Relies on url and title having been filled from the Intent extras before onBindView
        // runs; missing extras leave both null.
        TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle,title);
        webFragment=WebFragment.newInstance(url);
        getSupportDelegate().loadRootFragment(R.id.fl_content,webFragment);
    }

    @Override
    public void onBackPressedSupport() {
        // Steps back inside the page history first; only when WebFragment reports no usable
        // earlier page does normal back handling close the activity.
        if (webFragment.canGoBack()){
            webFragment.goBack();
        }else {
            super.onBackPressedSupport();
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_web;
    }
}
