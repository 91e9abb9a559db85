// Part of the stand-in for the Education backend: check-ins (打卡).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.BuildConfig;
import com.altebex.education.util.ServiceTypeUtil;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * clockIn/*: a teacher publishes a check-in task to classes (one task a class, on the days of the week of its
 * period until its number of days is reached); the parents check their children in once a task day. States as the
 * app reads them: a teacher's 31 (someone has still to check in today), 30 (all did), 32 (no check-in today), 100
 * (ended); a parent's 10 (to check in today), 20 (checked in today), 0 (ongoing), 100.
 */
class CheckEndpoints {

    private static final int TYPE = ServiceTypeUtil.PUNCH_IN;
    private final Store store;

    CheckEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("clockIn/teacherPublish", this::publish);
        server.post("clockIn/teacherTaskList", (body, user) -> page(tasks(body, user, false), body, user, null));
        server.post("clockIn/parentTaskList", (body, user) -> page(tasks(body, user, false), body, user, body.getLong("childrenId")));
        server.post("clockIn/teacherTodo", (body, user) -> page(tasks(body, user, true), body, user, null));
        server.post("clockIn/parentTodo", (body, user) -> page(tasks(body, user, true), body, user, null));
        server.post("clockIn/teacherUndo", (body, user) -> undo(task(body)));
        server.post("clockIn/updateTop", this::updateTop);
        server.post("clockIn/teacherTaskDetail", (body, user) -> detail(task(body), null));
        server.post("clockIn/parentTaskDetail", (body, user) -> detail(task(body), body.getLong("childrenId")));
        server.post("clockIn/parentCommitListPage", this::commitList);
        server.post("clockIn/parentCommit", this::commit);
        server.post("clockIn/teacherPunchStatistics", (body, user) -> statistics(task(body)));
        server.post("clockIn/teacherStaffList", (body, user) -> staff(task(body)));
        server.post("clockIn/statisticsTodayChildren", (body, user) -> share(task(body), body.getLongValue("childrenId")));
        store.flowViews.put(TYPE, this::flowView);
        store.childTodos.put(TYPE, this::toDoToday);
    }

    /** A task for each class, its flow item in each class and a to-do for each parent of a child there. */
    private Object publish(JSONObject body, JSONObject user) {
        for (Long classId : body.getJSONArray("classIdList").toJavaList(Long.class)) {
            JSONObject grade = store.gradeById(classId);
            JSONObject task = new JSONObject();
            for (String key : new String[]{"title", "content", "audioUrl", "audioDuration", "bgUrl", "videoUrl", "imageUrl", "isTop", "totalDay", "periodList"}) {
                task.put(key, body.get(key));
            }
            task.put("id", store.nextId());
            task.put("classId", classId);
            task.put("teacherId", user.get("id"));
            task.put("createTime", Store.now());
            task.put("days", days(body.getIntValue("totalDay"), body.getJSONArray("periodList").toJavaList(Integer.class)));
            store.clockIns.add(task);
            String imageUrl = task.getString("imageUrl");
            JSONObject item = store.addFlow(TYPE, task.getLongValue("id"), grade, user, task.getString("title"));
            item.put("bgUrl", imageUrl == null || imageUrl.isEmpty() ? task.getString("bgUrl") : imageUrl.split(",")[0]);
            item.put("periodList", task.getJSONArray("periodList").toJavaList(String.class));
            refresh(task, store.flowOf(TYPE, task.getLongValue("id")));
            for (JSONObject child : store.childrenOf(grade)) {
                for (JSONObject parent : store.parentsOf(child.getLongValue("id"))) {
                    store.addTodo(TYPE, task.getLongValue("id"), parent.getString("id"), child.getLong("id"));
                }
            }
        }
        return true;
    }

    /** The next task days from today: the days of the week of the period (1 Sunday .. 7 Saturday), totalDay of them. */
    private static JSONArray days(int totalDay, List<Integer> period) {
        JSONArray days = new JSONArray();
        Calendar day = Calendar.getInstance();
        while (days.size() < totalDay && !period.isEmpty()) {
            if (period.contains(day.get(Calendar.DAY_OF_WEEK))) {
                days.add(format(day.getTime()));
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        return days;
    }

    private static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(date);
    }

    private JSONObject task(JSONObject body) throws BackendServer.ApiException {
        for (JSONObject task : store.clockIns) {
            if (task.getLongValue("id") == body.getLongValue("clockInId")) {
                return task;
            }
        }
        throw new BackendServer.ApiException(1, "打卡已撤销");
    }

    private static List<String> daysOf(JSONObject task) {
        return task.getJSONArray("days").toJavaList(String.class);
    }

    /** The task days up to today. */
    private static int dayNo(JSONObject task) {
        String today = format(new Date());
        int no = 0;
        for (String day : daysOf(task)) {
            no += day.compareTo(today) <= 0 ? 1 : 0;
        }
        return no;
    }

    private static boolean ended(JSONObject task) {
        List<String> days = daysOf(task);
        return days.get(days.size() - 1).compareTo(format(new Date())) < 0;
    }

    /** The check-ins of the task, of a child (or all) on a day (or all days), newest first. */
    private List<JSONObject> commits(JSONObject task, Long childId, String day) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject commit : store.clockInCommits) {
            if (commit.getLongValue("clockInId") == task.getLongValue("id") && (childId == null || childId == commit.getLongValue("childrenId"))
                    && (day == null || commit.getString("createTime").startsWith(day))) {
                list.add(0, commit);
            }
        }
        return list;
    }

    private List<JSONObject> childrenOf(JSONObject task) {
        return store.childrenOf(store.gradeById(task.getLongValue("classId")));
    }

    private int teacherState(JSONObject task) {
        if (ended(task)) {
            return 100;
        }
        if (!daysOf(task).contains(format(new Date()))) {
            return 32;
        }
        return commits(task, null, format(new Date())).size() < childrenOf(task).size() ? 31 : 30;
    }

    private int parentState(JSONObject task, long childId) {
        if (ended(task)) {
            return 100;
        }
        if (!daysOf(task).contains(format(new Date()))) {
            return 0;
        }
        return commits(task, childId, format(new Date())).isEmpty() ? 10 : 20;
    }

    /** Brings flow items of the task up to date (as the teachers see them). */
    private void refresh(JSONObject task, List<JSONObject> items) {
        JSONArray committed = new JSONArray();
        for (JSONObject commit : commits(task, null, format(new Date()))) {
            committed.add(commit.getString("childrenId"));
        }
        for (JSONObject item : items) {
            item.put("isTop", task.get("isTop"));
            item.put("state", teacherState(task));
            item.put("committedArrayList", committed);
            item.put("surplusClockInDayCount", task.getIntValue("totalDay") - dayNo(task));
        }
    }

    /** A task's flow item as of now, as the teachers see it, or a parent with the state of the parent's child in the class. */
    private JSONObject flowView(JSONObject item, JSONObject body) {
        JSONObject view = (JSONObject) item.clone();
        for (JSONObject task : store.clockIns) {
            if (task.getLongValue("id") == item.getLongValue("serviceId")) {
                refresh(task, Collections.singletonList(view));
                if (body.getLong("childrenId") != null) {
                    view.put("state", parentState(task, body.getLongValue("childrenId")));
                }
            }
        }
        return view;
    }

    /**
     * The tasks of the user's classes (or of a child's class), top ones first, then newest; or those the user has a
     * to-do of. State filter: 0 all, 20 / 30 ongoing, 100 ended, 40 the user's own.
     */
    private List<JSONObject> tasks(JSONObject body, JSONObject user, boolean todo) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject task : store.clockIns) {
            JSONObject grade = store.gradeById(task.getLongValue("classId"));
            boolean in = todo ? todoOf(task, user) != null
                    : body.containsKey("childrenId") ? childIn(grade, body.getLongValue("childrenId")) : store.gradesOf(user).contains(grade);
            int state = body.getIntValue("state");
            if (in && (!body.containsKey("classId") || body.getLongValue("classId") == task.getLongValue("classId"))
                    && (state == 0 || state == 100 && ended(task) || (state == 20 || state == 30) && !ended(task)
                    || state == 40 && user.getString("id").equals(task.getString("teacherId")))) {
                list.add(0, task);
            }
        }
        list.sort(Comparator.comparingInt(task -> -task.getIntValue("isTop")));
        return list;
    }

    private JSONObject todoOf(JSONObject task, JSONObject user) {
        for (JSONObject todo : store.todos) {
            if (todo.getIntValue("serviceType") == TYPE && todo.getLongValue("serviceId") == task.getLongValue("id")
                    && user.getString("id").equals(todo.getString("userId")) && store.open(todo)) {
                return todo;
            }
        }
        return null;
    }

    /** Whether a child has the task of the to-do to do today: it goes on, today is one of its days, no check-in yet. */
    private boolean toDoToday(JSONObject todo) {
        for (JSONObject task : store.clockIns) {
            if (task.getLongValue("id") == todo.getLongValue("serviceId")) {
                return parentState(task, todo.getLongValue("childrenId")) == 10;
            }
        }
        return true;
    }

    private boolean childIn(JSONObject grade, long childId) {
        for (JSONObject child : store.childrenOf(grade)) {
            if (child.getLongValue("id") == childId) {
                return true;
            }
        }
        return false;
    }

    /** A page of tasks as CheckInfoBean, for a teacher or for a parent's child (the child of the to-do if none given). */
    private Object page(List<JSONObject> tasks, JSONObject body, JSONObject user, Long childId) {
        JSONArray page = new JSONArray();
        int size = body.getIntValue("pageSize");
        int from = (body.getIntValue("currentPage") - 1) * size;
        for (JSONObject task : tasks.subList(Math.min(from, tasks.size()), Math.min(from + size, tasks.size()))) {
            JSONObject grade = store.gradeById(task.getLongValue("classId"));
            JSONObject info = new JSONObject();
            info.put("clockInId", task.get("id"));
            info.put("classId", task.get("classId"));
            info.put("className", grade.get("name"));
            for (String key : new String[]{"title", "content", "createTime", "isTop", "totalDay"}) {
                info.put(key, task.get(key));
            }
            info.put("teacherName", store.userById(task.getString("teacherId")).get("name"));
            info.put("myPublish", user.getString("id").equals(task.getString("teacherId")));
            info.put("currentClockInDayNo", dayNo(task));
            info.put("currentClockInPeopleCount", commits(task, null, format(new Date())).size());
            info.put("currentClockInTotalCount", childrenOf(task).size());
            if ("PARENT".equals(user.getString("type"))) {
                Long child = childId != null ? childId : todoOf(task, user).getLong("childrenId");
                info.put("childrenId", child);
                info.put("state", parentState(task, child));
            } else {
                info.put("state", teacherState(task));
            }
            page.add(info);
        }
        return page;
    }

    /** Revokes a task: it leaves the lists, the flow and the to-dos. */
    private Object undo(JSONObject task) {
        store.clockIns.remove(task);
        store.clockInCommits.removeIf(commit -> commit.getLongValue("clockInId") == task.getLongValue("id"));
        store.removeFlow(TYPE, task.getLongValue("id"));
        store.todos.removeIf(todo -> todo.getIntValue("serviceType") == TYPE && todo.getLongValue("serviceId") == task.getLongValue("id"));
        return true;
    }

    private Object updateTop(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject task = task(body);
        task.put("isTop", body.getIntValue("isTop"));
        refresh(task, store.flowOf(TYPE, task.getLongValue("id")));
        return true;
    }

    /** CheckDetailBean: the task, today's numbers and its days (with the child's state of each day for a parent). */
    private Object detail(JSONObject task, Long childId) {
        JSONObject teacher = store.userById(task.getString("teacherId"));
        JSONObject detail = new JSONObject();
        for (String key : new String[]{"classId", "createTime", "isTop", "title", "content", "totalDay"}) {
            detail.put(key, task.get(key));
        }
        detail.put("teacherName", teacher.get("name"));
        detail.put("teacherAvatar", teacher.get("avatar"));
        detail.put("currentClockInDayNo", dayNo(task));
        detail.put("currentClockInPeopleCount", commits(task, null, format(new Date())).size());
        detail.put("currentClockInTotalCount", childrenOf(task).size());
        JSONArray days = new JSONArray();
        for (String day : daysOf(task)) {
            JSONObject date = new JSONObject();
            date.put("clockInTime", day);
            date.put("state", childId != null && !commits(task, childId, day).isEmpty() ? 20 : 10);
            days.add(date);
        }
        detail.put("clockInDateStatusResponseList", days);
        if (childId != null) {
            detail.put("clockInDayCount", commits(task, childId, null).size());
        }
        return detail;
    }

    /** The check-ins (CheckStudentBean) from startTime to endTime, newest first. */
    private Object commitList(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject task = task(body);
        SimpleDateFormat time = new SimpleDateFormat("yyyy-M-d HH:mm:ss", Locale.CHINA);
        List<JSONObject> list = new ArrayList<>();
        try {
            Date start = time.parse(body.getString("startTime"));
            Date end = time.parse(body.getString("endTime"));
            for (JSONObject commit : commits(task, null, null)) {
                Date at = time.parse(commit.getString("createTime"));
                if (!at.before(start) && at.before(end)) {
                    list.add(commit);
                }
            }
        } catch (ParseException e) {
            throw new BackendServer.ApiException(1, "时间格式不正确");
        }
        int size = body.getIntValue("pageSize");
        int from = Math.min(list.size(), (body.getIntValue("currentPage") - 1) * size);
        JSONArray page = new JSONArray();
        for (JSONObject commit : list.subList(from, Math.min(list.size(), from + size))) {
            JSONObject bean = new JSONObject();
            for (String key : new String[]{"content", "createTime", "audioUrl", "audioDuration", "videoUrl", "bgUrl", "imageUrl"}) {
                bean.put(key, commit.get(key));
            }
            JSONObject child = child(commit.getLongValue("childrenId"));
            bean.put("realName", child.get("realName"));
            bean.put("avatar", child.get("avatar"));
            bean.put("relationship", child.get("relationship"));
            page.add(bean);
        }
        return page;
    }

    /** The child record (of the parent who holds it) with this id. */
    private JSONObject child(long childId) {
        for (JSONObject parent : store.parentsOf(childId)) {
            for (Object child : parent.getJSONArray("children")) {
                if (((JSONObject) child).getLongValue("id") == childId) {
                    return (JSONObject) child;
                }
            }
        }
        return new JSONObject();
    }

    /** A parent checks a child in today: the child's to-do is done for today, the teacher has new check-ins to see. */
    private Object commit(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject task = task(body);
        long childId = body.getLongValue("childrenId");
        if (!daysOf(task).contains(format(new Date()))) {
            throw new BackendServer.ApiException(1, "今日无需打卡");
        }
        if (!commits(task, childId, format(new Date())).isEmpty()) {
            throw new BackendServer.ApiException(1, "今日已打卡");
        }
        JSONObject commit = new JSONObject();
        for (String key : new String[]{"clockInId", "childrenId", "content", "audioUrl", "audioDuration", "bgUrl", "videoUrl", "imageUrl"}) {
            commit.put(key, body.get(key));
        }
        commit.put("id", store.nextId());
        commit.put("userId", user.get("id"));
        commit.put("createTime", Store.now());
        store.clockInCommits.add(commit);
        JSONObject teacher = store.userById(task.getString("teacherId"));
        if (todoOf(task, teacher) == null) {
            store.addTodo(TYPE, task.getLongValue("id"), teacher.getString("id"), null);
        }
        refresh(task, store.flowOf(TYPE, task.getLongValue("id")));
        return null;
    }

    /** The children of the task's class with the days each checked in, most first (CheckDataBean). */
    private Object statistics(JSONObject task) {
        JSONArray rank = new JSONArray();
        for (JSONObject child : childrenOf(task)) {
            JSONObject bean = new JSONObject();
            bean.put("realName", child.get("realName"));
            bean.put("avatar", child.get("avatar"));
            bean.put("dayCount", commits(task, child.getLong("id"), null).size());
            rank.add(bean);
        }
        rank.sort(Comparator.comparingInt(bean -> -((JSONObject) bean).getIntValue("dayCount")));
        for (Object bean : rank) {
            int more = 0;
            for (Object other : rank) {
                more += ((JSONObject) other).getIntValue("dayCount") > ((JSONObject) bean).getIntValue("dayCount") ? 1 : 0;
            }
            ((JSONObject) bean).put("topNo", more + 1);
        }
        JSONObject data = new JSONObject();
        data.put("totalDay", task.get("totalDay"));
        data.put("currentClockInDayNo", dayNo(task));
        data.put("currentClockInPeopleCount", commits(task, null, format(new Date())).size());
        data.put("currentClockInTotalCount", commits(task, null, null).size());
        data.put("clockInListTopResponseList", rank);
        return data;
    }

    /** Today's check-ins of the class: who did and who did not (RemindStudentBean). */
    private Object staff(JSONObject task) {
        JSONArray done = new JSONArray();
        JSONArray notYet = new JSONArray();
        for (JSONObject child : childrenOf(task)) {
            JSONObject bean = new JSONObject();
            bean.put("childrenId", child.get("id"));
            bean.put("realName", child.get("realName"));
            bean.put("avatar", child.get("avatar"));
            (commits(task, child.getLong("id"), format(new Date())).isEmpty() ? notYet : done).add(bean);
        }
        JSONObject data = new JSONObject();
        data.put("clockInList", done);
        data.put("unClockInList", notYet);
        return data;
    }

    /** A child's check-in card: the days checked in and the share of classmates with fewer (ShareClockBean). */
    private Object share(JSONObject task, long childId) {
        JSONObject child = child(childId);
        int days = commits(task, childId, null).size();
        List<JSONObject> others = childrenOf(task);
        int fewer = 0;
        for (JSONObject other : others) {
            fewer += commits(task, other.getLong("id"), null).size() < days ? 1 : 0;
        }
        JSONObject data = new JSONObject();
        data.put("childrenName", child.get("realName"));
        data.put("avatar", child.get("avatar"));
        data.put("clockInDayCount", days);
        data.put("percentOver", (others.size() > 1 ? fewer * 100 / (others.size() - 1) : 100) + "%");
        data.put("appDownloadUrl", BuildConfig.BASE_URL + "download");
        return data;
    }
}
