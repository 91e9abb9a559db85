package com.altebex.education.ui.check;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.BuildConfig;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.bean.CheckInfoBean;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.ServiceTypeUtil;
import com.haibin.calendarview.CalendarView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Check-ins (打卡): a teacher posts a task to classes, the lists of teachers and parents, the teacher's detail with
 * its calendar, the parent's check-in, and the task's item in the home flow. Tasks and check-ins that a test needs
 * before its job are made through the stand-in's API, as the other side's app would.
 */
@RunWith(RobolectricTestRunner.class)
public class CheckTest {

    /** The stand-in lives as long as the test run: each test has its own users (and children ids). */
    private static int tests;
    /**
     * Numbers are the prefix plus a last digit, 1 to 4. For the first test the prefix is
     * 1381000901, so teacherPhone is 13810009011, and Users.add makes its id 810009011 and its
     * name 用户9011.
     */
    private String teacherPhone;
    private String parentPhone;
    private String otherParentPhone;
    private String otherTeacherPhone;
    private AppDriver app;
    private JSONObject teacher;
    private JSONObject grade;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        // The counter is static, so it survives across the tests of the run and each test gets a
        // different prefix.
        String prefix = String.format("13810009%02d", ++tests);
        teacherPhone = prefix + "1";
        parentPhone = prefix + "2";
        otherParentPhone = prefix + "3";
        otherTeacherPhone = prefix + "4";
        teacher = Users.add(app, teacherPhone, "TEACHER");
        grade = Users.addClass(app, teacher, "一年级一班");
        Users.join(app, grade, Users.add(app, parentPhone, "PARENT"));
        Users.join(app, grade, Users.add(app, otherParentPhone, "PARENT"));
        // The flags are set before launch so the launched app reads them: the guide pages are
        // skipped and no home guide covers the screens the tests click.
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
        AccountHelper.getInstance().setShowHomeParentGuide(false);
        app.launch();
    }

    @Test
    public void teacherPostsACheckInToClassesWithAPictureOnTheDaysOfItsCycle() throws Exception {
        // A second class is added so the class picker has two entries to choose.
        Users.addClass(app, teacher, "一年级二班");
        Users.loginBySms(app, teacherPhone);
        app.click("打卡").click("发布打卡");
        app.click(R.id.rl_class).click("一年级一班").click("一年级二班");
        back();
        app.type(R.id.et_title, "每日阅读").type(R.id.et_content, "读书二十分钟");
        app.click(R.id.iv_add_pictrue);
        pick(picture("page.jpg", new byte[]{1, 2, 3}));
        // 周一 and 周三 are stored as periodList 2 and 4, the same numbers as Calendar.MONDAY and
        // Calendar.WEDNESDAY, which the loop below relies on.
        app.click(R.id.tv_cycle).click("周一").click("周三").click("确定");
        assertEquals("周一周三", text(R.id.tv_cycle));
        app.click(R.id.tv_day);
        // The tap at 70% of the wheel's height is the pick that the next assertion expects to read
        // as 8天.
        tap(app.view(R.id.wheel_view), 0.5f, 0.7f);
        app.click("确定");
        assertEquals("8天", text(R.id.tv_day));

        app.click("发布");
        assertTrue(app.screen(), app.current() instanceof CheckActivity);
        assertTrue(app.screen(), app.texts().containsAll(List.of("接收班级：一年级一班", "接收班级：一年级二班")));
        List<JSONObject> tasks = tasksOf(teacherPhone);
        // One task is stored per receiving class, so two classes give two tasks with the same
        // fields.
        assertEquals(2, tasks.size());
        JSONObject task = tasks.get(0);
        assertEquals("每日阅读", task.getString("title"));
        assertEquals("读书二十分钟", task.getString("content"));
        assertEquals(8, task.getIntValue("totalDay"));
        assertEquals(List.of(2, 4), task.getJSONArray("periodList").toJavaList(Integer.class));
        for (String day : task.getJSONArray("days").toJavaList(String.class)) {
            int weekday = weekday(day);
            assertTrue(day, weekday == Calendar.MONDAY || weekday == Calendar.WEDNESDAY);
        }
        String image = task.getString("imageUrl");
        assertTrue(image, image.startsWith(BuildConfig.BASE_URL));
        // The file key is the part of the URL after /files/, whose 7 characters the +7 skips. The
        // stored file must have the 3 bytes written by picture.
        assertEquals(3, app.backend.store.files.get(image.substring(image.indexOf("/files/") + 7)).length);
        List<JSONObject> items = flowOf(task);
        assertEquals(1, items.size());
        assertEquals(image, items.get(0).getString("bgUrl"));
        assertEquals(List.of("2", "4"), items.get(0).getJSONArray("periodList").toJavaList(String.class));
        // The flow and the to-dos are checked for the first task only. Its to-dos go to the
        // class's two parents and not to the teacher who posted it.
        assertEquals(List.of(parentPhone, otherParentPhone), todosOf(task));
    }

    @Test
    public void postingPromptsForWhatIsMissing() {
        Users.addClass(app, teacher, "一年级二班");
        Users.loginBySms(app, teacherPhone);
        app.click("打卡").click("发布打卡");
        // Each press of 发布 fills one more field and expects the prompt for the next missing one.
        // The order of the prompts is class, title, content, cycle, then days.
        app.click("发布");
        assertEquals("请选择接收班级", app.toast());
        app.click(R.id.rl_class).click("一年级二班");
        back();
        app.click("发布");
        assertEquals("请输入打卡主题", app.toast());
        app.type(R.id.et_title, "每日阅读").click("发布");
        assertEquals("请输入打卡任务", app.toast());
        app.type(R.id.et_content, "读书").click("发布");
        assertEquals("请选择打卡周期", app.toast());
        app.click(R.id.tv_cycle).click("周五").click("确定").click("发布");
        assertEquals("请选择打卡天数", app.toast());
        assertTrue(app.current() instanceof PostCheckActivity);
        // Nothing is stored after all the refused attempts, and the screen stays on the post form.
        assertTrue(tasksOf(teacherPhone).isEmpty());
    }

    @Test
    public void teacherListFiltersTasksAndRevokesOne() throws Exception {
        // The other teacher joins the same class so their task shows in this teacher's list too.
        Users.join(app, grade, Users.add(app, otherTeacherPhone, "TEACHER"));
        JSONObject reading = publish(teacherPhone, "每日阅读", 7);
        publish(otherTeacherPhone, "每日跳绳", 7);
        endedBefore(publish(teacherPhone, "寒假计算", 7));
        Users.loginBySms(app, teacherPhone);
        app.click("打卡");
        // The list is newest first, the reverse of the publishing order.
        assertEquals(List.of("寒假计算", "每日跳绳", "每日阅读"), titles());
        // The ended task shows its last day as 第7天/共7天, because endedBefore gave it seven days
        // ending yesterday.
        assertTrue(app.screen(), app.texts().containsAll(List.of("已结束", "去提醒", "今日已打卡 0/2人", "第1天/共7天", "第7天/共7天")));
        // The other teacher's name is 用户 plus the last four digits of their phone, followed by the
        // separator the list puts before the rest of the line.
        assertTrue(app.screen(), app.texts().stream().anyMatch(text -> text.startsWith("用户" + otherTeacherPhone.substring(7) + "  |  ")));

        app.click(R.id.id_title_right_first).click("我发布的");
        assertEquals(List.of("寒假计算", "每日阅读"), titles());
        app.click(R.id.id_title_right_first).click("已结束");
        assertEquals(List.of("寒假计算"), titles());
        app.click(R.id.id_title_right_first).click("进行中");
        assertEquals(List.of("每日跳绳", "每日阅读"), titles());

        // In the 进行中 list, position 1 is 每日阅读, since 每日跳绳 sits at 0.
        app.clickItem(R.id.rv_check, 1, R.id.iv_revoke);
        assertEquals("是否撤销打卡？", text(R.id.tv_content));
        app.click("撤销");
        assertEquals(List.of("每日跳绳"), titles());
        // Only 寒假计算 remains to the teacher, and revoking also removes the task's flow item and its
        // to-dos.
        assertEquals(1, tasksOf(teacherPhone).size());
        assertTrue(flowOf(reading).isEmpty());
        assertTrue(todosOf(reading).isEmpty());
    }

    @Test
    public void teachersToDoListsTheTaskWithNewCheckInsUntilItIsOpened() throws Exception {
        JSONObject task = publish(teacherPhone, "每日阅读", 7);
        checkIn(otherParentPhone, task, "读完了");
        // A check-in appends a to-do for the teacher after the two parents' ones.
        assertEquals(List.of(parentPhone, otherParentPhone, teacherPhone), todosOf(task));
        Users.loginBySms(app, teacherPhone);
        app.click(R.id.ll_to_do_list).click("打卡任务");
        assertTrue(app.screen(), app.current() instanceof CheckActivity);
        assertEquals(List.of("每日阅读"), titles());
        app.click("每日阅读");
        assertTrue(app.screen(), app.current() instanceof CheckTeacherDetailActivity);
        // Opening the detail removes the teacher's to-do again.
        assertEquals(List.of(parentPhone, otherParentPhone), todosOf(task));
    }

    @Test
    public void teacherDetailMarksTheTaskDaysAndShowsTheCheckInsOfTheDayPicked() throws Exception {
        // Days are replaced so the task runs yesterday, today and the day after tomorrow. The
        // detail then shows today as the second of three days.
        JSONObject task = publish(teacherPhone, "每日阅读", 3);
        Calendar yesterday = day(-1);
        task.put("days", List.of(date(yesterday), date(day(0)), date(day(2))));
        JSONObject old = new JSONObject();
        old.put("clockInId", task.get("id"));
        old.put("childrenId", childOf(parentPhone));
        old.put("content", "昨天读了");
        old.put("createTime", date(yesterday) + " 19:30:00");
        app.backend.store.clockInCommits.add(old);
        checkIn(otherParentPhone, task, "今天读了");
        Users.loginBySms(app, teacherPhone);
        app.click("打卡").click("每日阅读");
        assertTrue(app.screen(), app.texts().containsAll(List.of("每日阅读", "2/3天", "已打卡 1/2人", "提醒未打卡学生", "今天读了")));
        // The detail first lists only today's check-ins.
        assertTrue(app.screen(), !app.texts().contains("昨天读了"));

        CalendarView calendar = app.view(R.id.calendar_view);
        List<Calendar> days = List.of(yesterday, day(0), day(2));
        // The week view is expected to mark just those task days that fall in the current
        // Sunday-to-Saturday week, in the week's order.
        assertEquals(labels(days, weekStart(), 7), marked(calendar));
        app.click(R.id.iv_calendar_action);
        // The action button switches to the month view, whose six rows start on the Sunday on or
        // before the 1st.
        assertEquals(labels(days, monthStart(day(0)), 42), marked(calendar));

        tapDay(calendar, yesterday);
        assertTrue(app.screen(), app.texts().containsAll(List.of("昨天读了", "查看未打卡学生")));
        assertTrue(app.screen(), !app.texts().contains("今天读了"));
        // Day(1) is not a task day, and the check-ins of the day picked before stay listed.
        tapDay(calendar, day(1));
        assertTrue(app.screen(), app.texts().contains("昨天读了"));
    }

    @Test
    public void teacherPutsTheTaskOnTopSharesItAndSeesItsData() throws Exception {
        JSONObject task = publish(teacherPhone, "每日阅读", 7);
        checkIn(otherParentPhone, task, "读完了");
        Users.loginBySms(app, teacherPhone);
        app.click("打卡").click("每日阅读");
        app.click(R.id.iv_more).click("置顶");
        assertEquals(1, task.getIntValue("isTop"));
        assertEquals(1, flowOf(task).get(0).getIntValue("isTop"));
        app.click(R.id.iv_more).click("取消置顶");
        assertEquals(0, flowOf(task).get(0).getIntValue("isTop"));

        app.click(R.id.iv_share);
        assertTrue(app.screen(), app.texts().containsAll(List.of("微信", "朋友圈", "QQ", "QQ空间")));
        app.click("微信");
        // Robolectric has no WeChat app installed, so sharing ends in the app's toast.
        assertEquals("未安装微信", app.toast());

        app.click(R.id.tv_check_datas);
        assertTrue(app.screen(), app.current() instanceof CheckDataActivity);
        assertEquals(List.of("打卡天数：第1天/共7天", "今日打卡：1人", "累计打卡：1次"),
                List.of(text(R.id.tv_check_day), text(R.id.tv_check_people), text(R.id.tv_check_total)));
        String first = "孩子" + otherParentPhone.substring(7);
        String second = "孩子" + parentPhone.substring(7);
        List<String> texts = app.texts();
        // The child who checked in comes first, with 1 day, and the other follows with 0 days.
        assertTrue(app.screen(), texts.indexOf(first) < texts.indexOf(second) && texts.containsAll(List.of("已打卡1天", "已打卡0天")));
    }

    @Test
    public void teacherRemindsTheChildrenWhoHaveNotCheckedInAndCallsTheirParents() throws Exception {
        JSONObject task = publish(teacherPhone, "每日阅读", 7);
        checkIn(otherParentPhone, task, "读完了");
        Users.loginBySms(app, teacherPhone);
        app.click("打卡").click("去提醒");
        assertTrue(app.screen(), app.current() instanceof RemindStudentActivity);
        assertEquals(List.of("已打卡（1）", "未打卡（1）"), List.of(text(R.id.tv_check_num), text(R.id.tv_uncheck_num)));
        // The 未打卡 tab lists only the parent's child, so the reminder carries only that child's id.
        app.click(R.id.tv_uncheck_num).click(R.id.tv_remind);
        JSONObject reminder = app.backend.store.reminders.get(app.backend.store.reminders.size() - 1);
        assertEquals(teacherPhone, accountOf(reminder.getString("userId")));
        assertEquals(ServiceTypeUtil.PUNCH_IN, reminder.getIntValue("serviceType"));
        assertEquals(task.getLongValue("id"), reminder.getLongValue("serviceId"));
        assertEquals(List.of(childOf(parentPhone)), reminder.getJSONArray("childrenIdList").toJavaList(Long.class));

        // CALL_PHONE is granted before the call button is pressed. The dialog's 确定 then hands over
        // an ACTION_CALL intent, which AppDriver records in handedOver.
        shadowOf(AppDriver.application()).grantPermissions(Manifest.permission.CALL_PHONE);
        app.click(R.id.iv_call);
        assertEquals("要拨打用户" + parentPhone.substring(7) + "的电话吗？", text(R.id.tv_hint_title));
        app.click("确定");
        Intent call = app.handedOver.get(app.handedOver.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + parentPhone, call.getData().toString());
    }

    @Test
    public void parentChecksInNowWithTextAndPicturesAndSharesTheDay() throws Exception {
        JSONObject task = publish(teacherPhone, "每日阅读", 7);
        Users.loginBySms(app, parentPhone);
        app.click(R.id.ll_to_do_list).click("打卡任务");
        assertEquals(List.of("每日阅读"), titles());
        app.click("去打卡");
        assertTrue(app.screen(), app.current() instanceof CheckParentDetailActivity);
        assertTrue(app.screen(), app.texts().containsAll(List.of("1/7天", "我已坚持打卡0天", "立即打卡", "暂无打卡记录")));
        // Every weekday is a task day for 7 days from today, but only those in the current week
        // are drawn. If today is a Thursday, the expected labels are 今 and the next two days'
        // numbers.
        assertEquals(labels(List.of(day(0), day(1), day(2), day(3), day(4), day(5), day(6)), weekStart(), 7),
                marked(app.view(R.id.calendar_view)));

        app.click(R.id.tv_check_now);
        // Submitting with no text is refused before anything is stored.
        app.click("提交");
        assertEquals("请输入打卡心得", app.toast());
        app.type(R.id.et_content, "读完了第一章");
        app.click(R.id.iv_add_pictrue);
        pick(picture("a.jpg", new byte[]{1}), picture("b.jpg", new byte[]{2, 2}));
        app.click("提交");
        assertTrue(app.screen(), app.current() instanceof CheckParentDetailActivity);
        JSONObject commit = app.backend.store.clockInCommits.get(app.backend.store.clockInCommits.size() - 1);
        assertEquals(childOf(parentPhone), commit.getLongValue("childrenId"));
        assertEquals("读完了第一章", commit.getString("content"));
        String[] images = commit.getString("imageUrl").split(",");
        assertEquals(2, images.length);
        assertEquals(2, app.backend.store.files.get(images[1].substring(images[1].indexOf("/files/") + 7)).length);
        // After the check-in, the teacher gets a to-do, and the parent's own to-do is still there.
        assertEquals(List.of(parentPhone, otherParentPhone, teacherPhone), todosOf(task));
        // The flow item records committed children as strings of their ids.
        assertEquals(List.of(String.valueOf(childOf(parentPhone))), flowOf(task).get(0).getJSONArray("committedArrayList").toJavaList(String.class));

        String child = "孩子" + parentPhone.substring(7);
        assertTrue(app.screen(), app.texts().containsAll(List.of("已打卡", "我已坚持打卡1天", child, "读完了第一章")));
        assertTrue(app.screen(), app.texts().containsAll(List.of("已坚持打卡1天", "超过了100%的同学")));
        app.click("分享");
        assertTrue(app.screen(), app.texts().containsAll(List.of("微信", "朋友圈", "QQ", "QQ空间")));
        app.click("QQ");
        assertEquals("未安装QQ", app.toast());

        app.click(R.id.tv_check_datas);
        assertTrue(app.screen(), app.current() instanceof CheckDataActivity);
        assertEquals("累计打卡：1次", text(R.id.tv_check_total));
        back();
        back();
        // Two backs return to the to-do list of tasks, which is now empty because the child
        // checked in today.
        assertEquals(List.of(), titles());
        back();
        back();
        app.click("打卡");
        // The full list, opened from home, still has the task and marks it done.
        assertEquals(List.of("每日阅读"), titles());
        assertTrue(app.screen(), app.texts().contains("已打卡"));
    }

    @Test
    public void checkingInFromTheHomeFlowIsRefusedOnceTheChildCheckedInToday() throws Exception {
        JSONObject task = publish(teacherPhone, "每日阅读", 7);
        Users.loginBySms(app, parentPhone);
        ((RecyclerView) app.view(R.id.rcv_home)).scrollToPosition(2);
        // Scrolling to position 2 and settling lets the home list bind the check-in item before
        // its button is read.
        app.settle();
        assertEquals("去打卡", text(R.id.tv_message_remind));
        app.click(R.id.tv_message_remind);
        assertTrue(app.screen(), app.current() instanceof CheckParentDetailActivity);
        app.click(R.id.tv_check_now);
        // The check-in arrives from another device while the submit form is open. The app's own
        // submit is then refused and the form stays.
        checkIn(parentPhone, task, "在另一台手机上打了卡");
        app.type(R.id.et_content, "读完了").click("提交");
        assertEquals("今日已打卡", app.toast());
        assertTrue(app.screen(), app.current() instanceof SubmitCheckActivity);
    }

    @Test
    public void checkInItemOfTheHomeFlowOpensItsDetailAndIsPutOnTopOrRevokedThere() throws Exception {
        JSONObject task = publish(teacherPhone, "每日阅读", 7);
        Users.loginBySms(app, teacherPhone);
        // With periodList 1 to 7, the cycle reads from 七 (Sunday, 1) to 六 (Saturday, 7), and 剩余:6天
        // counts the days after today.
        assertTrue(app.screen(), app.texts().containsAll(List.of("每日阅读", "剩余:6天  周期:七/一/二/三/四/五/六", "今日2人未打卡", "去提醒")));
        app.click("每日阅读");
        assertTrue(app.screen(), app.current() instanceof CheckTeacherDetailActivity);
        back();

        // A long press on the revoke icon offers putting the item on top, while a plain click
        // below revokes it.
        app.longClick(R.id.iv_message_revoke);
        app.click("确认");
        assertEquals(1, task.getIntValue("isTop"));
        assertTrue(app.screen(), app.view(R.id.iv_message_topping).isShown());

        app.click(R.id.iv_message_revoke).click("确认");
        assertTrue(flowOf(task).isEmpty());
        assertTrue(app.screen(), !app.texts().contains("每日阅读"));
    }

    @Test
    public void aTaskWhoseDaysArePastShowsEndedToTheTeacherAndIsNotCountedAsGoingOn() throws Exception {
        publish(teacherPhone, "每日阅读", 7);
        endedBefore(publish(teacherPhone, "寒假计算", 7));
        Users.loginBySms(app, teacherPhone);
        assertTrue(app.screen(), app.texts().containsAll(List.of("寒假计算", "剩余:0天  周期:七/一/二/三/四/五/六", "已结束", "查看统计")));
        app.click(R.id.sc_home_to_do_list);
        // Row 0 of the to-do list counts only the task still running. The ended one is not
        // counted, and there is nothing left to check in (暂无).
        assertEquals(List.of("打卡任务", "1项打卡任务正在进行", "暂无"), app.texts(R.id.rv_todo, 0));
    }

    @Test
    public void theParentsToDosAreTheTasksGoingOnToCheckInTodayDayByDay() throws Exception {
        endedBefore(publish(teacherPhone, "寒假练字", 7));
        JSONObject sums = publish(teacherPhone, "口算天天练", 7);
        checkIn(parentPhone, sums, "算完了");
        // that check-in was yesterday, the task's first day
        JSONArray days = sums.getJSONArray("days");
        days.add(0, date(day(-1)));
        days.remove(days.size() - 1);
        app.backend.store.clockInCommits.get(app.backend.store.clockInCommits.size() - 1).put("createTime", date(day(-1)) + " 19:30:00");
        // This task is checked in today, so it counts as going on but not as waiting.
        checkIn(parentPhone, publish(teacherPhone, "晨读古诗", 7), "读完了");
        Users.loginBySms(app, parentPhone);
        assertEquals("1项", text(R.id.tv_news_number));
        app.click(R.id.sc_home_to_do_list);
        // Three tasks were published. The ended one is left out, and of the two going on only
        // 口算天天练 waits for today's check-in.
        assertEquals(List.of("打卡任务", "2项打卡任务正在进行", "1项待打卡"), app.texts(R.id.rv_todo, 0));
        app.clickItem(R.id.rv_todo, 0);
        assertEquals(List.of("口算天天练"), titles());
    }

    // ---- helpers

    /** A task the teacher published to the class through the stand-in, for every day of the week. */
    private JSONObject publish(String account, String title, int days) throws Exception {
        // Media fields are sent as empty strings, and periodList 1 to 7 makes every weekday a task
        // day.
        JSONObject body = new JSONObject();
        body.put("classIdList", List.of(grade.getLongValue("id")));
        body.put("title", title);
        body.put("content", title + "的任务");
        body.put("totalDay", days);
        body.put("periodList", List.of(1, 2, 3, 4, 5, 6, 7));
        body.put("isTop", 0);
        for (String key : new String[]{"imageUrl", "videoUrl", "audioUrl", "bgUrl", "link"}) {
            body.put(key, "");
        }
        api(account, "clockIn/teacherPublish", body);
        List<JSONObject> tasks = tasksOf(account);
        return tasks.get(tasks.size() - 1);
    }

    /** The task's days are over: it ran the days before today. */
    private static void endedBefore(JSONObject task) {
        // The days run from totalDay days ago up to yesterday: totalDay 3 gives day(-3), day(-2)
        // and day(-1).
        JSONArray days = new JSONArray();
        for (int i = task.getIntValue("totalDay"); i > 0; i--) {
            days.add(date(day(-i)));
        }
        task.put("days", days);
    }

    /** A parent checks the child in today through the stand-in. */
    private void checkIn(String parent, JSONObject task, String content) throws Exception {
        JSONObject body = new JSONObject();
        body.put("clockInId", task.get("id"));
        body.put("childrenId", childOf(parent));
        body.put("content", content);
        api(parent, "clockIn/parentCommit", body);
    }

    private static long childOf(String parent) {
        // This is the same rule as the child id in Users.add: 13810009012 gives 1810009012.
        return Long.parseLong("1" + parent.substring(2));
    }

    /** The titles of the check-in list, in order. */
    private List<String> titles() {
        List<String> titles = new ArrayList<>();
        // Titles come from the adapter's data rather than from views, so items not laid out still
        // count.
        for (CheckInfoBean item : ((CheckAdapter) ((RecyclerView) app.view(R.id.rv_check)).getAdapter()).getData()) {
            titles.add(item.getTitle());
        }
        return titles;
    }

    private static Calendar day(int fromToday) {
        // The offset keeps the current time of day, and comparisons go through date, which drops
        // it.
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, fromToday);
        return day;
    }

    private static String date(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(day.getTime());
    }

    /** The Sunday the week of today starts with, and the one the month's six weeks start with. */
    private static Calendar weekStart() {
        Calendar day = day(0);
        // Calendar.SUNDAY is 1, so a Wednesday (4) moves back 3 days.
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        return day;
    }

    private static Calendar monthStart(Calendar of) {
        Calendar day = (Calendar) of.clone();
        day.set(Calendar.DAY_OF_MONTH, 1);
        // From the 1st of the month, back to the Sunday on or before it. If the 1st is a Tuesday
        // (3), that is 2 days back.
        day.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - day.get(Calendar.DAY_OF_WEEK));
        return day;
    }

    /** The labels the calendar shows for those of the days among the cells from start on: 今 for today. */
    private static List<String> labels(List<Calendar> days, Calendar start, int cells) {
        List<String> labels = new ArrayList<>();
        Calendar cell = (Calendar) start.clone();
        for (int i = 0; i < cells; i++, cell.add(Calendar.DAY_OF_MONTH, 1)) {
            for (Calendar day : days) {
                if (date(day).equals(date(cell))) {
                    // Labels follow the order of the cells, not of the list given. Days outside
                    // the cells give none.
                    labels.add(date(day).equals(date(day(0))) ? "今" : String.valueOf(day.get(Calendar.DAY_OF_MONTH)));
                }
            }
        }
        return labels;
    }

    /** The days the calendar draws with a mark (a circle of the app's scheme colour) behind, in order. */
    private static List<String> marked(CalendarView calendar) {
        List<String> marked = new ArrayList<>();
        boolean[] mark = {false};
        calendar.draw(new Canvas() {
            @Override
            public void drawCircle(float cx, float cy, float radius, Paint paint) {
                // The flag is set by any circle of that colour drawn since the last text, and each
                // drawText clears it. So only the text drawn right after a marked circle is taken.
                mark[0] |= paint.getColor() == 0xFFF3F5F9;
            }

            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                if (mark[0]) {
                    marked.add(text);
                }
                mark[0] = false;
            }
        });
        return marked;
    }

    /** Taps a day in the month view, turned to the day's month first. */
    private void tapDay(CalendarView calendar, Calendar day) {
        String shown = day.get(Calendar.YEAR) + "年" + (day.get(Calendar.MONTH) + 1) + "月";
        // The month is turned at most twice, towards the past or the future by whether the day is
        // before now.
        for (int i = 0; i < 2 && !shown.equals(text(R.id.tv_calendar_month)); i++) {
            app.click(day.before(day(0)) ? R.id.iv_calendar_left : R.id.iv_calendar_right);
        }
        View month = calendar.getChildAt(1);
        // The cell index is the number of days since monthStart. Adding half a day before dividing
        // by a day in milliseconds rounds to the nearest day, so an hour moved by daylight saving
        // does not lose a day.
        int index = (int) ((day.getTimeInMillis() - monthStart(day).getTimeInMillis() + 43200000L) / 86400000L);
        float row = 48 * month.getResources().getDisplayMetrics().density;
        // Rows are taken as 48dp high. The tap goes to the centre of the cell: index 10 is column
        // 3 and row 1, so x is 3.5/7 and y is 1.5 rows over the view's height.
        tap(month, (index % 7 + 0.5f) / 7, (index / 7 + 0.5f) * row / month.getHeight());
    }

    private List<JSONObject> tasksOf(String account) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject task : app.backend.store.clockIns) {
            // Tasks are matched to the teacher through their teacherId, which is turned back into
            // a phone number.
            if (accountOf(task.getString("teacherId")).equals(account)) {
                list.add(task);
            }
        }
        return list;
    }

    private List<JSONObject> flowOf(JSONObject task) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : app.backend.store.flow) {
            // Flow items of other services can share the same serviceId, so the type is checked
            // too.
            if (item.getIntValue("serviceType") == ServiceTypeUtil.PUNCH_IN && item.getLongValue("serviceId") == task.getLongValue("id")) {
                list.add(item);
            }
        }
        return list;
    }

    /** The users who have the task still to do (or new check-ins of it to see). */
    private String accountOf(String userId) {
        // This throws NoSuchElementException if no user has the id.
        return app.backend.store.users.stream().filter(user -> user.getString("id").equals(userId)).findFirst().get().getString("account");
    }

    private List<String> todosOf(JSONObject task) {
        List<String> list = new ArrayList<>();
        for (JSONObject todo : app.backend.store.todos) {
            if (todo.getIntValue("serviceType") == ServiceTypeUtil.PUNCH_IN && todo.getLongValue("serviceId") == task.getLongValue("id")) {
                list.add(accountOf(todo.getString("userId")));
            }
        }
        return list;
    }

    private String text(int id) {
        return ((android.widget.TextView) app.view(id)).getText().toString();
    }

    /** Goes back from the screen on top. */
    private void back() {
        // Settling after finish resumes the screen below and delivers any result set before
        // finishing.
        app.current().finish();
        app.settle();
    }

    /** A picture the user has on the phone. */
    private static LocalMedia picture(String name, byte[] bytes) throws Exception {
        File file = new File(AppDriver.application().getCacheDir(), name);
        Files.write(file.toPath(), bytes);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The same path is set for both fields the media entity carries.
        media.setAndroidQToPath(file.getPath());
        media.setMimeType("image/jpeg");
        return media;
    }

    /** The picker on screen hands back what the user picked, as PictureSelector does. */
    private void pick(LocalMedia... media) {
        Activity picker = app.current();
        // The result has to be set before back() finishes the picker, or the opener gets none.
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        back();
    }

    /** A tap at a place of the view, given as a share of its width and height. */
    private void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        float px = view.getWidth() * x;
        float py = view.getHeight() * y;
        // Down and up at the same point 50 ms apart make a tap. The coordinates are relative to
        // the view.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, px, py, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, px, py, 0));
        app.settle();
    }

    private static int weekday(String day) throws Exception {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(day));
        return calendar.get(Calendar.DAY_OF_WEEK);
    }

    /** Calls the stand-in's API as the user's app would (signed in by SMS), and answers its data. */
    private Object api(String account, String path, Object body) throws Exception {
        JSONObject user = app.backend.store.users.stream().filter(kept -> kept.getString("account").equals(account)).findFirst().get();
        JSONObject answer = Users.api(app, user, path, body);
        // Any code other than 0 fails the test, with the whole answer as the message.
        assertEquals(answer.toString(), 0, answer.getIntValue("code"));
        return answer.get("data");
    }
}
