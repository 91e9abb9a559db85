/*
 * Checks, under Robolectric, that the home screen's count and red point and the four-row to-do
 * list follow the to-dos seeded in the backend store for the signed-in user. Each test builds a
 * class with classOf, seeds to-dos under the store's lock, and only then launches the app and
 * signs in. List rows are read by position: 0 punch-in, 1 homework, 2 queue, 3 notice. Tapping a
 * row must open its screen with fromTodo set in the intent.
 */
package com.altebex.education.ui.todo;

import android.view.View;
import android.widget.TextView;

import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.ServiceTypeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The home's red point and the to-dos by kind, of a teacher and of a parent, from what each still has to read or do.
 */
@RunWith(RobolectricTestRunner.class)
public class TodoTest {

    private AppDriver app;
    private JSONObject teacher;
    private JSONObject grade;
    private JSONObject parent;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
        AccountHelper.getInstance().setShowHomeParentGuide(false);
    }

    /**
     * Builds one class with a teacher and a joined parent; number keeps accounts apart between
     * tests, e.g. 0 gives 13817300001 and 13817300002. It also adds punch-in flows 301 and 302
     * with states 31 and 100, which both tests' in-progress counts depend on.
     */
    private void classOf(int number) {
        teacher = Users.add(app, "1381730" + number + "001", "TEACHER");
        grade = Users.addClass(app, teacher, "三年级一班");
        parent = Users.add(app, "1381730" + number + "002", "PARENT");
        Users.join(app, grade, parent);
        // Store writes go under the store's monitor, the same lock BackendServer.serve holds while
        // it answers requests on its own threads.
        synchronized (app.backend.store) {
            app.backend.store.addFlow(ServiceTypeUtil.PUNCH_IN, 301, grade, teacher, "每天跳绳").put("state", 31);
            app.backend.store.addFlow(ServiceTypeUtil.PUNCH_IN, 302, grade, teacher, "每天读书").put("state", 100);
        }
    }

    @Test
    public void theTeachersRedPointAndToDosCountWhatIsLeftToLookAt() {
        classOf(0);
        synchronized (app.backend.store) {
            // Teacher to-dos carry no child (null); two homework and one notice make the three
            // counted on the home screen.
            app.backend.store.addTodo(ServiceTypeUtil.HOMEWORK, 303, teacher.getString("id"), null);
            app.backend.store.addTodo(ServiceTypeUtil.HOMEWORK, 304, teacher.getString("id"), null);
            app.backend.store.addTodo(ServiceTypeUtil.NOTICE, 305, teacher.getString("id"), null);
        }
        // Launch comes after seeding so that the first screens already see the to-dos.
        app.launch();
        Users.loginBySms(app, teacher.getString("account"));
        assertEquals("3项", ((TextView) app.view(R.id.tv_news_number)).getText().toString());
        assertEquals(View.VISIBLE, app.view(R.id.v_red_point).getVisibility());

        app.click(R.id.sc_home_to_do_list);
        // Of the two flows from classOf only one is expected in progress, and the teacher has no
        // punch-in to-do, hence the empty entry.
        assertEquals(Arrays.asList("打卡任务", "1项打卡任务正在进行", "暂无"), app.texts(R.id.rv_todo, 0));
        assertEquals(Arrays.asList("作业", "2份作业待查看"), app.texts(R.id.rv_todo, 1));
        // A kind without any to-do still gets its row, showing the empty entry.
        assertEquals(Arrays.asList("接龙", "暂无"), app.texts(R.id.rv_todo, 2));
        assertEquals(Arrays.asList("通知", "1份通知回执待查看"), app.texts(R.id.rv_todo, 3));

        app.clickItem(R.id.rv_todo, 1);
        assertEquals("TaskActivity", app.current().getClass().getSimpleName());
        assertTrue(app.current().getIntent().getBooleanExtra("fromTodo", false));
    }

    @Test
    public void theParentsRedPointAndToDosCountWhatIsLeftToDoForTheChildren() throws Exception {
        classOf(1);
        // The parent's to-dos are tied to the first child listed on the parent account.
        long child = parent.getJSONArray("children").getJSONObject(0).getLongValue("id");
        synchronized (app.backend.store) {
            app.backend.store.addTodo(ServiceTypeUtil.PUNCH_IN, 301, parent.getString("id"), child);
            app.backend.store.addTodo(ServiceTypeUtil.HOMEWORK, 306, parent.getString("id"), child);
            app.backend.store.addTodo(ServiceTypeUtil.QUEUE, 307, parent.getString("id"), child);
            // This queue to-do belongs to the teacher, so it must not reach the parent: the home
            // count stays at three and the queue row shows one.
            app.backend.store.addTodo(ServiceTypeUtil.QUEUE, 308, teacher.getString("id"), null);
        }
        app.launch();
        Users.loginBySms(app, parent.getString("account"));
        assertEquals("3项", ((TextView) app.view(R.id.tv_news_number)).getText().toString());

        app.click(R.id.sc_home_to_do_list);
        // Unlike the teacher's row, the parent's adds a to-punch entry from to-do 301, the flow
        // counted as in progress.
        assertEquals(Arrays.asList("打卡任务", "1项打卡任务正在进行", "1项待打卡"), app.texts(R.id.rv_todo, 0));
        assertEquals(Arrays.asList("作业", "1项作业待提交"), app.texts(R.id.rv_todo, 1));
        assertEquals(Arrays.asList("接龙", "1项接龙待提交"), app.texts(R.id.rv_todo, 2));
        assertEquals(Arrays.asList("通知", "暂无"), app.texts(R.id.rv_todo, 3));

        // Row 2 is the queue row, so the queue screen is expected.
        app.clickItem(R.id.rv_todo, 2);
        assertEquals("QueueActivity", app.current().getClass().getSimpleName());
        assertTrue(app.current().getIntent().getBooleanExtra("fromTodo", false));
    }
}
