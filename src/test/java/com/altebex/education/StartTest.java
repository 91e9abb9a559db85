package com.altebex.education;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.TIMManager;

import cn.jpush.android.api.JPushInterface;
import com.altebex.education.ui.login.LoginActivity;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.ui.splash.SplashActivity;
import com.altebex.education.util.AccountHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The start: the guide pages of a first run, and a start with a kept sign-in.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void firstRunShowsTheFourGuidePagesAndTheLastAsksForLogin() throws Exception {
        AppDriver app = new AppDriver().launch();
        assertTrue(app.current() instanceof SplashActivity);
        RecyclerView pages = app.view(R.id.rcv_splash);
        assertEquals(4, pages.getAdapter().getItemCount());

        // Position 3 is the last of the four pages, counted from zero, and only its enter button
        // is clicked to leave the guide.
        app.clickItem(R.id.rcv_splash, 3, R.id.tv_enter);
        assertTrue(app.screen(), app.current() instanceof LoginActivity);
        // Passing the guide clears the flag, so later starts no longer ask for it.
        assertTrue(!AccountHelper.getInstance().isShowSplash());
    }

    @Test
    public void keptSignInLogsInToImAndOpensMain() throws Exception {
        AppDriver app = new AppDriver();
        JSONObject teacher = Users.add(app, "13800000001", "TEACHER");
        // Set before launch so the first screen is the login form that loginBySms fills in.
        AccountHelper.getInstance().setShowSplash();
        app.launch();
        Users.loginBySms(app, teacher.getString("account"));
        assertTrue(app.screen(), app.current() instanceof MainActivity);

        AppDriver restart = new AppDriver().launch();
        assertTrue(restart.screen(), restart.current() instanceof MainActivity);
        assertEquals(teacher.getString("id"), AccountHelper.getInstance().getUserId());
        // The IM login user and the push alias are both the user id with the type appended:
        // account 13800000001 gives id 800000001 and so 800000001TEACHER.
        assertEquals(teacher.getString("id") + "TEACHER", TIMManager.getInstance().getLoginUser());
        assertEquals(teacher.getString("id") + "TEACHER", JPushInterface.getAlias());
    }
}
