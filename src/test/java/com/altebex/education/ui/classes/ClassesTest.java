/*
 * Drives the class screens end to end through the app, from the home screen's class entry, by
 * tapping views and typing text, and checks the outcome both on screen and in the backend's JSON
 * records. Each test starts from one class made in setup, with its headmaster, a second teacher
 * and a parent already members. The private helpers make numbered users and log them in, pick
 * wheel rows by simulated taps, read SMS codes from the backend store, feed strings to the
 * on-screen scanner view and decode QR bitmaps with ZXing. Assertions read the same JSON objects
 * after the UI acts, so they depend on those objects showing the backend's changes.
 */
package com.altebex.education.ui.classes;

import android.Manifest;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.BuildConfig;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.ServiceTypeUtil;
import com.amap.api.location.AMapLocation;
import com.contrarywind.view.WheelView;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Arrays;

import cn.bingoogolapple.qrcode.core.QRCodeView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Classes from the start: creating, searching and joining (by number or scanned code, as a teacher or a parent),
 * the class detail, its management, members, transfer and leaving, and the invite page.
 */
@RunWith(RobolectricTestRunner.class)
public class ClassesTest {

    /**
     * Shared by every instance in the run, so each user() call gets a new account suffix, even
     * across tests.
     */
    private static int next;
    private AppDriver app;
    /**
     * Filled in setup. Tests check membership, subjects and headmaster on these objects after
     * tapping through the UI.
     */
    private JSONObject headmaster;
    private JSONObject teacher;
    private JSONObject parent;
    private JSONObject grade;

    /**
     * Creates the class before the joins, because Users.join needs the class object. The parent's
     * first child gets MOTHER directly in the record, so every test starts with that relationship
     * taken.
     */
    @Before
    public void aClassWithATeacherAndAParent() throws Exception {
        app = new AppDriver();
        headmaster = user("TEACHER");
        teacher = user("TEACHER");
        parent = user("PARENT");
        grade = Users.addClass(app, headmaster, "一年级一班");
        Users.join(app, grade, teacher);
        Users.join(app, grade, parent);
        child(parent).put("relationship", "MOTHER");
    }

    @Test
    public void aTeacherCreatesAClass() {
        JSONObject creator = user("TEACHER");
        openClasses(creator);
        app.click("创建班级");
        app.click(R.id.ll_subject);
        // Index 2 on the subject wheel; the assertion below ties it to MATHEMATICS, just as index
        // 1 gives CHINESE in the join tests.
        choose(2);
        // Granted before the school row is tapped; without these permissions the tap only shows a
        // toast, as the next test checks.
        shadowOf(AppDriver.application()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        app.click(R.id.ll_school);
        // Instead of a real fix, the location goes straight to LocationActivity's listener. Its
        // AOI name is the row tapped next and becomes the class's school.
        AMapLocation location = new AMapLocation("gps");
        location.setAddress("北京市海淀区中关村大街1号");
        location.setAoiName("海淀实验小学");
        ((LocationActivity) app.current()).onLocationChanged(location);
        // settle lets the location result render before its row is looked up by text.
        app.settle().click("海淀实验小学").click(R.id.tv_confirm);
        app.type(R.id.editText, "二年级三班").click(R.id.tv_submit);

        // Found by headmasterId. The subjects map is keyed by the creator's id, so one class keeps
        // a subject per teacher.
        JSONObject created = createdBy(creator);
        assertEquals("二年级三班", created.getString("name"));
        assertEquals("海淀实验小学", created.getString("school"));
        assertEquals("MATHEMATICS", created.getJSONObject("subjects").getString(creator.getString("id")));
        assertEquals(creator.getString("id"), created.getString("headmasterId"));
        assertTrue(app.screen(), app.current() instanceof ClassManagerActivity);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("我创建的", "二年级三班", "班级号：" + created.getString("num"))));

        // Closing the manager returns to the screen that holds the notice entry.
        app.current().finish();
        app.settle().click("通知");
        assertEquals("NoticeActivity", app.current().getClass().getSimpleName());
    }

    /**
     * Each submit with a gap shows its own toast, in order: subject, then school, then class name.
     * No class is stored.
     */
    @Test
    public void creatingAClassAsksForWhatIsMissing() {
        JSONObject creator = user("TEACHER");
        openClasses(creator);
        app.click("创建班级").click(R.id.tv_submit);
        assertEquals("请选择您所教的科目", app.toast());
        app.click(R.id.ll_subject);
        choose(1);
        app.click(R.id.tv_submit);
        assertEquals("请选择所属学校", app.toast());
        app.click(R.id.ll_school);
        // Location permissions are not granted yet, so the school picker does not open.
        assertEquals("请开启权限", app.toast());
        shadowOf(AppDriver.application()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // Confirming the picker with an empty school name is refused.
        app.click(R.id.ll_school).click(R.id.tv_confirm);
        assertEquals("请输入学校名称", app.toast());
        // A typed school name is accepted even without a location result.
        app.type(R.id.et_school, "第二小学").click(R.id.tv_confirm);
        app.click(R.id.tv_submit);
        assertEquals("请输入班级名称", app.toast());
        assertNull(createdBy(creator));
    }

    /**
     * A number lookup first shows a preview (class, creator, school). The join is recorded only
     * after a subject is chosen and submitted, and it ends on the class manager.
     */
    @Test
    public void aTeacherJoinsByTheClassNumber() {
        JSONObject joiner = user("TEACHER");
        openClasses(joiner);
        app.click("加入班级");
        app.type(R.id.et_class_number, grade.getString("num")).click(R.id.tv_submit);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("一年级一班", "创建人：" + headmaster.getString("name"), "学校：第一小学")));
        app.click("加入班级");
        app.click(R.id.ll_subject);
        choose(1);
        app.click(R.id.tv_submit);
        assertTrue(app.screen(), app.texts().contains("加入班级成功！"));
        app.click("确认");

        assertTrue(grade.getJSONArray("memberIds").contains(joiner.getString("id")));
        assertEquals("CHINESE", grade.getJSONObject("subjects").getString(joiner.getString("id")));
        assertTrue(app.screen(), app.current() instanceof ClassManagerActivity);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("我加入的", "一年级一班")));
    }

    /**
     * Checks three refusals: an unknown number, a missing subject, and a class that forbids
     * joining.
     */
    @Test
    public void joiningFollowsTheClassNumberTheSubjectAndTheClassesRule() {
        JSONObject joiner = user("TEACHER");
        openClasses(joiner);
        app.click("加入班级");
        app.type(R.id.et_class_number, "999999").click(R.id.tv_submit);
        assertEquals("未查找到该班级", app.toast());
        app.type(R.id.et_class_number, grade.getString("num")).click(R.id.tv_submit);
        app.click("加入班级").click(R.id.tv_submit);
        assertEquals("请选择您所教的科目", app.toast());
        // forbidJoin is set only after the class has been found. The refusal below shows that the
        // backend checks it at submit time, not at lookup.
        grade.put("forbidJoin", "YES");
        app.click(R.id.ll_subject);
        choose(1);
        app.click(R.id.tv_submit);
        assertEquals("该班级已禁止新成员加入", app.toast());
        assertFalse(grade.getJSONArray("memberIds").contains(joiner.getString("id")));
    }

    /**
     * A parent must pick one of their children and a relationship. On success the child takes the
     * class id and the parent becomes a member.
     */
    @Test
    public void aParentJoinsWithAChildOfTheirs() {
        JSONObject joiner = user("PARENT");
        openClasses(joiner);
        app.click("加入班级");
        app.type(R.id.et_class_number, grade.getString("num")).click(R.id.tv_submit);
        app.click("加入班级");
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("选择孩子", child(joiner).getString("realName"), "学号:")));
        app.click("确认");
        assertEquals("请选择一个孩子", app.toast());
        app.click(child(joiner).getString("realName")).click("确认");
        assertEquals(child(joiner).getString("realName"), app.<TextView>view(R.id.et_child_name).getText().toString());
        app.click(R.id.tv_submit);
        assertEquals("请选择您与孩子的关系", app.toast());
        app.click(R.id.ll_relationship);
        // Index 1 on the relationship wheel, which the assertions below read as MOTHER.
        choose(1);
        app.click(R.id.tv_submit).click("确认");

        assertEquals(grade.getLongValue("id"), child(joiner).getLongValue("gradeId"));
        assertEquals("MOTHER", child(joiner).getString("relationship"));
        assertTrue(grade.getJSONArray("memberIds").contains(joiner.getString("id")));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("我加入的", "一年级一班")));
    }

    /**
     * The new child's name matches a child already in the class. The joiner must choose a
     * relationship that child does not have yet and then type the middle four digits of the other
     * parent's phone. The result links the existing child rather than making a new one.
     */
    @Test
    public void aParentAddsAChildWhoseNameIsInTheClassAfterCheckingTheOtherParentsPhone() {
        JSONObject joiner = user("PARENT");
        String name = child(parent).getString("realName");
        String account = parent.getString("account");
        openClasses(joiner);
        app.click("加入班级");
        app.type(R.id.et_class_number, grade.getString("num")).click(R.id.tv_submit);
        app.click("加入班级").click("新增");
        app.type(R.id.et_child_name, name).click(R.id.ll_relationship);
        choose(1);
        app.click(R.id.tv_submit);
        // The other parent's phone is shown masked. For account 13800006003 the line reads
        // 138****6003.
        assertTrue(app.screen(), app.texts().contains(name + "妈妈:" + account.substring(0, 3) + "****" + account.substring(7)));
        app.click(R.id.tv_confirm);
        // MOTHER is already held by the setup parent, so this relationship is refused.
        assertEquals("该孩子已存在相同关系。请修改后提交", app.toast());

        app.click(R.id.ll_relationship);
        // Index 0 gives FATHER, which does not clash.
        choose(0);
        app.click(R.id.tv_submit).click(R.id.tv_confirm);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList(name + "妈妈", account.substring(0, 3), account.substring(7))));
        app.type(R.id.icv_phone, "9999").click(R.id.tv_confirm);
        assertEquals("手机号验证错误，请重新输入", app.toast());
        // Characters 3 to 6 of the account. For 13800006003 that is 0000, which differs from the
        // wrong 9999 typed above.
        app.type(R.id.icv_phone, account.substring(3, 7)).click(R.id.tv_confirm).click("确认");

        // Index 1, because the joiner's own child stays at index 0 and the linked child is
        // appended.
        JSONObject joined = joiner.getJSONArray("children").getJSONObject(1);
        assertEquals(child(parent).getString("id"), joined.getString("id"));
        assertEquals("FATHER", joined.getString("relationship"));
        assertEquals(grade.getLongValue("id"), joined.getLongValue("gradeId"));
        assertTrue(grade.getJSONArray("memberIds").contains(joiner.getString("id")));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("我加入的", "一年级一班")));
    }

    /**
     * A scan of a link that is not an invite is refused. The invite link opens the class result,
     * and joining from there returns to MainActivity, not to the class manager.
     */
    @Test
    public void aTeacherJoinsByScanningTheInviteCode() {
        JSONObject joiner = user("TEACHER");
        login(joiner);
        shadowOf(AppDriver.application()).grantPermissions(Manifest.permission.CAMERA);
        app.click(R.id.iv_home_scan);
        scan("https://example.com/");
        assertEquals("无法识别该二维码", app.toast());
        // The invite link the scanner accepts is BASE_URL plus share, with gradeId, gradeNum and
        // purpose=INVITE as query parameters.
        scan(BuildConfig.BASE_URL + "share?gradeId=" + grade.get("id") + "&gradeNum=" + grade.get("num") + "&purpose=INVITE");
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("查到结果", "一年级一班")));
        app.click("加入班级").click(R.id.ll_subject);
        choose(2);
        app.click(R.id.tv_submit).click("确认");

        assertEquals("MATHEMATICS", grade.getJSONObject("subjects").getString(joiner.getString("id")));
        assertTrue(app.screen(), app.current() instanceof MainActivity);
    }

    /**
     * An invite with an unknown class id and number finds nothing. One child then joins through
     * the UI and a second through the join-children API. Their student numbers follow the order in
     * which they joined.
     */
    @Test
    public void anUnknownScannedClassIsNotFoundAndEachChildJoiningGetsItsStudentNumber() throws Exception {
        JSONObject joiner = user("PARENT");
        JSONObject second = new JSONObject();
        // Built in the test as the joiner's second child, with an id derived from the joiner's id.
        second.put("id", "9" + joiner.getString("id"));
        second.put("realName", "小红");
        joiner.getJSONArray("children").add(second);
        login(joiner);
        shadowOf(AppDriver.application()).grantPermissions(Manifest.permission.CAMERA);
        app.click(R.id.iv_home_scan);
        scan(BuildConfig.BASE_URL + "share?gradeId=0&gradeNum=999999&purpose=INVITE");
        assertEquals("未查找到该班级", app.toast());
        scan(BuildConfig.BASE_URL + "share?gradeId=" + grade.get("id") + "&gradeNum=" + grade.get("num") + "&purpose=INVITE");
        app.click("加入班级").click(child(joiner).getString("realName")).click("确认").click(R.id.ll_relationship);
        choose(1);
        app.click(R.id.tv_submit).click("确认");
        JSONObject join = new JSONObject();
        join.put("gradeId", grade.get("id"));
        join.put("childrenId", second.get("id"));
        join.put("realName", "小红");
        join.put("relationship", "MOTHER");
        // Joins the second child directly through the backend API, after the first child has
        // joined through the UI.
        Users.api(app, joiner, "grade/join-children", join);

        // The exit confirmation leads to a screen that lists the joined children, where both names
        // and numbers are read.
        app.click(R.id.iv_home_class_manager).click("一年级一班").click("班级信息").click(R.id.ll_exit).click("确认");
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList(child(joiner).getString("realName"), "学号:1", "小红", "学号:2")));
    }

    /**
     * The detail shows the teacher and member counts and the class's flow. Renaming and the forbid
     * switch write straight to the class record, and coming back shows the new name.
     */
    @Test
    public void theHeadmasterRenamesTheClassAndForbidsJoiningFromItsDetail() {
        // The direct write to the store is made under its monitor, like the other direct store
        // writes in these tests.
        synchronized (app.backend.store) {
            app.backend.store.addFlow(ServiceTypeUtil.NOTICE, 9601, grade, headmaster, "明天春游，请带好水杯");
        }
        openClasses(headmaster);
        app.click("一年级一班");
        // Two teachers (headmaster and teacher) and one member (the parent) come from setup.
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("教师：2", "成员：1", "明天春游，请带好水杯")));
        app.click("班级管理").click(R.id.ll_class_name);
        app.type(R.id.et_dialog_content, "一年级二班").click(R.id.tv_dialog_confirm);
        assertEquals("修改名称成功", app.toast());
        // setChecked fires the switch listener just as a tap would. The request completes only
        // after settle.
        app.<Switch>view(R.id.switch_forbid).setChecked(true);
        app.settle();
        assertEquals("已禁止新成员入驻", app.toast());
        app.current().onBackPressed();
        app.settle();

        assertEquals("一年级二班", grade.getString("name"));
        assertEquals("YES", grade.getString("forbidJoin"));
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("一年级二班", "教师：2")));
    }

    /**
     * The teacher count opens the members screen: the headmaster with the headmaster's role, the
     * other teacher with the subject teacher's role, and the parent shown by their child's name
     * plus relationship.
     */
    @Test
    public void theDetailOpensTheTeachersAndParentsOfTheClass() {
        openClasses(teacher);
        app.click("一年级一班").click("教师：2");
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("教师  (2)", headmaster.getString("name"), "班主任",
                teacher.getString("name"), "任课老师", "成员  (1)", child(parent).getString("realName") + "妈妈")));
    }

    /**
     * The headmaster cannot leave while managing the class. A transfer needs a chosen teacher and
     * the SMS code, and a wrong code is refused. Once the transfer is done, leaving with a new
     * code works and removes the class from the list.
     */
    @Test
    public void theHeadmasterHandsTheClassToATeacherAndLeavesItByCode() {
        openClasses(headmaster);
        app.click("一年级一班").click("班级管理").click(R.id.ll_exit);
        assertEquals("您当前是管理员无法退出，建议转让班级", app.toast());
        app.click(R.id.ll_transfer).click("转让");
        assertEquals("请先选择一个老师", app.toast());
        app.click(teacher.getString("name")).click("转让").click("确认");
        app.click(R.id.tv_verification);
        // Any code other than the one stored for the account is refused.
        app.type(R.id.et_verification, "000000").click(R.id.tv_confirm);
        assertEquals("验证码错误", app.toast());
        app.type(R.id.et_verification, code(headmaster)).click(R.id.tv_confirm);
        assertEquals("班级转让成功", app.toast());
        assertEquals(teacher.getString("id"), grade.getString("headmasterId"));
        // Only the headmaster sees the transfer option, so it vanishes once another teacher holds
        // the class.
        assertFalse(app.screen(), app.texts().contains("转让班级"));

        // A new code is requested, so code() now returns the latest one for this account.
        app.click(R.id.ll_exit).click("确认").click(R.id.tv_verification);
        app.type(R.id.et_verification, code(headmaster)).click(R.id.tv_confirm);
        assertEquals("已退出该班级", app.toast());
        assertFalse(grade.getJSONArray("memberIds").contains(headmaster.getString("id")));
        assertFalse(app.screen(), app.texts().contains("一年级一班"));
    }

    /**
     * Leaving clears the child's gradeId and the parent's membership. The class list then shows
     * its empty placeholder.
     */
    @Test
    public void aParentTakesTheirChildOutOfTheClassByCode() {
        openClasses(parent);
        app.click("一年级一班").click("班级信息").click(R.id.ll_exit).click("确认");
        app.click(R.id.tv_verification);
        app.type(R.id.et_verification, code(parent)).click(R.id.tv_confirm);
        assertEquals("已退出该班级", app.toast());
        assertNull(child(parent).get("gradeId"));
        assertFalse(grade.getJSONArray("memberIds").contains(parent.getString("id")));
        assertTrue(app.screen(), app.texts().contains("暂无数据"));
    }

    /**
     * Disbanding removes the class from the store and clears the gradeId of the children in it.
     */
    @Test
    public void theHeadmasterDisbandsTheClassByCode() {
        openClasses(headmaster);
        app.click("一年级一班").click("班级管理").click(R.id.ll_disband).click("确认");
        app.click(R.id.tv_verification);
        app.type(R.id.et_verification, code(headmaster)).click(R.id.tv_confirm);
        assertEquals("已解散该班级", app.toast());
        assertFalse(app.backend.store.grades.contains(grade));
        assertNull(child(parent).get("gradeId"));
    }

    /**
     * The invite page's QR bitmap must decode to this class's share link, and the enlarged dialog
     * must show the same link. Copy puts the class number on the clipboard. The first share target
     * reports that it is not installed. Once a package is registered with the shadow package
     * manager, the second target writes one non-empty image under the external files' invite
     * folder.
     */
    @Test
    public void theInvitePageShowsTheClassesLinkAsAQrCodeAndSharesIt() throws Exception {
        openClasses(headmaster);
        app.click("邀请");
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList(headmaster.getString("name") + "(一年级一班)", grade.getString("num"))));
        String link = decode(app.view(R.id.iv_qr_code));
        // gradeNum is matched with & on both sides, so it must be a middle query parameter and not
        // a prefix of a longer number.
        assertTrue(link, link.startsWith(BuildConfig.BASE_URL + "share?") && link.contains("&gradeNum=" + grade.getString("num") + "&"));
        app.click(R.id.iv_qr_code);
        // The enlarged dialog has its own iv_qr_code view, found inside the dialog and not in the
        // activity.
        assertEquals(link, decode(app.dialog().findViewById(R.id.iv_qr_code)));
        app.dialog().cancel();

        app.click(R.id.tv_class_info_copy);
        assertEquals("复制成功", app.toast());
        ClipboardManager clipboard = (ClipboardManager) app.current().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(grade.getString("num"), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        app.click(R.id.tv_save_image);
        assertEquals("保存至相册成功", app.toast());
        app.click(R.id.tv_share_image).click("微信");
        assertEquals("未安装微信", app.toast());
        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Registered with Robolectric's shadow package manager, so the app's installed-package
        // check passes for the next target.
        shadowOf(app.current().getPackageManager()).installPackage(qq);
        app.click("QQ");
        File[] shared = new File(app.current().getExternalFilesDir(null), "invite").listFiles();
        assertEquals(1, shared.length);
        assertTrue(shared[0].length() > 0);
    }

    /**
     * Accounts are 13800006 plus the counter padded to three digits. Counter 3 gives 13800006003;
     * past 999 the suffix grows to four digits.
     */
    private JSONObject user(String type) {
        return Users.add(app, String.format("13800006%03d", next++), type);
    }

    /**
     * Linear scan of the stored classes. Returns the first one whose headmasterId equals the
     * teacher's id, or null when none matches.
     */
    private JSONObject createdBy(JSONObject teacher) {
        for (JSONObject kept : app.backend.store.grades) {
            if (teacher.getString("id").equals(kept.getString("headmasterId"))) {
                return kept;
            }
        }
        return null;
    }

    /**
     * The parent's first child. The tests treat index 0 as the child the UI lists first.
     */
    private static JSONObject child(JSONObject parent) {
        return parent.getJSONArray("children").getJSONObject(0);
    }

    /**
     * Sets the helper's splash flag and turns off both home guides before launching, then logs in
     * by SMS with the user's account.
     */
    private void login(JSONObject user) {
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
        AccountHelper.getInstance().setShowHomeParentGuide(false);
        app.launch();
        Users.loginBySms(app, user.getString("account"));
    }

    private void openClasses(JSONObject user) {
        login(user);
        app.click(R.id.iv_home_class_manager);
    }

    /** Taps the dialog's wheel on the item so many below the first one, and confirms it. */
    private void choose(int steps) {
        WheelView wheel = app.view(R.id.wv_content);
        // A fifth of the wheel's height is taken as one row below the centre. With a height of 500
        // and steps 2, y = 250 + 200 = 450.
        float y = wheel.getHeight() / 2f + steps * wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        // A down and an up at the same point and time make a tap, not a scroll. The up has to
        // follow the down.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        app.click("确定");
    }

    /** The code the backend sent to the user's phone. */
    private String code(JSONObject user) {
        // The latest code stored for the account. It is null if no code was requested for it.
        return app.backend.store.smsCodes.get(user.getString("account"));
    }

    /** A code in front of the camera of the scanner on the screen. */
    private void scan(String code) {
        // Passes the text straight to the scanner view's onCodeScanned, with no camera. settle
        // then runs whatever the app does with the result.
        scanner(app.current().getWindow().getDecorView()).onCodeScanned(code);
        app.settle();
    }

    /**
     * Depth-first search of the view tree for the first QRCodeView, or null if none is found. A
     * view that is not a group has no children, so the loop ends at once.
     */
    private static QRCodeView scanner(View view) {
        if (view instanceof QRCodeView) {
            return (QRCodeView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            QRCodeView found = scanner(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads every ARGB pixel row by row into one array of width times height values. ZXing
     * binarizes the image and decodes a QR code from it, throwing if none is found.
     */
    private static String decode(ImageView image) throws Exception {
        Bitmap bitmap = ((BitmapDrawable) image.getDrawable()).getBitmap();
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels)))).getText();
    }
}
