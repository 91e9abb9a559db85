package com.altebex.education.ui.flow;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.ServiceTypeUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The home's message flow: each kind of item as the teacher and the parent see it, its detail screen, the next page,
 * the parent's reminder to the teachers and the share of a circle post. The items are put into the stand-in as each
 * area's publish puts them.
 */
@RunWith(RobolectricTestRunner.class)
public class FlowTest {

    /**
     * Recreated for each test, since the AppDriver constructor resets the app's static state.
     */
    private AppDriver app;
    private JSONObject teacher;
    private JSONObject grade;
    private JSONObject parent;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        // The splash and both home guides are switched off, so that launch lands on the usual
        // screens.
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
        AccountHelper.getInstance().setShowHomeParentGuide(false);
    }

    private void classOf(int number) {
        // The number goes into both account strings, so the teacher's and the parent's accounts
        // differ from each other and from other tests.
        teacher = Users.add(app, "1381720" + number + "001", "TEACHER");
        grade = Users.addClass(app, teacher, "三年级一班");
        parent = Users.add(app, "1381720" + number + "002", "PARENT");
        Users.join(app, grade, parent);
    }

    /** Every kind, oldest first: notice, homework, check-in, queue, class star, circle; the states as the user sees them. */
    private void publishEveryKind(int checkInState, int queueState) {
        // Synchronized on the store so the backend's threads never see it half filled.
        synchronized (app.backend.store) {
            app.backend.store.addFlow(ServiceTypeUtil.NOTICE, 101, grade, teacher, "明天开家长会");
            app.backend.store.addFlow(ServiceTypeUtil.HOMEWORK, 102, grade, teacher, "背诵古诗一首");
            // The check-in and queue states are set per call: the teacher test passes 31 and 30,
            // and the parent tests pass 10 and 10.
            app.backend.store.addFlow(ServiceTypeUtil.PUNCH_IN, 103, grade, teacher, "每天跳绳").put("state", checkInState);
            JSONObject queue = app.backend.store.addFlow(ServiceTypeUtil.QUEUE, 104, grade, teacher, "春游报名");
            queue.put("state", queueState);
            queue.put("endTime", "2030-05-01 18:00");
            // A class star item with an empty top-three map, so that the parent's row shows its
            // placeholder score.
            app.backend.store.addFlow(ServiceTypeUtil.CLASS_STAR, 105, grade, teacher, "").put("dataJson", "{\"mapTop3\":{}}");
            JSONObject post = new JSONObject();
            post.put("typePublisher", "TEACHER");
            post.put("userIdPublisher", teacher.getLong("id"));
            post.put("namePublisher", teacher.getString("name"));
            post.put("content", "春游的照片");
            post.put("createTime", "2024-04-01 10:00:00");
            // The circle item carries its post as JSON text in dataJson; the row shows the
            // publisher name, the content and the date in month-day form.
            app.backend.store.addFlow(ServiceTypeUtil.CIRCLE, 106, grade, teacher, "").put("dataJson", post.toJSONString());
        }
    }

    @Test
    public void theTeacherSeesEachKindButClassStarsAndEachOpensItsDetail() {
        classOf(0);
        publishEveryKind(31, 30);
        login(teacher);
        String name = teacher.getString("name");
        // Position 1 is the header for today's messages, and position 2 holds the newest item, the
        // circle post. The teacher sees no class star row, so the six kinds take 7 rows in all.
        assertEquals(Arrays.asList("今天的消息"), app.texts(R.id.rcv_home, 1));
        assertEquals(Arrays.asList(name, "春游的照片", "04-01"), app.texts(R.id.rcv_home, 2));
        assertEquals(Arrays.asList("正在接龙", "春游报名", "截止：2030-05-01 18:00", "0个人已经参与接龙", "接收班级：三年级一班", name + "|刚刚"), app.texts(R.id.rcv_home, 3));
        assertEquals(Arrays.asList("每天跳绳", "三年级一班|" + name + "|刚刚", "剩余:0天  周期:", "今日1人未打卡", "去提醒"), app.texts(R.id.rcv_home, 4));
        assertEquals(Arrays.asList("背诵古诗一首", "三年级一班|" + name + "|刚刚", "0/1"), app.texts(R.id.rcv_home, 5));
        assertEquals(Arrays.asList("明天开家长会", "三年级一班|" + name + "|刚刚", "0/1"), app.texts(R.id.rcv_home, 6));
        assertEquals(7, items());

        opens(2, "CircleDetailActivity");
        opens(3, "QueueTeacherDetailActivity");
        opens(4, "CheckTeacherDetailActivity");
        opens(5, "TaskDetailTeacherActivity");
        opens(6, "NoticeDetailTeacherActivity");
    }

    @Test
    public void theParentSeesEachKindForTheChildAndEachOpensItsDetail() {
        // For the parent, the class star row sits at position 3, so the queue, check-in, homework
        // and notice rows each move down by one.
        classOf(1);
        publishEveryKind(10, 10);
        login(parent);
        String name = teacher.getString("name");
        assertEquals(Arrays.asList(name, "春游的照片", "04-01"), app.texts(R.id.rcv_home, 2));
        assertTrue(app.texts(R.id.rcv_home, 3).containsAll(Arrays.asList("本周得分", "暂无", "提醒老师")));
        assertEquals(Arrays.asList("未接龙", "春游报名", "截止：2030-05-01 18:00", "0个人已经参与接龙", "接收班级：三年级一班", name + "|刚刚"), app.texts(R.id.rcv_home, 4));
        assertEquals(Arrays.asList("每天跳绳", "三年级一班|" + name + "|刚刚", "剩余:0天  周期:", "去打卡"), app.texts(R.id.rcv_home, 5));
        assertEquals(Arrays.asList("背诵古诗一首", "三年级一班|" + name + "|刚刚", "未阅"), app.texts(R.id.rcv_home, 6));
        assertEquals(Arrays.asList("明天开家长会", "三年级一班|" + name + "|刚刚", "未阅"), app.texts(R.id.rcv_home, 7));

        opens(2, "CircleDetailActivity");
        opens(3, "StarParentDetailActivity");
        opens(4, "QueueParentDetailActivity");
        opens(5, "CheckParentDetailActivity");
        opens(6, "TaskDetailParentActivity");
        opens(7, "NoticeDetialParentActivity");
    }

    @Test
    public void aPullUpLoadsTheNextPage() {
        classOf(2);
        synchronized (app.backend.store) {
            // Twelve notices are added, so the first page cannot show them all.
            for (int i = 1; i <= 12; i++) {
                app.backend.store.addFlow(ServiceTypeUtil.NOTICE, 200 + i, grade, teacher, "第" + i + "条通知");
            }
        }
        login(teacher);
        assertEquals("第12条通知", app.texts(R.id.rcv_home, 2).get(0));
        assertEquals("第3条通知", app.texts(R.id.rcv_home, 11).get(0));
        // 2 leading rows + 10 notices of the first page + 1 trailing row = 13; the last notice on
        // the first page, at position 11, is the third.
        assertEquals(2 + 10 + 1, items());

        RecyclerView list = app.view(R.id.rcv_home);
        // Scrolling to the end makes the list load the next page: the count becomes 2 + 12 = 14,
        // so the trailing row is gone, and the oldest notice is at position 13.
        list.scrollToPosition(12);
        app.settle();
        assertEquals(2 + 12, items());
        assertEquals("第1条通知", app.texts(R.id.rcv_home, 13).get(0));
    }

    @Test
    public void aRevokedItemStaysGoneWhenTheNextPageLoads() throws Exception {
        classOf(8);
        JSONObject notice = new JSONObject();
        notice.put("classIdList", Collections.singletonList(grade.get("id")));
        // The notices go through the publish API rather than straight into the store, so revoking
        // works on real records.
        for (int i = 1; i <= 12; i++) {
            notice.put("content", "第" + i + "条通知");
            Users.api(app, teacher, "notice/publish", notice);
        }
        login(teacher);
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        // Revoking the newest notice (the twelfth) leaves the eleventh at the top.
        app.clickItem(R.id.rcv_home, 2, R.id.iv_message_revoke).click("确认");
        assertEquals("第11条通知", app.texts(R.id.rcv_home, 2).get(0));

        RecyclerView list = app.view(R.id.rcv_home);
        list.scrollToPosition(items() - 1);
        app.settle();
        // After the next page loads, the revoked notice has not come back and the first notice is
        // last.
        assertEquals("第11条通知", app.texts(R.id.rcv_home, 2).get(0));
        assertEquals("第1条通知", app.texts(R.id.rcv_home, items() - 1).get(0));
    }

    @Test
    public void aPullToRefreshThatFailsEndsItsSpinnerOnTheHomeAndTheClass() throws Exception {
        classOf(9);
        login(teacher);
        app.click(R.id.iv_home_class_manager).click("三年级一班");
        String token = AccountHelper.getInstance().getAccessToken();
        // An invalid token makes the refresh fail with the session-expired toast; the test checks
        // that the spinner stops anyway.
        AccountHelper.getInstance().setAccessToken("expired");
        app.pull(R.id.srl_class_detail);
        assertEquals("登录已过期，请重新登录", app.toast());
        assertFalse(app.<SwipeRefreshLayout>view(R.id.srl_class_detail).isRefreshing());

        // The real token is restored so the two back presses return to the home screen; then the
        // token is set invalid again for the home pull.
        AccountHelper.getInstance().setAccessToken(token);
        app.current().onBackPressed();
        app.settle().current().onBackPressed();
        app.settle();
        AccountHelper.getInstance().setAccessToken("expired");
        app.pull(R.id.srl_home);
        assertFalse(app.<SwipeRefreshLayout>view(R.id.srl_home).isRefreshing());
    }

    @Test
    public void theFirstPageStartsWithTheTopItems() {
        classOf(5);
        synchronized (app.backend.store) {
            // An item marked top is placed before the header for today's messages, which moves to
            // position 2, and the newest notice follows at 3.
            app.backend.store.addFlow(ServiceTypeUtil.HOMEWORK, 501, grade, teacher, "背诵古诗一首").put("isTop", 1);
            for (int i = 1; i <= 10; i++) {
                app.backend.store.addFlow(ServiceTypeUtil.NOTICE, 501 + i, grade, teacher, "第" + i + "条通知");
            }
        }
        login(teacher);
        assertEquals("背诵古诗一首", app.texts(R.id.rcv_home, 1).get(0));
        assertEquals(Arrays.asList("今天的消息"), app.texts(R.id.rcv_home, 2));
        assertEquals("第10条通知", app.texts(R.id.rcv_home, 3).get(0));
    }

    @Test
    public void anItemOpenedIsRefreshedFromTheChildsClassOnComingBack() throws Exception {
        classOf(7);
        JSONObject homework = new JSONObject();
        // The homework goes to two classes; the parent's child is only in the second, and the row
        // names that class.
        homework.put("classIdList", Arrays.asList(Users.addClass(app, teacher, "三年级二班").get("id"), grade.get("id")));
        homework.put("content", "背诵古诗一首");
        Users.api(app, teacher, "homework/publish", homework);
        login(parent);
        String name = teacher.getString("name");
        assertEquals(Arrays.asList("背诵古诗一首", "三年级一班|" + name + "|刚刚", "未阅"), app.texts(R.id.rcv_home, 2));
        opens(2, "TaskDetailParentActivity");
        // After coming back from the detail screen, the row is reloaded and shows the homework as
        // read.
        assertEquals(Arrays.asList("背诵古诗一首", "三年级一班|" + name + "|刚刚", "已阅"), app.texts(R.id.rcv_home, 2));
    }

    @Test
    public void aParentRemindsTheTeachersOfTheClassToRateTheClassStars() {
        classOf(3);
        // A second teacher joins after the first, and the reminder lists both teachers in that
        // order.
        JSONObject other = Users.add(app, "13817203003", "TEACHER");
        Users.join(app, grade, other);
        publishEveryKind(10, 10);
        login(parent);
        // For the parent, the class star row is at position 3; its remind button sends the request
        // that the store records last.
        app.clickItem(R.id.rcv_home, 3, R.id.tv_remind);
        assertEquals("提醒成功", app.toast());
        JSONObject reminder = app.backend.store.reminders.get(app.backend.store.reminders.size() - 1);
        assertEquals(parent.getString("id"), reminder.getString("userId"));
        assertEquals(grade.getLongValue("id"), reminder.getLongValue("classId"));
        assertEquals(parent.getJSONArray("children").getJSONObject(0).getLongValue("id"), reminder.getLongValue("childrenId"));
        assertEquals(Arrays.asList(teacher.getLong("id"), other.getLong("id")), reminder.getJSONArray("teacherIdList").toJavaList(Long.class));
    }

    @Test
    public void aCirclePostIsSharedWithItsInviteLink() {
        classOf(4);
        publishEveryKind(10, 10);
        login(parent);
        app.clickItem(R.id.rcv_home, 2, R.id.iv_share);
        List<String> texts = app.texts();
        // The share sheet's five options are the last texts on the screen.
        assertEquals(Arrays.asList("微信", "朋友圈", "QQ", "QQ空间", "取消"), texts.subList(texts.size() - 5, texts.size()));
        app.click("微信");
        // The share app is not installed under Robolectric, so choosing it only shows a toast.
        assertEquals("未安装微信", app.toast());
    }

    @Test
    public void aNoticePostedToTheClassShowsAtOnceMarkedUntilOpenedAndItsRevokeTakesTheMarkAway() throws Exception {
        classOf(6);
        login(parent);
        JSONObject notice = new JSONObject();
        notice.put("classIdList", Collections.singletonList(grade.get("id")));
        notice.put("content", "明天开家长会");
        Users.api(app, teacher, "notice/publish", notice);
        // Published after login, so settle must pick the notice up while the home screen is
        // showing.
        app.settle();
        assertEquals("明天开家长会", app.texts(R.id.rcv_home, 2).get(0));
        assertTrue(marked(2));
        opens(2, "NoticeDetialParentActivity");
        assertFalse(marked(2));

        notice.put("content", "周五春游");
        Users.api(app, teacher, "notice/publish", notice);
        app.settle();
        assertEquals("周五春游", app.texts(R.id.rcv_home, 2).get(0));
        assertTrue(marked(2));
        // The home tab's badge counts the one unopened notice.
        assertEquals("1", homeBadge());
        notice.put("noticeId", app.backend.store.notices.get(app.backend.store.notices.size() - 1).get("id"));
        // Cancelling the newest notice brings back the earlier one at the top and hides the badge.
        Users.api(app, teacher, "notice/cancel", notice);
        app.settle();
        assertEquals("明天开家长会", app.texts(R.id.rcv_home, 2).get(0));
        assertNull(homeBadge());
    }

    private void login(JSONObject user) {
        // Launch runs the app up to its login screen, and the SMS login follows from there.
        app.launch();
        Users.loginBySms(app, user.getString("account"));
    }

    private int items() {
        // Counts every row of the adapter, including the header and trailing rows, not just the
        // messages.
        return ((RecyclerView) app.view(R.id.rcv_home)).getAdapter().getItemCount();
    }

    /** Whether the item shows the red mark of a new item. */
    private boolean marked(int position) {
        RecyclerView list = app.view(R.id.rcv_home);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_message_news).getVisibility() == View.VISIBLE;
    }

    /** The count of new items on the home tab's button. */
    private String homeBadge() {
        TextView badge = ((TabLayout) app.view(R.id.tl_main)).getTabAt(0).getCustomView().findViewById(R.id.tv_red_point);
        // Null while the badge is hidden, whatever text it still holds.
        return badge.getVisibility() == View.VISIBLE ? badge.getText().toString() : null;
    }

    /** Taps the item (a while after the last tap: the app ignores a second tap within half a second) and comes back. */
    private void opens(int position, String screen) {
        // Moves the clock a second past the last tap, so that the app's half-second guard accepts
        // this one.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        app.clickItem(R.id.rcv_home, position);
        assertEquals(screen, app.current().getClass().getSimpleName());
        // Finishing the detail and settling destroys it and brings the home screen back to the
        // front.
        app.current().finish();
        app.settle();
    }
}
