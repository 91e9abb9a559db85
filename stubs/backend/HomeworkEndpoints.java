// Part of the stand-in for the Education backend: homework.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.util.ServiceTypeUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * homework/*: a teacher publishes homework to classes (an item in each class's flow, a to-do for each child's
 * parents), the lists and to-dos of teachers and parents, top, revoke, read, hand-in and who read or handed in.
 * A homework's readList and committedList hold child ids; its flow items are kept up to date with them.
 */
class HomeworkEndpoints {

    private static final int HOMEWORK = ServiceTypeUtil.HOMEWORK;

    private final Store store;

    HomeworkEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("homework/publish", this::publish);
        server.post("homework/page-query", (body, user) -> page(body, list(body, user)));
        server.post("homework/page-query-teacher-todo", (body, user) -> page(body, teacherTodo(user)));
        server.post("homework/page-query-children-todo", (body, user) -> page(body, childrenTodo(body, user)));
        server.post("homework/cancel", this::cancel);
        server.post("homework/update-top", this::top);
        server.post("homework/custodian-update-read", this::read);
        server.post("homework/query-homework-by-id", (body, user) -> detail(body));
        server.post("homework/query-homework-commit-by-id", (body, user) -> commitOf(body));
        server.post("homework/query-commit-read-info", (body, user) -> readInfo(body));
        server.post("homework/custodian-commit-homework", this::commit);
    }

    /** Keeps the homework (PostTaskInput), adds it to the flow of each class and the to-dos of the parents. */
    private Object publish(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        List<JSONObject> grades = new ArrayList<>();
        for (Long classId : body.getJSONArray("classIdList").toJavaList(Long.class)) {
            JSONObject grade = store.gradeById(classId);
            if (grade == null || !grade.getJSONArray("memberIds").contains(user.getString("id"))) {
                throw new BackendServer.ApiException(1, "班级不存在");
            }
            grades.add(grade);
        }
        JSONObject homework = new JSONObject();
        for (String key : new String[]{"content", "audioUrl", "audioDuration", "bgUrl", "videoUrl", "imageUrl", "link", "isTop", "onlineCommit"}) {
            homework.put(key, body.get(key));
        }
        String images = body.getString("imageUrl");
        if (isEmpty(body.getString("bgUrl")) && !isEmpty(images)) {
            homework.put("bgUrl", images.split(",")[0]);
        }
        homework.put("hasAv", !isEmpty(body.getString("videoUrl")) ? 2 : !isEmpty(body.getString("audioUrl")) ? 1 : 0);
        homework.put("id", store.nextId());
        homework.put("teacherId", user.getString("id"));
        homework.put("teacherName", user.get("name"));
        homework.put("createTime", Store.now());
        homework.put("classIds", new JSONArray());
        homework.put("readList", new JSONArray());
        homework.put("committedList", new JSONArray());
        store.homeworks.add(homework);
        long id = homework.getLongValue("id");
        for (JSONObject grade : grades) {
            homework.getJSONArray("classIds").add(grade.getLongValue("id"));
            JSONObject item = store.addFlow(HOMEWORK, id, grade, user, homework.getString("content"));
            for (String key : new String[]{"isTop", "bgUrl", "hasAv", "onlineCommit"}) {
                item.put(key, homework.get(key));
            }
            item.put("createTime", homework.get("createTime"));
            for (JSONObject child : store.childrenOf(grade)) {
                for (JSONObject parent : store.parentsOf(child.getLongValue("id"))) {
                    store.addTodo(HOMEWORK, id, parent.getString("id"), child.getLongValue("id"));
                }
            }
        }
        JSONObject published = new JSONObject();
        published.put("homeworkId", id);
        published.put("createTime", homework.get("createTime"));
        return published;
    }

    private JSONObject homework(JSONObject body) throws BackendServer.ApiException {
        for (JSONObject homework : store.homeworks) {
            if (homework.getLongValue("id") == body.getLongValue("homeworkId")) {
                return homework;
            }
        }
        throw new BackendServer.ApiException(1, "作业不存在");
    }

    private JSONObject own(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject homework = homework(body);
        if (!homework.getString("teacherId").equals(user.getString("id"))) {
            throw new BackendServer.ApiException(1, "只能操作自己发布的作业");
        }
        return homework;
    }

    /** A homework as the list's item of one class (TaskInfoBean), for a child or none. */
    private JSONObject info(JSONObject homework, long classId, Long childrenId) {
        JSONObject info = new JSONObject();
        for (String key : new String[]{"teacherId", "teacherName", "createTime", "content", "hasAv", "bgUrl", "onlineCommit"}) {
            info.put(key, homework.get(key));
        }
        info.put("serviceId", homework.get("id"));
        info.put("classId", classId);
        info.put("childrenId", childrenId);
        JSONObject grade = store.gradeById(classId);
        info.put("className", grade.get("name"));
        List<JSONObject> children = store.childrenOf(grade);
        info.put("memberCount", children.size());
        info.put("readList", JSON.toJSONString(of(homework.getJSONArray("readList"), children)));
        info.put("committedList", JSON.toJSONString(of(homework.getJSONArray("committedList"), children)));
        return info;
    }

    /** The homework of the classes asked for, newest first: only the user's own (filterType 0), or for a child those not handed in (1) or handed in (2). */
    private List<JSONObject> list(JSONObject body, JSONObject user) {
        List<Long> classIds = body.getJSONArray("classIdList") == null ? new ArrayList<>() : body.getJSONArray("classIdList").toJavaList(Long.class);
        Integer filter = body.getInteger("filterType");
        Long child = body.getLong("childrenId");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject homework : store.homeworks) {
            boolean committed = child != null && homework.getJSONArray("committedList").contains(child);
            if (filter != null && (filter == 0 && !homework.getString("teacherId").equals(user.getString("id"))
                    || filter == 1 && (homework.getIntValue("onlineCommit") != 1 || committed) || filter == 2 && !committed)) {
                continue;
            }
            for (Long classId : homework.getJSONArray("classIds").toJavaList(Long.class)) {
                if (classIds.contains(classId)) {
                    items.add(0, info(homework, classId, null));
                }
            }
        }
        return items;
    }

    /** The teacher's homework with new hand-ins, in each class it went to. */
    private List<JSONObject> teacherTodo(JSONObject user) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject homework : store.homeworks) {
            if (todo(homework.getLongValue("id"), user.getString("id"), null)) {
                for (Long classId : homework.getJSONArray("classIds").toJavaList(Long.class)) {
                    items.add(0, info(homework, classId, null));
                }
            }
        }
        return items;
    }

    /** The homework each of the parent's children (childrenClassList) has still to read or hand in. */
    private List<JSONObject> childrenTodo(JSONObject body, JSONObject user) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject homework : store.homeworks) {
            for (Object kept : body.getJSONArray("childrenClassList")) {
                JSONObject child = (JSONObject) kept;
                if (homework.getJSONArray("classIds").contains(child.getLong("classId"))
                        && todo(homework.getLongValue("id"), user.getString("id"), child.getLong("childrenId"))) {
                    items.add(0, info(homework, child.getLongValue("classId"), child.getLong("childrenId")));
                }
            }
        }
        return items;
    }

    private boolean todo(long serviceId, String userId, Long childrenId) {
        for (JSONObject todo : store.todos) {
            if (todo.getLongValue("serviceId") == serviceId && userId.equals(todo.getString("userId"))
                    && (childrenId == null || childrenId.equals(todo.getLong("childrenId")))) {
                return true;
            }
        }
        return false;
    }

    private static Object page(JSONObject body, List<JSONObject> items) {
        int size = body.getIntValue("pageSize");
        int from = Math.min(items.size(), (body.getIntValue("currentPage") - 1) * size);
        int to = Math.min(items.size(), from + size);
        JSONObject page = new JSONObject();
        page.put("homeworkList", items.subList(from, to));
        page.put("hasNext", to < items.size());
        return page;
    }

    /** Revokes a homework: gone from the lists, the flow and the to-dos. */
    private Object cancel(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject homework = own(body, user);
        store.homeworks.remove(homework);
        store.removeFlow(HOMEWORK, homework.getLongValue("id"));
        store.todos.removeIf(todo -> todo.getIntValue("serviceType") == HOMEWORK && todo.getLongValue("serviceId") == homework.getLongValue("id"));
        return null;
    }

    private Object top(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject homework = own(body, user);
        homework.put("isTop", body.getIntValue("isTop"));
        for (JSONObject item : store.flowOf(HOMEWORK, homework.getLongValue("id"))) {
            item.put("isTop", body.getIntValue("isTop"));
        }
        return null;
    }

    /** The child of the parent asked for, or a refusal. */
    private static JSONObject childOf(JSONObject user, JSONObject body) throws BackendServer.ApiException {
        for (Object child : user.getJSONArray("children") == null ? new JSONArray() : user.getJSONArray("children")) {
            if (((JSONObject) child).getLongValue("id") == body.getLongValue("childrenId")) {
                return (JSONObject) child;
            }
        }
        throw new BackendServer.ApiException(1, "孩子不存在");
    }

    /** Notes a child in a homework's list (readList, committedList) and in the flow item of the child's class. */
    private void note(JSONObject homework, String list, JSONObject child) {
        long childId = child.getLongValue("id");
        if (!homework.getJSONArray(list).contains(childId)) {
            homework.getJSONArray(list).add(childId);
            for (JSONObject item : store.flowOf(HOMEWORK, homework.getLongValue("id"))) {
                if (item.getLongValue("classId") == child.getLongValue("gradeId")) {
                    item.getJSONArray("readList".equals(list) ? "readArrayList" : "committedArrayList").add(String.valueOf(childId));
                }
            }
        }
    }

    /** A parent read the homework for a child: done, unless it must be handed in. */
    private Object read(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject homework = homework(body);
        JSONObject child = childOf(user, body);
        note(homework, "readList", child);
        if (homework.getIntValue("onlineCommit") != 1) {
            clearChildTodo(homework, child);
        }
        return null;
    }

    private void clearChildTodo(JSONObject homework, JSONObject child) {
        store.todos.removeIf(todo -> todo.getLongValue("serviceId") == homework.getLongValue("id")
                && child.getLong("id").equals(todo.getLong("childrenId")));
    }

    /** A parent hands the homework in for a child (SubmitInput); the teacher has it to look at. */
    private Object commit(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject homework = homework(body);
        JSONObject child = childOf(user, body);
        JSONObject commit = new JSONObject();
        for (String key : new String[]{"content", "audioUrl", "audioDuration", "bgUrl", "videoUrl", "imageUrl"}) {
            commit.put(key, body.get(key));
        }
        commit.put("homeworkId", homework.get("id"));
        commit.put("childrenId", child.getLongValue("id"));
        commit.put("childrenName", child.get("realName"));
        commit.put("childHeadPortrait", child.get("avatar"));
        commit.put("createTime", Store.now());
        store.homeworkCommits.add(commit);
        note(homework, "readList", child);
        note(homework, "committedList", child);
        clearChildTodo(homework, child);
        if (!todo(homework.getLongValue("id"), homework.getString("teacherId"), null)) {
            store.addTodo(HOMEWORK, homework.getLongValue("id"), homework.getString("teacherId"), null);
        }
        return null;
    }

    /** The class a detail is about: the one asked for, the child's, or the first the homework went to. */
    private JSONObject grade(JSONObject homework, JSONObject body) {
        long classId = body.getLongValue("gradeId");
        for (JSONObject user : store.users) {
            for (Object child : user.getJSONArray("children") == null ? new JSONArray() : user.getJSONArray("children")) {
                if (classId == 0 && ((JSONObject) child).getLongValue("id") == body.getLongValue("childrenId")) {
                    classId = ((JSONObject) child).getLongValue("gradeId");
                }
            }
        }
        return store.gradeById(classId == 0 ? homework.getJSONArray("classIds").getLongValue(0) : classId);
    }

    /** The homework in one class (TaskDetailBean): content, media, and how many of the class read or handed it in. */
    private Object detail(JSONObject body) throws BackendServer.ApiException {
        JSONObject homework = homework(body);
        JSONObject grade = grade(homework, body);
        JSONObject detail = new JSONObject();
        for (String key : new String[]{"teacherName", "createTime", "content", "audioUrl", "audioDuration", "bgUrl", "videoUrl", "imageUrl", "link", "isTop", "onlineCommit"}) {
            detail.put(key, homework.get(key));
        }
        JSONObject teacher = store.userById(homework.getString("teacherId"));
        detail.put("teacherAvatar", teacher.get("avatar"));
        detail.put("teacherImId", teacher.getString("id") + "TEACHER");
        detail.put("classId", grade.get("id"));
        detail.put("className", grade.get("name"));
        List<JSONObject> children = store.childrenOf(grade);
        detail.put("memberCount", children.size());
        detail.put("readCount", count(homework.getJSONArray("readList"), children));
        detail.put("committedCount", count(homework.getJSONArray("committedList"), children));
        detail.put("readList", JSON.toJSONString(homework.getJSONArray("readList")));
        detail.put("committedList", JSON.toJSONString(homework.getJSONArray("committedList")));
        return detail;
    }

    private static int count(JSONArray ids, List<JSONObject> children) {
        return of(ids, children).size();
    }

    /** The ids of the list that are of these children. */
    private static JSONArray of(JSONArray ids, List<JSONObject> children) {
        JSONArray of = new JSONArray();
        for (JSONObject child : children) {
            if (ids.contains(child.getLongValue("id"))) {
                of.add(child.getLongValue("id"));
            }
        }
        return of;
    }

    /** A child's hand-in (TaskParentBean). */
    private Object commitOf(JSONObject body) throws BackendServer.ApiException {
        JSONObject homework = homework(body);
        for (JSONObject commit : store.homeworkCommits) {
            if (commit.getLongValue("homeworkId") == homework.getLongValue("id") && commit.getLongValue("childrenId") == body.getLongValue("childrenId")) {
                return commit;
            }
        }
        throw new BackendServer.ApiException(1, "作业未提交");
    }

    /** Who of the class read the homework and who did not, who handed it in and who did not (UserTaskStateBean). */
    private Object readInfo(JSONObject body) throws BackendServer.ApiException {
        JSONObject homework = homework(body);
        JSONObject state = new JSONObject();
        for (String list : new String[]{"readList", "unreadList", "committedList", "uncommittedList"}) {
            state.put(list, new JSONArray());
        }
        for (JSONObject child : store.childrenOf(grade(homework, body))) {
            JSONObject entry = new JSONObject();
            entry.put("childrenId", child.getLongValue("id"));
            entry.put("realName", child.get("realName"));
            entry.put("avatar", child.get("avatar"));
            state.getJSONArray(homework.getJSONArray("readList").contains(child.getLongValue("id")) ? "readList" : "unreadList").add(entry);
            state.getJSONArray(homework.getJSONArray("committedList").contains(child.getLongValue("id")) ? "committedList" : "uncommittedList").add(entry);
        }
        return state;
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
