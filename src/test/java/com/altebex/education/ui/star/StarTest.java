/*
 * Drives the class-star screens end to end under Robolectric. Each setUp stores a teacher, a class
 * and three parents whose children join it, plus a +3 and a −2 comment item, then launches the
 * app. Tests either send requests as the teacher from another device or tap through the screens
 * after an SMS sign-in. Assertions compare what the screens show with the records in the
 * AppDriver's backend store, such as summed evaluationHistory entries or the newest flow,
 * evaluation or reminder record. Most figures follow from the two items: scores of +3, +3 and −2
 * give a week total of 4 and an average of 4 / 3, shown as 1.3.
 */
package com.altebex.education.ui.star;

import android.os.Looper;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.AppDriver;
import com.altebex.education.R;
import com.altebex.education.Users;
import com.altebex.education.bean.StarParentDetailBean;
import com.altebex.education.dialog.ShowRankDialog;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.ServiceTypeUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import backend.Store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Class stars: a teacher's classes and their scores, comments on the class or on chosen children, comment items,
 * rankings, one child's scores, and the teacher's and the parent's detail screens.
 */
@RunWith(RobolectricTestRunner.class)
public class StarTest {

    /**
     * Counts setUp runs in this JVM so that account() gives every test its own phone numbers.
     */
    private static int tests;
    private AppDriver app;
    private Store store;
    private JSONObject teacher;
    private JSONObject grade;
    private JSONObject first;
    private JSONObject second;
    private JSONObject third;
    private JSONObject praise;
    private JSONObject improve;

    @Before
    public void setUp() throws Exception {
        tests++;
        app = new AppDriver();
        store = app.backend.store;
        // Parents come back with a children array; child() reads its first entry, so each parent
        // stands for one child.
        teacher = Users.add(app, account(1), "TEACHER");
        grade = Users.addClass(app, teacher, "三年级二班");
        first = Users.add(app, account(2), "PARENT");
        second = Users.add(app, account(3), "PARENT");
        third = Users.add(app, account(4), "PARENT");
        Users.join(app, grade, first);
        Users.join(app, grade, second);
        Users.join(app, grade, third);
        // The items are made after the joins and before launch, so the first screens already load
        // them. Praise gets category 10 and improve 20, from the sign of the score.
        praise = item("积极举手", 3);
        improve = item("上课讲话", -2);
        // The splash and both home guides are switched off before launch so that they do not cover
        // the screens the tests tap.
        AccountHelper.getInstance().setShowSplash();
        AccountHelper.getInstance().setShowHomeTeacherGuide(false);
        AccountHelper.getInstance().setShowHomeParentGuide(false);
        app.launch();
    }

    private static String account(int user) {
        // Two digits of the test count, then two of the user: test 2, user 3 gives "13812000203".
        return String.format("1381200%02d%02d", tests, user);
    }

    /** A call to the stand-in from another device of the user, signed in by SMS. */
    private Object api(JSONObject user, String path, JSONObject body) throws Exception {
        // Only the response's data field is returned; the callers in this class ignore it.
        return Users.api(app, user, path, body).get("data");
    }

    /** A comment item the teacher makes for all the teacher's classes, as CreateCommentActivity does. */
    private JSONObject item(String name, int score) throws Exception {
        JSONObject input = new JSONObject();
        input.put("classId", grade.get("id"));
        // A zero or negative score falls in category 20.
        input.put("category", score > 0 ? 10 : 20);
        input.put("classify", 20);
        input.put("evaluationItem", name);
        input.put("evaluationType", 1);
        input.put("score", score);
        input.put("type", 20);
        api(teacher, "evaluationList/saveOrUpdate", input);
        // Takes the newest entry of store.evaluations, so it relies on saveOrUpdate appending the
        // new item at the end.
        return store.evaluations.get(store.evaluations.size() - 1);
    }

    /** The teacher comments on the children of the parents with the item, as CommentStudentActivity does. */
    private void comment(JSONObject item, JSONObject... parents) throws Exception {
        JSONObject input = new JSONObject();
        input.put("classId", grade.get("id"));
        input.put("evaluationId", item.get("id"));
        // One child id per parent, in the order given; a parent given twice is sent twice.
        List<Long> children = new ArrayList<>();
        for (JSONObject parent : parents) {
            children.add(child(parent).getLong("id"));
        }
        input.put("childrenIds", children);
        api(teacher, "classStar/teacherEvaluationChildren", input);
    }

    private static JSONObject child(JSONObject parent) {
        // Only the first child counts, which fits the one child per parent made here.
        return parent.getJSONArray("children").getJSONObject(0);
    }

    private static String name(JSONObject parent) {
        return child(parent).getString("realName");
    }

    private String text(int id) {
        return ((TextView) app.view(id)).getText().toString();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** The newest class star item of the home flow. */
    private View flowItem() {
        RecyclerView flow = app.view(R.id.rcv_home);
        for (int i = 0; i < flow.getAdapter().getItemCount(); i++) {
            // RecyclerView only binds holders for laid-out positions, so each position is scrolled
            // to and settled before its holder is looked up. The first holder that has a
            // tv_first_name view counts as the class-star card.
            flow.scrollToPosition(i);
            app.settle();
            RecyclerView.ViewHolder holder = flow.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.itemView.findViewById(R.id.tv_first_name) != null) {
                return holder.itemView;
            }
        }
        // No such card fails the test and names the current screen.
        throw new AssertionError("no class star item on " + app.screen());
    }

    /** The sum of the scores the stand-in holds for a parent's child in the class. */
    private int score(JSONObject parent) {
        int score = 0;
        for (JSONObject comment : store.evaluationHistory) {
            // A comment counts only when both the child id and the class id match, compared as
            // longs. Praise and improve on one child sum to 3 + (−2) = 1.
            if (comment.getLongValue("childrenId") == child(parent).getLongValue("id") && comment.getLongValue("classId") == grade.getLongValue("id")) {
                score += comment.getIntValue("score");
            }
        }
        return score;
    }

    /** A moment later: the home screen takes a tap on one of its items soon after another for a repeated one. */
    private static void later() {
        // Moves the main looper's clock on by one second, which runs the tasks posted for that
        // time and lets the next tap count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** The teacher's comment screen of the class, through the home screen's 发布 (a single class goes straight to it). */
    private void openCommentClass() {
        Users.loginBySms(app, teacher.getString("account"));
        // With one class the chooser is skipped; with two, ChooseClassActivity comes first, as the
        // first test shows.
        app.click(R.id.iv_create_message).click("班级之星");
        assertTrue(app.screen(), app.current() instanceof CommentClassActivity);
    }

    @Test
    public void theTeachersClassesShowTheirWeeksStars() throws Exception {
        JSONObject other = Users.addClass(app, teacher, "三年级三班");
        // Week totals: 3 + 3 − 2 = 4 for this class and nothing for the new, empty one.
        comment(praise, first, second);
        comment(improve, third);
        Users.loginBySms(app, teacher.getString("account"));

        app.click("班级之星");
        assertTrue(app.screen(), app.current() instanceof StarListActivity);
        List<String> texts = app.texts();
        int at = texts.indexOf("三年级二班");
        // In the text order, each class name is followed by its number and member line, then its
        // week score.
        assertEquals("班级号：" + grade.getString("num") + "\u00a0    成员：3", texts.get(at + 1));
        assertEquals("本周: 4", texts.get(at + 2));
        at = texts.indexOf("三年级三班");
        assertEquals("班级号：" + other.getString("num") + "\u00a0    成员：0", texts.get(at + 1));
        assertEquals("本周: 0", texts.get(at + 2));

        app.click("三年级二班");
        assertTrue(app.screen(), app.current() instanceof StarTeacherDetailActivity);
        assertEquals("三年级二班", text(R.id.tv_title));
        assertEquals("4", text(R.id.tv_score));

        // Back from the detail, then back from the list, returns to the home screen.
        app.click(R.id.iv_back).click(R.id.id_title_left_first);
        assertTrue(app.screen(), app.current() instanceof MainActivity);
        // Waits so that the home screen takes the next tap rather than dropping it as a repeat.
        later();
        app.click(R.id.iv_create_message).click("班级之星");
        assertTrue(app.screen(), app.current() instanceof ChooseClassActivity);
        assertTrue(app.screen(), app.texts().containsAll(List.of("三年级二班", "三年级三班")));
        app.click("三年级三班");
        assertTrue(app.screen(), app.current() instanceof CommentClassActivity);
        assertEquals("三年级三班", text(R.id.tv_title));
        // The empty class shows a count of 1, against 4 for the class with three children.
        assertEquals("按总分排序 （1）", text(R.id.tv_sort));
    }

    @Test
    public void aCommentOnTheClassOrOnChosenChildrenChangesTheirScores() throws Exception {
        openCommentClass();
        assertEquals("三年级二班", text(R.id.tv_title));
        assertEquals("按总分排序 （4）", text(R.id.tv_sort));

        // Whole-class praise gives each of the three children +3, shown as a class total of 9.
        app.click("全班");
        assertEquals("点评全班", text(R.id.tv_title));
        app.click("积极举手");
        assertTrue(app.screen(), app.current() instanceof CommentClassActivity);
        // From index 2: the whole-class row and its total, then each child with its score.
        assertEquals(List.of("全班", "9", name(first), "3", name(second), "3", name(third), "3"), app.texts().subList(2, 10));
        assertEquals(3, score(first));
        assertEquals(3, score(third));
        // The newest flow record carries the week as JSON. Its top-3 map holds all three tied
        // children under key "1".
        JSONObject flow = store.flow.get(store.flow.size() - 1);
        assertEquals(ServiceTypeUtil.CLASS_STAR, flow.getIntValue("serviceType"));
        assertEquals(grade.getLongValue("id"), flow.getLongValue("classId"));
        StarParentDetailBean week = JSON.parseObject(flow.getString("dataJson"), StarParentDetailBean.class);
        assertEquals(3, week.getMapTop3().get("1").size());

        // Multi-select shows the number of chosen children on tv_comment.
        app.click("点评多人").click(name(first)).click(name(second));
        assertEquals("点评（2）", text(R.id.tv_comment));
        app.click(R.id.tv_comment);
        assertEquals("点评" + name(first) + "/" + name(second), text(R.id.tv_title));
        // −2 for first and second gives each 3 − 2 = 1, while third stays at 3. The whole-class
        // row now shows praise 9 and improve −4 (2 × −2), and the two children each show 3 and −2.
        app.click("待改进").click("上课讲话");
        assertEquals(1, score(first));
        assertEquals(1, score(second));
        assertEquals(3, score(third));
        assertEquals(List.of("全班", "9", "-4", name(first), "3", "-2", name(second), "3", "-2", name(third), "3"),
                app.texts().subList(2, 13));

        // Index 5 is the first child row. By surname it is first's child; by total it is third's
        // child, whose 3 beats the two 1s.
        app.click(R.id.tv_sort).click("按姓氏排序");
        assertEquals(name(first), app.texts().get(5));
        app.click(R.id.tv_sort).click("按总分排序");
        assertEquals(name(third), app.texts().get(5));
    }

    @Test
    public void commentingNeedsAChildAndAnItemThatIsStillThere() throws Exception {
        openCommentClass();
        // With no child chosen, the button only toasts and stays on the screen.
        app.click("点评多人").click(R.id.tv_comment);
        assertEquals("请至少选中一个孩子进行点评", app.toast());
        assertTrue(app.current() instanceof CommentClassActivity);

        app.click(name(first)).click(R.id.tv_comment);
        // The item is removed under the store's lock after the item list is already showing. The
        // tap then sends an id the backend no longer has, so nothing is scored.
        synchronized (store) {
            store.evaluations.remove(praise);
        }
        app.click("积极举手");
        assertEquals(app.screen(), "点评项不存在", app.toast());
        assertEquals(0, score(first));
    }

    @Test
    public void commentItemsAreCreatedEditedAndDeleted() throws Exception {
        openCommentClass();
        app.click("全班").click("编辑");
        assertTrue(app.screen(), app.current() instanceof EditCommentActivity);
        app.click("添加");
        assertEquals("创建表扬类型", text(R.id.tv_title));
        // An empty name is checked before the score.
        app.click(R.id.tv_create);
        assertEquals("请输入考评项名称", app.toast());
        app.type(R.id.et_name, "按时交作业").click(R.id.tv_create);
        assertEquals("请选择考评项分值", app.toast());
        // Picks score 4 and a comment type, confirms the type dialog, then creates.
        app.click("4").click(R.id.tv_comment_type).click("乐于助人").click(R.id.tv_confirm);
        app.click(R.id.tv_create);
        assertTrue(app.screen(), app.current() instanceof EditCommentActivity);
        assertTrue(app.screen(), app.texts().containsAll(List.of("按时交作业", "4")));
        // The item made through the screen is a praise (category 10) with evaluationType 3 and
        // type "30". item() gives 1 and 20 instead.
        JSONObject made = store.evaluations.get(store.evaluations.size() - 1);
        assertEquals("按时交作业", made.getString("evaluationItem"));
        assertEquals(4, made.getIntValue("score"));
        assertEquals(10, made.getIntValue("category"));
        assertEquals(3, made.getIntValue("evaluationType"));
        assertEquals("30", made.getString("type"));

        // Opening an item turns the button into edit mode. The all-classes switch is off for this
        // item and on for improve, which item() made with evaluationType 1.
        app.click("按时交作业");
        assertEquals("编辑", text(R.id.tv_create));
        assertEquals("按时交作业", text(R.id.et_name));
        assertEquals("乐于助人", text(R.id.tv_comment_type));
        assertFalse(((Switch) app.view(R.id.swt_all_class)).isChecked());
        // Renaming changes the same record object and keeps its type.
        app.type(R.id.et_name, "按时完成作业").click(R.id.tv_create);
        assertEquals("按时完成作业", made.getString("evaluationItem"));
        assertEquals("30", made.getString("type"));
        assertTrue(app.screen(), app.texts().contains("按时完成作业"));

        app.click("删除");
        assertEquals("删除表扬类型", text(R.id.tv_title));
        assertEquals(List.of("+3 积极举手", "+4 按时完成作业"), app.texts().subList(3, 5));
        // Row 1 of the delete list is the item made through the screen; a confirm dialog comes
        // before it is removed.
        app.clickItem(R.id.rv_delet_comment, 1, R.id.iv_delet);
        assertTrue(app.screen(), app.texts().contains("是否删除该点评项？"));
        app.click("删除");
        assertFalse(store.evaluations.contains(made));
        assertTrue(store.evaluations.contains(praise));
        assertFalse(app.screen(), app.texts().contains("+4 按时完成作业"));
        // After leaving the delete screen, the edit list no longer shows the item either.
        app.click(R.id.id_title_left_first);
        assertFalse(app.screen(), app.texts().contains("按时完成作业"));

        app.click("上课讲话");
        assertEquals("编辑", text(R.id.tv_create));
        assertTrue(((Switch) app.view(R.id.swt_all_class)).isChecked());
        app.type(R.id.et_name, "上课随意讲话").click(R.id.tv_create);
        assertEquals("上课随意讲话", improve.getString("evaluationItem"));
        assertEquals(-2, improve.getIntValue("score"));
        app.click("上课随意讲话");
        // Picking 3 for an improve item stores −3, because the sign follows the item's kind; type
        // "20" stays.
        app.click("3").click(R.id.tv_create);
        assertEquals(-3, improve.getIntValue("score"));
        assertEquals("20", improve.getString("type"));
        assertTrue(app.screen(), app.texts().containsAll(List.of("上课随意讲话", "-3")));
    }

    @Test
    public void theRankingOfAClassAndOneChildsScoresAndComments() throws Exception {
        comment(praise, first, second);
        comment(improve, third);
        Users.loginBySms(app, teacher.getString("account"));
        // Week order: the two +3 children, then the −2 child.
        app.click("班级之星").click("查看排名");
        assertTrue(app.screen(), app.current() instanceof StarRankActivity);
        List<String> week = List.of(name(first), "3分", name(second), "3分", name(third), "-2分");
        assertEquals(week, app.texts().subList(3, 9));
        // The year view shows the current year in its header. All comments are made now, so it
        // gives the same order.
        app.click(R.id.tv_date_type).click("按年");
        assertEquals(List.of("光荣榜", "按年", new SimpleDateFormat("yyyy年").format(new Date())), app.texts().subList(0, 3));
        assertEquals(week, app.texts().subList(3, 9));

        app.click(name(third));
        assertTrue(app.screen(), app.current() instanceof StarSingleStudentActivity);
        assertEquals(name(third), text(R.id.tv_title));
        // Third's child is ranked 2, with the two tied children sharing 1. The class average is 4
        // / 3 = 1.3.
        assertEquals("2", text(R.id.tv_rank));
        assertEquals("-2", text(R.id.tv_all_score));
        assertEquals("1.3", text(R.id.tv_average_score));
        assertEquals("待改进： -2", text(R.id.tv_improve));
        assertEquals("-2  上课讲话", text(R.id.tv_comment));

        // Commenting from here returns to this screen with new figures: −2 + 3 = 1, a class
        // average of (3 + 3 + 1) / 3 = 2.3, and tv_comment showing the new praise.
        app.click("去点评");
        assertEquals(name(third), text(R.id.tv_title));
        app.click("积极举手");
        assertTrue(app.screen(), app.current() instanceof StarSingleStudentActivity);
        assertEquals("1", text(R.id.tv_all_score));
        assertEquals("2.3", text(R.id.tv_average_score));
        assertEquals("表扬： 3", text(R.id.tv_praise));
        assertEquals("+3  积极举手", text(R.id.tv_comment));
        assertEquals(1, score(third));
    }

    @Test
    public void aKindergartenChildsScoresShowTheClassAverage() throws Exception {
        // Marks the teacher and the class as kindergarten under the store's lock, before the
        // comment and the sign-in. With that, the screen fills tv_all_get and tv_average_get.
        synchronized (store) {
            teacher.put("stage", "KINDERGARTEN");
            grade.put("stage", "KINDERGARTEN");
        }
        comment(praise, first);
        Users.loginBySms(app, teacher.getString("account"));
        app.click("班级之星").click("查看排名").click(name(first));
        assertTrue(app.screen(), app.current() instanceof StarSingleStudentActivity);
        // 3 for the only commented child; the class average is 3 / 3 = 1.
        assertEquals("3", text(R.id.tv_all_get));
        assertEquals("1", text(R.id.tv_average_get));
    }

    @Test
    public void theTeachersDetailShowsTheBestChildAndTheCommentHistory() throws Exception {
        Users.loginBySms(app, teacher.getString("account"));
        // With one class the list is skipped. Before any comment both podium fields read 暂无 and
        // the 立即点评 prompt shows.
        app.click("班级之星");
        assertTrue(app.screen(), app.current() instanceof StarTeacherDetailActivity);
        assertEquals("暂无", text(R.id.tv_student_empty));
        assertEquals("暂无", text(R.id.tv_skill_empty));
        assertTrue(app.screen(), app.texts().contains("立即点评"));

        // Comments made while the screen is open; switching to the month reloads it. First's child
        // leads with 3 + 3 = 6, praise is 9, improve is −2, the total is 7 and the average is 7 /
        // 3 = 2.3.
        comment(praise, first, second);
        comment(praise, first);
        comment(improve, third);
        app.click(R.id.tv_date_type).click("按月");
        assertEquals(name(first), text(R.id.tv_student_platform));
        assertEquals("积极举手", text(R.id.tv_skill_platform));
        assertEquals("7", text(R.id.tv_score));
        assertEquals("本月得分", text(R.id.tv_score_tip));
        assertEquals("9", text(R.id.tv_praise_score));
        assertEquals("-2", text(R.id.tv_improve_score));
        assertEquals("班级平均分： 2.3", text(R.id.tv_average_score));
        // The history is newest first: the improve on third, then the second praise, given to
        // first alone.
        List<String> texts = app.texts();
        int at = texts.indexOf("-2  上课讲话");
        assertEquals(List.of("-2  上课讲话", "刚刚 由" + teacher.getString("name") + " 点评 " + name(third), "+3  积极举手",
                "刚刚 由" + teacher.getString("name") + " 点评 " + name(first)), texts.subList(at, at + 4));
    }

    @Test
    public void theParentSeesTheClassStarsInTheFlowAndTheChildsPlaceAndComments() throws Exception {
        comment(praise, first, second);
        comment(improve, third);
        // The parent of first signs in and finds the card in the home flow.
        Users.loginBySms(app, first.getString("account"));
        View item = flowItem();
        // First and second tie at 3 and show as the leader with a tie count. Third is in second
        // place with −2.
        assertEquals(List.of(name(first), "3分", "2人并列", name(third), "-2分"), List.of(text(item, R.id.tv_first_name),
                text(item, R.id.tv_first_score), text(item, R.id.tv_first_multi), text(item, R.id.tv_second_name), text(item, R.id.tv_second_score)));
        item.performClick();
        app.settle();
        assertTrue(app.screen(), app.current() instanceof StarParentDetailActivity);
        assertEquals(name(first) + "的班级表现", text(R.id.tv_title));
        assertEquals(List.of(name(first), "3分", "2人并列"), List.of(text(R.id.tv_first_name), text(R.id.tv_first_score), text(R.id.tv_first_multi)));
        assertEquals(List.of(name(third), "-2分"), List.of(text(R.id.tv_second_name), text(R.id.tv_second_score)));
        assertEquals("暂无", text(R.id.tv_third_name));
        // First beats one of three children, so 1/3 shows as 33%. The average is 4 / 3 = 1.3.
        assertEquals("33%", text(R.id.tv_rank));
        assertEquals("3分", text(R.id.tv_week_score));
        assertEquals("1.3分", text(R.id.tv_average_score));
        assertEquals("恭喜！" + name(first) + "本周荣获冠军", text(R.id.tv_child_congratulate));
        assertTrue(app.screen(), app.texts().containsAll(List.of("+3  积极举手", "刚刚 由" + teacher.getString("name") + " 点评 " + name(first))));

        // Tapping the tie count opens ShowRankDialog, whose last four texts list the tied children
        // and their scores.
        app.click("2人并列");
        assertTrue(app.dialog() instanceof ShowRankDialog);
        List<String> texts = app.texts();
        assertEquals(List.of(name(first), "3分", name(second), "3分"), texts.subList(texts.size() - 4, texts.size()));
    }

    @Test
    public void theParentsFlowCardShowsTheChildsWeek() throws Exception {
        comment(praise, first);
        Users.loginBySms(app, first.getString("account"));
        View item = flowItem();
        // Only first has a score and beats two of three children; 2/3 shows as 66%, cut rather
        // than rounded. The remind button stays hidden.
        assertEquals(List.of("3分", "66%", "恭喜！" + name(first) + "本周荣获冠军"),
                List.of(text(item, R.id.tv_get), text(item, R.id.tv_surpass), text(item, R.id.tv_info_title)));
        assertFalse(item.findViewById(R.id.tv_remind).isShown());
    }

    @Test
    public void aParentWhoseChildHasNoCommentsRemindsTheTeachers() throws Exception {
        // A second teacher joins, so the reminder list has two rows: the head teacher, then the
        // colleague.
        JSONObject colleague = Users.add(app, account(5), "TEACHER");
        Users.join(app, grade, colleague);
        comment(praise, second);
        Users.loginBySms(app, first.getString("account"));
        // First's child has no comments this week, so the entry opens the no-comment view with the
        // class's teachers.
        app.click("班级之星");
        assertEquals(name(first), text(R.id.tv_user_name));
        assertEquals("本周暂未收到点评", text(R.id.tv_no_comment));
        assertTrue(app.screen(), app.texts().containsAll(List.of(teacher.getString("name"), "班主任", colleague.getString("name"), "任课老师")));

        // Row 1 reminds only the colleague. The stored reminder names the class, the child and the
        // class-star service type.
        app.clickItem(R.id.rv_remind_teacher, 1, R.id.tv_remind);
        JSONObject reminder = store.reminders.get(store.reminders.size() - 1);
        assertEquals(List.of(colleague.getLong("id")), reminder.getJSONArray("teacherIdList").toJavaList(Long.class));
        assertEquals(grade.getLongValue("id"), reminder.getLongValue("classId"));
        assertEquals(child(first).getLongValue("id"), reminder.getLongValue("childrenId"));
        assertEquals(ServiceTypeUtil.CLASS_STAR, reminder.getIntValue("serviceType"));

        // Goes back, waits for the tap guard and enters again; the 提醒老师点评 entry stores a reminder
        // for the head teacher.
        app.click(R.id.iv_back);
        later();
        app.click("班级之星").click("提醒老师点评");
        reminder = store.reminders.get(store.reminders.size() - 1);
        assertEquals(List.of(teacher.getLong("id")), reminder.getJSONArray("teacherIdList").toJavaList(Long.class));
        // A second reminder for the colleague on the same day is refused with a toast, and no new
        // record is stored.
        app.clickItem(R.id.rv_remind_teacher, 1, R.id.tv_remind);
        assertEquals("今天已经提醒过啦！", app.toast());
        assertEquals(reminder, store.reminders.get(store.reminders.size() - 1));
    }
}
