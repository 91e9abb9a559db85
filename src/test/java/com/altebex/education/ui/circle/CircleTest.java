package com.altebex.education.ui.circle;

import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.bean.CircleInfoBean;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.util.AccountHelper;
import com.google.android.material.tabs.TabLayout;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.lzy.ninegrid.NineGridView;
import com.lzy.ninegrid.preview.ImagePreviewActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The class circle: the tab's moments, posting with pictures or a video, likes and comments in the tab and in a
 * moment's detail, a person's circle and details (taking a child out of the class), the messages and their tip.
 */
@RunWith(RobolectricTestRunner.class)
public class CircleTest {

    private AppDriver app;
    private Store store;
    private JSONObject teacher;
    private JSONObject parent;
    private JSONObject grade;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        store = app.backend.store;
        // The number depends on how many users the store already holds, so accounts from earlier
        // tests never clash. For example, 3 users gives "13801310030"; the first 10 digits plus
        // "1" or "2" give the teacher's and the parent's numbers.
        String base = "138013" + (10000 + 10 * store.users.size());
        teacher = Users.add(app, base.substring(0, 10) + "1", "TEACHER");
        grade = Users.addClass(app, teacher, "一年级1班");
        parent = Users.add(app, base.substring(0, 10) + "2", "PARENT");
        Users.join(app, grade, parent);
        // the user has let the app use the camera, the pictures and the location, and has seen the guides
        shadowOf(AppDriver.application()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // The splash and the guides are turned off so they do not cover the screens the tests
        // read.
        AccountHelper account = AccountHelper.getInstance();
        account.setShowSplash();
        account.setShowHomeTeacherGuide(false);
        account.setShowHomeParentGuide(false);
        account.setShowCircleGuide(false);
        app.launch();
    }

    @Test
    public void theTabShowsTheMomentsOfTheUsersClassesNewestFirstInPages() {
        JSONObject other = Users.addClass(app, teacher, "一年级2班");
        moment(teacher, other, "别班的动态", null);
        for (int i = 1; i <= 21; i++) {
            // Only the newest moment has pictures, so it is the one at row 0.
            moment(teacher, grade, "动态" + i, i == 21 ? "http://127.0.0.1/files/a.jpg,http://127.0.0.1/files/b.jpg" : null);
        }
        JSONObject newest = store.circles.get(store.circles.size() - 1);
        react(newest, teacher, "COMMENT", "欢迎留言");
        react(newest, parent, null, null);
        openCircle(parent);

        assertEquals(List.of("动态21", name(parent), teacher.getString("name") + "：欢迎留言"),
                List.of(text(row(0), R.id.tv_content), text(row(0), R.id.tv_like_user), text(row(0), R.id.rv_chat)));
        NineGridView grid = row(0).findViewById(R.id.nine_gride_view);
        assertEquals(2, grid.getChildCount());
        // Tapping the second picture opens the preview at that picture.
        app.tap(grid.getChildAt(1));
        assertTrue(app.screen(), app.current() instanceof ImagePreviewActivity && app.texts().contains("2/2"));
        app.current().onBackPressed();
        app.settle();

        List<String> contents = new ArrayList<>();
        for (CircleInfoBean bean : adapter().getData()) {
            contents.add(bean.getContent());
        }
        // The first page holds 20 moments, newest first. The moment of the other class never
        // shows.
        assertEquals(20, contents.size());
        assertEquals(List.of("动态21", "动态20", "动态2"), List.of(contents.get(0), contents.get(1), contents.get(19)));

        // The second page brings the oldest of the 21 moments.
        app.<SmartRefreshLayout>view(R.id.srl_circle).autoLoadMore();
        app.settle();
        assertEquals(21, adapter().getData().size());
        assertEquals("动态1", adapter().getData().get(20).getContent());
    }

    @Test
    public void aTeacherPostsAMomentWithPicturesToTheClass() throws Exception {
        openCircle(teacher);
        app.click(R.id.tv_post_circle).click("从相册选择");
        pick(media("a.jpg", "image/jpeg"), media("b.jpg", "image/jpeg"));
        assertTrue(app.screen(), app.current() instanceof PostMomentActivity);
        assertTrue(app.texts().contains("一年级1班"));

        app.type(R.id.et_msg, "今天春游").click("发布");
        JSONObject moment = store.circles.get(store.circles.size() - 1);
        assertEquals("今天春游", moment.getString("content"));
        String[] urls = moment.getString("attachment").split(",");
        assertEquals(2, urls.length);
        for (String url : urls) {
            // Adding 7 skips "/files/" itself to give the stored key. Each upload is the 3 bytes
            // written by media().
            assertEquals(3, store.files.get(url.substring(url.indexOf("/files/") + 7)).length);
        }
        JSONObject item = store.flow.get(store.flow.size() - 1);
        assertEquals(moment.get("classCircleId"), item.get("serviceId"));
        assertTrue(item.getString("dataJson").contains("今天春游"));

        assertTrue(app.screen(), app.current() instanceof MainActivity);
        assertTrue(app.texts().contains("今天春游"));
        assertEquals(2, ((NineGridView) row(0).findViewById(R.id.nine_gride_view)).getChildCount());
    }

    @Test
    public void aParentPostsAVideo() throws Exception {
        openCircle(parent);
        app.click(R.id.tv_post_circle).click("从相册选择");
        pick(media("v.mp4", "video/mp4"));
        app.type(R.id.et_msg, "跳绳").click("发布");

        JSONObject moment = store.circles.get(store.circles.size() - 1);
        String video = moment.getString("attachment");
        assertTrue(video, video.endsWith(".mp4_HMVideo"));
        // Cutting 12 characters drops the ".mp4" (4) and the "_HMVideo" (8) at the end. For
        // example, ".../files/k.mp4_HMVideo" gives the key "k". The video is then stored under
        // "k.mp4", with its frame under "k_1.jpg".
        String key = video.substring(video.indexOf("/files/") + 7, video.length() - 12);
        assertEquals(3, store.files.get(key + ".mp4").length);
        assertTrue(store.files.containsKey(key + "_1.jpg"));
        assertEquals(parent.getJSONArray("children").getJSONObject(0).get("realName"), moment.get("childrenRealName"));
        assertTrue(app.texts().contains("跳绳"));
        assertTrue(row(0).findViewById(R.id.rl_video).isShown());
    }

    @Test
    public void anEmptyMomentShowsTheScreensPrompts() throws Exception {
        Users.addClass(app, teacher, "一年级2班");
        openCircle(teacher);
        app.click(R.id.tv_post_circle).click("从相册选择");
        pick(media("a.jpg", "image/jpeg"));
        app.type(R.id.et_msg, "春游").click("发布");
        // The teacher has two classes here, so a class must be chosen before posting.
        assertEquals("请选择班级", app.toast());

        app.click(R.id.rl_class).click("一年级2班");
        app.current().onBackPressed();
        app.settle();
        // Content of only a space counts as empty, and nothing is posted.
        app.type(R.id.et_msg, " ").click("发布");
        assertEquals("请输入要发布的内容", app.toast());
        assertTrue(store.circles.stream().noneMatch(moment -> teacher.getLong("id").equals(moment.getLong("userIdPublisher"))));
    }

    @Test
    public void inTheTabAParentLikesCommentsRepliesDeletesAndRevokes() {
        JSONObject moment = moment(teacher, grade, "运动会", null);
        react(moment, teacher, "COMMENT", "欢迎留言");
        JSONObject own = moment(parent, grade, "我的动态", null);
        openCircle(parent);
        // The parent's own moment is the newest, at row 0, so the teacher's moment is row 1. After
        // each tap the row is looked up again, since the list may bind a new view.
        View row = row(1);

        app.tap(row.findViewById(R.id.iv_like));
        assertEquals(name(parent), moment.getJSONArray("praise").getJSONObject(0).get("userName"));
        assertEquals(name(parent), text(row(1), R.id.tv_like_user));
        app.tap(row(1).findViewById(R.id.iv_like));
        assertTrue(moment.getJSONArray("praise").isEmpty());
        assertFalse(row(1).findViewById(R.id.tv_like_user).isShown());

        app.tap(row(1).findViewById(R.id.iv_chat));
        app.type(R.id.et_message, "老师辛苦了").click(R.id.tv_send);
        // Tapping a comment makes the next message a reply to its author.
        app.tap(withText(row(1), teacher.getString("name") + "：欢迎留言"));
        app.type(R.id.et_message, "谢谢").click(R.id.tv_send);
        String name = teacher.getString("name");
        assertEquals(name + "：欢迎留言 我：老师辛苦了 我回复" + name + "：谢谢", text(row(1), R.id.rv_chat));
        // Index 2 comes after the teacher's comment and the parent's first comment.
        JSONObject reply = moment.getJSONArray("comment").getJSONObject(2);
        assertEquals(List.of("REPLY", "谢谢", teacher.getLong("id")), List.of(reply.get("type"), reply.get("content"), reply.get("userIdReplied")));

        longTap(withText(row(1), "我：老师辛苦了"));
        app.tap(popup().findViewById(R.id.tv_delet));
        assertEquals(2, moment.getJSONArray("comment").size());
        assertFalse(text(row(1), R.id.rv_chat).contains("老师辛苦了"));

        app.tap(row(0).findViewById(R.id.iv_revoke)).click("撤销");
        assertFalse(store.circles.contains(own));
        assertEquals(List.of("运动会"), List.of(adapter().getData().get(0).getContent()));
        assertEquals(1, adapter().getData().size());
    }

    @Test
    public void aChangeToAMomentOrCommentGoneMeanwhileShowsTheStandInsRefusal() {
        JSONObject moment = moment(teacher, grade, "运动会", null);
        JSONObject comment = react(moment, teacher, "COMMENT", "欢迎留言");
        openCircle(parent);

        // The store is changed under its own lock, as moment() and react() do. The row on screen
        // still shows the comment the app is about to reply to.
        synchronized (store) {
            moment.getJSONArray("comment").remove(comment);
        }
        app.tap(withText(row(0), teacher.getString("name") + "：欢迎留言"));
        app.type(R.id.et_message, "谢谢").click(R.id.tv_send);
        assertEquals("该评论已删除", app.toast());
        synchronized (store) {
            store.circles.remove(moment);
        }
        app.tap(row(0).findViewById(R.id.iv_like));
        assertEquals("该优成长已撤销", app.toast());
        // Neither the reply nor the like was stored.
        assertTrue(moment.getJSONArray("praise").isEmpty() && moment.getJSONArray("comment").isEmpty());
    }

    @Test
    public void theMessagesAboutOnesMomentsClearTheirTip() {
        JSONObject moment = moment(teacher, grade, "运动会", null);
        // Only the parent's like and comment on the teacher's own moment count as messages. The
        // teacher's own comment and the teacher's like on the parent's moment do not, which gives
        // the tip of 2.
        react(moment, parent, null, null);
        JSONObject comment = react(moment, parent, "COMMENT", "真棒");
        react(moment, teacher, "COMMENT", "谢谢");
        react(moment(parent, grade, "家长的动态", null), teacher, null, null);
        openCircle(teacher);
        assertTrue(app.screen(), app.texts().contains("2条新消息"));
        TextView tabTip = ((TabLayout) app.view(R.id.tl_main)).getTabAt(1).getCustomView().findViewById(R.id.tv_red_point);
        assertEquals("2", tabTip.getText().toString());

        app.click(R.id.ll_new_message);
        // Messages are listed newest first, so the comment comes before the like.
        assertEquals(List.of("消息", name(parent), "评论：真棒", name(parent), "点赞"), app.texts());
        app.current().onBackPressed();
        app.settle();
        assertTrue(app.current() instanceof MainActivity);
        assertFalse(app.texts().contains("2条新消息"));
        // The newest message the teacher has read is the parent's comment. The teacher's later
        // comment has a higher id but is not a message.
        assertEquals(comment.getLong("id"), store.circleRead.get(teacher.getString("id")));
    }

    @Test
    public void othersLikesAndCommentsShowAtOnceOnThePublishersPhone() throws Exception {
        JSONObject moment = moment(teacher, grade, "运动会", null);
        openCircle(teacher);
        assertFalse(app.texts().toString(), app.texts().stream().anyMatch(text -> text.endsWith("条新消息")));
        JSONObject body = new JSONObject();
        body.put("classCircleId", moment.get("classCircleId"));
        // The same body is reused. Adding type and content turns the like into a comment on the
        // same moment.
        Users.api(app, parent, "circle/praise", body);
        body.put("type", "COMMENT");
        body.put("content", "真棒");
        Users.api(app, parent, "circle/comment", body);
        // This lets the backend's push reach the app before the screen is read.
        app.settle();
        assertTrue(app.screen(), app.texts().contains("2条新消息"));
        TextView tabTip = ((TabLayout) app.view(R.id.tl_main)).getTabAt(1).getCustomView().findViewById(R.id.tv_red_point);
        assertEquals("2", tabTip.getText().toString());
    }

    @Test
    public void onAMomentsDetailTheTeacherLikesRepliesCommentsDeletesAndRevokes() {
        JSONObject moment = moment(teacher, grade, "运动会", null);
        react(moment, parent, "COMMENT", "真棒");
        openCircle(teacher);
        app.click(R.id.ll_new_message).click("评论：真棒");
        assertTrue(app.screen(), app.current() instanceof CircleDetailActivity);
        assertTrue(app.texts().contains("运动会"));

        app.click(R.id.iv_like);
        assertEquals(teacher.getString("name"), text(screen(), R.id.tv_like_user));
        app.click(name(parent) + "：真棒");
        app.type(R.id.et_message, "谢谢").click(R.id.tv_send);
        app.click(R.id.iv_chat).type(R.id.et_message, "明天见").click(R.id.tv_send);
        assertEquals(name(parent) + "：真棒 我回复" + name(parent) + "：谢谢 我：明天见",
                text(screen(), R.id.rv_chat));
        longTap(withText(screen(), "我：明天见"));
        app.tap(popup().findViewById(R.id.tv_delet));
        assertEquals(2, moment.getJSONArray("comment").size());
        assertEquals(1, moment.getJSONArray("praise").size());

        app.click(R.id.iv_revoke).click("撤销");
        assertFalse(store.circles.contains(moment));
        // The first back leaves the detail for the messages, the second returns to the tab.
        app.current().onBackPressed();
        app.settle();
        app.current().onBackPressed();
        app.settle();
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        assertTrue(adapter().getData().isEmpty());
    }

    @Test
    public void theHeadmasterSeesAParentsCircleAndDetailsAndTakesTheChildOutOfTheClass() {
        moment(teacher, grade, "老师的动态", null);
        moment(parent, grade, "家长的动态", "http://127.0.0.1/files/a.jpg");
        openCircle(teacher);
        // The parent's moment is the newest, so row 0's header leads to the parent.
        app.tap(row(0).findViewById(R.id.iv_header));
        assertTrue(app.screen(), app.current() instanceof PersonalInforActivity);
        String child = parent.getJSONArray("children").getJSONObject(0).getString("realName");
        assertTrue(app.screen(), app.texts().containsAll(List.of("家长称呼", parent.getString("name"), child, "移出班级")));
        // Only the parent's own moment is listed.
        assertEquals(1, app.<RecyclerView>view(R.id.rv_circle).getAdapter().getItemCount());

        app.click(R.id.rl_circle);
        assertTrue(app.screen(), app.texts().containsAll(List.of("Ta的优成长", "家长的动态")));
        assertFalse(app.texts().contains("老师的动态"));
        app.current().onBackPressed();
        app.settle();

        app.click(R.id.rl_kick_child).click(R.id.tv_kick);
        assertFalse(grade.getJSONArray("memberIds").contains(parent.getString("id")));
        // Taking the child out also clears the child's class.
        assertFalse(parent.getJSONArray("children").getJSONObject(0).containsKey("gradeId"));
        assertFalse(app.view(R.id.rl_kick_child).isShown());
    }

    private void openCircle(JSONObject user) {
        Users.loginBySms(app, user.getString("account"));
        assertTrue(app.screen() + " " + app.toast(), app.current() instanceof MainActivity);
        ((MainActivity) app.current()).moveToPage(1);
        app.settle();
    }

    private View screen() {
        return app.current().getWindow().getDecorView();
    }

    private RecyclerView list() {
        return app.view(R.id.rv_circle);
    }

    private CircleAdapter adapter() {
        return (CircleAdapter) list().getAdapter();
    }

    /** The visible texts in the view. */
    private static String text(View view, int id) {
        View found = view.findViewById(id);
        List<String> texts = new ArrayList<>();
        collect(found, texts);
        return String.join(" ", texts);
    }

    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView && view.isShown()) {
            texts.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }

    /** The row of the moment at this position of the list (after the header, if one shows). */
    private View row(int position) {
        // Positions count moments only. The adapter's header rows are skipped first.
        return list().findViewHolderForAdapterPosition(adapter().getHeaderLayoutCount() + position).itemView;
    }

    /** The visible view in this one showing the text. */
    private static View withText(View view, String text) {
        if (view instanceof TextView && view.isShown() && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // A view that is not a ViewGroup ends the search after its own check.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void longTap(View view) {
        // This climbs to the nearest ancestor that takes long taps, since comment texts sit inside
        // their row. One of the view's ancestors must be long-clickable.
        while (!view.isLongClickable()) {
            view = (View) view.getParent();
        }
        view.performLongClick();
        app.settle();
    }

    /** The content of the newest window, such as a popup. */
    @SuppressWarnings("unchecked")
    private static View popup() {
        try {
            // WindowManagerGlobal keeps the root view of every window in mViews, in the order they
            // were added. The last one is the most recently opened window, such as the popup a
            // long tap just showed. The field is hidden, so it is read by reflection.
            Class<?> global = Class.forName("android.view.WindowManagerGlobal");
            Field views = global.getDeclaredField("mViews");
            views.setAccessible(true);
            List<View> list = (List<View>) views.get(global.getMethod("getInstance").invoke(null));
            return list.get(list.size() - 1);
        } catch (ReflectiveOperationException e) {
            // A reflection failure fails the test.
            throw new AssertionError(e);
        }
    }

    /** A file the picker hands back, as PictureSelector does on Android Q and later (a copy in the app's files). */
    private LocalMedia media(String name, String mimeType) throws Exception {
        File file = new File(AppDriver.application().getCacheDir(), name);
        // The 3 bytes are what the tests check each stored upload against.
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        // The copy the picker hands back on Android Q is the same file.
        media.setAndroidQToPath(file.getPath());
        media.setMimeType(mimeType);
        // Only videos need metadata and a frame for the app to make a cover.
        if (mimeType.startsWith("video")) {
            // a clip the host can read a frame of: 320x240, one second
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH, "320");
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT, "240");
            ShadowMediaMetadataRetriever.addMetadata(file.getPath(), MediaMetadataRetriever.METADATA_KEY_DURATION, "1000");
            // The frame sits at 500000 microseconds, half way through the one-second clip, so a
            // frame request at any time within the clip can be answered.
            ShadowMediaMetadataRetriever.addFrame(file.getPath(), 500000, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));
        }
        return media;
    }

    /** The picker on top hands back what the user chose. */
    private void pick(LocalMedia... media) {
        Activity picker = app.current();
        assertTrue(app.screen(), picker.getClass().getName().startsWith("com.luck.picture"));
        // The list of choices goes back as a modifiable ArrayList in the picker's result intent.
        picker.setResult(Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(media))));
        picker.finish();
        app.settle();
    }

    private String name(JSONObject parent) {
        // A parent is shown by the child's real name followed by "的家长".
        return parent.getJSONArray("children").getJSONObject(0).getString("realName") + "的家长";
    }

    /** A moment the user posted before. */
    private JSONObject moment(JSONObject user, JSONObject grade, String content, String attachment) {
        synchronized (store) {
            JSONObject moment = new JSONObject();
            moment.put("classCircleId", store.nextId());
            moment.put("classCircleType", "CIRCLE");
            moment.put("typePublisher", user.get("type"));
            moment.put("userIdPublisher", user.getLong("id"));
            moment.put("namePublisher", user.get("name"));
            moment.put("content", content);
            moment.put("attachment", attachment);
            moment.put("gradeIds", new JSONArray(Collections.singletonList(grade.get("id"))));
            // Every moment gets the same time, so the newest-first order the tests expect cannot
            // come from it.
            moment.put("createTime", "2026-01-01 08:00:00");
            moment.put("praise", new JSONArray());
            moment.put("comment", new JSONArray());
            // Only parents have children, and their moments carry the first child.
            if (user.containsKey("children")) {
                moment.put("childrenId", user.getJSONArray("children").getJSONObject(0).getLong("id"));
                moment.put("childrenRealName", user.getJSONArray("children").getJSONObject(0).get("realName"));
            }
            store.circles.add(moment);
            return moment;
        }
    }

    /** A like (type null) or comment the user made before on the moment. */
    private JSONObject react(JSONObject moment, JSONObject user, String type, String content) {
        synchronized (store) {
            JSONObject chat = new JSONObject();
            chat.put("id", store.nextId());
            chat.put("userId", user.getLong("id"));
            // A parent appears under the child's name, a teacher under their own.
            chat.put("userName", user.containsKey("children") ? name(user) : user.get("name"));
            chat.put("userType", user.get("type"));
            chat.put("type", type);
            chat.put("content", content);
            moment.getJSONArray(type == null ? "praise" : "comment").add(chat);
            return chat;
        }
    }
}
