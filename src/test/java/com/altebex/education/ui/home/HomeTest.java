/*
 * Checks the home tab end to end through AppDriver, with AMap's location client replaced by a
 * Robolectric shadow that answers every start with a city held in a static field. Each test adds
 * users and classes to the backend store, logs in by SMS, and reads labels, visibility and list
 * rows. The weather depends on runtime permissions granted through the application's shadow. Taps
 * on one view are spaced in simulated time, because taps close together are dropped. Screens are
 * left with finish() followed by settle(), so the home tab's resume work runs before the next
 * check.
 */
package com.altebex.education.ui.home;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.ServiceTypeUtil;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home tab: the header (greeting, weather, the parent's children), the class options and the release menu.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = HomeTest.Location.class)
public class HomeTest {

    /** The phone's location, as AMap's location service (the device's fix and AMap's cloud) answers it: a city. */
    @Implements(AMapLocationClient.class)
    public static class Location {
        /**
         * Static because the app makes its own client instances; tests set it before a location
         * request, and start() resets it because it outlives each test.
         */
        static String city;
        private AMapLocationListener listener;

        /**
         * Empty, so no real AMap client is set up under Robolectric.
         */
        @Implementation
        protected void __constructor__(Context context) {
        }

        @Implementation
        protected void setLocationOption(AMapLocationClientOption option) {
        }

        @Implementation
        protected void setLocationListener(AMapLocationListener listener) {
            // Kept so startLocation can answer; a start made before any listener is set would fail
            // when the posted task runs.
            this.listener = listener;
        }

        @Implementation
        protected void startLocation() {
            AMapLocation location = new AMapLocation("lbs");
            location.setCity(city);
            // Posted to the main looper rather than called at once, so the answer arrives after
            // startLocation has returned, when the looper next runs.
            new Handler(Looper.getMainLooper()).post(() -> listener.onLocationChanged(location));
        }

        @Implementation
        protected void stopLocation() {
        }

        @Implementation
        protected void onDestroy() {
        }
    }

    private AppDriver app;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        // The default city for tests that don't change it; otherwise a value left by an earlier
        // test would carry over.
        Location.city = "杭州市";
        AccountHelper.getInstance().setShowSplash();
        // Both guides are marked as seen, so no guide overlay sits over the home screen.
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
        AccountHelper.getInstance().setShowHomeParentGuide(false);
    }

    @Test
    public void theTeachersHeaderGreetsAndShowsTheWeatherWhereThePhoneIs() {
        Users.addClass(app, Users.add(app, "13817100001", "TEACHER"), "三年级一班");
        // Granted before login, so the home tab can ask for a location as soon as it opens.
        allowLocation();
        login("13817100001");
        // Only the end of the greeting is checked, leaving whatever comes before it free.
        assertTrue(text(R.id.tv_home_user_greetings).endsWith("好，用户0001"));
        // The expected line carries today's date and weekday from the device clock, so it matches
        // on whatever day the test runs.
        assertEquals(weather("小雨", "21"), text(R.id.tv_home_day_info));
        assertEquals("暂无", text(R.id.tv_news_number));
        // A teacher gets no children row; the release button shows here, while the parent test
        // below finds it gone.
        assertEquals(View.GONE, app.view(R.id.rcv_child_list).getVisibility());
        assertEquals(View.VISIBLE, app.view(R.id.iv_create_message).getVisibility());
    }

    @Test
    public void theWeatherNeedsTheLocationAndACityTheServiceKnowsAndIsAskedAgainOnATap() {
        Users.add(app, "13817100101", "TEACHER");
        login("13817100101");
        // Without the location permissions the weather is not fetched: a toast appears and the
        // line stays empty.
        assertTrue(ShadowToast.showedToast("请开启权限"));
        assertEquals("", text(R.id.tv_home_day_info));

        allowLocation();
        Location.city = "拉萨市";
        // A tap on the weather line asks again; the city set just before it gives the retry text.
        app.click(R.id.tv_home_day_info);
        assertEquals("未获取到天气，点击重试", text(R.id.tv_home_day_info));

        Location.city = "北京市";
        // Moved on a second, as later() does, so this second tap on the same line is not dropped.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        app.click(R.id.tv_home_day_info);
        assertEquals(weather("晴", "26"), text(R.id.tv_home_day_info));
    }

    @Test
    public void aParentsHeaderShowsTheCurrentChildAndATapOnAnotherShowsThatChildsClass() {
        JSONObject teacher = Users.add(app, "13817100201", "TEACHER");
        JSONObject first = Users.addClass(app, teacher, "三年级一班");
        JSONObject second = Users.addClass(app, teacher, "一年级二班");
        JSONObject parent = Users.add(app, "13817100202", "PARENT");
        Users.join(app, first, parent);
        JSONObject child = new JSONObject();
        child.put("id", "20202");
        child.put("realName", "小红");
        child.put("gradeId", second.get("id"));
        // The store is changed while holding its monitor, so other code that locks it never sees
        // half of these edits.
        synchronized (app.backend.store) {
            // The children array is rebuilt: the child that join added stays first, and a second
            // child in the second class is appended.
            parent.put("children", new JSONArray(Arrays.asList(parent.getJSONArray("children").get(0), child)));
            // The parent also becomes a member of the second class, so that class's notices can
            // reach it.
            second.getJSONArray("memberIds").add(parent.getString("id"));
            app.backend.store.addFlow(ServiceTypeUtil.NOTICE, 9001, first, teacher, "一班明天开家长会");
            app.backend.store.addFlow(ServiceTypeUtil.NOTICE, 9002, second, teacher, "二班明天春游");
        }
        login("13817100202");
        assertEquals(View.GONE, app.view(R.id.iv_create_message).getVisibility());
        // The first child is current at login, so row 2 of the home list shows the first class's
        // notice.
        assertEquals(Arrays.asList("孩子0202", "当前"), app.texts(R.id.rcv_child_list, 0));
        assertEquals("一班明天开家长会", app.texts(R.id.rcv_home, 2).get(0));
        // The row count is the same before and after the switch; only the contents change.
        assertEquals(3, ((RecyclerView) app.view(R.id.rcv_home)).getAdapter().getItemCount());

        // Tapping the second child moves the current marker and reloads the list for that child's
        // class.
        app.clickItem(R.id.rcv_child_list, 1);
        assertEquals(Arrays.asList("小红", "当前"), app.texts(R.id.rcv_child_list, 1));
        assertEquals("二班明天春游", app.texts(R.id.rcv_home, 2).get(0));
        assertEquals(3, ((RecyclerView) app.view(R.id.rcv_home)).getAdapter().getItemCount());
    }

    @Test
    public void theClassOptionsAndTheReleaseMenuOpenTheirScreens() {
        Users.addClass(app, Users.add(app, "13817100301", "TEACHER"), "三年级一班");
        login("13817100301");
        // Linked maps keep insertion order, so the labels are tapped in this order, and each
        // failure message names its label.
        Map<String, String> options = new LinkedHashMap<>();
        options.put("通知", "NoticeActivity");
        options.put("作业", "TaskActivity");
        options.put("班级之星", "StarTeacherDetailActivity");
        options.put("打卡", "CheckActivity");
        options.put("接龙", "QueueActivity");
        options.put("课表", "TableListActivity");
        options.put("通讯录", "ContactActivity");
        for (Map.Entry<String, String> option : options.entrySet()) {
            // Each round follows a back(), so the clock is moved on before the next tap, which
            // matters most for the release button tapped once per round.
            later();
            app.click(option.getKey());
            assertEquals(option.getKey(), option.getValue(), app.current().getClass().getSimpleName());
            back();
        }

        Map<String, String> releases = new LinkedHashMap<>();
        releases.put("通知", "PostNoticeActivity");
        releases.put("作业", "PostTaskActivity");
        releases.put("班级之星", "CommentClassActivity");
        releases.put("打卡", "PostCheckActivity");
        releases.put("接龙", "PostQueueActivity");
        for (Map.Entry<String, String> release : releases.entrySet()) {
            later();
            // The release button opens a menu whose entries carry the same labels as the class
            // options, but each leads to a posting screen.
            app.click(R.id.iv_create_message).click(release.getKey());
            assertEquals(release.getKey(), release.getValue(), app.current().getClass().getSimpleName());
            back();
        }
    }

    @Test
    public void theClassOptionsAskForAClassFirst() throws Exception {
        Users.add(app, "13817100401", "TEACHER");
        login("13817100401");
        app.click("作业");
        // A teacher with no class is sent to the join screen with a toast.
        assertTrue(ShadowToast.showedToast("请先添加班级"));
        assertEquals("JoinClassActivity", app.current().getClass().getSimpleName());

        Users.add(app, "13817100402", "PARENT");
        // Logs out and makes a new driver, so the parent, who also has no class, logs in from a
        // fresh launch.
        AccountHelper.getInstance().logout();
        app = new AppDriver();
        login("13817100402");
        app.click("作业");
        assertTrue(ShadowToast.showedToast("请先给孩子添加班级"));
        assertEquals("JoinClassActivity", app.current().getClass().getSimpleName());
    }

    @Test
    public void theParentsHomeShowsWhatWasReadOrDoneOnTheItemsScreenOnComingBack() throws Exception {
        JSONObject teacher = Users.add(app, "13817100501", "TEACHER");
        JSONObject grade = Users.addClass(app, teacher, "三年级一班");
        Users.join(app, grade, Users.add(app, "13817100502", "PARENT"));
        JSONObject notice = new JSONObject();
        // The notice and the clock-in task are both published as the teacher through the backend's
        // API, aimed at the one class by its id.
        notice.put("classIdList", Arrays.asList(grade.getLongValue("id")));
        notice.put("content", "明天开家长会");
        Users.api(app, teacher, "notice/publish", notice);
        JSONObject task = new JSONObject();
        task.put("classIdList", Arrays.asList(grade.getLongValue("id")));
        task.put("title", "每日阅读");
        // A seven-day task whose period list holds every value from 1 to 7.
        task.put("totalDay", 7);
        task.put("periodList", Arrays.asList(1, 2, 3, 4, 5, 6, 7));
        Users.api(app, teacher, "clockIn/teacherPublish", task);
        login("13817100502");
        // Row 3 is the notice, still unread.
        assertTrue(app.texts(R.id.rcv_home, 3).containsAll(Arrays.asList("明天开家长会", "未阅")));

        app.clickItem(R.id.rcv_home, 3);
        // Opening the notice as the parent marks it read, and the row must show that once the home
        // tab is back.
        assertEquals("NoticeDetialParentActivity", app.current().getClass().getSimpleName());
        back();
        assertTrue(app.texts(R.id.rcv_home, 3).containsAll(Arrays.asList("明天开家长会", "已阅")));

        // Row 2 is the task; its remind button leads to the check-in, which is submitted with a
        // line of text.
        app.clickItem(R.id.rcv_home, 2, R.id.tv_message_remind);
        app.click(R.id.tv_check_now).type(R.id.et_content, "读完了").click("提交");
        back();
        assertTrue(app.texts(R.id.rcv_home, 2).containsAll(Arrays.asList("每日阅读", "已打卡")));
    }

    private void login(String account) {
        // Each login starts a new launch and then logs in by SMS.
        app.launch();
        Users.loginBySms(app, account);
    }

    private void allowLocation() {
        // Storage is granted together with both location permissions.
        shadowOf(AppDriver.application()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    private static String weather(String weather, String temperature) {
        Date today = new Date();
        return "今天是" + new SimpleDateFormat("MM月dd日", Locale.CHINA).format(today) + "  "
                + new SimpleDateFormat("EEEE", Locale.CHINA).format(today) + "  " + weather + "\u00a0 " + temperature + "\u2103 ";
    }

    private String text(int id) {
        // Fails with a cast error if the id does not name a text view.
        return ((TextView) app.view(id)).getText().toString();
    }

    /** A while later than the last tap (the app ignores a second tap on the same view within half a second). */
    private static void later() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
    }

    private void back() {
        // finish() closes the screen directly, and settle() lets the screen below resume before
        // the next check.
        app.current().finish();
        app.settle();
    }
}
