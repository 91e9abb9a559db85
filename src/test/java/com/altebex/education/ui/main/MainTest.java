/*
 * Drives the main screen through AppDriver: before each test a teacher with one class is added and
 * the splash and teacher guide flags are set, then each test launches the app and logs in by SMS.
 * The first test clicks every tab and checks the pager page and the title colours, then checks
 * that a new driver opens straight on MainActivity. The other two tests put a version on the
 * backend store and follow the update dialog through a download, a failed download and an ignored
 * offer. The store outlives a single driver, so the version set on it is cleared after each test.
 */
package com.altebex.education.ui.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.BuildConfig;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.util.AccountHelper;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The main screen: its four tabs after a login and from a kept sign-in, and the update of the app at the start.
 */
@RunWith(RobolectricTestRunner.class)
public class MainTest {

    /**
     * Bytes served as the update file; the downloaded file on disk must hold exactly these.
     */
    private static final byte[] APK = {0x50, 0x4b, 3, 4, 1, 2, 3};

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        // This teacher's account is the one every test here logs in with by SMS.
        Users.addClass(app, Users.add(app, "13817000001", "TEACHER"), "三年级一班");
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
    }

    @After
    public void noNewVersion() {
        // The store is read again through new drivers in the third test, so a version left here
        // would still be offered to the next test.
        app.backend.store.version = null;
    }

    @Test
    public void theFourTabsSwitchAfterALoginAndFromAKeptSignIn() throws Exception {
        app.launch();
        Users.loginBySms(app, "13817000001");
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        assertEquals(Arrays.asList("首页", "优成长", "私聊", "我的"), tabTitles());
        // Right after login the pager shows page 0, the first tab.
        assertEquals(0, page());

        // Clicking 3, 2, 1, 0 leaves page 0 on the first click and visits each tab once; the
        // picked title takes the blue button colour and the next one, (tab + 1) % 4, the message
        // colour, so for tab 3 the checked neighbour is tab 0.
        for (int tab : new int[]{3, 2, 1, 0}) {
            tab(tab).view.performClick();
            app.settle();
            assertEquals(tab, page());
            assertEquals(app.current().getColor(R.color.color_text_button_blue), title(tab).getCurrentTextColor());
            assertEquals(app.current().getColor(R.color.color_message_text), title((tab + 1) % 4).getCurrentTextColor());
        }

        // A new driver launched without logging in must land on MainActivity, so the SMS sign-in
        // is kept across drivers.
        app = new AppDriver().launch();
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        assertEquals(Arrays.asList("首页", "优成长", "私聊", "我的"), tabTitles());
        tab(2).view.performClick();
        app.settle();
        assertEquals(2, page());
    }

    @Test
    public void aNewerVersionIsOfferedAndItsDownloadHandedToTheInstaller() throws Exception {
        // Code 7 is offered as newer while code 6 later is not, so the app's own version code is
        // at least 6 and below 7.
        newVersion("apk/education-1.1.apk");
        app.backend.store.files.put("apk/education-1.1.apk", APK);
        app.launch();
        Users.loginBySms(app, "13817000001");
        // The dialog's texts come last on screen: the version content, then the ignore and
        // update-now buttons; the red point on tab 3 marks the newer version too.
        assertEquals(Arrays.asList("修复了已知问题", "忽略", "立即更新"), lastTexts(3));
        assertEquals(View.VISIBLE, redPoint(3).getVisibility());

        // Updating closes the dialog and saves the file under the external files dir, named after
        // the version name 1.1 rather than the server's file name.
        app.click("立即更新");
        assertNull(app.dialog());
        File apk = new File(app.current().getExternalFilesDir(null), "apk/班级通1.1.apk");
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
        // The first intent handed over is the install request, a view of the saved file typed as
        // an Android package; its URI ends with the same file name in percent-encoded form.
        Intent install = app.handedOver.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().endsWith("apk/%E7%8F%AD%E7%BA%A7%E9%80%9A1.1.apk"));
    }

    @Test
    public void aFailedDownloadOffersTheUpdateAgainAndAnIgnoredOneIsNotOfferedAtTheNextStart() throws Exception {
        // No bytes are stored under this path, so the download fails: the failure toast shows, the
        // dialog comes back and nothing is handed over.
        newVersion("apk/missing.apk");
        app.launch();
        Users.loginBySms(app, "13817000001");
        app.click("立即更新");
        assertEquals("下载失败", app.toast());
        assertEquals(Arrays.asList("修复了已知问题", "忽略", "立即更新"), lastTexts(3));
        assertTrue(app.handedOver.isEmpty());

        // After ignoring, the next launch offers no dialog for the same version, but the red point
        // still shows it.
        app.click("忽略");
        assertNull(app.dialog());
        app = new AppDriver().launch();
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        assertNull(app.dialog());
        assertEquals(View.VISIBLE, redPoint(3).getVisibility());

        // Dropping the stored code to 6 makes the version no longer newer, so the red point is
        // gone at the next launch.
        app.backend.store.version.put("code", 6);
        app = new AppDriver().launch();
        assertEquals(View.GONE, redPoint(3).getVisibility());
    }

    /**
     * The url is BASE_URL plus files/ plus the path, and the same path is the key under which
     * tests put the bytes in the store's files map.
     */
    private void newVersion(String file) {
        JSONObject version = new JSONObject();
        version.put("code", 7);
        version.put("version", "1.1");
        version.put("content", "修复了已知问题");
        version.put("url", BuildConfig.BASE_URL + "files/" + file);
        app.backend.store.version = version;
    }

    /**
     * Gives the last count entries of app.texts(), where the update dialog's texts are checked.
     */
    private List<String> lastTexts(int count) {
        List<String> texts = app.texts();
        return texts.subList(texts.size() - count, texts.size());
    }

    private List<String> tabTitles() {
        List<String> titles = new ArrayList<>();
        // Titles are read from each tab's custom view, not from the tab's own text.
        for (int i = 0; i < ((TabLayout) app.view(R.id.tl_main)).getTabCount(); i++) {
            titles.add(title(i).getText().toString());
        }
        return titles;
    }

    private TabLayout.Tab tab(int index) {
        return ((TabLayout) app.view(R.id.tl_main)).getTabAt(index);
    }

    private TextView title(int tab) {
        return tab(tab).getCustomView().findViewById(R.id.tv_tab);
    }

    private TextView redPoint(int tab) {
        return tab(tab).getCustomView().findViewById(R.id.tv_red_point);
    }

    private int page() {
        return ((ViewPager) app.view(R.id.vp_main_tab)).getCurrentItem();
    }
}
