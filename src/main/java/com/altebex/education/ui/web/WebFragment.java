/*
 * Shows one web page in a WebView and offers back navigation to its host. The URL travels through
 * the fragment arguments: newInstance stores it under "url", onBindView configures the WebView and
 * loads it, and canGoBack compares the history against that same argument. Links open inside this
 * WebView. canGoBack and goBack both use mWebContent, so the view must be bound before the host
 * calls them.
 */
package com.altebex.education.ui.web;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.base.core.base.fragment.BaseFragment;
import com.altebex.education.R;

public class WebFragment extends BaseFragment {

    @BindView(R.id.web_content)
    WebView mWebContent;

    /**
     * Keeping the URL in the arguments Bundle rather than in a field lets it survive the fragment
     * being recreated by the system.
     */
    public static WebFragment newInstance(String url) {
         Bundle bundle = new Bundle();
         bundle.putString("url",url);
        WebFragment webFragment = new WebFragment();
        webFragment.setArguments(bundle);
        return webFragment;
    }

    @Override
    public void onBindView(View view) {
        WebSettings webSettings = mWebContent.getSettings();
        //支持JavaScript
        webSettings.setJavaScriptEnabled(true);
        //设置可以访问文件
        webSettings.setAllowFileAccess(true);
        // Pages loaded from file URLs may not read other files or other origins, even though file
        // access in general stays enabled.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        //设置支持缩放
        webSettings.setBuiltInZoomControls(true);
        mWebContent.setWebChromeClient(new WebChromeClient());
        // 如果不设置WebViewClient，请求会跳转系统浏览器
        mWebContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning false lets this WebView load every clicked URL itself.
                return false;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });
        mWebContent.loadUrl(getArguments().getString("url"));
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_web;
    }

    public boolean canGoBack(){
        WebBackForwardList mWebBackForwardList = mWebContent.copyBackForwardList();
        // Returns true only when there is an earlier entry and that entry is not the starting URL.
        // Example: with history [start, a, b] at index 2 it checks a and returns true. At index 1
        // it checks start and returns false, so the activity closes instead of going back to the
        // first page.
        if (mWebBackForwardList.getCurrentIndex() > 0 && !mWebBackForwardList.getItemAtIndex(mWebBackForwardList.getCurrentIndex() - 1).getUrl().equals(getArguments().getString("url"))){
            return true;
        }
        return false;
    }

    public void goBack(){
        mWebContent.goBack();
    }
}
