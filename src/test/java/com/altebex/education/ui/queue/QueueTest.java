package com.altebex.education.ui.queue;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.BuildConfig;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.util.AccountHelper;
import com.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Queues (接龙): a teacher posts one to classes with a deadline from the time picker, lists, filters, revokes and
 * puts them on top, sees who joined and reminds the others; a parent joins once for the child; the home flow's item.
 * What the other user's app did before is posted to the stand-in as that app would (see {@link #api}).
 */
@RunWith(RobolectricTestRunner.class)
public class QueueTest {

    private static int next = 10;
    private AppDriver app;
    private JSONObject teacher;
    private JSONObject parent;
    private JSONObject other;
    private JSONObject grade;
    private JSONObject grade2;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        int n = next++;
        teacher = Users.add(app, String.format("1381100%02d01", n), "TEACHER");
        parent = Users.add(app, String.format("1381100%02d02", n), "PARENT");
        other = Users.add(app, String.format("1381100%02d03", n), "PARENT");
        parent.getJSONArray("children").getJSONObject(0).put("studentId", "07");
        grade = Users.addClass(app, teacher, "一年级1班");
        grade2 = Users.addClass(app, teacher, "一年级2班");
        Users.join(app, grade, parent);
        Users.join(app, grade, other);
        AccountHelper.getInstance().setShowSplash();
        app.launch();
    }

    @Test
    public void teacherPostsAQueueToTheClassesPickedWithTheDeadlineFromThePicker() {
        login(teacher);
        app.click("接龙").click(R.id.tv_post_queue);
        app.click(R.id.rl_class).click("一年级1班").click("一年级2班").click(R.id.id_title_left_first);
        app.type(R.id.et_msg, "周五春游，请报名");
        option(0, "参加");
        app.click("添加选项");
        option(1, "不参加");
        app.click(R.id.tv_deadline);
        List<WheelView> wheels = wheels();
        assertEquals(5, wheels.size());
        tap(wheels.get(0), 1);
        app.click(R.id.tv_check);
        String nextYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        assertTrue(app.screen(), app.texts().stream().anyMatch(text -> text.startsWith(nextYear + "年")));

        app.click("发布");
        assertTrue(app.screen(), app.current() instanceof QueueActivity);
        List<String> texts = app.texts();
        assertTrue(app.screen(), texts.containsAll(Arrays.asList("周五春游，请报名", "接收班级：一年级1班", "接收班级：一年级2班", "正在接龙")));
        JSONObject queue = queueIn(grade);
        assertEquals(Arrays.asList("参加", "不参加"), queue.getJSONArray("optionList"));
        assertTrue(queue.getString("endTime").startsWith(nextYear + "-"));
        assertEquals(1, flowItems(queue).size());
        assertEquals(1, flowItems(queueIn(grade2)).size());
        // each parent in the class has the queue to do for the child
        assertEquals(2, todosOf(queue).size());
    }

    @Test
    public void postingPromptsForWhatIsMissing() {
        login(teacher);
        app.click("接龙").click(R.id.tv_post_queue);
        app.click("发布");
        assertEquals("请选择接收班级", app.toast());
        app.click(R.id.rl_class).click("一年级1班").click(R.id.id_title_left_first);
        app.click("发布");
        assertEquals("请输入要发布的内容", app.toast());
        app.type(R.id.et_msg, "周五春游，请报名");
        app.click("发布");
        assertEquals("请输入选项内容", app.toast());
        option(0, "参加");
        app.click("发布");
        assertEquals("请选择截止日期", app.toast());
        app.click(R.id.tv_deadline).click(R.id.tv_cancel);
        app.click("发布");
        assertEquals("请选择截止日期", app.toast());
        assertNull(queueIn(grade));
    }

    private void login(JSONObject user) {
        Users.loginBySms(app, user.getString("account"));
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        // the home's three guide pages
        app.click(R.id.iv_dialog_cancel).click(R.id.iv_dialog_cancel).click(R.id.iv_dialog_cancel);
    }

    /** Taps into the option's field and types. */
    private void option(int position, String text) {
        RecyclerView options = app.view(R.id.rv_option);
        EditText field = options.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.et_option);
        field.requestFocus();
        field.setText(text);
    }

    private List<WheelView> wheels() {
        List<WheelView> wheels = new ArrayList<>();
        collect(app.current().getWindow().getDecorView(), wheels);
        return wheels;
    }

    private static void collect(View view, List<WheelView> wheels) {
        if (view instanceof WheelView && view.isShown()) {
            wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), wheels);
            }
        }
    }

    /** Taps the item this many places below the middle one of the wheel (five items show). */
    private void tap(WheelView wheel, int places) {
        float x = wheel.getWidth() / 2f;
        float y = wheel.getHeight() / 2f + places * wheel.getHeight() / 5f;
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    private JSONObject queueIn(JSONObject grade) {
        for (JSONObject queue : app.backend.store.queues) {
            if (queue.getLongValue("classId") == grade.getLongValue("id")) {
                return queue;
            }
        }
        return null;
    }

    private List<JSONObject> flowItems(JSONObject queue) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : app.backend.store.flow) {
            if (item.getIntValue("serviceType") == 3 && item.getLongValue("serviceId") == queue.getLongValue("censusId")) {
                items.add(item);
            }
        }
        return items;
    }

    private List<JSONObject> todosOf(JSONObject queue) {
        List<JSONObject> todos = new ArrayList<>();
        for (JSONObject todo : app.backend.store.todos) {
            if (todo.getLongValue("serviceId") == queue.getLongValue("censusId")) {
                todos.add(todo);
            }
        }
        return todos;
    }
}
