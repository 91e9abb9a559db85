/*
 * Drives the timetable screens under Robolectric. setUp puts a teacher and a parent in one class,
 * and each test launches the app and signs one of them in by SMS. The teacher path feeds a
 * generated PNG through the picture selector, then checks the schedule card in the backend store
 * and the bytes uploaded for it. The parent path puts a card straight into the store and checks
 * that the parent can view it but not change it.
 */
package com.altebex.education.ui.table;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.util.AccountHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.PictureSelectorActivity;
import com.luck.picture.lib.entity.LocalMedia;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Timetables from the start: a teacher adds a class's timetable with a picture uploaded through OSS, changes and
 * deletes it; a parent sees the timetable of the child's class.
 */
@RunWith(RobolectricTestRunner.class)
public class TimetableTest {

    /**
     * Shared across tests so that each setUp takes two new numbers: 13800006900 and 13800006901
     * first, then 902 and 903.
     */
    private static int next;
    private AppDriver app;
    private JSONObject teacher;
    private JSONObject parent;
    private JSONObject grade;

    @Before
    public void aClassWithATeacherAndAParent() throws Exception {
        app = new AppDriver();
        teacher = Users.add(app, String.format("13800006%03d", 900 + next++), "TEACHER");
        parent = Users.add(app, String.format("13800006%03d", 900 + next++), "PARENT");
        grade = Users.addClass(app, teacher, "三年级一班");
        Users.join(app, grade, parent);
    }

    @Test
    public void aTeacherAddsChangesAndDeletesTheTimetableOfAClass() throws Exception {
        login(teacher);
        app.click("课表");
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("课表", "三年级一班")));
        app.click("三年级一班").click("添加课表").click("从相册选择");
        File first = picture("first.png", Color.BLUE);
        pick(first);
        // The newest schedule card is the one just added; it belongs to the class and has type 20.
        JSONObject card = app.backend.store.scheduleCards.get(app.backend.store.scheduleCards.size() - 1);
        assertEquals(grade.getLongValue("id"), card.getLongValue("classId"));
        assertEquals(20, card.getIntValue("type"));
        assertArrayEquals(Files.readAllBytes(first.toPath()), uploaded(card));
        assertEquals(View.VISIBLE, app.view(R.id.iv_table).getVisibility());
        assertFalse(app.screen(), app.texts().contains("添加课表"));

        // Replacing the picture keeps the same card record and changes the bytes behind its
        // imageUrl. The blue and red files differ, so the check tells the two uploads apart.
        app.click("设置").click("从相册选择");
        File second = picture("second.png", Color.RED);
        pick(second);
        assertArrayEquals(Files.readAllBytes(second.toPath()), uploaded(card));

        app.click("设置").click("删除");
        assertFalse(app.backend.store.scheduleCards.contains(card));
        assertTrue(app.screen(), app.texts().contains("添加课表"));
    }

    @Test
    public void aParentSeesTheTimetableOfTheChildsClass() {
        JSONObject card = new JSONObject();
        // next has already been raised by setUp, so the card id changes from run to run.
        card.put("classScheduleCardId", 9600 + next);
        card.put("classId", grade.get("id"));
        card.put("type", 20);
        card.put("imageUrl", "http://127.0.0.1/files/timetable.png");
        card.put("teacherId", teacher.get("id"));
        // The card is added under the store's lock.
        synchronized (app.backend.store) {
            app.backend.store.scheduleCards.add(card);
        }
        login(parent);
        app.click("课表");
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("课表", "三年级一班", "班级号：" + grade.getString("num") + "\u00a0    成员：2")));
        app.click("三年级一班");
        assertEquals(View.VISIBLE, app.view(R.id.iv_table).getVisibility());
        assertFalse(app.screen(), app.texts().contains("设置"));

        synchronized (app.backend.store) {
            app.backend.store.scheduleCards.remove(card);
        }
        // The card is removed while the detail is open. Going back and opening the class again
        // reloads it and shows 暂无内容.
        app.current().onBackPressed();
        app.settle().click("三年级一班");
        assertTrue(app.screen(), app.texts().contains("暂无内容"));
    }

    private void login(JSONObject user) {
        // The splash and guides are switched off before launch so they do not cover the screens
        // the test taps.
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
        AccountHelper.getInstance().setShowHomeParentGuide(false);
        app.launch();
        Users.loginBySms(app, user.getString("account"));
    }

    private File picture(String name, int color) throws Exception {
        // A 40×30 bitmap filled with one colour, written as PNG into the current activity's cache
        // directory.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(app.current().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** The picker hands back the picture, cropped as the app asked. */
    private void pick(File picture) {
        assertTrue(app.screen(), app.current() instanceof PictureSelectorActivity);
        LocalMedia media = new LocalMedia();
        media.setPath(picture.getPath());
        // Marking the picture as cut, with cutPath on the same file, returns it as a cropped
        // result.
        media.setCut(true);
        media.setCutPath(picture.getPath());
        ArrayList<LocalMedia> result = new ArrayList<>();
        result.add(media);
        app.finishWith(Activity.RESULT_OK, PictureSelector.putIntentResult(result));
    }

    /** The bytes the stand-in keeps at the address of the timetable's picture. */
    private byte[] uploaded(JSONObject card) {
        String url = card.getString("imageUrl");
        return app.backend.store.files.get(url.substring(url.indexOf("/files/") + "/files/".length()));
    }
}
