/*
 * Drives notices between one teacher and two parents of one class, checking both the screens and
 * the backend store's notices, home flow items, to-dos and reminders. Before each test a new
 * driver, the three users and the class are made, with accounts built from a static run counter.
 * login logs out, starts a new driver and signs in by SMS, so every change of user starts the app
 * again. Every tap first goes through later(), which clears the two double-click guards and
 * advances the main looper a second, so quick taps in a row are not taken as repeats.
 */
package com.altebex.education.ui.notice;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.dialog.AudioRecorderDialog;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.JumpInterceptor;
import com.altebex.education.util.ServiceTypeUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.DoubleUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Notices: a teacher posts them to classes, the parents read them and send receipts, the teacher follows who did,
 * puts them on top and revokes them; in the notice lists, their to-dos, the details and the home flow.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1200dp") // the home flow's items show below its header
public class NoticeTest {

    /**
     * Raised before each test so account() builds numbers no earlier test used.
     */
    private static int run;

    private AppDriver app;
    private JSONObject teacher;
    private JSONObject parent;
    private JSONObject otherParent;
    private JSONObject grade;

    @Before
    public void addUsers() throws Exception {
        app = new AppDriver();
        run++;
        teacher = Users.add(app, account(1), "TEACHER");
        parent = Users.add(app, account(2), "PARENT");
        otherParent = Users.add(app, account(3), "PARENT");
        grade = Users.addClass(app, teacher, "一年级一班");
        Users.join(app, grade, parent);
        Users.join(app, grade, otherParent);
    }

    private static String account(int n) {
        // Prefix 1360900, then run and n as two digits each: run 2, user 3 gives 13609000203.
        return String.format("1360900%02d%02d", run, n);
    }

    @Test
    public void postsANoticeWithAPictureAndAVoiceToTwoClasses() throws Exception {
        JSONObject second = Users.addClass(app, teacher, "一年级二班");
        login(teacher);
        tap("通知");
        tap(R.id.tv_post_notice);
        // The class page opens; both classes are ticked and back returns to the form.
        tap(R.id.rl_class);
        tap("一年级一班");
        tap("一年级二班");
        back();
        app.type(R.id.et_msg, "周五春游，请带好水壶");
        pickPicture();
        recordVoice();
        // Turning the receipt switch on asks every parent for a receipt.
        tap(R.id.swt_receipt);
        tap("发布");

        assertTrue(app.screen(), app.current() instanceof NoticeActivity);
        assertTrue(app.screen(), app.texts().contains("周五春游，请带好水壶"));
        List<JSONObject> notices = notices();
        // Posting to two classes stores one notice per class, in the order they were ticked.
        assertEquals(2, notices.size());
        assertEquals(grade.get("id"), notices.get(0).get("classId"));
        assertEquals(second.get("id"), notices.get(1).get("classId"));
        JSONObject notice = notices.get(0);
        // The receipt switch shows as onlineCommit 1; audioDuration 3 matches the three seconds
        // recorded.
        assertEquals(1, notice.getIntValue("onlineCommit"));
        assertEquals(3, notice.getIntValue("audioDuration"));
        // Both uploads must be held by the store under the path after /files/ in their url.
        assertTrue(notice.getString("imageUrl"), served(notice.getString("imageUrl")));
        assertTrue(notice.getString("audioUrl"), served(notice.getString("audioUrl")));
        assertEquals("周五春游，请带好水壶", flow(notice.getLongValue("id")).get(0).getString("content"));
        // Each parent of the class gets a to-do, in the order they joined.
        assertEquals(List.of(parent.getString("id"), otherParent.getString("id")), todoUsers(notice));

        // Position 1 holds the first class's notice, so the list puts the later-stored notice
        // first; its detail shows the picture and the 3 second voice.
        tapItem(R.id.rv_notice, 1, R.id.rl_content);
        assertTrue(app.screen(), app.texts().containsAll(List.of("一年级一班", "周五春游，请带好水壶", "3\"")));
        assertEquals(1, ((RecyclerView) app.view(R.id.rv_picture)).getAdapter().getItemCount());
    }

    @Test
    public void postingAsksForAClassAndForText() throws Exception {
        Users.addClass(app, teacher, "一年级二班");
        login(teacher);
        tap("通知");
        tap(R.id.tv_post_notice);
        app.type(R.id.et_msg, "周五春游");
        // The class is checked before the text: a message with no class gives the class toast.
        tap("发布");
        assertEquals("请选择接收班级", app.toast());

        tap(R.id.rl_class);
        tap("一年级二班");
        back();
        // Two spaces count as no text, so nothing is posted and the form stays open.
        app.type(R.id.et_msg, "  ");
        tap("发布");
        assertEquals("请输入发布的内容", app.toast());
        assertTrue(app.current() instanceof PostNoticeActivity);
        assertEquals(0, notices().size());
    }

    @Test
    public void teacherListShowsAllOrOwnNoticesAndRevokesOne() throws Exception {
        // A colleague joined to the class posts first, so the teacher's notice is the second
        // stored.
        JSONObject colleague = Users.add(app, account(4), "TEACHER");
        Users.join(app, grade, colleague);
        login(colleague);
        post("下午体检", false);
        login(teacher);
        post("周五春游", false);
        JSONObject trip = notices().get(1);
        restart();

        tap("通知");
        assertTrue(app.screen(), app.texts().containsAll(List.of("周五春游", "下午体检")));
        // With only the teacher's own notices shown, position 0 is the trip, and revoking it
        // deletes the notice and its flow items.
        filter("仅看我发布的");
        assertTrue(app.screen(), app.texts().contains("周五春游"));
        assertTrue(app.screen(), !app.texts().contains("下午体检"));
        tapItem(R.id.rv_notice, 0, R.id.iv_revoke);
        tap("撤销");
        assertTrue(app.screen(), !app.texts().contains("周五春游"));
        assertEquals(List.of("下午体检"), contents(notices()));
        assertTrue(flow(trip.getLongValue("id")).isEmpty());

        // Back on the home screen the revoked notice is gone and the colleague's still shows.
        back();
        assertTrue(app.screen(), app.texts().contains("下午体检") && !app.texts().contains("周五春游"));
    }

    @Test
    public void parentListReadsAndFiltersReadAndUnread() throws Exception {
        login(teacher);
        post("周五春游", false);
        post("下午体检", true);
        // The first notice, posted without a receipt.
        JSONObject trip = notices().get(0);
        login(parent);
        tap("通知");
        // The receipt notice offers a receipt action and the other a read action; the plain
        // notice, posted earlier, sits at position 1.
        assertTrue(app.screen(), app.texts().containsAll(List.of("下午体检", "回执", "周五春游", "阅")));
        tapItem(R.id.rv_notice, 1, R.id.tv_message_un_action);
        assertTrue(app.screen(), app.texts().contains("已阅"));
        // readList holds child ids, not parent ids.
        assertEquals(List.of(child(parent)), trip.getJSONArray("readList").toJavaList(Long.class));

        filter("未读");
        assertTrue(app.screen(), app.texts().contains("下午体检") && !app.texts().contains("周五春游"));
        filter("已读");
        assertTrue(app.screen(), app.texts().contains("周五春游") && !app.texts().contains("下午体检"));
    }

    @Test
    public void toDoListsTakeTheParentsReceiptToTheTeacher() throws Exception {
        login(teacher);
        post("下午体检", true);
        JSONObject notice = notices().get(0);
        login(parent);
        // Opens the home to-do list, then its notice tab.
        tap(R.id.sc_home_to_do_list);
        tap("通知");
        assertTrue(app.screen(), app.texts().containsAll(List.of("下午体检", "回执")));
        tapItem(R.id.rv_notice, 0, R.id.tv_message_un_action);
        assertTrue(app.screen(), app.texts().contains("已回执"));
        assertEquals(List.of(child(parent)), notice.getJSONArray("committedList").toJavaList(Long.class));
        // The parent's to-do goes and the teacher gets one to follow up, after the other parent's.
        assertEquals(List.of(otherParent.getString("id"), teacher.getString("id")), todoUsers(notice));

        login(teacher);
        tap(R.id.sc_home_to_do_list);
        tap("通知");
        // 1/2 means one of the class's two children has answered.
        assertTrue(app.screen(), app.texts().containsAll(List.of("下午体检", "1/2")));
        tapItem(R.id.rv_notice, 0, R.id.rl_content);
        assertTrue(app.screen(), app.current() instanceof NoticeDetailTeacherActivity);
        // Opening the detail removes the teacher's to-do, so back leaves the notice out of the
        // to-do list.
        assertEquals(List.of(otherParent.getString("id")), todoUsers(notice));
        back();
        assertTrue(app.screen(), !app.texts().contains("下午体检"));
    }

    @Test
    public void teacherDetailGoesOnTopAndShowsWhoReadAndRemindsTheOthers() throws Exception {
        login(teacher);
        post("下午体检", true);
        JSONObject notice = notices().get(0);
        login(parent);
        tap("通知");
        tapItem(R.id.rv_notice, 0, R.id.tv_message_un_action);
        login(teacher);
        tap("通知");
        tapItem(R.id.rv_notice, 0, R.id.rl_content);
        assertTrue(app.screen(), app.texts().containsAll(List.of("下午体检", "1/2")));

        // The first view in the title's right-hand area opens the detail's menu.
        tapTitle(R.id.ll_right, 0);
        tap("置顶");
        assertEquals(1, notice.getIntValue("isTop"));
        // Going on top marks both the notice and its flow item.
        assertEquals(1, flow(notice.getLongValue("id")).get(0).getIntValue("isTop"));

        tap(R.id.tv_remind);
        assertTrue(app.screen(), app.current() instanceof CheckNoticeActivity);
        // One child read and answered and one did neither, so each count is 1.
        assertTrue(app.screen(), app.texts().containsAll(List.of("已阅（1）", "未阅（1）", "已回执（1）", "未回执（1）")));
        tap(R.id.tv_remind);
        // Reminding from the check page stores a reminder naming only the child who has not acted.
        JSONObject reminder = app.backend.store.reminders.get(app.backend.store.reminders.size() - 1);
        assertEquals(notice.getLongValue("id"), reminder.getLongValue("serviceId"));
        assertEquals(List.of(child(otherParent)), reminder.getJSONArray("childrenIdList").toJavaList(Long.class));

        tap(R.id.tv_unread_num);
        tapItem(R.id.rv_check_unread, 0, R.id.iv_call);
        // The call permission is granted before the dialog is confirmed, so confirming starts an
        // ACTION_CALL to the other parent's account number.
        shadowOf(AppDriver.application()).grantPermissions(Manifest.permission.CALL_PHONE);
        later();
        app.view(R.id.tv_confirm).performClick(); // hands the call to the dialler
        Intent call = shadowOf(AppDriver.application()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:" + otherParent.getString("account"), call.getDataString());
    }

    @Test
    public void parentDetailIsReadOnOpeningAndTakesTheReceiptOnce() throws Exception {
        login(teacher);
        post("下午体检", true);
        JSONObject notice = notices().get(0);
        login(parent);
        tap("通知");
        tapItem(R.id.rv_notice, 0, R.id.rl_content);
        assertTrue(app.screen(), app.current() instanceof NoticeDetialParentActivity);
        assertTrue(app.screen(), app.texts().containsAll(List.of("下午体检", "提交回执")));
        // Merely opening the detail puts the child into readList and shows the read toast.
        assertEquals(List.of(child(parent)), notice.getJSONArray("readList").toJavaList(Long.class));
        assertEquals("已阅读", app.toast());
        tap("提交回执");
        assertEquals(List.of(child(parent)), notice.getJSONArray("committedList").toJavaList(Long.class));
        // After the receipt the detail closes back to the notice list.
        assertTrue(app.screen(), app.current() instanceof NoticeActivity);
        assertTrue(app.screen(), app.texts().contains("已回执"));

        back();
        tapItem(R.id.rcv_home, 2, R.id.tv_message_remind); // the home flow shows it still to answer
        // A second receipt is refused with a toast.
        assertEquals("已回执，请勿重复提交", app.toast());

        login(teacher);
        tap("通知");
        assertTrue(app.screen(), app.texts().contains("1/2"));
        tapItem(R.id.rv_notice, 0, R.id.rl_content);
        // The teacher's list and detail both count one receipt out of two.
        assertTrue(app.screen(), app.texts().containsAll(List.of("1/2", "回执")));
    }

    @Test
    public void teacherFlowItemOpensGoesOnTopAndIsRevoked() throws Exception {
        login(teacher);
        post("周五春游", false);
        JSONObject notice = notices().get(0);
        restart();

        RecyclerView flow = app.view(R.id.rcv_home);
        // Position 2 is the notice below the flow header; long-pressing and confirming puts it on
        // top, and it then shows at position 1 with its top mark.
        longClick(flow, 2);
        tap("确认");
        assertEquals(1, notice.getIntValue("isTop"));
        assertTrue(item(flow, 1).findViewById(R.id.iv_message_topping).isShown());
        // Tapping the top mark and confirming takes it off top again.
        tapItem(R.id.rcv_home, 1, R.id.iv_message_topping);
        tap("确认");
        assertEquals(0, notice.getIntValue("isTop"));

        tap("周五春游");
        assertTrue(app.screen(), app.current() instanceof NoticeDetailTeacherActivity);
        // No child has answered yet, so the detail shows 0/2.
        assertTrue(app.screen(), app.texts().containsAll(List.of("周五春游", "0/2")));
        back();
        // Revoking from the flow deletes the notice and its flow items.
        tapItem(R.id.rcv_home, 2, R.id.iv_message_revoke);
        tap("确认");
        assertTrue(app.screen(), !app.texts().contains("周五春游"));
        assertEquals(0, notices().size());
        assertTrue(flow(notice.getLongValue("id")).isEmpty());
    }

    @Test
    public void parentFlowItemsAreReadAndAnswered() throws Exception {
        login(teacher);
        post("周五春游", false);
        post("下午体检", true);
        List<JSONObject> notices = notices();
        login(parent);
        // Neither notice is answered yet: the receipt notice, at position 2, asks for a receipt
        // and the earlier one, at 3, shows unread.
        assertTrue(app.screen(), app.texts().containsAll(List.of("下午体检", "去回执", "周五春游", "未阅")));
        tapItem(R.id.rcv_home, 3, R.id.tv_message_unread);
        tapItem(R.id.rcv_home, 2, R.id.tv_message_remind);
        // Reading fills the first notice's readList and answering fills the second's
        // committedList.
        assertEquals(List.of(child(parent)), notices.get(0).getJSONArray("readList").toJavaList(Long.class));
        assertEquals(List.of(child(parent)), notices.get(1).getJSONArray("committedList").toJavaList(Long.class));
        assertTrue(app.screen(), app.texts().containsAll(List.of("已回执", "已阅")));

        tap("周五春游");
        assertTrue(app.screen(), app.current() instanceof NoticeDetialParentActivity);
        assertTrue(app.screen(), app.texts().contains("周五春游"));
    }

    /** Starts the app afresh and logs in as the user. */
    private void login(JSONObject user) throws Exception {
        // Logging out first makes the new driver start at login instead of on the last user's main
        // screen.
        AccountHelper.getInstance().logout();
        restart();
        Users.loginBySms(app, user.getString("account"));
        assertTrue(app.screen(), app.current() instanceof MainActivity);
    }

    /** Starts the app again, as the user who signed in last. */
    private void restart() throws Exception {
        app = new AppDriver();
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
        AccountHelper.getInstance().setShowHomeParentGuide(false);
        // Launching here lands as the last signed-in user, or at login after logout.
        app.launch();
    }

    /** Posts a notice to the teacher's one class, from the notice list. */
    private void post(String text, boolean receipt) throws Exception {
        // Starts and ends on the home screen: publishing returns to the notice list and back
        // leaves it, so calls can follow one another.
        tap("通知");
        tap(R.id.tv_post_notice);
        app.type(R.id.et_msg, text);
        if (receipt) {
            tap(R.id.swt_receipt);
        }
        tap("发布");
        back();
    }

    private void pickPicture() throws Exception {
        // The posting activity is kept before the click, since the picker's result must be
        // delivered back to it.
        Activity post = app.current();
        later();
        app.view(R.id.iv_add_pictrue).performClick();
        Intent picker = shadowOf(AppDriver.application()).getNextStartedActivity();
        File file = new File(AppDriver.application().getCacheDir(), "trip.jpg");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The path and the Android Q path both point at the written file.
        media.setAndroidQToPath(file.getPath());
        media.setMimeType("image/jpeg");
        // The started picker intent is answered with RESULT_OK and one picture.
        shadowOf(post).receiveResult(picker, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        app.settle();
    }

    /** Records three seconds of voice; the test writes what the microphone would. */
    private void recordVoice() throws Exception {
        shadowOf(AppDriver.application()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.READ_EXTERNAL_STORAGE);
        tap(R.id.iv_add_voice);
        tap(R.id.iv_action);
        // Thirty 100 ms steps advance the looper three seconds, the duration later stored on the
        // notice.
        for (int tick = 0; tick < 30; tick++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // The file path comes from the dialog singleton's private field, so the bytes land in the
        // file the dialog recorded into.
        Field recording = AudioRecorderDialog.class.getDeclaredField("currentAudioFile");
        recording.setAccessible(true);
        Files.write(Paths.get((String) recording.get(AudioRecorderDialog.getInstance())), new byte[]{4, 5, 6});
        // app.click is used directly, since tap would run later() first and advance the looper
        // another second.
        app.click(R.id.iv_action);
        tap(R.id.tv_confirm);
    }

    private void filter(String option) throws Exception {
        tapTitle(R.id.ll_right, 0);
        tap(option);
    }

    private void tapTitle(int side, int index) throws Exception {
        later();
        ((ViewGroup) app.view(side)).getChildAt(index).performClick();
        app.settle();
    }

    private void back() throws Exception {
        later();
        app.current().onBackPressed();
        app.settle();
    }

    private void tap(int id) throws Exception {
        later();
        app.click(id);
    }

    private void tapItem(int list, int position, int id) throws Exception {
        later();
        app.clickItem(list, position, id);
    }

    private void tap(String text) throws Exception {
        later();
        app.click(text);
    }

    /** The user taps at a human pace: a second later, and not as a double click (for either guard of the app). */
    private void later() throws Exception {
        // Resets PictureSelector's static last click time and the interceptor's last id to 0, so
        // neither guard sees the next click as a repeat.
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.set(null, 0L);
        Field lastId = JumpInterceptor.class.getDeclaredField("lastId");
        lastId.setAccessible(true);
        lastId.set(JumpInterceptor.getInstance(), 0L);
        // A second of looper time lets posted work and delays finish before the tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        app.settle();
    }

    private void longClick(RecyclerView list, int position) throws Exception {
        later();
        item(list, position).performLongClick();
        app.settle();
    }

    private static View item(RecyclerView list, int position) {
        // Only laid-out positions have a view holder; any other position gives null and the call
        // throws.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The notices of the test's class, oldest first. */
    private List<JSONObject> notices() {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject notice : app.backend.store.notices) {
            // Keeps notices of the class or posted by the teacher, in store order, so a
            // colleague's notice to the class is included.
            if (notice.getLongValue("classId") == grade.getLongValue("id") || notice.getString("teacherId").equals(teacher.getString("id"))) {
                list.add(notice);
            }
        }
        return list;
    }

    private static List<String> contents(List<JSONObject> notices) {
        List<String> list = new ArrayList<>();
        for (JSONObject notice : notices) {
            list.add(notice.getString("content"));
        }
        return list;
    }

    /** The notice's items in the home flow. */
    private List<JSONObject> flow(long noticeId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : app.backend.store.flow) {
            // Only items of the notice service type with this notice's id.
            if (item.getIntValue("serviceType") == ServiceTypeUtil.NOTICE && item.getLongValue("serviceId") == noticeId) {
                list.add(item);
            }
        }
        return list;
    }

    /** Whether the stand-in holds the uploaded file of this address. */
    private boolean served(String url) {
        // Strips everything up to and including /files/, so …/files/upload/a.jpg is looked up as
        // upload/a.jpg; a url without /files/ gives indexOf -1, so the key starts at character 6.
        return app.backend.store.files.containsKey(url.substring(url.indexOf("/files/") + "/files/".length()));
    }

    /** Who has the notice still to do. */
    private List<String> todoUsers(JSONObject notice) {
        List<String> list = new ArrayList<>();
        for (JSONObject todo : app.backend.store.todos) {
            // Only to-dos of the notice service type for this notice, in store order.
            if (todo.getIntValue("serviceType") == ServiceTypeUtil.NOTICE && todo.getLongValue("serviceId") == notice.getLongValue("id")) {
                list.add(todo.getString("userId"));
            }
        }
        return list;
    }

    private static Long child(JSONObject parent) {
        // The id of the parent's first child, the form the read and committed lists hold.
        return parent.getJSONArray("children").getJSONObject(0).getLong("id");
    }
}
