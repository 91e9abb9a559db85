package com.altebex.education.ui.queue;

import android.Manifest;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.ServiceTypeUtil;
import com.contrarywind.view.WheelView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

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
@Config(qualifiers = "w411dp-h891dp") // a phone's screen, tall enough for three queues or the home's header and an item
public class QueueTest {

    /**
     * Static so that it keeps counting across the tests in one run, which gives each test its own
     * phone numbers. For example, n=10 makes the teacher 13811001001, the parent 13811001002 and
     * the other parent 13811001003, and makes the teacher's id 700010.
     */
    private static int next = 10;
    /**
     * Rebuilt by start() before every test, so no screen or store state carries from one test to
     * the next.
     */
    private AppDriver app;
    private JSONObject teacher;
    private JSONObject parent;
    /**
     * A second parent in the same class, used as the one who has not joined or who joined first.
     */
    private JSONObject other;
    private JSONObject grade;
    /**
     * Created by the teacher but joined by nobody, so only the first class's queue gets to-dos and
     * not-joined children.
     */
    private JSONObject grade2;

    @Before
    public void start() throws Exception {
        app = new AppDriver();
        int n = next++;
        teacher = Users.add(app, String.format("1381100%02d01", n), "TEACHER");
        // an id as the backend numbers users: the home flow reads the user's id as an int
        teacher.put("id", String.valueOf(700000 + n));
        parent = Users.add(app, String.format("1381100%02d02", n), "PARENT");
        other = Users.add(app, String.format("1381100%02d03", n), "PARENT");
        // Fixes the first child's student number so detail rows can be matched as "学号：07".
        parent.getJSONArray("children").getJSONObject(0).put("studentId", "07");
        grade = Users.addClass(app, teacher, "一年级1班");
        grade2 = Users.addClass(app, teacher, "一年级2班");
        // Both parents join the first class only, which is why a queue posted there has two to-dos
        // and shows "未接龙（2）".
        Users.join(app, grade, parent);
        Users.join(app, grade, other);
        AccountHelper.getInstance().setShowSplash();
        app.launch();
    }

    @Test
    public void teacherPostsAQueueToTheClassesPickedWithTheDeadlineFromThePicker() {
        login(teacher);
        app.click("接龙").click(R.id.tv_post_queue);
        // Picks both classes, then the left title button closes the class picker and returns to
        // the form.
        app.click(R.id.rl_class).click("一年级1班").click("一年级2班").click(R.id.id_title_left_first);
        app.type(R.id.et_msg, "周五春游，请报名");
        // Fills the option row that is already there; option(1) works only after "添加选项" has added
        // a second row.
        option(0, "参加");
        app.click("添加选项");
        option(1, "不参加");
        app.click(R.id.tv_deadline);
        // Only the wheels currently shown are collected, so the count of five reflects the open
        // picker alone.
        List<WheelView> wheels = wheels();
        assertEquals(5, wheels.size());
        // Tapping one item below the middle of the first wheel moves it one step on, which the
        // next assertion expects to be next year.
        tap(wheels.get(0), 1);
        app.click(R.id.tv_check);
        String nextYear = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 1);
        // The chosen deadline is shown as text starting with the year followed by 年.
        assertTrue(app.screen(), app.texts().stream().anyMatch(text -> text.startsWith(nextYear + "年")));

        app.click("发布");
        assertTrue(app.screen(), app.current() instanceof QueueActivity);
        List<String> texts = app.texts();
        assertTrue(app.screen(), texts.containsAll(Arrays.asList("周五春游，请报名", "接收班级：一年级1班", "接收班级：一年级2班", "正在接龙")));
        // Posting to two classes leaves one queue record per class, so each class is looked up and
        // checked on its own.
        JSONObject queue = queueIn(grade);
        assertEquals(Arrays.asList("参加", "不参加"), queue.getJSONArray("optionList"));
        // The stored deadline uses the dash date form, not the 年 form shown on screen.
        assertTrue(queue.getString("endTime").startsWith(nextYear + "-"));
        assertEquals(1, flowItems(queue).size());
        assertEquals(1, flowItems(queueIn(grade2)).size());
        // each parent in the class has the queue to do for the child
        assertEquals(2, todosOf(queue, null).size());
    }

    @Test
    public void postingPromptsForWhatIsMissing() {
        login(teacher);
        app.click("接龙").click(R.id.tv_post_queue);
        // Each press of 发布 reports only the first missing input, in the order class, content,
        // option, deadline, and the inputs are filled one at a time to walk through that order.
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
        // Opening the picker and cancelling it still leaves no deadline set.
        app.click(R.id.tv_deadline).click(R.id.tv_cancel);
        app.click("发布");
        assertEquals("请选择截止日期", app.toast());
        // No prompt reached the store, so the class has no queue.
        assertNull(queueIn(grade));
    }

    @Test
    public void teacherListFiltersByStateListsItsToDosAndRevokes() throws IOException {
        // Deadlines one year ahead and one year back make one queue running and one ended.
        JSONObject running = publish("周五春游，请报名", 1);
        JSONObject ended = publish("上周的调查", -1);
        join(parent, running, "参加");
        login(teacher);
        app.click("接龙");
        // "1个人已经参与接龙" counts the single join above.
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("周五春游，请报名", "正在接龙", "上周的调查", "已结束", "1个人已经参与接龙")));
        filter("已结束");
        assertTrue(app.screen(), app.texts().contains("上周的调查") && !app.texts().contains("周五春游，请报名"));
        filter("进行中");
        assertTrue(app.screen(), app.texts().contains("周五春游，请报名") && !app.texts().contains("上周的调查"));
        filter("全部");
        // Under 全部 the first row is the ended queue (it was published later), and the assertions
        // after the revoke show it is the one removed.
        app.clickItem(R.id.rv_queue, 0, R.id.iv_revoke).click("撤销");
        assertTrue(app.screen(), app.texts().contains("周五春游，请报名") && !app.texts().contains("上周的调查"));
        assertFalse(app.backend.store.queues.contains(ended));
        // Revoking also drops the queue's items from the home flow.
        assertTrue(flowItems(ended).isEmpty());

        // a parent joined: the teacher's to-do, whose red point goes once it is opened
        app.click(R.id.id_title_left_first).click(R.id.sc_home_to_do_list).click("接龙");
        // The 接龙 entry in the to-do list opens the same queue list screen, limited to queues with
        // a to-do.
        assertTrue(app.screen(), app.current() instanceof QueueActivity && app.texts().contains("周五春游，请报名"));
        // The parent's join gave the teacher exactly one to-do for this queue.
        assertEquals(1, todosOf(running, teacher).size());
        app.clickItem(R.id.rv_queue, 0, R.id.rl_queue);
        assertTrue(app.screen(), app.current() instanceof QueueTeacherDetailActivity);
        // Opening the teacher's detail consumes that to-do.
        assertTrue(todosOf(running, teacher).isEmpty());
        app.click(R.id.id_title_left_first);
        // Back in the to-do view the list has nothing left, so it shows its empty text.
        assertTrue(app.screen(), app.texts().contains("暂无数据"));
    }

    @Test
    public void parentListShowsTheChildsStateFiltersItAndListsWhatIsLeftToDo() throws IOException {
        publish("周五春游，请报名", 1);
        join(parent, publish("午餐调查", 1), "参加");
        publish("上周的调查", -1);
        login(parent);
        app.click("接龙");
        // For a parent, an open queue the child has not joined shows "去接龙", while a joined one
        // shows "正在接龙".
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("周五春游，请报名", "去接龙", "午餐调查", "正在接龙", "上周的调查", "已结束")));
        filter("未接");
        // Each parent filter leaves exactly one of the three queues: not joined, joined, and
        // ended.
        assertEquals(app.screen(), Arrays.asList("周五春游，请报名"), contents());
        filter("已接");
        assertEquals(app.screen(), Arrays.asList("午餐调查"), contents());
        filter("已结束");
        assertEquals(app.screen(), Arrays.asList("上周的调查"), contents());

        app.click(R.id.id_title_left_first).click(R.id.sc_home_to_do_list).click("接龙");
        // The parent's to-do view keeps only the open queue not yet joined.
        assertEquals(app.screen(), Arrays.asList("周五春游，请报名"), contents());
        app.click("去接龙");
        assertTrue(app.screen(), app.current() instanceof QueueParentDetailActivity && app.texts().contains("我来接龙"));
    }

    @Test
    public void theParentsToDosCountOnlyTheQueuesStillOpen() throws IOException {
        publish("周五春游，请报名", 1);
        publish("上周的调查", -1);
        login(parent);
        // The ended queue is not counted, so the badge reads one item although two queues are
        // unjoined.
        assertEquals("1项", ((TextView) app.view(R.id.tv_news_number)).getText().toString());
        app.click(R.id.sc_home_to_do_list);
        assertEquals(Arrays.asList("接龙", "1项接龙待提交"), app.texts(R.id.rv_todo, 2));
    }

    @Test
    public void teacherDetailShowsWhoJoinedRemindsTheOthersAndPutsItOnTop() throws IOException {
        JSONObject queue = publish("周五春游，请报名", 1);
        join(parent, queue, "不参加");
        login(teacher);
        app.click("接龙").clickItem(R.id.rv_queue, 0, R.id.rl_queue);
        assertTrue(app.screen(), app.current() instanceof QueueTeacherDetailActivity);
        // The joined row shows the student number and the chosen option, separated by a no-break
        // space and then a normal space.
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("周五春游，请报名", "截止日期：" + queue.getString("endTime"),
                "已接龙（1）", "未接龙（1）", child(parent).getString("realName"), "学号：07\u00a0 不参加")));
        // Switches the detail from the joined list to the not-joined list.
        app.click(R.id.tv_unqueue_num);
        assertTrue(app.screen(), app.texts().contains(child(other).getString("realName")));

        app.click("一键提醒");
        // The reminder just sent is the last one in the store.
        JSONObject reminder = app.backend.store.reminders.get(app.backend.store.reminders.size() - 1);
        assertEquals(queue.getLong("censusId"), reminder.getLong("serviceId"));
        // Only the child who has not joined is reminded; the parent's child already joined.
        assertEquals(Arrays.asList(child(other).getLong("id")), reminder.getJSONArray("childrenIdList").toJavaList(Long.class));

        // The permission is granted before the call button is pressed, so that confirming hands
        // over a call intent that can be checked.
        shadowOf(AppDriver.application()).grantPermissions(Manifest.permission.CALL_PHONE);
        app.clickItem(R.id.rv_unqueue, 0, R.id.iv_call).click("确定");
        Intent call = app.handedOver.get(app.handedOver.size() - 1);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number dialled is the other parent's account.
        assertEquals("tel:" + other.getString("account"), call.getDataString());

        // The right title menu toggles putting the queue on top, and the change shows on the queue
        // and on its flow item.
        app.click(R.id.id_title_right_first).click("置顶");
        assertEquals(1, queue.getIntValue("isTop"));
        assertEquals(1, flowItems(queue).get(0).getIntValue("isTop"));
        app.click(R.id.id_title_right_first).click("取消置顶");
        assertEquals(0, queue.getIntValue("isTop"));
    }

    @Test
    public void parentJoinsOnceForTheChildWhoIsThenOnBothSidesLists() throws IOException {
        JSONObject queue = publish("周五春游，请报名", 1);
        // The other parent joins first, so the parent's detail already lists one joined child.
        join(other, queue, "参加");
        login(parent);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("周五春游，请报名", "未接龙")));
        app.click("周五春游，请报名");
        assertTrue(app.screen(), app.current() instanceof QueueParentDetailActivity);
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("周五春游，请报名", "我来接龙", "已接龙（1）", child(other).getString("realName"))));

        // Chooses the second option and confirms; the detail then switches to its submitted state.
        app.click("我来接龙").click("不参加").click("确定");
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("已提交", "已接龙（2）", child(parent).getString("realName"), "学号：07\u00a0 不参加")));
        app.click("已提交");
        // Once submitted, the button opens no dialog, so the parent cannot submit again from the
        // screen.
        assertNull(app.screen(), app.dialog());
        assertEquals(2, queue.getJSONArray("commits").size());
        assertTrue(todosOf(queue, parent).isEmpty());
        // The teacher's staff list is read through the same api the teacher's app would call, to
        // check the join from the teacher's side.
        JSONObject staff = api(teacher, "census/teacherStaffList", queue).getJSONObject("data");
        assertEquals(2, staff.getJSONArray("joinCensusResponseList").size());
        assertTrue(staff.getJSONArray("notJoinCensusResponseList").isEmpty());

        JSONObject again = join(parent, queue, "参加");
        // A second commit for the same child is refused with a message and leaves the commit count
        // unchanged.
        assertEquals("已接龙，请勿重复提交", again.getString("msg"));
        assertEquals(2, queue.getJSONArray("commits").size());
    }

    @Test
    public void homeFlowItemOpensItsDetailAndIsPutOnTopAndRevokedThere() throws IOException {
        JSONObject queue = publish("周五春游，请报名", 1);
        login(teacher);
        // The flow item shows the queue's title, its state and its stored deadline after "截止：".
        assertTrue(app.screen(), app.texts().containsAll(Arrays.asList("周五春游，请报名", "正在接龙", "截止：" + queue.getString("endTime"))));
        app.click("周五春游，请报名");
        // Both class members are still not joined, since no one committed.
        assertTrue(app.screen(), app.current() instanceof QueueTeacherDetailActivity && app.texts().contains("未接龙（2）"));
        app.click(R.id.id_title_left_first);

        AppDriver.pause();
        // A long press on the flow row opens the dialog that puts the queue on top.
        flowRow().itemView.performLongClick();
        app.settle().click("确认");
        assertEquals(1, queue.getIntValue("isTop"));
        assertTrue(flowRow().itemView.findViewById(R.id.iv_message_topping).isShown());
        // The row is looked up again instead of being kept, so its current adapter position is the
        // one clicked.
        app.clickItem(R.id.rcv_home, flowRow().getAdapterPosition(), R.id.iv_message_topping).click("确认");
        assertEquals(0, queue.getIntValue("isTop"));

        app.clickItem(R.id.rcv_home, flowRow().getAdapterPosition(), R.id.iv_message_revoke).click("确认");
        // After the revoke the item is gone from the home screen, from the store's queues and from
        // the flow.
        assertFalse(app.screen(), app.texts().contains("周五春游，请报名"));
        assertFalse(app.backend.store.queues.contains(queue));
        assertTrue(flowItems(queue).isEmpty());
    }

    private void login(JSONObject user) {
        Users.loginBySms(app, user.getString("account"));
        // The SMS login must end on the main screen before the guide pages can be dismissed.
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        // the home's three guide pages
        app.click(R.id.iv_dialog_cancel).click(R.id.iv_dialog_cancel).click(R.id.iv_dialog_cancel);
    }

    /** Taps into the option's field and types. */
    private void option(int position, String text) {
        RecyclerView options = app.view(R.id.rv_option);
        // The row must already be laid out, because findViewHolderForAdapterPosition gives null
        // for rows without a view holder.
        EditText field = options.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.et_option);
        // Focus comes first, as a user's tap would give it, and then the text is set.
        field.requestFocus();
        field.setText(text);
    }

    private List<WheelView> wheels() {
        List<WheelView> wheels = new ArrayList<>();
        collect(app.current().getWindow().getDecorView(), wheels);
        return wheels;
    }

    private static void collect(View view, List<WheelView> wheels) {
        // Depth-first walk of the window. A shown WheelView is added and not descended into, and
        // hidden wheels are skipped along with everything under them.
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
        // Each of the five visible items is a fifth of the wheel's height. For example, height 500
        // with places 1 gives y = 250 + 100 = 350, the middle of the item below the centre.
        float y = wheel.getHeight() / 2f + places * wheel.getHeight() / 5f;
        // A press and release at the same point count as a tap, and settle() then lets the wheel
        // finish its movement.
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        app.settle();
    }

    private void filter(String state) {
        // The right title button opens the filter menu, and the named state is chosen from it.
        app.click(R.id.id_title_right_first).click(state);
    }

    /** The contents of the queues listed. */
    private List<String> contents() {
        List<String> contents = new ArrayList<>();
        RecyclerView list = app.view(R.id.rv_queue);
        // Only rows attached to the RecyclerView are read, which the tall screen in @Config keeps
        // to all of the queues in these tests. Children without tv_content are skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            View content = list.getChildAt(i).findViewById(R.id.tv_content);
            if (content != null) {
                contents.add(((TextView) content).getText().toString());
            }
        }
        return contents;
    }

    /** The queue's row in the home flow. */
    private RecyclerView.ViewHolder flowRow() {
        RecyclerView flow = app.view(R.id.rcv_home);
        for (int i = 0; i < flow.getChildCount(); i++) {
            // The queue's row is recognised by its deadline view; the first such child wins.
            if (flow.getChildAt(i).findViewById(R.id.tv_message_queue_deadline) != null) {
                return flow.getChildViewHolder(flow.getChildAt(i));
            }
        }
        // Fails the test with the screen's texts when no queue row is attached.
        throw new AssertionError("no queue in the flow: " + app.screen());
    }

    private static JSONObject child(JSONObject parent) {
        // Each parent in these tests has one child, so the first child is the one used.
        return parent.getJSONArray("children").getJSONObject(0);
    }

    /** A queue the teacher's app posted to the class, with the deadline this many years from now. */
    private JSONObject publish(String content, int years) throws IOException {
        Calendar deadline = Calendar.getInstance();
        deadline.add(Calendar.YEAR, years);
        JSONObject input = new JSONObject();
        // Only the first class receives the queue, so only its two parents get to-dos.
        input.put("classIdList", Arrays.asList(grade.getLongValue("id")));
        input.put("content", content);
        input.put("optionList", Arrays.asList("参加", "不参加"));
        // The deadline is sent as "yyyy-MM-dd HH:mm:ss" in the China locale.
        input.put("endTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(deadline.getTime()));
        input.put("isTop", 0);
        // A code of 0 is the success answer; anything else fails here, before the store is read.
        assertEquals(0, api(teacher, "census/teacherPublish", input).getIntValue("code"));
        // The queue just published is taken to be the last one added to the store.
        return app.backend.store.queues.get(app.backend.store.queues.size() - 1);
    }

    /** The parent's app joins the queue for the child; the stand-in's answer. */
    private JSONObject join(JSONObject parent, JSONObject queue, String option) throws IOException {
        JSONObject commit = new JSONObject();
        // The commit names the queue by censusId and the child by the child's id.
        commit.put("censusId", queue.get("censusId"));
        commit.put("childrenId", child(parent).get("id"));
        commit.put("option", option);
        // The answer is returned unchecked, so a caller can assert on a refused commit.
        return api(parent, "census/parentCommit", commit);
    }

    /** What the user's app posts to the stand-in (signed in by SMS): the answer. */
    private JSONObject api(JSONObject user, String path, Object body) throws IOException {
        return Users.api(app, user, path, body);
    }

    private JSONObject queueIn(JSONObject grade) {
        for (JSONObject queue : app.backend.store.queues) {
            // Returns the first queue posted to the class, or null when there is none, which is
            // what the prompt test checks.
            if (queue.getLongValue("classId") == grade.getLongValue("id")) {
                return queue;
            }
        }
        return null;
    }

    private List<JSONObject> flowItems(JSONObject queue) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : app.backend.store.flow) {
            // A flow item belongs to the queue when it is of the queue service type and its
            // serviceId is the queue's censusId.
            if (item.getIntValue("serviceType") == ServiceTypeUtil.QUEUE && item.getLongValue("serviceId") == queue.getLongValue("censusId")) {
                items.add(item);
            }
        }
        return items;
    }

    private List<JSONObject> todosOf(JSONObject queue, JSONObject user) {
        List<JSONObject> todos = new ArrayList<>();
        for (JSONObject todo : app.backend.store.todos) {
            // A null user matches every to-do of the queue. Otherwise the user's id and the
            // to-do's userId are compared as strings.
            if (todo.getLongValue("serviceId") == queue.getLongValue("censusId") && (user == null || user.getString("id").equals(todo.getString("userId")))) {
                todos.add(todo);
            }
        }
        return todos;
    }
}
