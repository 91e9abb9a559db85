// Part of the stand-in for the Education backend: notices.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.util.ServiceTypeUtil;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.function.Predicate;

/**
 * notice/*: a teacher publishes a notice to classes (one notice and one flow item for each class, a to-do for the
 * parents of each child), parents read it and send receipts (the publisher then has a receipt to look at), the
 * teacher puts it on top or revokes it. The notice's read and receipt lists of child ids are those of its flow item.
 */
class NoticeEndpoints {

    private static final int NOTICE = ServiceTypeUtil.NOTICE;

    private final Store store;

    NoticeEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("notice/publish", this::publish);
        server.post("notice/page-query", this::page);
        server.post("notice/page-query-teacher-todo", (body, user) -> page(body, notice -> hasTodo(notice, user.getString("id"), null)));
        server.post("notice/page-query-children-todo", this::childrenTodo);
        server.post("notice/cancel", this::cancel);
        server.post("notice/update-top", this::updateTop);
        server.post("notice/custodian-update-read", this::read);
        server.post("notice/custodian-commit-receipt", this::receipt);
        server.post("notice/query-notice-by-id", (body, user) -> detail(notice(body)));
        server.post("notice/query-commit-read-info", (body, user) -> readInfo(notice(body)));
    }

    /** PostNoticeInput: a notice for each class, with its flow item and the parents' to-dos. */
    private Object publish(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONArray classIds = body.getJSONArray("classIdList");
        if (classIds == null || classIds.isEmpty()) {
            throw new BackendServer.ApiException(1, "请选择接收班级");
        }
        List<JSONObject> grades = new ArrayList<>();
        for (Object classId : classIds) {
            JSONObject grade = store.gradeById(Long.parseLong(classId.toString()));
            if (grade == null || !grade.getJSONArray("memberIds").contains(user.getString("id"))) {
                throw new BackendServer.ApiException(1, "班级不存在");
            }
            grades.add(grade);
        }
        String images = body.getString("imageUrl");
        boolean video = !isEmpty(body.getString("videoUrl"));
        for (JSONObject grade : grades) {
            long id = store.nextId();
            JSONObject item = store.addFlow(NOTICE, id, grade, user, body.getString("content"));
            JSONObject notice = new JSONObject();
            for (String key : new String[]{"content", "audioUrl", "audioDuration", "videoUrl", "imageUrl", "link", "isTop", "onlineCommit"}) {
                notice.put(key, body.get(key));
            }
            notice.put("id", id);
            notice.put("classId", grade.get("id"));
            notice.put("teacherId", user.get("id"));
            notice.put("createTime", item.get("createTime"));
            notice.put("bgUrl", video ? body.getString("bgUrl") : isEmpty(images) ? "" : images.split(",")[0]);
            notice.put("hasAv", video ? 2 : isEmpty(body.getString("audioUrl")) ? 0 : 1);
            notice.put("readList", item.getJSONArray("readArrayList"));
            notice.put("committedList", item.getJSONArray("committedArrayList"));
            for (String key : new String[]{"isTop", "onlineCommit", "bgUrl", "hasAv"}) {
                item.put(key, notice.get(key));
            }
            store.notices.add(notice);
            for (JSONObject child : store.childrenOf(grade)) {
                for (JSONObject parent : store.parentsOf(child.getLongValue("id"))) {
                    store.addTodo(NOTICE, id, parent.getString("id"), child.getLongValue("id"));
                }
            }
        }
        return null;
    }

    /** NoticeInput: the notices of the classes, a teacher's own (filterType 0), or those the child read (2) or not (1). */
    private Object page(JSONObject body, JSONObject user) {
        JSONArray classIds = body.getJSONArray("classIdList");
        Integer filter = body.getInteger("filterType");
        Long child = body.getLong("childrenId");
        return page(body, notice -> classIds != null && classIds.toJavaList(Long.class).contains(notice.getLong("classId"))
                && (filter == null
                || filter == 0 && user.getString("id").equals(notice.getString("teacherId"))
                || filter == 1 && !notice.getJSONArray("readList").contains(child)
                || filter == 2 && notice.getJSONArray("readList").contains(child)));
    }

    /** The parent's notices still to read or answer, one for each child (childrenClassList) that has it to do. */
    private Object childrenTodo(JSONObject body, JSONObject user) {
        List<JSONObject> items = new ArrayList<>();
        JSONArray children = body.getJSONArray("childrenClassList");
        for (JSONObject notice : sorted(notice -> true)) {
            for (Object child : children == null ? new JSONArray() : children) {
                Long childId = ((JSONObject) child).getLong("childrenId");
                if (hasTodo(notice, user.getString("id"), childId)) {
                    JSONObject info = info(notice);
                    info.put("childrenId", childId);
                    items.add(info);
                }
            }
        }
        return page(body, items);
    }

    private Object page(JSONObject body, Predicate<JSONObject> filter) {
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject notice : sorted(filter)) {
            items.add(info(notice));
        }
        return page(body, items);
    }

    /** NoticeListBean: a page of the list. */
    private static Object page(JSONObject body, List<JSONObject> items) {
        int size = body.getIntValue("pageSize");
        int from = Math.min(items.size(), (body.getIntValue("currentPage") - 1) * size);
        int to = Math.min(items.size(), from + size);
        JSONObject page = new JSONObject();
        page.put("noticeList", new ArrayList<>(items.subList(from, to)));
        page.put("hasNext", to < items.size());
        return page;
    }

    /** The notices that pass the filter, those on top first, then the newest first. */
    private List<JSONObject> sorted(Predicate<JSONObject> filter) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject notice : store.notices) {
            if (filter.test(notice)) {
                list.add(0, notice);
            }
        }
        list.sort(Comparator.comparingInt(notice -> -notice.getIntValue("isTop")));
        return list;
    }

    /** A notice as NoticeInfoBean. */
    private JSONObject info(JSONObject notice) {
        JSONObject grade = store.gradeById(notice.getLongValue("classId"));
        JSONObject info = new JSONObject();
        for (String key : new String[]{"classId", "teacherId", "createTime", "content", "hasAv", "bgUrl", "onlineCommit", "readList", "committedList"}) {
            info.put(key, notice.get(key));
        }
        info.put("serviceId", notice.get("id"));
        info.put("className", grade.get("name"));
        info.put("teacherName", store.userById(notice.getString("teacherId")).get("name"));
        info.put("memberCount", store.childrenOf(grade).size());
        return info;
    }

    /** A notice as NoticeDetailBean. */
    private Object detail(JSONObject notice) {
        JSONObject detail = info(notice);
        detail.remove("serviceId");
        for (String key : new String[]{"id", "audioUrl", "audioDuration", "videoUrl", "imageUrl", "link", "isTop"}) {
            detail.put(key, notice.get(key));
        }
        JSONObject teacher = store.userById(notice.getString("teacherId"));
        detail.put("teacherAvatar", teacher.get("avatar"));
        detail.put("teacherImId", teacher.getString("id") + "TEACHER");
        detail.put("readCount", notice.getJSONArray("readList").size());
        detail.put("committedCount", notice.getJSONArray("committedList").size());
        return detail;
    }

    /** UserNoticeStateBean: the children of the class who read the notice or not, sent the receipt or not. */
    private Object readInfo(JSONObject notice) {
        JSONObject state = new JSONObject();
        for (String key : new String[]{"readList", "unreadList", "committedList", "uncommittedList"}) {
            state.put(key, new JSONArray());
        }
        for (JSONObject child : store.childrenOf(store.gradeById(notice.getLongValue("classId")))) {
            JSONObject entry = new JSONObject();
            entry.put("childrenId", child.getLong("id"));
            entry.put("realName", child.get("realName"));
            entry.put("avatar", child.get("avatar"));
            state.getJSONArray(notice.getJSONArray("readList").contains(child.getLong("id")) ? "readList" : "unreadList").add(entry);
            state.getJSONArray(notice.getJSONArray("committedList").contains(child.getLong("id")) ? "committedList" : "uncommittedList").add(entry);
        }
        return state;
    }

    /** Revokes the notice: gone from the lists, the flow and the to-dos. */
    private Object cancel(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject notice = notice(body);
        if (!user.getString("id").equals(notice.getString("teacherId"))) {
            throw new BackendServer.ApiException(1, "只能撤销自己发布的通知");
        }
        store.notices.remove(notice);
        store.removeFlow(NOTICE, notice.getLongValue("id"));
        store.todos.removeIf(todo -> todo.getIntValue("serviceType") == NOTICE && todo.getLongValue("serviceId") == notice.getLongValue("id"));
        return null;
    }

    private Object updateTop(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject notice = notice(body);
        notice.put("isTop", body.getIntValue("isTop"));
        for (JSONObject item : store.flowOf(NOTICE, notice.getLongValue("id"))) {
            item.put("isTop", body.getIntValue("isTop"));
        }
        return null;
    }

    /** The child read the notice: a notice without receipt is then done. */
    private Object read(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject notice = notice(body);
        Long child = body.getLong("childrenId");
        if (!notice.getJSONArray("readList").contains(child)) {
            notice.getJSONArray("readList").add(child);
        }
        if (notice.getIntValue("onlineCommit") == 0) {
            done(notice, child);
        }
        return null;
    }

    /** The child's receipt, once: the notice is read and done, and its publisher has a receipt to look at. */
    private Object receipt(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject notice = notice(body);
        Long child = body.getLong("childrenId");
        if (notice.getJSONArray("committedList").contains(child)) {
            throw new BackendServer.ApiException(1, "已回执，请勿重复提交");
        }
        notice.getJSONArray("committedList").add(child);
        if (!notice.getJSONArray("readList").contains(child)) {
            notice.getJSONArray("readList").add(child);
        }
        done(notice, child);
        if (!hasTodo(notice, notice.getString("teacherId"), null)) {
            store.addTodo(NOTICE, notice.getLongValue("id"), notice.getString("teacherId"), null);
        }
        return null;
    }

    /** Clears the to-dos of the notice for the child, whichever parent it was. */
    private void done(JSONObject notice, Long child) {
        store.todos.removeIf(todo -> todo.getIntValue("serviceType") == NOTICE && todo.getLongValue("serviceId") == notice.getLongValue("id")
                && child.equals(todo.getLong("childrenId")));
    }

    private boolean hasTodo(JSONObject notice, String userId, Long child) {
        for (JSONObject todo : store.todos) {
            if (todo.getIntValue("serviceType") == NOTICE && todo.getLongValue("serviceId") == notice.getLongValue("id")
                    && userId.equals(todo.getString("userId")) && (child == null || child.equals(todo.getLong("childrenId")))) {
                return true;
            }
        }
        return false;
    }

    /** The notice of the request's noticeId. */
    private JSONObject notice(JSONObject body) throws BackendServer.ApiException {
        for (JSONObject notice : store.notices) {
            if (notice.getLongValue("id") == body.getLongValue("noticeId")) {
                return notice;
            }
        }
        throw new BackendServer.ApiException(1, "通知不存在或已撤销");
    }

    private static boolean isEmpty(String text) {
        return text == null || text.isEmpty();
    }
}
