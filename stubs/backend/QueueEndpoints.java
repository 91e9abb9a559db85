// Part of the stand-in for the Education backend: queues (接龙).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.util.ServiceTypeUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * census/*: a teacher publishes a queue to classes (one queue a class, with its item in the class's flow and a
 * to-do for each parent of a child there), lists, revokes and puts it on top; a parent joins it for a child with
 * one of its options, which tells the publisher (a to-do) and shows on the flow's item.
 * States: a teacher's 30 running, 100 ended; for a child 10 not joined, 20 joined, 100 ended.
 */
class QueueEndpoints {

    private static final int QUEUE = ServiceTypeUtil.QUEUE;

    private final Store store;

    QueueEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("census/teacherPublish", this::publish);
        server.post("census/teacherCensusList", this::teacherList);
        server.post("census/parentCensusList", this::parentList);
        server.post("census/teacherTodo", this::todos);
        server.post("census/parentTodo", this::todos);
        server.post("census/teacherUndo", (body, user) -> undo(body));
        server.post("census/updateTop", (body, user) -> top(body));
        server.post("census/censusDetail", this::detail);
        server.post("census/teacherStaffList", (body, user) -> staff(body));
        server.post("census/parentStaffList", (body, user) -> staff(body));
        server.post("census/parentCommit", this::commit);
        store.flowViews.put(QUEUE, this::flowView);
        store.childTodos.put(QUEUE, this::open);
    }

    /** One queue for each class of the input (PostQueueInput). */
    private Object publish(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        for (Object classId : body.getJSONArray("classIdList")) {
            JSONObject grade = store.gradeById(((Number) classId).longValue());
            if (grade == null) {
                throw new BackendServer.ApiException(1, "班级不存在");
            }
            JSONObject queue = (JSONObject) body.clone();
            queue.remove("classIdList");
            queue.put("censusId", store.nextId());
            queue.put("classId", grade.get("id"));
            queue.put("teacherId", user.get("id"));
            queue.put("createTime", Store.now());
            queue.put("commits", new JSONArray());
            store.queues.add(queue);
            JSONObject item = store.addFlow(QUEUE, queue.getLongValue("censusId"), grade, user, body.getString("content"));
            item.put("endTime", queue.get("endTime"));
            item.put("isTop", queue.getIntValue("isTop"));
            item.put("bgUrl", queue.get("bgUrl"));
            for (JSONObject child : children(grade).values()) {
                for (JSONObject parent : store.parentsOf(child.getLongValue("id"))) {
                    store.addTodo(QUEUE, queue.getLongValue("censusId"), parent.getString("id"), child.getLong("id"));
                }
            }
        }
        return true;
    }

    private JSONObject find(long censusId) {
        for (JSONObject queue : store.queues) {
            if (queue.getLongValue("censusId") == censusId) {
                return queue;
            }
        }
        return null;
    }

    private JSONObject queue(JSONObject body) throws BackendServer.ApiException {
        JSONObject queue = find(body.getLongValue("censusId"));
        if (queue == null) {
            throw new BackendServer.ApiException(1, "接龙不存在或已撤销");
        }
        return queue;
    }

    /** The flow's item in the state of the request's child (a parent's flow) or else the teacher's. */
    private JSONObject flowView(JSONObject item, JSONObject body) {
        JSONObject queue = find(item.getLongValue("serviceId"));
        if (queue == null) {
            return item;
        }
        Long childId = body.getLong("childrenId");
        JSONObject view = (JSONObject) item.clone();
        view.put("state", childId == null ? teacherState(queue) : childState(queue, childId));
        return view;
    }

    /** The children in the class of a queue, by id. */
    private Map<Long, JSONObject> children(JSONObject grade) {
        Map<Long, JSONObject> children = new LinkedHashMap<>();
        for (JSONObject child : store.childrenOf(grade)) {
            children.put(child.getLong("id"), child);
        }
        return children;
    }

    /** Whether a child's to-do of a queue holds: until the queue ends. */
    private boolean open(JSONObject todo) {
        JSONObject queue = find(todo.getLongValue("serviceId"));
        return queue == null || !ended(queue);
    }

    static boolean ended(JSONObject queue) {
        return queue.getString("endTime") != null && queue.getString("endTime").compareTo(Store.now()) < 0;
    }

    private static int teacherState(JSONObject queue) {
        return ended(queue) ? 100 : 30;
    }

    private static JSONObject commitOf(JSONObject queue, Long childId) {
        for (Object commit : queue.getJSONArray("commits")) {
            if (((JSONObject) commit).getLong("childrenId").equals(childId)) {
                return (JSONObject) commit;
            }
        }
        return null;
    }

    private static int childState(JSONObject queue, Long childId) {
        return ended(queue) ? 100 : commitOf(queue, childId) != null ? 20 : 10;
    }

    /** A queue as QueueInforBean, for the user (and a parent's child). */
    private JSONObject info(JSONObject queue, JSONObject user, Long childId) {
        JSONObject info = new JSONObject();
        for (String key : new String[]{"censusId", "content", "createTime", "endTime"}) {
            info.put(key, queue.get(key));
        }
        JSONObject teacher = store.userById(queue.getString("teacherId"));
        info.put("teacherName", teacher == null ? null : teacher.get("name"));
        info.put("className", store.gradeById(queue.getLongValue("classId")).get("name"));
        info.put("committedSum", queue.getJSONArray("commits").size());
        info.put("myPublish", user.getString("id").equals(queue.getString("teacherId")));
        info.put("childrenId", childId);
        info.put("state", childId == null ? teacherState(queue) : childState(queue, childId));
        return info;
    }

    /** The queues, those on top first, then the newest first. */
    private List<JSONObject> sorted() {
        List<JSONObject> list = new ArrayList<>(store.queues);
        list.sort(Comparator.comparing((JSONObject queue) -> -queue.getIntValue("isTop"))
                .thenComparing(queue -> -queue.getLongValue("censusId")));
        return list;
    }

    /** The page asked for. */
    private static List<JSONObject> page(List<JSONObject> list, JSONObject body) {
        int size = body.getIntValue("pageSize") > 0 ? body.getIntValue("pageSize") : list.size();
        int from = Math.min(list.size(), (Math.max(1, body.getIntValue("currentPage")) - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }

    private static boolean stateMatches(JSONObject body, JSONObject info) {
        return body.getIntValue("state") == 0 || body.getIntValue("state") == info.getIntValue("state");
    }

    /** The queues of the teacher's classes (or of the class asked for), of the state asked for. */
    private Object teacherList(JSONObject body, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        List<Long> classIds = new ArrayList<>();
        for (JSONObject grade : store.gradesOf(user)) {
            classIds.add(grade.getLong("id"));
        }
        for (JSONObject queue : sorted()) {
            JSONObject info = info(queue, user, null);
            if (classIds.contains(queue.getLong("classId")) && stateMatches(body, info)
                    && (body.getLong("classId") == null || body.getLong("classId").equals(queue.getLong("classId")))) {
                list.add(info);
            }
        }
        return page(list, body);
    }

    /** The queues of the child's class, of the state asked for. */
    private Object parentList(JSONObject body, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        Long childId = body.getLong("childrenId");
        for (JSONObject queue : sorted()) {
            JSONObject info = info(queue, user, childId);
            if (children(store.gradeById(queue.getLongValue("classId"))).containsKey(childId) && stateMatches(body, info)) {
                list.add(info);
            }
        }
        return page(list, body);
    }

    /** The queues with a to-do of the user: for a teacher, children who joined; for a parent, running ones to join. */
    private Object todos(JSONObject body, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject queue : sorted()) {
            for (JSONObject todo : store.todos) {
                if (todo.getIntValue("serviceType") == QUEUE && todo.getLongValue("serviceId") == queue.getLongValue("censusId")
                        && user.getString("id").equals(todo.getString("userId")) && store.open(todo)) {
                    list.add(info(queue, user, todo.getLong("childrenId")));
                }
            }
        }
        return page(list, body);
    }

    /** Revokes a queue: gone from the lists, the flow and the to-dos. */
    private Object undo(JSONObject body) throws BackendServer.ApiException {
        JSONObject queue = queue(body);
        store.queues.remove(queue);
        store.removeFlow(QUEUE, queue.getLongValue("censusId"));
        store.todos.removeIf(todo -> todo.getLongValue("serviceId") == queue.getLongValue("censusId"));
        return true;
    }

    private Object top(JSONObject body) throws BackendServer.ApiException {
        JSONObject queue = queue(body);
        queue.put("isTop", body.getIntValue("isTop"));
        for (JSONObject item : store.flowOf(QUEUE, queue.getLongValue("censusId"))) {
            item.put("isTop", body.getIntValue("isTop"));
        }
        return true;
    }

    /** A queue as QueueDetailBean; the state is the child's for a parent, else the teacher's. */
    private Object detail(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject queue = queue(body);
        JSONObject detail = new JSONObject();
        for (String key : new String[]{"censusId", "classId", "createTime", "endTime", "content", "audioUrl",
                "audioDuration", "bgUrl", "videoUrl", "imageUrl", "link", "isTop", "optionList"}) {
            detail.put(key, queue.get(key));
        }
        JSONObject teacher = store.userById(queue.getString("teacherId"));
        detail.put("teacherName", teacher == null ? null : teacher.get("name"));
        detail.put("teacherAvatar", teacher == null ? null : teacher.get("avatar"));
        boolean parent = "PARENT".equals(user.getString("type"));
        detail.put("state", parent ? childState(queue, body.getLong("childrenId")) : teacherState(queue));
        return detail;
    }

    /** The children of the queue's class who joined it (with their option, first first) and who did not. */
    private Object staff(JSONObject body) throws BackendServer.ApiException {
        JSONObject queue = queue(body);
        Map<Long, JSONObject> children = children(store.gradeById(queue.getLongValue("classId")));
        JSONArray joined = new JSONArray();
        JSONArray notJoined = new JSONArray();
        for (Object kept : queue.getJSONArray("commits")) {
            JSONObject commit = (JSONObject) ((JSONObject) kept).clone();
            JSONObject child = children.get(commit.getLong("childrenId"));
            if (child != null) {
                commit.put("realName", child.get("realName"));
                commit.put("avatar", child.get("avatar"));
                commit.put("studentId", child.get("studentId"));
            }
            joined.add(commit);
        }
        for (JSONObject child : children.values()) {
            if (commitOf(queue, child.getLong("id")) == null) {
                JSONObject entry = new JSONObject();
                entry.put("childrenId", child.get("id"));
                entry.put("realName", child.get("realName"));
                entry.put("avatar", child.get("avatar"));
                notJoined.add(entry);
            }
        }
        JSONObject staff = new JSONObject();
        staff.put("joinCensusResponseList", joined);
        staff.put("notJoinCensusResponseList", notJoined);
        return staff;
    }

    /** A parent joins the queue for a child in its class, once, before it ends. */
    private Object commit(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject queue = queue(body);
        Long childId = body.getLong("childrenId");
        if (ended(queue)) {
            throw new BackendServer.ApiException(1, "接龙已结束");
        }
        if (commitOf(queue, childId) != null) {
            throw new BackendServer.ApiException(1, "已接龙，请勿重复提交");
        }
        JSONObject commit = new JSONObject();
        commit.put("childrenId", childId);
        commit.put("option", body.getString("option"));
        commit.put("commitTime", Store.now());
        queue.getJSONArray("commits").add(commit);
        long censusId = queue.getLongValue("censusId");
        for (JSONObject item : store.flowOf(QUEUE, censusId)) {
            item.getJSONArray("committedArrayList").add(String.valueOf(childId));
        }
        store.todos.removeIf(todo -> todo.getLongValue("serviceId") == censusId && childId.equals(todo.getLong("childrenId")));
        if (store.todos.stream().noneMatch(todo -> todo.getLongValue("serviceId") == censusId
                && queue.getString("teacherId").equals(todo.getString("userId")))) {
            store.addTodo(QUEUE, censusId, queue.getString("teacherId"), null);
        }
        return true;
    }
}
