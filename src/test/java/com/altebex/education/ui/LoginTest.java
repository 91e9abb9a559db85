package com.altebex.education.ui;

import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.ui.login.LoginActivity;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.util.AccountHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * SMS login from the start: the phone number checks, the code the backend issued, and where a login leads.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    private AppDriver app;

    @Before
    public void openLogin() throws Exception {
        app = new AppDriver();
        // The guide is skipped before launch, so every test starts on the login screen.
        AccountHelper.getInstance().setShowSplash();
        app.launch();
        assertTrue(app.screen(), app.current() instanceof LoginActivity);
    }

    @Test
    public void sendingACodeChecksThePhoneNumber() {
        app.type(R.id.et_account, "").click(R.id.tv_verification);
        assertEquals("请输入您的手机号", app.toast());
        app.type(R.id.et_account, "1380000").click(R.id.tv_verification);
        assertEquals("手机号码格式不正确", app.toast());
        assertNull(app.backend.store.smsCodes.get("1380000"));

        app.type(R.id.et_account, "13800000011").click(R.id.tv_verification);
        assertEquals("验证码已发送,请查收!", app.toast());
        assertNotNull(app.backend.store.smsCodes.get("13800000011"));
    }

    @Test
    public void loginKeepsTheAccountAndOpensMain() {
        JSONObject parent = Users.add(app, "13800000012", "PARENT");
        Users.loginBySms(app, "13800000012");
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        AccountHelper account = AccountHelper.getInstance();
        assertEquals("13800000012", account.getAccount());
        assertEquals(parent.getString("id"), account.getUserId());
        assertEquals("PARENT", account.getUserType());
        assertNotNull(account.getAccessToken());
    }

    @Test
    public void aNewUserWithoutTypeIsAskedToAgreeToTheTerms() {
        // This number was never added to the store, so the login returns a user without a type.
        // The app asks for the terms before going on.
        Users.loginBySms(app, "13800000013");
        assertTrue(app.current() instanceof LoginActivity);
        assertTrue(app.screen(), app.texts().contains("同意"));
        assertNull(AccountHelper.getInstance().getUserType());

        // Refusing keeps no token and lets the user log in again.
        app.click("不同意");
        assertNull(AccountHelper.getInstance().getAccessToken());
        assertTrue(app.view(R.id.tv_login).isEnabled());
    }

    @Test
    public void aWrongCodeShowsTheBackendsMessage() {
        app.type(R.id.et_account, "13800000014").click(R.id.tv_verification);
        app.type(R.id.et_verification, "000000x").click(R.id.tv_login);
        assertEquals("验证码错误", app.toast());
        assertTrue(app.current() instanceof LoginActivity);
        assertTrue(app.view(R.id.tv_login).isEnabled());
    }
}
