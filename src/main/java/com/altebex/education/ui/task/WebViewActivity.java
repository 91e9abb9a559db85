/*
 * Shows a link in an in-app WebView under a title bar, reachable at the /Task/WebViewActivity
 * route and taking the address from the url extra. After binding, onBindView enables JavaScript
 * and zoom, copies each page title into the title bar, and loads the link. The back key walks the
 * page history before leaving the screen.
 */
package com.altebex.education.ui.task;

import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.activity.BaseActivity;
import com.altebex.education.R;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;

/**
 * 打开作业、通知等附带的链接
 */
@Route(path = WebViewActivity.path)
public class WebViewActivity extends BaseActivity {
    public static final String path = "/Task/WebViewActivity";

    @Autowired(name = "url")
    public String url;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.wv_content)
    WebView mWvContent;

    private TitleLayout titleLayout;

    @Override
    public int getLayout() {
        return R.layout.activity_web_view;
    }

    @Override
    public void onBindView() {
        // Starts with an empty title; onReceivedTitle replaces it once the page reports its own.
        titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(this, mRlTitle, "");
        WebSettings webSettings = mWvContent.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        mWvContent.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                titleLayout.setTitle(title);
            }
        });
        // 在当前页面打开链接，不跳转系统浏览器
        mWvContent.setWebViewClient(new WebViewClient());
        // Loaded last so the settings and both clients are already attached when the first page
        // starts.
        mWvContent.loadUrl(url);
    }

    @Override
    public void onBackPressedSupport() {
        if (mWvContent.canGoBack()) {
            mWvContent.goBack();
        } else {
            super.onBackPressedSupport();
        }
    }
}
