/*
 * Checks that the two terms links on the login screen and the privacy entry in the settings each
 * open a WebActivity with the expected title and URL. The app is launched in the setup, and
 * assertPage reads the page's title view and the URL Robolectric last recorded as loaded into its
 * WebView.
 */
package com.altebex.education.ui.web;

import android.webkit.WebView;
import android.widget.TextView;

import com.altebex.education.AppDriver;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.util.AccountHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The web page of a link: the service agreement and the privacy policy from the login screen and the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class WebTest {

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeParentGuide(false);
        app.launch();
    }

    @Test
    public void theTermsOfTheLoginScreenOpenTheirPages() {
        Users.loginBySms(app, "13817400001");
        app.click("《用户服务协议》");
        assertPage("用户服务协议", "https://edu.example:50009/yhxy.html");
        // Closing the page and settling returns to the login screen, so the second link can be
        // found there.
        app.current().finish();
        app.settle();

        app.click("《用户隐私协议》");
        assertPage("用户隐私协议", "https://edu.example:50009/yszc.html");
    }

    @Test
    public void thePrivacyPolicyOfTheSettingsOpensItsPage() {
        Users.add(app, "13817400101", "PARENT");
        Users.loginBySms(app, "13817400101");
        ((MainActivity) app.current()).moveToPage(3);
        // Page index 3 holds the settings entry; settling lets the switch finish before the click.
        app.settle();
        app.click("设置").click("隐私政策");
        // The same policy path is expected here as on the login screen, but on a different host.
        assertPage("用户隐私协议", "https://school.example:50009/yszc.html");
    }

    private void assertPage(String title, String url) {
        // On failure the message is whatever app.screen() returns, to show which screen was open
        // instead.
        assertTrue(app.screen(), app.current() instanceof WebActivity);
        assertEquals(title, ((TextView) app.current().findViewById(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) app.current().findViewById(R.id.web_content)).getLastLoadedUrl());
    }
}
