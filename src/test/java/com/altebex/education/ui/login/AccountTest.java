/*
 * Exercises the login screen's account flows against the in-process backend that AppDriver runs,
 * reading and changing user records, SMS codes and class members in its store directly. Every test
 * starts on the password form, whose fields are rows of one list found by position. Toasts, the
 * current screen and AccountHelper's saved session are checked after each step. Phone numbers come
 * from one static counter, so no two tests share an account. Registration leads to the terms
 * dialog and then the identity screen, and screens are left with the back key so their own back
 * handling runs.
 */
package com.altebex.education.ui.login;

import android.os.SystemClock;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.ui.web.WebActivity;
import com.altebex.education.util.AccountHelper;
import com.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Accounts from the login screen's password mode: password login, registration with the identity and a first class,
 * a forgotten password, and the service agreement and privacy dialog of a new user.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {

    /**
     * Static so it keeps counting across the instances JUnit makes, one per test; %03d turns 7
     * into the suffix 007, and values over 999 would give a longer number.
     */
    private static int next;
    private AppDriver app;

    @Before
    public void openPasswordLogin() throws Exception {
        // A new driver for each test; the launch ends on the SMS login, and the tap switches to
        // the password form.
        app = new AppDriver();
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
        AccountHelper.getInstance().setShowHomeParentGuide(false);
        app.launch().click(R.id.tv_password_login);
        // The screen dump is the failure message, here and in the later checks.
        assertTrue(app.screen(), app.texts().contains("账号密码登录"));
    }

    @Test
    public void passwordLoginKeepsTheAccountAndOpensMain() {
        JSONObject teacher = user("TEACHER");
        // The password is put on the record Users.add returned, before logging in with it.
        teacher.put("password", "abc123");
        login(teacher.getString("account"), "abc123");
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        AccountHelper account = AccountHelper.getInstance();
        assertEquals(teacher.getString("account"), account.getAccount());
        assertEquals(teacher.getString("id"), account.getUserId());
        assertEquals("TEACHER", account.getUserType());
        assertNotNull(account.getAccessToken());
        assertTrue(account.isPasswordConfirm());
    }

    @Test
    public void passwordLoginChecksTheInputAndThePassword() {
        JSONObject parent = user("PARENT");
        parent.put("password", "abc123");
        // The confirm button starts disabled while the form is empty.
        assertFalse(app.view(R.id.tv_confirm).isEnabled());
        // A seven-digit number, an empty password and a wrong password each get their own toast.
        login("1370700", "abc123");
        assertEquals("手机号码格式不正确", app.toast());
        login(parent.getString("account"), "");
        assertEquals("请输入原始密码", app.toast());
        login(parent.getString("account"), "abc124");
        assertEquals("账号或密码错误", app.toast());
        // After the failed attempts the button is enabled again, no token is saved and the form
        // stays open.
        assertTrue(app.view(R.id.tv_confirm).isEnabled());
        assertNull(AccountHelper.getInstance().getAccessToken());
        assertTrue(app.current() instanceof AccountManagerActivity);
    }

    @Test
    public void theFormClearsThePhoneAndShowsThePassword() {
        input(0, R.id.et_account, "13707009999");
        input(1, R.id.et_password, "abc123");
        // The delete icon in row 0 empties the phone field, which disables confirm again.
        app.clickItem(R.id.rcv_option, 0, R.id.iv_delete);
        assertEquals("", app.<TextView>view(R.id.et_account).getText().toString());
        assertFalse(app.view(R.id.tv_confirm).isEnabled());
        TextView password = app.view(R.id.et_password);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
        // The eye icon in row 1 switches between shown and hidden text; two taps return to hidden.
        app.clickItem(R.id.rcv_option, 1, R.id.iv_display);
        assertTrue(password.getTransformationMethod() instanceof HideReturnsTransformationMethod);
        app.clickItem(R.id.rcv_option, 1, R.id.iv_display);
        assertTrue(password.getTransformationMethod() instanceof PasswordTransformationMethod);
    }

    @Test
    public void aNewTeacherRegistersAndJoinsAClassByItsNumber() {
        JSONObject headmaster = user("TEACHER");
        // An existing teacher owns the class whose number the new teacher types in.
        JSONObject grade = Users.addClass(app, headmaster, "一年级一班");
        String account = register("abc123");
        // Registration ends on the terms dialog, which must be accepted first.
        app.click("同意");
        app.click("我是老师");
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("我是老师", "幼儿园", "小学", "中学")));
        app.type(R.id.et_student_name, "王老师");
        // A name alone does not enable submit; a stage must be picked too.
        assertFalse(app.view(R.id.tv_submit).isEnabled());
        // Stage row 1 is the one stored as PRIMARY_SCHOOL.
        app.clickItem(R.id.rcv_stage, 1);
        app.click(R.id.tv_submit);
        JSONObject user = stored(account);
        assertEquals("abc123", user.getString("password"));
        assertEquals("TEACHER", user.getString("type"));
        assertEquals("王老师", user.getString("name"));
        assertEquals("PRIMARY_SCHOOL", user.getString("stage"));

        // From the class prompt: join by number, then pick a subject on the wheel before the final
        // confirm.
        app.click("添加班级").click("加入班级");
        app.type(R.id.et_class_number, grade.getString("num")).click(R.id.tv_submit);
        app.click("加入班级").click(R.id.ll_subject);
        // One item below the first on the subject wheel.
        choose(1);
        app.click(R.id.tv_submit).click("确认");
        assertTrue(grade.getJSONArray("memberIds").contains(user.getString("id")));
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        assertEquals("TEACHER", AccountHelper.getInstance().getUserType());
    }

    @Test
    public void aNewParentRegistersAndSkipsTheClass() {
        String account = register("abc123");
        app.click("同意");
        app.click("我是家长");
        assertTrue(app.screen(), app.texts().contains("我是家长"));
        // A parent is shown no stage list.
        assertFalse(app.texts().contains("小学"));
        app.click(R.id.tv_submit);
        // Submitting without a name only shows a toast.
        assertEquals("请输入您的称呼", app.toast());
        app.type(R.id.et_student_name, "小明妈妈").click(R.id.tv_submit);
        JSONObject user = stored(account);
        assertEquals("PARENT", user.getString("type"));
        assertEquals("小明妈妈", user.getString("name"));

        // After the details, the app offers to join a class or skip.
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("加入班级", "跳过")));
        app.click("跳过");
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        assertEquals("PARENT", AccountHelper.getInstance().getUserType());
    }

    @Test
    public void leavingTheDetailsOfASwitchedIdentitySwitchesBack() {
        JSONObject teacher = user("TEACHER");
        teacher.put("password", "abc123");
        // With no name stored, switching identity opens the details screen.
        teacher.remove("name");
        login(teacher.getString("account"), "abc123");
        ((MainActivity) app.current()).moveToPage(3);
        // moveToPage(3) opens the page that holds the settings entry, where the identity is
        // switched to parent and the switch confirmed.
        app.settle().click("设置").click("切换成为家长身份").click("切换");
        assertTrue(app.screen(), app.current() instanceof RegisterSuccessActivity);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("我是家长", "提交")));
        // The backend record already holds the new type while the details screen is open.
        assertEquals("PARENT", teacher.getString("type"));

        // Backing out of the details restores the old type in both the backend and the saved
        // session.
        back();
        assertEquals("TEACHER", teacher.getString("type"));
        assertEquals("TEACHER", AccountHelper.getInstance().getUserType());
        assertTrue(app.screen(), app.current() instanceof MainActivity);
    }

    @Test
    public void registrationChecksTheInputTheCodeAndTheAccount() {
        JSONObject known = user("PARENT");
        app.click(R.id.tv_register);
        input(0, R.id.et_account, known.getString("account"));
        // Asks for a code; the confirm that follows without one is refused.
        app.click(R.id.tv_verification);
        app.click(R.id.tv_confirm);
        assertEquals("请输入短信验证码", app.toast());
        input(1, R.id.et_verification, "000000x");
        input(2, R.id.et_password, "abc123");
        // Rows 2 and 3 hold the password and its repeat; both use the same view id, so only the
        // position tells them apart.
        input(3, R.id.et_password, "abc124");
        app.click(R.id.tv_confirm);
        assertEquals("两次密码不一致", app.toast());
        // Five characters are too short.
        input(2, R.id.et_password, "abc12");
        input(3, R.id.et_password, "abc12");
        app.click(R.id.tv_confirm);
        assertEquals("密码至少6位数", app.toast());
        input(2, R.id.et_password, "abc123");
        input(3, R.id.et_password, "abc123");
        app.click(R.id.tv_confirm);
        // With the passwords in order, the wrong code is now the error reported.
        assertEquals("验证码错误", app.toast());
        // The issued code passes, but the number already has an account, so nothing changes: its
        // password stays unset and no session is saved.
        input(1, R.id.et_verification, code(known.getString("account")));
        app.click(R.id.tv_confirm);
        assertEquals("该手机号已注册", app.toast());
        assertNull(known.getString("password"));
        assertNull(AccountHelper.getInstance().getAccessToken());
        assertTrue(app.view(R.id.tv_confirm).isEnabled());
    }

    @Test
    public void aForgottenPasswordIsReplacedByANewOne() {
        JSONObject parent = user("PARENT");
        parent.put("password", "old123");
        app.click(R.id.tv_forget);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("找回密码", "保存修改")));
        input(0, R.id.et_account, parent.getString("account"));
        app.click(R.id.tv_verification);
        // The forgotten-password form has a single password row, at position 2.
        input(1, R.id.et_verification, code(parent.getString("account")));
        input(2, R.id.et_password, "new456");
        app.click(R.id.tv_confirm);
        assertEquals("new456", parent.getString("password"));
        // A successful reset returns to the password login form.
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("账号密码登录", "注册", "忘记密码")));

        login(parent.getString("account"), "old123");
        assertEquals("账号或密码错误", app.toast());
        login(parent.getString("account"), "new456");
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        assertEquals(parent.getString("id"), AccountHelper.getInstance().getUserId());
    }

    @Test
    public void aForgottenPasswordNeedsTheCodeAndAKnownAccount() {
        JSONObject parent = user("PARENT");
        parent.put("password", "old123");
        // A number from the registration prefix that no test has used, so no account exists for
        // it.
        String stranger = String.format("13707001%03d", next++);
        app.click(R.id.tv_forget);
        input(0, R.id.et_account, parent.getString("account"));
        app.click(R.id.tv_verification);
        input(1, R.id.et_verification, "000000x");
        input(2, R.id.et_password, "new456");
        app.click(R.id.tv_confirm);
        assertEquals("验证码错误", app.toast());
        // Changing the number and asking again issues a code for the new one.
        input(0, R.id.et_account, stranger);
        app.click(R.id.tv_verification);
        input(1, R.id.et_verification, code(stranger));
        app.click(R.id.tv_confirm);
        assertEquals("该手机号未注册", app.toast());
        // The known account keeps its old password, and the form stays open.
        assertEquals("old123", parent.getString("password"));
        assertTrue(app.screen(), app.texts().contains("找回密码"));
    }

    @Test
    public void theTermsAreAskedOnceDisagreeingLogsOut() {
        String account = register("abc123");
        // Disagreeing ends the session and leaves the terms unaccepted.
        app.click("不同意");
        assertNull(AccountHelper.getInstance().getAccessToken());
        assertFalse(AccountHelper.getInstance().isServiceAndPrivacy());
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("账号密码登录", "注册", "忘记密码")));

        login(account, "abc123");
        // The terms are asked again at the next login, because they were never accepted.
        assertTrue(app.screen(), app.texts().contains("请阅读并同意以下协议后使用"));
        app.click("同意");
        assertTrue(AccountHelper.getInstance().isServiceAndPrivacy());
        assertTrue(app.screen(), app.current() instanceof RegisterSuccessActivity);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("我是老师", "我是家长")));
        back();
        assertTrue(app.screen(), app.current() instanceof LoginActivity);

        // The SMS login goes straight to the identity screen; terms already accepted are not asked
        // again.
        Users.loginBySms(app, account);
        assertTrue(app.screen(), app.current() instanceof RegisterSuccessActivity);
        assertFalse(app.texts().contains("同意"));
    }

    @Test
    public void theTermsOpenTheirPages() {
        // The login screen's links come first; the dialog's privacy link has a different label but
        // opens the same page.
        app.click("《用户服务协议》");
        assertPage("用户服务协议", "https://edu.example:50009/yhxy.html");
        back();
        app.click("《隐私政策》");
        assertPage("用户隐私协议", "https://edu.example:50009/yszc.html");
        back();

        register("abc123");
        app.click("《用户服务协议》");
        assertPage("用户服务协议", "https://edu.example:50009/yhxy.html");
        back();
        app.click("《用户隐私协议》");
        assertPage("用户隐私协议", "https://edu.example:50009/yszc.html");
    }

    private void assertPage(String title, String url) {
        // Checks the title bar and the address the web view last loaded, as recorded by
        // Robolectric's shadow.
        assertTrue(app.screen(), app.current() instanceof WebActivity);
        assertEquals(title, ((TextView) app.view(R.id.tv_title)).getText().toString());
        assertEquals(url, shadowOf((WebView) app.view(R.id.web_content)).getLastLoadedUrl());
    }

    /** Registers a new phone number with the code the backend issued. */
    private String register(String password) {
        // Uses a prefix that differs from user()'s, so registered numbers never clash with users
        // added straight to the store.
        String account = String.format("13707001%03d", next++);
        app.click(R.id.tv_register);
        input(0, R.id.et_account, account);
        // The code is requested first, so the backend has issued one to read.
        app.click(R.id.tv_verification);
        input(1, R.id.et_verification, code(account));
        input(2, R.id.et_password, password);
        input(3, R.id.et_password, password);
        // The caller continues from wherever confirm leads; in these tests that is the terms
        // dialog.
        app.click(R.id.tv_confirm);
        return account;
    }

    private JSONObject stored(String account) {
        // Searches the backend's users in order for the account and returns null when none
        // matches.
        for (JSONObject user : app.backend.store.users) {
            if (account.equals(user.getString("account"))) {
                return user;
            }
        }
        return null;
    }

    private String code(String account) {
        // The code the backend issued for this number, or null if none was requested.
        return app.backend.store.smsCodes.get(account);
    }

    private void back() {
        // Uses the back key rather than finish(), so a screen's own back handling runs, such as
        // the identity switch being undone.
        app.current().onBackPressed();
        app.settle();
    }

    private JSONObject user(String type) {
        // The prefix for users added straight to the store, kept apart from the registration
        // prefix.
        return Users.add(app, String.format("13707000%03d", next++), type);
    }

    private void login(String account, String password) {
        input(0, R.id.et_account, account);
        input(1, R.id.et_password, password);
        // Leaves the outcome to the caller, which checks the toast or the next screen.
        app.click(R.id.tv_confirm);
    }

    /** Types into the row of the form at this position. */
    private void input(int position, int id, String text) {
        // findViewHolderForAdapterPosition gives null for a row that is not laid out, so the
        // position must be on the visible form.
        RecyclerView list = app.view(R.id.rcv_option);
        ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).setText(text);
    }

    /** Taps the dialog's wheel on the item so many below the first one, and confirms it. */
    private void choose(int steps) {
        WheelView wheel = app.view(R.id.wv_content);
        // Treats each row as a fifth of the wheel's height, with the selected item in the middle:
        // for a height of 500 and one step, y is 250 + 100 = 350.
        float y = wheel.getHeight() / 2f + steps * wheel.getHeight() / 5f;
        long now = SystemClock.uptimeMillis();
        // Down and up at the same point and time make a tap rather than a drag.
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 10, y, 0));
        app.click("确定");
    }
}
