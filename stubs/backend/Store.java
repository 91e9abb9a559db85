// Part of the stand-in for the Education backend: what it holds, in memory.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMManager;
import com.tencent.imsdk.TIMMessage;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.BiFunction;
import java.util.function.Predicate;

import cn.com.altebex.im.IMManager;

/**
 * The backend's records as JSON objects named like the app's beans; ids are handed out in order.
 */
public class Store {

    /** Users; a parent's "children" hold each child's id, realName and the "gradeId" of the child's class. */
    public final List<JSONObject> users = new ArrayList<>();
    /** Classes: id, name, num, school, stage, headmasterId, forbidJoin; "memberIds" lists the ids of the users in
     *  each, "subjects" the subject of each teacher by id. A parent's child holds the parent's "relationship". */
    public final List<JSONObject> grades = new ArrayList<>();
    /** The message flow: an item of each published record for each class it went to (MessageInfoBean). */
    public final List<JSONObject> flow = new ArrayList<>();
    /** What a user has still to read or do: serviceType, serviceId, userId, childrenId. */
    public final List<JSONObject> todos = new ArrayList<>();
    /** Reminders sent: the request's fields and the id of the user who sent it. */
    public final List<JSONObject> reminders = new ArrayList<>();
    /** Homework published: the PostTaskInput's fields, id, teacherId, createTime, classIds, and the child ids in readList and committedList. */
    public final List<JSONObject> homeworks = new ArrayList<>();
    /** Homework handed in: the SubmitInput's fields, homeworkId, childrenId, childrenName, createTime. */
    public final List<JSONObject> homeworkCommits = new ArrayList<>();
    /** For a service type whose flow items read differently for each user: the item as the request sees it. */
    final Map<Integer, BiFunction<JSONObject, JSONObject, JSONObject>> flowViews = new HashMap<>();
    /** For a service type whose to-do of a child holds only while the child can still do it: whether it holds now. */
    final Map<Integer, Predicate<JSONObject>> childTodos = new HashMap<>();
    /** Queues (接龙), one a class: the PostQueueInput's fields, censusId, classId, teacherId, createTime, and the
     *  "commits" of the children who joined (childrenId, option, commitTime). */
    public final List<JSONObject> queues = new ArrayList<>();
    /** Comment items (EvaluationBean) with the id of the teacher who made them, classId, category and classify. */
    public final List<JSONObject> evaluations = new ArrayList<>();
    /** Comments given, one a child: id, classId, teacherId, teacherName, childrenId, childrenName, the item's
     *  evaluationId, evaluationItem, evaluationUrl, score and category, createTime. */
    public final List<JSONObject> evaluationHistory = new ArrayList<>();
    /** Notices, one for each class sent to: the fields of PostNoticeInput, id, classId, teacherId, createTime, hasAv;
     *  readList and committedList (child ids) are those of the notice's flow item. */
    public final List<JSONObject> notices = new ArrayList<>();
    /** Check-in tasks (PostCheckInput's fields, one task a class: id, classId, teacherId, createTime, "days" it runs). */
    public final List<JSONObject> clockIns = new ArrayList<>();
    /** Children's check-ins (SubmitInput's fields, id, userId of the parent, createTime). */
    public final List<JSONObject> clockInCommits = new ArrayList<>();
    /** Timetables (and recipes): classScheduleCardId, classId, type, imageUrl, teacherId. */
    public final List<JSONObject> scheduleCards = new ArrayList<>();
    /** A parent's join request whose child's name was already in the class, by user id, until it is verified. */
    public final Map<String, JSONObject> joinRequests = new HashMap<>();
    /** Class circle moments (CircleInfoBean, with "gradeIds" of the classes they went to), oldest first. */
    public final List<JSONObject> circles = new ArrayList<>();
    /** The id of the newest message about a user's moments that the user has read, by user id. */
    public final Map<String, Long> circleRead = new HashMap<>();
    /** Feedback sent: userId, content, createTime. */
    public final List<JSONObject> feedbacks = new ArrayList<>();
    /** The newest version of the app (VersionBean: code, version, content, url), or null. */
    public JSONObject version;
    /** Files put through OSS, by object key. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The last SMS code sent to each phone number. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private long nextId = 1;

    public long nextId() {
        return nextId++;
    }

    JSONObject userByToken(String token) {
        return token == null ? null : tokens.get(token);
    }

    JSONObject userByAccount(String account) {
        for (JSONObject user : users) {
            if (account.equals(user.getString("account"))) {
                return user;
            }
        }
        return null;
    }

    JSONObject userById(String id) {
        for (JSONObject user : users) {
            if (user.getString("id").equals(id)) {
                return user;
            }
        }
        return null;
    }

    JSONObject gradeById(long id) {
        for (JSONObject grade : grades) {
            if (grade.getLongValue("id") == id) {
                return grade;
            }
        }
        return null;
    }

    /** The classes the user is a member of. */
    List<JSONObject> gradesOf(JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject grade : grades) {
            if (grade.getJSONArray("memberIds").contains(user.getString("id"))) {
                list.add(grade);
            }
        }
        return list;
    }

    /** The children of a parent that are in the class. */
    static List<JSONObject> childrenIn(JSONObject user, JSONObject grade) {
        List<JSONObject> list = new ArrayList<>();
        for (Object child : user.getJSONArray("children") == null ? new ArrayList<>() : user.getJSONArray("children")) {
            if (grade.getLongValue("id") == ((JSONObject) child).getLongValue("gradeId")) {
                list.add((JSONObject) child);
            }
        }
        return list;
    }

    /** The children in a class. */
    List<JSONObject> childrenOf(JSONObject grade) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject user : users) {
            list.addAll(childrenIn(user, grade));
        }
        return list;
    }

    /** The parents of a child. */
    List<JSONObject> parentsOf(long childId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject user : users) {
            if (user.getJSONArray("children") != null) {
                for (Object child : user.getJSONArray("children")) {
                    if (((JSONObject) child).getLongValue("id") == childId) {
                        list.add(user);
                    }
                }
            }
        }
        return list;
    }

    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }

    /** Adds a published record's item to the flow of a class; its area keeps the item's state up to date. */
    public JSONObject addFlow(int serviceType, long serviceId, JSONObject grade, JSONObject teacher, String content) {
        JSONObject item = new JSONObject();
        item.put("id", nextId());
        item.put("serviceId", serviceId);
        item.put("serviceType", serviceType);
        item.put("classId", grade.get("id"));
        item.put("className", grade.get("name"));
        item.put("stage", grade.get("stage"));
        item.put("teacherId", teacher.get("id"));
        item.put("teacherName", teacher.get("name"));
        item.put("content", content);
        item.put("createTime", now());
        item.put("isTop", 0);
        item.put("state", 0);
        item.put("bgUrl", "");
        item.put("memberCount", childrenOf(grade).size());
        item.put("readArrayList", new JSONArray());
        item.put("committedArrayList", new JSONArray());
        flow.add(item);
        tell(item, 1);
        return item;
    }

    /** Takes a revoked record's items out of the flow. */
    void removeFlow(int serviceType, long serviceId) {
        for (JSONObject item : flowOf(serviceType, serviceId)) {
            flow.remove(item);
            tell(item, 3);
        }
    }

    /**
     * Tells each member of the item's class but its poster of the item published (msgType 1, ringing, pushed while the
     * app is in the background) or revoked (3), as the backend does through Tencent IM: a custom message from spy. A
     * disbanded class has no members left to tell.
     */
    private void tell(JSONObject item, int msgType) {
        JSONObject data = new JSONObject();
        for (String key : new String[]{"serviceType", "serviceId", "classId", "content"}) {
            data.put(key, item.get(key));
        }
        data.put("msgType", msgType);
        data.put("ring", msgType == 3 ? 0 : 1);
        data.put("onlinePush", msgType == 3 ? 0 : 1);
        JSONObject grade = gradeById(item.getLongValue("classId"));
        for (Object id : grade == null ? new JSONArray() : grade.getJSONArray("memberIds")) {
            if (!id.equals(item.getString("teacherId"))) {
                JSONObject member = userById((String) id);
                send(member.getString("id") + member.getString("type"), data);
            }
        }
    }

    /** Sends the IM user (id and type) a custom message from spy with the data, as the backend does through Tencent IM. */
    void send(String to, JSONObject data) {
        TIMCustomElem elem = new TIMCustomElem();
        elem.setData(data.toJSONString().getBytes(StandardCharsets.UTF_8));
        TIMMessage message = new TIMMessage();
        message.addElement(elem);
        TIMManager.sendFromServer(IMManager.SPY, to, message);
    }

    /** How an area shows its flow items to a user (a copy with the user's own state), by service type. */
    /** The flow's items of a record, one for each class it went to. */
    List<JSONObject> flowOf(int serviceType, long serviceId) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject item : flow) {
            if (item.getIntValue("serviceType") == serviceType && item.getLongValue("serviceId") == serviceId) {
                list.add(item);
            }
        }
        return list;
    }

    /** A flow's item as the request (the page or item asked for, with a parent's childrenId) sees it. */
    JSONObject flowView(JSONObject item, JSONObject body) {
        BiFunction<JSONObject, JSONObject, JSONObject> view = flowViews.get(item.getIntValue("serviceType"));
        return view == null ? item : view.apply(item, body);
    }

    /** Notes that a user (for a child, or none) has still to read or do a record. */
    public void addTodo(int serviceType, long serviceId, String userId, Long childrenId) {
        JSONObject todo = new JSONObject();
        todo.put("serviceType", serviceType);
        todo.put("serviceId", serviceId);
        todo.put("userId", userId);
        todo.put("childrenId", childrenId);
        todos.add(todo);
    }

    /** Whether the to-do holds now: a child's, of a kind in childTodos, only while its area says so. */
    boolean open(JSONObject todo) {
        Predicate<JSONObject> open = childTodos.get(todo.getIntValue("serviceType"));
        return todo.get("childrenId") == null || open == null || open.test(todo);
    }

    /** Clears what the user had to do of a record. */
    void clearTodo(long serviceId, String userId) {
        todos.removeIf(todo -> todo.getLongValue("serviceId") == serviceId && todo.getString("userId").equals(userId));
    }

    void putToken(String token, JSONObject user) {
        tokens.put(token, user);
    }
}
