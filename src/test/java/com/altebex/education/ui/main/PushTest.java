/*
 * Checks three push routes: an opened JPush notification brings back MainActivity over another
 * screen carrying the JPush alert and extra strings; a homework a teacher publishes through the
 * API while the parent's app is in the background shows one system notification with its text; and
 * with the manufacturer set to Xiaomi, logging in hands IM a token equal to MiPush's registration
 * id. Each test makes its own driver and users and sets the splash and guide flags before
 * launching. The field helper reads and writes private SDK fields by reflection.
 */
package com.altebex.education.ui.main;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.alibaba.fastjson.JSONObject;

import com.altebex.education.AppDriver;
import com.altebex.education.Users;
import com.altebex.education.ui.todo.TodoActivity;
import com.altebex.education.util.AccountHelper;
import com.tencent.imsdk.TIMManager;
import com.xiaomi.mipush.sdk.MiPushClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowBuild;

import java.lang.reflect.Field;
import java.util.Collections;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Push: an opened JPush notification opens the main screen; what the backend sends through IM while the app is in
 * the background is notified; on a Xiaomi phone MiPush's token goes to IM.
 */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    @Test
    public void anOpenedNotificationOpensTheMainScreenWithItsExtras() throws Exception {
        AppDriver app = new AppDriver();
        Users.add(app, "13817600001", "TEACHER");
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
        app.launch();
        Users.loginBySms(app, "13817600001");
        app.open(new android.content.Intent(AppDriver.application(), TodoActivity.class));

        // Notification id 7 with a title, an alert and a JSON extra; the alert and the extra must
        // reach MainActivity's intent under JPush's own extra keys.
        JPushInterface.openNotification(AppDriver.application(), 7, "班级通", "您有一条新的作业", "{\"serviceId\":102}");
        app.settle();
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        assertEquals("您有一条新的作业", app.current().getIntent().getStringExtra("cn.jpush.android.ALERT"));
        assertEquals("{\"serviceId\":102}", app.current().getIntent().getStringExtra("cn.jpush.android.EXTRA"));
    }

    @Test
    public void aHomeworkPostedWhileTheAppIsInTheBackgroundIsNotifiedWithItsText() throws Exception {
        AppDriver app = new AppDriver();
        JSONObject teacher = Users.add(app, "13817600201", "TEACHER");
        JSONObject grade = Users.addClass(app, teacher, "三年级一班");
        Users.join(app, grade, Users.add(app, "13817600202", "PARENT"));
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeParentGuide(false);
        app.launch();
        Users.loginBySms(app, "13817600202");
        // The app goes to the background before the homework is published, the case where the
        // message ends as a system notification.
        app.home();

        JSONObject homework = new JSONObject();
        // The homework targets only the class the parent joined.
        homework.put("classIdList", Collections.singletonList(grade.get("id")));
        homework.put("content", "背诵古诗一首");
        Users.api(app, teacher, "homework/publish", homework);
        app.settle();
        NotificationManager manager = (NotificationManager) AppDriver.application().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> shown = shadowOf(manager).getAllNotifications();
        // Exactly one notification shows, titled with the app name and carrying the homework
        // content as its text.
        assertEquals(1, shown.size());
        assertEquals("班级通", shown.get(0).extras.getString(Notification.EXTRA_TITLE));
        assertEquals("背诵古诗一首", shown.get(0).extras.getString(Notification.EXTRA_TEXT));
    }

    /**
     * Lazy application loading lets the manufacturer be set before the application is created.
     */
    @Test
    @LazyApplication(LazyApplication.LazyLoad.ON)
    public void onAXiaomiPhoneTheMiPushTokenGoesToImAfterItsLogin() throws Exception {
        ShadowBuild.setManufacturer("Xiaomi");
        // Creating the application here makes start-up run with the Xiaomi manufacturer already in
        // place.
        AppDriver.application();
        AppDriver app = new AppDriver();
        // The TIMManager singleton may keep a token from an earlier test; clearing it means a
        // non-null token afterwards comes from this login.
        field(TIMManager.class, "offlinePushToken").set(TIMManager.getInstance(), null);
        JSONObject parent = Users.add(app, "13817600101", "PARENT");
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeParentGuide(false);
        app.launch();
        Users.loginBySms(app, "13817600101");
        // IM logs in with the user id followed by the user type, e.g. id 5 as a parent gives
        // 5PARENT.
        assertEquals(parent.getString("id") + "PARENT", TIMManager.getInstance().getLoginUser());
        Object token = field(TIMManager.class, "offlinePushToken").get(TIMManager.getInstance());
        assertNotNull(token);
        // The token object's own token field must equal MiPush's static regId.
        assertEquals(field(MiPushClient.class, "regId").get(null), field(token.getClass(), "token").get(token));
    }

    /**
     * Only fields declared on that exact class are found, not inherited ones; an unknown name
     * throws NoSuchFieldException.
     */
    private static Field field(Class<?> type, String name) throws NoSuchFieldException {
        Field field = type.getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }
}
