/*
 * Drives the user's own screens end to end under Robolectric. Each test adds users to the backend
 * store through Users, signs one in by SMS, then clicks through the screens by text or view id.
 * setUp launches a fresh AppDriver with the splash and home guides off. The tests read the store
 * afterwards to see what the screens sent. Helpers open the Mine tab and Settings and tap wheel
 * items. comment, score and call post straight to backend paths with the current access token,
 * which builds review data the screens then show.
 */
package com.altebex.education.ui.mine;

import android.content.Intent;
import android.view.MotionEvent;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.BuildConfig;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.ui.avatar.AvatarActivity;
import com.altebex.education.ui.login.LoginActivity;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.util.AccountHelper;
import com.contrarywind.view.WheelView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The user's own pages: the Mine tab, the profile, my children, the settings (log out, identity, password,
 * versions, notifications), feedback, the teacher's reviews and the pages that only show.
 */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * Counts the tests started in this JVM. account() puts this count into every phone number, so
     * each test's users differ from those of earlier tests.
     */
    private static int tests;
    private AppDriver app;
    private Store store;

    @Before
    public void setUp() throws Exception {
        // Incremented before any account() call, so the first test's numbers carry 01.
        tests++;
        app = new AppDriver();
        // Kept so that tests can seed and read the backend's users, SMS codes, files, feedback and
        // evaluations directly.
        store = app.backend.store;
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
        AccountHelper.getInstance().setShowHomeParentGuide(false);
        app.launch();
    }

    @After
    public void noNewerVersion() {
        // A version set by checkingForANewVersionOffersTheDownload would otherwise stay in the
        // store. Clearing it after every test keeps 检查更新 reporting the current version.
        store.version = null;
    }

    private static String account(int user) {
        // The number is the two-digit test count followed by the two-digit user number. For
        // example, user 2 of the third test is "13715000302". Its substring(7), "0302", ends
        // default names such as "用户0302" and "孩子0302".
        return String.format("1371500%02d%02d", tests, user);
    }

    /** Logs the user in by SMS and opens the Mine tab. */
    private void login(JSONObject user) {
        Users.loginBySms(app, user.getString("account"));
        mine();
    }

    private void mine() {
        // Fails with the screen dump unless sign-in or launch landed on MainActivity, where page 3
        // is the Mine tab.
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        ((MainActivity) app.current()).moveToPage(3);
        // Lets the page switch and its loads finish before any text is read.
        app.settle();
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private void back() {
        // The back press is followed by settle so that the previous screen has reloaded before the
        // next click.
        app.current().onBackPressed();
        app.settle();
    }

    @Test
    public void teacherSeesTheMineTabAndSwitchesTheStage() {
        JSONObject teacher = Users.add(app, account(1), "TEACHER");
        login(teacher);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList(teacher.getString("name"), "老师", "小学", "我的班级", "我的点评", "常见问题", "设置")));

        app.click(R.id.tv_switch_stage);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("切换学段", "幼儿园", "小学", "中学")));
        // Choosing 中学 and confirming has to update three things: the label, the backend user's
        // stage and AccountHelper's local stage.
        app.click("中学").click(R.id.tv_confirm);
        assertEquals("中学", text(R.id.tv_switch_stage));
        assertEquals("MIDDLE_SCHOOL", teacher.getString("stage"));
        assertEquals("MIDDLE_SCHOOL", AccountHelper.getInstance().getStage());
    }

    @Test
    public void parentSeesTheChildrenAndOpensMyChildren() {
        JSONObject teacher = Users.add(app, account(1), "TEACHER");
        JSONObject parent = Users.add(app, account(2), "PARENT");
        Users.join(app, Users.addClass(app, teacher, "一班"), parent);
        // Builds a second child with id "2" plus the parent id. It is written into the backend
        // user next to the child that join created, so the signed-in parent has two children.
        JSONObject second = new JSONObject();
        second.put("id", "2" + parent.getString("id"));
        second.put("realName", "小妹");
        parent.put("children", new JSONArray(Arrays.asList(parent.getJSONArray("children").get(0), second)));
        login(parent);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList(parent.getString("name"), "家长", "共2个孩子", "我的班级", "常见问题", "设置")));
        assertFalse(app.texts().contains("我的点评"));
        assertEquals(2, ((RecyclerView) app.view(R.id.rcv_avatar)).getAdapter().getItemCount());

        // Tapping the first avatar opens MyChildActivity, which lists both children, with the
        // second shown as not in a class.
        app.clickItem(R.id.rcv_avatar, 0, R.id.iv_avatar);
        assertTrue(app.screen(), app.current() instanceof MyChildActivity);
        assertEquals(Arrays.asList("我的孩子", "孩子" + account(2).substring(7), "小学", "小妹", "未加入班级"), app.texts());
    }

    @Test
    public void teacherChangesAvatarNameAndPasswordWhichAreKeptAfterARestart() throws Exception {
        JSONObject teacher = Users.add(app, account(1), "TEACHER");
        login(teacher);
        app.click(R.id.iv_edit_user_info);
        assertEquals(Arrays.asList("我的信息", "姓名", teacher.getString("name"), "账号", teacher.getString("account"), "修改密码"), app.texts());

        // Four known bytes let the check after upload compare what the backend serves byte for
        // byte.
        byte[] picture = {1, 2, 3, 4};
        File file = new File(AppDriver.application().getCacheDir(), "me.jpg");
        Files.write(file.toPath(), picture);
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setCut(true);
        media.setCutPath(file.getPath());
        media.setMimeType("image/jpeg");
        // Queues the result PictureSelector would return, a cropped jpeg at the cache file.
        // Choosing 从相册选择 then goes straight on to upload.
        app.answer(PictureSelectorActivity.class.getName(), PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        app.click(R.id.ll_avatar).click("从相册选择");
        String avatar = teacher.getString("avatar");
        // Reading from the avatar URL saved on the backend proves that the uploaded bytes arrived,
        // not just the link.
        try (InputStream in = new URL(avatar).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }

        app.click(R.id.ll_user_name).type(R.id.et_nickname, "王老师").click(R.id.tv_submit);
        assertEquals("王老师", text(R.id.tv_user_name));

        app.click(R.id.ll_edit_password).click(R.id.tv_verification);
        assertEquals("验证码已发送,请查收!", app.toast());
        // Uses the code the backend recorded for this account, so the verification step passes.
        app.type(R.id.et_verification, store.smsCodes.get(teacher.getString("account")))
                .type(R.id.et_password, "abc123").type(R.id.et_password_confirm, "abc123").click(R.id.tv_confirm);
        assertTrue(app.screen(), app.current() instanceof MineInfoActivity);
        assertEquals("王老师", teacher.getString("name"));
        assertEquals("abc123", teacher.getString("password"));

        // A new AppDriver is launched without signing in. Opening Mine directly then shows that
        // the session and the edited profile survive a restart.
        app = new AppDriver().launch();
        mine();
        assertTrue(app.screen(), app.texts().contains("王老师"));
        app.click(R.id.iv_edit_user_info);
        assertEquals("王老师", text(R.id.tv_user_name));
        app.click(R.id.iv_avatar);
        assertTrue(app.screen(), app.current() instanceof AvatarActivity);
        assertEquals("查看图片", text(R.id.tv_title));
        assertEquals(avatar, ((AvatarActivity) app.current()).avatarUrl);
    }

    @Test
    public void parentPicksTheAddressOnTheAreaWheel() throws Exception {
        JSONObject parent = Users.add(app, account(1), "PARENT");
        login(parent);
        app.click(R.id.iv_edit_user_info);
        assertEquals(Arrays.asList("我的信息", "姓名", parent.getString("name"), "账号", parent.getString("account"), "我的孩子", "修改密码"), app.texts());

        app.click(R.id.ll_address);
        // Moves the province wheel, then the zone wheel, one item below the middle each.
        // Confirming gives the address string checked next.
        tap(app.view(R.id.wv_province), 1);
        tap(app.view(R.id.wv_zone), 1);
        app.click(R.id.tv_confirm);
        assertEquals("广东省  广州市  荔湾区", text(R.id.tv_address));
        assertEquals("广东省  广州市  荔湾区", parent.getString("address"));

        app = new AppDriver().launch();
        mine();
        app.click(R.id.iv_edit_user_info);
        assertEquals("广东省  广州市  荔湾区", text(R.id.tv_address));
    }

    /** Taps the item this many places below the middle one of the wheel (five items show). */
    private void tap(WheelView wheel, int places) {
        float x = wheel.getWidth() / 2f;
        // Five items show, so each is height/5 tall with the middle one centred. For a height of
        // 500 and places 1, y = 250 + 100 = 350, the centre of the item below.
        float y = wheel.getHeight() / 2f + places * wheel.getHeight() / 5f;
        // A down and an up at the same point with no time between them is taken as a tap, not a
        // scroll.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    @Test
    public void profileEditsCheckTheirInput() {
        JSONObject teacher = Users.add(app, account(1), "TEACHER");
        login(teacher);
        app.click(R.id.iv_edit_user_info);
        // A single space counts as an empty name.
        app.click(R.id.ll_user_name).type(R.id.et_nickname, " ").click(R.id.tv_submit);
        assertEquals("昵称不能为空", app.toast());
        // The name stays the default, "用户" plus the last four digits of the account.
        assertEquals("用户" + account(1).substring(7), teacher.getString("name"));
        back();

        app.click(R.id.ll_edit_password);
        // Each row holds the password, the confirmation, the SMS code and the expected toast. Each
        // row breaks one check only: mismatch, fewer than 6 characters, missing code, wrong code.
        String[][] cases = {{"abc123", "abc124", "1", "两次密码不一致"}, {"abc12", "abc12", "1", "密码至少6位数"},
                {"abc123", "abc123", "", "请输入短信验证码"}, {"abc123", "abc123", "000000x", "验证码错误"}};
        for (String[] input : cases) {
            app.type(R.id.et_password, input[0]).type(R.id.et_password_confirm, input[1]).type(R.id.et_verification, input[2]).click(R.id.tv_confirm);
            assertEquals(input[3], app.toast());
        }
        // After every refused attempt the confirm button is usable again, and no password reached
        // the backend.
        assertTrue(app.view(R.id.tv_confirm).isEnabled());
        assertNull(teacher.get("password"));
    }

    private void settings(JSONObject user) {
        login(user);
        app.click("设置");
        assertTrue(app.screen(), app.current() instanceof SettingActivity);
    }

    @Test
    public void loggingOutGoesBackToTheLoginScreen() {
        JSONObject teacher = Users.add(app, account(1), "TEACHER");
        // With a password already set, logging out goes straight to the login screen, unlike the
        // next test.
        teacher.put("password", "abc123");
        settings(teacher);
        app.click("退出登录");
        assertTrue(app.screen(), app.current() instanceof LoginActivity);
        assertNull(AccountHelper.getInstance().getAccessToken());
        assertNull(AccountHelper.getInstance().getUserId());
    }

    @Test
    public void loggingOutWithoutAPasswordSetsOneFirst() {
        JSONObject parent = Users.add(app, account(1), "PARENT");
        settings(parent);
        app.click("退出登录");
        assertTrue(app.screen(), app.texts().contains("密码设置"));
        // The password typed in the dialog is saved to the backend before the logout completes.
        app.type(R.id.et_dialog_content, "pass1234").click(R.id.tv_dialog_confirm);
        assertEquals("pass1234", parent.getString("password"));
        assertTrue(app.screen(), app.current() instanceof LoginActivity);
        assertNull(AccountHelper.getInstance().getAccessToken());
    }

    @Test
    public void teacherSwitchesToParent() {
        JSONObject teacher = Users.add(app, account(1), "TEACHER");
        settings(teacher);
        assertEquals("切换成为家长身份", text(R.id.tv_switch_identity));
        app.click("切换成为家长身份");
        assertTrue(app.screen(), app.texts().contains("您是否确认切换为家长身份?"));
        app.click("切换");
        assertTrue(ShadowToast.showedToast("切换成功。当前身份为家长"));
        assertEquals("PARENT", teacher.getString("type"));
        assertEquals("PARENT", AccountHelper.getInstance().getUserType());
        // After switching, the new parent must give a name and skip adding a child before the Mine
        // tab shows the new identity.
        app.type(R.id.et_student_name, "小明妈妈").click(R.id.tv_submit).click("跳过");
        mine();
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("小明妈妈", "家长", "共0个孩子")));
    }

    @Test
    public void parentSwitchesToTeacherAndFillsInTheTeachersNameAndStage() {
        JSONObject parent = Users.add(app, account(1), "PARENT");
        settings(parent);
        app.click("切换成为老师身份").click("切换");
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("我是老师", "幼儿园", "小学", "中学")));
        app.type(R.id.et_student_name, "王老师");
        // Item 2 of the stage list is 中学, the stage checked on the Mine tab afterwards.
        app.clickItem(R.id.rcv_stage, 2);
        app.click(R.id.tv_submit).click("跳过");
        mine();
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("王老师", "老师", "中学")));
    }

    @Test
    public void checkingForANewVersionOffersTheDownload() throws Exception {
        JSONObject teacher = Users.add(app, account(1), "TEACHER");
        settings(teacher);
        app.click("检查更新");
        assertEquals("当前已是最新版本", app.toast());

        byte[] apk = {9, 8, 7, 6};
        // The apk bytes are served from the store's files at the path the version's url names.
        store.files.put("apk/education-7.apk", apk);
        JSONObject version = new JSONObject();
        version.put("code", 7);
        version.put("version", "1.1");
        version.put("content", "新增班级之星");
        version.put("url", BuildConfig.BASE_URL + "files/apk/education-7.apk");
        store.version = version;
        app.click("检查更新");
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("新增班级之星", "忽略", "立即更新")));
        app.click("立即更新");
        // The last intent handed to another app is the install request for the downloaded apk.
        Intent install = app.handedOver.get(app.handedOver.size() - 1);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The download is saved under the external files directory, named from the app name and
        // the version name "1.1".
        File file = new File(AppDriver.application().getExternalFilesDir(null), "apk/班级通1.1.apk");
        assertArrayEquals(apk, Files.readAllBytes(file.toPath()));
        // No dialog stays open after the update starts.
        assertNull(app.dialog());
    }

    @Test
    public void notificationSettingsAreKeptByTheApp() {
        JSONObject parent = Users.add(app, account(1), "PARENT");
        settings(parent);
        app.click("新消息通知");
        Switch voice = app.view(R.id.switch_alert);
        Switch vibration = app.view(R.id.switch_vibration);
        assertTrue(voice.isChecked() && vibration.isChecked());
        // Clicking a label toggles its switch. Both start on, so both go off and are stored as
        // "NO".
        app.click("新消息提醒").click("震动");
        assertEquals("NO", AccountHelper.getInstance().getVoice());
        assertEquals("NO", AccountHelper.getInstance().getVibration());

        // Reopening the screen shows the stored states. Toggling 新消息提醒 again stores "YES".
        back();
        app.click("新消息通知");
        assertFalse(((Switch) app.view(R.id.switch_alert)).isChecked());
        assertFalse(((Switch) app.view(R.id.switch_vibration)).isChecked());
        app.click("新消息提醒");
        assertEquals("YES", AccountHelper.getInstance().getVoice());
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        JSONObject parent = Users.add(app, account(1), "PARENT");
        settings(parent);
        app.click("问题反馈");
        // The count taken before the empty submit proves that nothing was sent.
        int before = store.feedbacks.size();
        app.click(R.id.tv_submit);
        assertEquals("请输入反馈内容", app.toast());
        assertEquals(before, store.feedbacks.size());

        app.type(R.id.et_feedback, "希望能导出成绩").click(R.id.tv_submit);
        assertEquals("反馈已提交", app.toast());
        // The input box is cleared once the feedback has been sent.
        assertEquals("", text(R.id.et_feedback));
        JSONObject sent = store.feedbacks.get(store.feedbacks.size() - 1);
        assertEquals(parent.getString("id"), sent.getString("userId"));
        assertEquals("希望能导出成绩", sent.getString("content"));
    }

    @Test
    public void teacherListsAndDeletesReviews() throws Exception {
        JSONObject teacher = Users.add(app, account(1), "TEACHER");
        JSONObject parent = Users.add(app, account(2), "PARENT");
        JSONObject grade = Users.addClass(app, teacher, "三年级一班");
        Users.join(app, grade, parent);
        login(teacher);
        long child = parent.getJSONArray("children").getJSONObject(0).getLongValue("id");
        // Adds +3 and then -2, so the child's weekly ranking score is 1.
        comment(grade, child, "积极发言", 3);
        comment(grade, child, "上课讲话", -2);

        app.click("我的点评");
        RecyclerView list = app.view(R.id.rcv_review);
        assertEquals(2, list.getAdapter().getItemCount());
        List<String> texts = app.texts();
        // Reviews are newest first, so indexes 1–2 hold the later review and 4–5 the earlier one.
        // Index 3 is the later review's summary line.
        assertEquals(Arrays.asList("上课讲话", "-2分", "积极发言", "+3分"), Arrays.asList(texts.get(1), texts.get(2), texts.get(4), texts.get(5)));
        // The class name and the child name are cut short with "...". substring(7, 9) is the test
        // count, the first two digits of the child's default name suffix.
        assertTrue(texts.get(3), texts.get(3).startsWith("我点评了三年级一...孩子" + account(2).substring(7, 9) + "..."));
        assertEquals(1, score(grade, child));

        app.clickItem(R.id.rcv_review, 0, R.id.iv_review_delete);
        assertTrue(app.screen(), app.texts().contains("您是否确认删除该点评"));
        app.click("确认");
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(app.texts().contains("上课讲话"));
        // Deleting removes the -2 review from the backend history, leaving one review, and the
        // ranking score returns to 3.
        assertEquals(1, store.evaluationHistory.stream().filter(c -> c.getLongValue("childrenId") == child).count());
        assertEquals(3, score(grade, child));

        // Reopening the list shows that the deletion also holds on a fresh load.
        back();
        app.click("我的点评");
        assertEquals(1, ((RecyclerView) app.view(R.id.rcv_review)).getAdapter().getItemCount());

        // a pull to refresh that fails (the session has expired) ends its spinner
        AccountHelper.getInstance().setAccessToken("expired");
        app.pull(R.id.srl_review);
        assertEquals("登录已过期，请重新登录", app.toast());
        assertFalse(app.<SwipeRefreshLayout>view(R.id.srl_review).isRefreshing());
    }

    /** A comment item the teacher makes and gives to the child, as the class-star screens do. */
    private void comment(JSONObject grade, long child, String name, int score) throws Exception {
        JSONObject item = new JSONObject();
        item.put("classId", grade.get("id"));
        // A positive score gets category 10; zero or a negative score gets 20.
        item.put("category", score > 0 ? 10 : 20);
        item.put("classify", 20);
        item.put("evaluationItem", name);
        item.put("evaluationType", 1);
        item.put("score", score);
        item.put("type", 30);
        call("evaluationList/saveOrUpdate", item);
        JSONObject comment = new JSONObject();
        comment.put("classId", grade.get("id"));
        // Takes the last evaluation in the store, which is assumed to be the one saveOrUpdate just
        // added.
        comment.put("evaluationId", store.evaluations.get(store.evaluations.size() - 1).get("id"));
        comment.put("childrenIds", Collections.singletonList(child));
        call("classStar/teacherEvaluationChildren", comment);
    }

    /** The child's score this week in the class ranking. */
    private int score(JSONObject grade, long child) throws Exception {
        JSONObject body = new JSONObject();
        body.put("classId", grade.get("id"));
        body.put("dateType", "W");
        // dateType "W" asks for this week's ranking. If the child is not in it, the method throws
        // instead of returning a score.
        for (Object bean : (JSONArray) call("classStar/teacherClassChildrenTop", body)) {
            if (((JSONObject) bean).getLongValue("childrenId") == child) {
                return ((JSONObject) bean).getIntValue("score");
            }
        }
        throw new AssertionError("not ranked: " + child);
    }

    /** A call to the stand-in with the signed-in user's token. */
    private static Object call(String path, JSONObject body) throws Exception {
        // Sends the body with the signed-in user's token and returns only the response's data
        // field.
        return Users.call(AccountHelper.getInstance().getAccessToken(), path, body).get("data");
    }

    @Test
    public void commonQuestionsAboutUsAndSystemNoticesShow() {
        JSONObject parent = Users.add(app, account(1), "PARENT");
        login(parent);
        app.click("常见问题");
        assertEquals("常见问题", text(R.id.tv_title));
        assertTrue(app.screen(), app.texts().get(1).startsWith("1. 如何加入班级？"));
        back();

        app.click("设置").click("关于我们");
        assertEquals(Arrays.asList("关于我们", "班级通", "版本 V1.0"), app.texts());

        // System notices have no button on these screens, so they are opened through ARouter by
        // their path.
        ARouter.getInstance().build(SystemNoticeActivity.path).navigation(app.current());
        app.settle();
        assertEquals("系统通知", text(R.id.tv_title));
        // The backend supplies two notices, so the list shows two items.
        assertEquals(2, ((RecyclerView) app.view(R.id.rcv_system_notice)).getAdapter().getItemCount());
    }
}
