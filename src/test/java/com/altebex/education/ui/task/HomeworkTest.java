/*
 * Drives the homework screens under Robolectric for teachers and parents. setUp puts a teacher and
 * a parent in one class and launches the app. Helpers publish, hand in and cancel homework as
 * requests from those users, while other helpers read the AppDriver's backend store: homeworks,
 * flow items, to-dos, commits, reminders and uploaded files. Device input is simulated. Picked
 * media are queued as the picker's result before the tap that opens it, and a recording is timed
 * by moving the main looper on and then filled with known bytes. Tests tap through lists, details,
 * the to-do list and the home flow and compare screen texts with those records.
 */
package com.altebex.education.ui.task;

import android.Manifest;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.dialog.AudioRecorderDialog;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.ui.task.fragment.CheckTaskPagerAdapter;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.ServiceTypeUtil;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Homework from the start: a teacher posts it, the lists, to-dos and details of teachers and parents, hand-ins,
 * who read or handed in and reminders, and the homework items of the home flow.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeworkTest {

    /**
     * Static, so numbers keep rising across tests in the JVM; the first user is 13800008800.
     */
    private static int nextAccount = 8800;

    private AppDriver app;
    private JSONObject teacher;
    private JSONObject parent;
    private JSONObject grade;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        teacher = user("TEACHER");
        parent = user("PARENT");
        grade = Users.addClass(app, teacher, "三年级一班");
        Users.join(app, grade, parent);
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
        AccountHelper.getInstance().setShowHomeParentGuide(false);
        app.launch();
    }

    private JSONObject user(String type) {
        return Users.add(app, "1380000" + nextAccount++, type);
    }

    /**
     * The child id as a string; where the store holds numbers, callers compare with Long.valueOf
     * of it.
     */
    private String child(JSONObject parent) {
        return parent.getJSONArray("children").getJSONObject(0).getString("id");
    }

    private String childName(JSONObject parent) {
        return parent.getJSONArray("children").getJSONObject(0).getString("realName");
    }

    // ---- what other phones do: the requests that the app makes, from another user signed in by SMS

    private Object api(JSONObject user, String path, JSONObject body) throws Exception {
        return Users.api(app, user, path, body).get("data");
    }

    /** The teacher (or another) publishes homework to the class, as PostTaskActivity does. */
    private long publish(JSONObject by, String content, int onlineCommit, String imageUrl, String audioUrl) throws Exception {
        // The body mirrors the screen's request; only classes, content, online hand-in and media
        // vary between calls.
        JSONObject input = new JSONObject();
        input.put("classIdList", Arrays.asList(grade.getLongValue("id")));
        input.put("content", content);
        input.put("onlineCommit", onlineCommit);
        input.put("isTop", 0);
        input.put("link", "www.example.com/lesson3");
        input.put("imageUrl", imageUrl);
        input.put("audioUrl", audioUrl);
        // The duration is 0 without audio and 5 with it, which the teacher detail shows as 5".
        input.put("audioDuration", audioUrl.isEmpty() ? 0 : 5);
        input.put("videoUrl", "");
        input.put("bgUrl", "");
        // The new homework's id comes from the data field of the response.
        return ((JSONObject) api(by, "homework/publish", input)).getLongValue("homeworkId");
    }

    private long publish(String content, int onlineCommit) throws Exception {
        return publish(teacher, content, onlineCommit, "", "");
    }

    /** A parent hands the homework in for the child, as SubmitTaskActivity does. */
    private void handIn(JSONObject parent, long homeworkId, String content) throws Exception {
        JSONObject input = new JSONObject();
        input.put("homeworkId", homeworkId);
        input.put("childrenId", child(parent));
        input.put("content", content);
        input.put("imageUrl", "http://127.0.0.1/files/c.jpg");
        input.put("audioUrl", "");
        input.put("videoUrl", "");
        input.put("bgUrl", "");
        api(parent, "homework/custodian-commit-homework", input);
    }

    // ---- the stand-in's records

    /** This test's teacher's homework of this content. */
    private JSONObject homework(String content) {
        // Returns the first homework of this teacher with exactly this content. It gives null once
        // the homework is revoked, or if it was never stored, which the tests assert.
        for (JSONObject homework : app.backend.store.homeworks) {
            if (content.equals(homework.getString("content")) && teacher.getString("id").equals(homework.getString("teacherId"))) {
                return homework;
            }
        }
        return null;
    }

    private List<JSONObject> flowOf(long homeworkId) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : app.backend.store.flow) {
            // One flow item is kept per class the homework went to; the posting test finds two for
            // two classes.
            if (item.getIntValue("serviceType") == ServiceTypeUtil.HOMEWORK && item.getLongValue("serviceId") == homeworkId) {
                items.add(item);
            }
        }
        return items;
    }

    private boolean hasTodo(long homeworkId, JSONObject user) {
        for (JSONObject todo : app.backend.store.todos) {
            // Matches the service id only, not the service type, together with the user's id.
            if (todo.getLongValue("serviceId") == homeworkId && user.getString("id").equals(todo.getString("userId"))) {
                return true;
            }
        }
        return false;
    }

    /** The bytes the stand-in serves at a file's address. */
    private String served(String url) {
        return new String(app.backend.store.files.get(url.substring(url.indexOf("/files/") + "/files/".length())));
    }

    // ---- what the user's hands and the phone's devices do

    /** The picker hands back files that the test wrote, as PictureSelector gives them on Android 10 and later. */
    private void pick(LocalMedia... media) {
        // Registers the result for the picker's activity ahead of time, so it must come before the
        // tap that opens the picker.
        app.answer(PictureSelectorActivity.class.getName(), PictureSelector.putIntentResult(new ArrayList<>(Arrays.asList(media))));
    }

    private static LocalMedia media(String name, String mimeType) throws Exception {
        // The file goes in the app's external files directory and holds "bytes of " plus its name,
        // which served() later checks.
        File file = new File(AppDriver.application().getExternalFilesDir(null), name);
        Files.write(file.toPath(), ("bytes of " + name).getBytes());
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setAndroidQToPath(file.getPath());
        media.setMimeType(mimeType);
        return media;
    }

    /** Records a voice of some seconds in the recorder dialog; the microphone's bytes go to the recorder's file. */
    private void recordVoice(int seconds) throws Exception {
        // Grants the recording and storage permissions first so the dialog can start.
        shadowOf(AppDriver.application()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.WAKE_LOCK, Manifest.permission.READ_EXTERNAL_STORAGE);
        app.click(R.id.iv_add_voice).click(R.id.iv_action);
        // Ten 100 ms steps per second let the dialog's timers run; 3 seconds gives the 3" label.
        for (int tenth = 0; tenth < seconds * 10; tenth++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        app.click(R.id.iv_action);
        // No microphone input reaches the dialog, so its private currentAudioFile is read by
        // reflection on the singleton. "voice" is written there before confirming, giving the
        // upload known bytes.
        Field file = AudioRecorderDialog.class.getDeclaredField("currentAudioFile");
        file.setAccessible(true);
        Files.write(new File((String) file.get(AudioRecorderDialog.getInstance())).toPath(), "voice".getBytes());
        app.click(R.id.tv_confirm);
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    /** The home flow's item of this content, scrolled to. */
    private View flowItem(String content) {
        RecyclerView flow = app.view(R.id.rcv_home);
        for (int i = 0; i < flow.getAdapter().getItemCount(); i++) {
            flow.scrollToPosition(i);
            app.settle();
            RecyclerView.ViewHolder holder = flow.findViewHolderForAdapterPosition(i);
            // Positions are scrolled to one by one, as only laid-out positions have holders.
            // Returns null when no item has exactly this content, which the revoke test relies on.
            TextView text = holder == null ? null : holder.itemView.findViewById(R.id.tv_message_content);
            if (text != null && content.contentEquals(text.getText())) {
                return holder.itemView;
            }
        }
        return null;
    }

    /** A tap on a view of a list, a moment after the last one (the home flow ignores taps on a view 0.5 s apart). */
    private void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performClick();
        app.settle();
    }

    private void longPress(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        view.performLongClick();
        app.settle();
    }

    private View page(int index) {
        // The fragment's view from the pager; the tests use index 0 for the read page and index 1
        // for the hand-in page.
        return ((CheckTaskPagerAdapter) ((ViewPager) app.view(R.id.vp_check_task)).getAdapter()).getItem(index).getView();
    }

    // ---- post homework (teacher)

    @Test
    public void teacherPostsHomeworkWithPicturesAndVoiceToTheClassesChosen() throws Exception {
        // A second class with its own parent. Both classes are chosen, and back closes the
        // chooser.
        JSONObject parent2 = user("PARENT");
        JSONObject grade2 = Users.addClass(app, teacher, "三年级二班");
        Users.join(app, grade2, parent2);
        Users.loginBySms(app, teacher.getString("account"));
        app.click("作业").click(R.id.tv_post_task);
        app.click(R.id.rl_class).click("三年级一班").click("三年级二班");
        app.current().onBackPressed();
        app.settle().type(R.id.et_msg, "背诵第三课");
        pick(media("a.jpg", "image/jpeg"), media("b.jpg", "image/jpeg"));
        // The picker's result is queued before the tap.
        app.click(R.id.iv_add_pictrue);
        recordVoice(3);
        assertEquals("3\"", text(R.id.tv_voice));
        // swt_parent turns on online hand-in, stored as onlineCommit 1.
        app.click(R.id.swt_parent).click("发布");

        assertTrue(app.screen(), app.current() instanceof TaskActivity);
        // TaskActivity lists one item per class, each counting its own single parent: 0/1.
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("三年级一班|" + teacher.getString("name") + "|刚刚",
                "三年级二班|" + teacher.getString("name") + "|刚刚", "提交情况  0/1", "分享到微信")));
        JSONObject homework = homework("背诵第三课");
        assertEquals(Arrays.asList(grade.getLong("id"), grade2.getLong("id")), homework.getJSONArray("classIds").toJavaList(Long.class));
        assertEquals(1, homework.getIntValue("onlineCommit"));
        String[] images = homework.getString("imageUrl").split(",");
        assertEquals("bytes of a.jpg", served(images[0]));
        assertEquals("bytes of b.jpg", served(images[1]));
        assertEquals("voice", served(homework.getString("audioUrl")));
        assertEquals(3, homework.getIntValue("audioDuration"));
        // One flow item per class, and a to-do for each class's parent.
        assertEquals(2, flowOf(homework.getLongValue("id")).size());
        assertTrue(hasTodo(homework.getLongValue("id"), parent));
        assertTrue(hasTodo(homework.getLongValue("id"), parent2));
    }

    @Test
    public void teacherPostsAVideoWithItsFirstFrame() throws Exception {
        Users.loginBySms(app, teacher.getString("account"));
        app.click("作业").click(R.id.tv_post_task).type(R.id.et_msg, "看视频");
        LocalMedia video = media("v.mp4", "video/mp4");
        // what the phone's decoder reads from the video: its size, length and the frame in the middle
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
        ShadowMediaMetadataRetriever.addMetadata(video.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "2000");
        // The frame sits at 1,000,000 µs, that is 1 s into the 2000 ms video.
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 1000000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        pick(video);
        app.click(R.id.iv_add_video);
        app.click(R.id.iv_add_link).type(R.id.et_link, "www.example.com/video").click("确定");
        app.click("发布");

        assertTrue(app.screen(), app.texts().contains("看视频"));
        JSONObject homework = homework("看视频");
        assertEquals("bytes of v.mp4", served(homework.getString("videoUrl")));
        // The frame is uploaded as a picture whose address ends in _1.jpg. hasAv comes out as 2
        // for a video, and the flow item carries the same bgUrl.
        assertTrue(homework.getString("bgUrl").endsWith("_1.jpg"));
        assertNotNull(served(homework.getString("bgUrl")));
        assertEquals(2, homework.getIntValue("hasAv"));
        assertEquals("www.example.com/video", homework.getString("link"));
        assertEquals(homework.getString("bgUrl"), flowOf(homework.getLongValue("id")).get(0).getString("bgUrl"));
    }

    @Test
    public void postingAsksForAClassAndAText() throws Exception {
        JSONObject grade2 = Users.addClass(app, teacher, "三年级二班");
        Users.loginBySms(app, teacher.getString("account"));
        app.click("作业").click(R.id.tv_post_task);
        // The class is checked before the text.
        app.click("发布");
        assertEquals("请选择接收班级", app.toast());
        app.click(R.id.rl_class).click("三年级二班");
        app.current().onBackPressed();
        app.settle().click("发布");
        assertEquals("请输入要发布的内容", app.toast());
        assertTrue(app.current() instanceof PostTaskActivity);
        // Neither refusal stored any homework for this teacher.
        assertTrue(app.backend.store.homeworks.stream().noneMatch(homework -> teacher.getString("id").equals(homework.getString("teacherId"))));

        // the stand-in refuses a class the teacher has left meanwhile
        synchronized (app.backend.store) {
            grade2.getJSONArray("memberIds").remove(teacher.getString("id"));
        }
        // The text is given now, so the request reaches the backend and is refused there.
        app.type(R.id.et_msg, "背诵第三课").click("发布");
        assertEquals("班级不存在", app.toast());
        assertNull(homework("背诵第三课"));
    }

    // ---- homework lists

    @Test
    public void teacherListFiltersToOwnHomeworkAndRevokesOne() throws Exception {
        JSONObject colleague = user("TEACHER");
        Users.join(app, grade, colleague);
        long own = publish("读课文", 0);
        publish(colleague, "做练习", 0, "", "");
        Users.loginBySms(app, teacher.getString("account"));
        app.click("作业");
        // The list shows every homework of the class, the colleague's too, each at 0/1.
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("读课文", "做练习", "0/1")));

        app.click(R.id.id_title_right_first).click("仅看我发布的");
        assertTrue(app.screen(), app.texts().contains("读课文"));
        assertFalse(app.screen(), app.texts().contains("做练习"));
        // Revoking the teacher's own item removes the homework, its flow items and the parent's
        // to-do.
        app.clickItem(R.id.rv_task, 0, R.id.iv_revoke).click("撤销");
        assertFalse(app.screen(), app.texts().contains("读课文"));
        assertNull(homework("读课文"));
        assertTrue(flowOf(own).isEmpty());
        assertFalse(hasTodo(own, parent));
    }

    @Test
    public void teacherListOpenedFromAClassShowsOnlyThatClassesHomework() throws Exception {
        JSONObject grade2 = Users.addClass(app, teacher, "三年级二班");
        publish("读课文", 0);
        // A minimal publish body with only the class and the content, for the second class.
        JSONObject input = new JSONObject();
        input.put("classIdList", Arrays.asList(grade2.getLongValue("id")));
        input.put("content", "做练习");
        api(teacher, "homework/publish", input);
        Users.loginBySms(app, teacher.getString("account"));
        app.click(R.id.iv_home_class_manager).click("三年级一班").click("作业");
        assertTrue(app.screen(), app.current() instanceof TaskActivity);
        assertTrue(app.screen(), app.texts().contains("读课文"));
        assertFalse(app.screen(), app.texts().contains("做练习"));
    }

    @Test
    public void eachClassItemOfTheTeachersListCountsOnlyItsOwnChildren() throws Exception {
        JSONObject grade2 = Users.addClass(app, teacher, "三年级二班");
        Users.join(app, grade2, user("PARENT"));
        Users.loginBySms(app, teacher.getString("account"));
        // Posted through the screens to both classes with online hand-in; only the first class's
        // parent hands in.
        app.click("作业").click(R.id.tv_post_task).click(R.id.rl_class).click("三年级一班").click("三年级二班");
        app.current().onBackPressed();
        app.settle().type(R.id.et_msg, "写作文").click(R.id.swt_parent).click("发布");
        handIn(parent, homework("写作文").getLongValue("id"), "写好了");
        // A dialog is open after posting; it is dismissed and the post screen finished to get back
        // home.
        app.dialog().dismiss();
        app.current().finish();
        app.settle().click("作业");
        // Texts as asserted: the second class's item at 0/1, then the first class's at 1/1 with
        // the hand-in.
        assertEquals(Arrays.asList("作业", "写作文", "三年级二班|" + teacher.getString("name") + "|刚刚", "提交情况  0/1", "0/1",
                "写作文", "三年级一班|" + teacher.getString("name") + "|刚刚", "提交情况  1/1", "1/1", "发布作业"), app.texts());
    }

    @Test
    public void parentListMarksReadAndFiltersWhatIsToHandIn() throws Exception {
        long read = publish("读课文", 0);
        long handIn = publish("写作文", 1);
        long revoked = publish("抄生字", 0);
        Users.loginBySms(app, parent.getString("account"));
        app.click("作业");
        // Newest first. Homework without online hand-in offers 标记已读, and the one with it shows
        // 未提交.
        assertEquals(Arrays.asList("作业", "抄生字", "三年级一班|" + teacher.getString("name") + "|刚刚", "标记已读", "写作文",
                "三年级一班|" + teacher.getString("name") + "|刚刚", "未提交", "读课文", "三年级一班|" + teacher.getString("name") + "|刚刚", "标记已读"), app.texts());

        // Position 2 is the oldest, 读课文. Marking it read records the child in readList and in the
        // flow item's readArrayList and removes the parent's to-do. The hand-in homework's to-do
        // stays.
        app.clickItem(R.id.rv_task, 2, R.id.tv_message_unread);
        assertEquals("已读", ((TextView) ((RecyclerView) app.view(R.id.rv_task)).findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_message_read)).getText().toString());
        assertTrue(homework("读课文").getJSONArray("readList").contains(Long.valueOf(child(parent))));
        assertEquals(Arrays.asList(child(parent)), flowOf(read).get(0).getJSONArray("readArrayList"));
        assertFalse(hasTodo(read, parent));
        assertTrue(hasTodo(handIn, parent));

        app.click(R.id.id_title_right_first).click("未提交");
        assertEquals(Arrays.asList("作业", "写作文", "三年级一班|" + teacher.getString("name") + "|刚刚", "未提交"), app.texts());
        app.click(R.id.id_title_right_first).click("已提交");
        assertTrue(app.screen(), app.texts().contains("暂无数据"));

        // a homework the teacher revoked meanwhile: the stand-in's refusal
        app.click(R.id.id_title_right_first).click("全部");
        JSONObject cancel = new JSONObject();
        cancel.put("homeworkId", revoked);
        api(teacher, "homework/cancel", cancel);
        // Position 0 is 抄生字, which the teacher cancelled after the list had loaded.
        app.clickItem(R.id.rv_task, 0, R.id.rl_content);
        assertEquals("作业不存在", app.toast());
    }

    @Test
    public void parentTodoListsTheHomeworkLeft() throws Exception {
        long read = publish("读课文", 0);
        publish("写作文", 1);
        JSONObject done = new JSONObject();
        done.put("homeworkId", read);
        done.put("childrenId", child(parent));
        // Reading 读课文 clears its to-do before sign-in, so only the hand-in homework is left.
        api(parent, "homework/custodian-update-read", done);
        Users.loginBySms(app, parent.getString("account"));
        app.click(R.id.sc_home_to_do_list).click("作业");
        assertEquals(Arrays.asList("作业", "写作文", "三年级一班|" + teacher.getString("name") + "|刚刚", "未提交"), app.texts());
        app.clickItem(R.id.rv_task, 0, R.id.rl_content);
        assertTrue(app.screen(), app.current() instanceof TaskDetailParentActivity);
        assertTrue(app.screen(), app.texts().contains("写作文"));
    }

    @Test
    public void teacherTodoShowsNewHandInsAndItsRedPointGoesWhenOpened() throws Exception {
        long handedIn = publish("写作文", 1);
        publish("读课文", 0);
        // A hand-in gives the teacher a to-do.
        handIn(parent, handedIn, "写好了");
        assertTrue(hasTodo(handedIn, teacher));
        Users.loginBySms(app, teacher.getString("account"));
        app.click(R.id.sc_home_to_do_list).click("作业");
        assertEquals(Arrays.asList("作业", "写作文", "三年级一班|" + teacher.getString("name") + "|刚刚", "提交情况  1/1", "1/1"), app.texts());
        // Opening the detail from the to-do list clears the teacher's to-do.
        app.clickItem(R.id.rv_task, 0, R.id.rl_content);
        assertFalse(hasTodo(handedIn, teacher));
        assertTrue(app.screen(), app.current() instanceof TaskDetailTeacherActivity);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("写作文", "已提交", "去查看")));
        // Three screens are finished to get back home, where the to-do count reads 暂无.
        for (int screen = 0; screen < 3; screen++) {
            app.current().finish();
            app.settle();
        }
        assertEquals("暂无", text(R.id.tv_news_number));
    }

    // ---- the teacher's detail

    @Test
    public void teacherDetailShowsMediaPutsOnTopAndShares() throws Exception {
        // Two image addresses and one audio address; publish gives the audio a duration of 5.
        publish(teacher, "背诵第三课", 0, "http://127.0.0.1/files/a.jpg,http://127.0.0.1/files/b.jpg", "http://127.0.0.1/files/v.mp3");
        Users.loginBySms(app, teacher.getString("account"));
        app.click("作业").clickItem(R.id.rv_task, 0, R.id.rl_content);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("作业详情", "三年级一班", "背诵第三课", "5\"",
                "链接：www.example.com/lesson3", "0/1", "一键提醒")));
        // One picture row per comma-separated address.
        assertEquals(2, ((RecyclerView) app.view(R.id.rv_picture)).getAdapter().getItemCount());

        // Putting on top sets isTop on both the homework and its flow item; the second menu entry
        // clears it.
        app.click(R.id.id_title_right_second).click("置顶");
        JSONObject homework = homework("背诵第三课");
        assertEquals(1, homework.getIntValue("isTop"));
        assertEquals(1, flowOf(homework.getLongValue("id")).get(0).getIntValue("isTop"));
        app.click(R.id.id_title_right_second).click("取消置顶");
        assertEquals(0, homework("背诵第三课").getIntValue("isTop"));

        app.click(R.id.id_title_right_first);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("微信", "朋友圈", "QQ", "QQ空间")));
        // No such app is installed on the test device, so sharing only toasts.
        app.click("微信");
        assertEquals("未安装微信", app.toast());
    }

    @Test
    public void onlyTheTeacherWhoPublishedPutsOnTop() throws Exception {
        JSONObject colleague = user("TEACHER");
        Users.join(app, grade, colleague);
        long id = publish(colleague, "做练习", 0, "", "");
        Users.loginBySms(app, teacher.getString("account"));
        app.click("作业").clickItem(R.id.rv_task, 0, R.id.rl_content);
        // Refused for a colleague's homework; the flow item keeps isTop 0.
        app.click(R.id.id_title_right_second).click("置顶");
        assertEquals("只能操作自己发布的作业", app.toast());
        assertEquals(0, flowOf(id).get(0).getIntValue("isTop"));
    }

    @Test
    public void teacherSeesWhoReadAndHandedInAndRemindsTheOthers() throws Exception {
        JSONObject parent2 = user("PARENT");
        Users.join(app, grade, parent2);
        // Two parents, one of whom hands in. Read and hand-in both show 1/2, so a hand-in counts
        // as read here.
        long id = publish("写作文", 1);
        handIn(parent, id, "写好了");
        Users.loginBySms(app, teacher.getString("account"));
        app.click("作业").clickItem(R.id.rv_task, 0, R.id.rl_content);
        assertEquals("1/2", text(R.id.tv_read_num));
        assertEquals("1/2", text(R.id.tv_submit_num));
        app.click(R.id.tv_remind);
        assertTrue(app.current() instanceof CheckTaskActivity);

        View read = page(0);
        assertEquals("已阅（1）", ((TextView) read.findViewById(R.id.tv_read_num)).getText().toString());
        // The unread tab lists the other parent's child.
        tap(read.findViewById(R.id.tv_unread_num));
        assertTrue(app.screen(), app.texts().contains(childName(parent2)));
        tap(read.findViewById(R.id.tv_remind));
        JSONObject reminder = app.backend.store.reminders.get(app.backend.store.reminders.size() - 1);
        assertEquals(Arrays.asList(Long.valueOf(child(parent2))), reminder.getJSONArray("childrenIdList").toJavaList(Long.class));
        assertEquals(id, reminder.getLongValue("serviceId"));
        // The reminder names only the child who has not read, with opFlag 0. From the hand-in page
        // it is opFlag 1.
        assertEquals(0, reminder.getIntValue("opFlag"));

        app.click("提交");
        View submit = page(1);
        assertEquals("已提交（1）", ((TextView) submit.findViewById(R.id.tv_read_num)).getText().toString());
        assertEquals("未提交（1）", ((TextView) submit.findViewById(R.id.tv_unread_num)).getText().toString());
        tap(submit.findViewById(R.id.tv_remind));
        reminder = app.backend.store.reminders.get(app.backend.store.reminders.size() - 1);
        assertEquals(Arrays.asList(Long.valueOf(child(parent2))), reminder.getJSONArray("childrenIdList").toJavaList(Long.class));
        assertEquals(1, reminder.getIntValue("opFlag"));
    }

    @Test
    public void teacherSeesOneParentsHandIn() throws Exception {
        long id = publish("写作文", 1);
        handIn(parent, id, "写好了");
        Users.loginBySms(app, teacher.getString("account"));
        app.click("作业").clickItem(R.id.rv_task, 0, R.id.rl_content).click(R.id.tv_remind).click("提交");
        // The hand-in page's list. Its first row opens ScanTaskActivity with the child's name, the
        // text and one picture.
        RecyclerView committed = page(1).findViewById(R.id.rv_check_read);
        tap(committed.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(app.screen(), app.current() instanceof ScanTaskActivity);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("查看作业", childName(parent), "写好了")));
        assertEquals(1, ((RecyclerView) app.view(R.id.rv_picture)).getAdapter().getItemCount());
        // Contacting the parent shows the parent's name.
        app.click(R.id.tv_contact_parent);
        assertTrue(app.screen(), app.texts().contains(parent.getString("name")));
    }

    // ---- the parent's detail

    @Test
    public void parentDetailIsReadOnOpeningAndTheHomeworkHandedIn() throws Exception {
        long id = publish("写作文", 1);
        Users.loginBySms(app, parent.getString("account"));
        app.click("作业").clickItem(R.id.rv_task, 0, R.id.rl_content);
        // Opening the detail marks the homework read, toasts and records the child in readList.
        // The to-do stays, since onlineCommit 1 asks for a hand-in.
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("作业详情", "去提交", teacher.getString("name"), "写作文")));
        assertEquals("已阅读", app.toast());
        assertTrue(homework("写作文").getJSONArray("readList").contains(Long.valueOf(child(parent))));
        assertTrue(hasTodo(id, parent));

        // Empty text is refused before anything is sent.
        app.click("去提交").click("提交");
        assertEquals("请输入要提交的内容", app.toast());
        app.type(R.id.et_msg, "作文写好了");
        pick(media("c.jpg", "image/jpeg"));
        app.click(R.id.iv_add_pictrue).click("提交");
        assertTrue(app.screen(), app.current() instanceof TaskDetailParentActivity);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList(childName(parent) + "完成的作业", "作文写好了")));
        assertFalse(app.screen(), app.texts().contains("去提交"));
        assertEquals(1, ((RecyclerView) app.view(R.id.rv_parent_picture)).getAdapter().getItemCount());

        // The newest commit holds the text and the uploaded picture. The flow item lists the child
        // as committed, and the to-do moves from the parent to the teacher.
        JSONObject commit = app.backend.store.homeworkCommits.get(app.backend.store.homeworkCommits.size() - 1);
        assertEquals("作文写好了", commit.getString("content"));
        assertEquals("bytes of c.jpg", served(commit.getString("imageUrl")));
        assertEquals(Arrays.asList(child(parent)), flowOf(id).get(0).getJSONArray("committedArrayList"));
        assertFalse(hasTodo(id, parent));
        assertTrue(hasTodo(id, teacher));
    }

    // ---- the home flow

    @Test
    public void teacherFlowOpensPutsOnTopAndRevokes() throws Exception {
        long id = publish("读课文", 0);
        Users.loginBySms(app, teacher.getString("account"));
        // Tapping the item opens the teacher's detail; finishing it returns to the flow.
        tap(flowItem("读课文"));
        assertTrue(app.screen(), app.current() instanceof TaskDetailTeacherActivity);
        app.current().finish();
        app.settle();

        // A long press and confirm put the item on top, shown by iv_message_topping. Tapping that
        // icon and confirming take it off again.
        longPress(flowItem("读课文"));
        app.click("确认");
        assertEquals(1, homework("读课文").getIntValue("isTop"));
        View item = flowItem("读课文");
        assertTrue(item.findViewById(R.id.iv_message_topping).isShown());
        tap(item.findViewById(R.id.iv_message_topping));
        app.click("确认");
        assertEquals(0, homework("读课文").getIntValue("isTop"));

        // Revoking from the flow removes the homework and its flow items. The list loses the item
        // and the screen stays on MainActivity.
        tap(flowItem("读课文").findViewById(R.id.iv_message_revoke));
        app.click("确认");
        assertNull(homework("读课文"));
        assertTrue(flowOf(id).isEmpty());
        assertNull(flowItem("读课文"));
        assertTrue(app.current() instanceof MainActivity);
    }

    @Test
    public void teacherFlowOpensTheDetailOfTheItemsClass() throws Exception {
        JSONObject grade2 = Users.addClass(app, teacher, "三年级二班");
        JSONObject input = new JSONObject();
        // Published to both classes. The flow item shows the second class first, and tapping it
        // opens the detail with that class.
        input.put("classIdList", Arrays.asList(grade.getLongValue("id"), grade2.getLongValue("id")));
        input.put("content", "读课文");
        api(teacher, "homework/publish", input);
        Users.loginBySms(app, teacher.getString("account"));
        View item = flowItem("读课文");
        assertTrue(((TextView) item.findViewById(R.id.tv_message_info)).getText().toString().startsWith("三年级二班|"));
        tap(item);
        assertTrue(app.screen(), app.texts().contains("三年级二班"));
    }

    @Test
    public void parentFlowMarksReadAndOpensTheDetail() throws Exception {
        long id = publish("读课文", 0);
        Users.loginBySms(app, parent.getString("account"));
        View item = flowItem("读课文");
        // The unread mark shows until tapped. After that the read mark shows, readList holds the
        // child and the to-do is gone.
        assertTrue(item.findViewById(R.id.tv_message_unread).isShown());
        tap(item.findViewById(R.id.tv_message_unread));
        assertTrue(flowItem("读课文").findViewById(R.id.tv_message_read).isShown());
        assertTrue(homework("读课文").getJSONArray("readList").contains(Long.valueOf(child(parent))));
        assertFalse(hasTodo(id, parent));

        // Tapping the item body opens the parent's detail.
        tap(flowItem("读课文"));
        assertTrue(app.screen(), app.current() instanceof TaskDetailParentActivity);
        assertTrue(app.screen(), app.texts().contains("读课文"));
    }
}
