// Part of the stand-in for the Education backend: what it holds, in memory.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The backend's records as JSON objects named like the app's beans; ids are handed out in order.
 */
public class Store {

    /** Users; a parent's "children" hold each child's id, realName and the "gradeId" of the child's class. */
    public final List<JSONObject> users = new ArrayList<>();
    /** Classes: id, name, num, school, stage, headmasterId; "memberIds" lists the ids of the users in each. */
    public final List<JSONObject> grades = new ArrayList<>();
    /** The message flow: an item of each published record for each class it went to (MessageInfoBean). */
    public final List<JSONObject> flow = new ArrayList<>();
    /** What a user has still to read or do: serviceType, serviceId, userId, childrenId. */
    public final List<JSONObject> todos = new ArrayList<>();
    /** Reminders sent: the request's fields and the id of the user who sent it. */
    public final List<JSONObject> reminders = new ArrayList<>();
    /** The newest version of the app (VersionBean: code, version, content, url), or null. */
    public JSONObject version;
    /** Files put through OSS, by object key. */
    public final Map<String, byte[]> files = new HashMap<>();
    /** The last SMS code sent to each phone number. */
    public final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, JSONObject> tokens = new HashMap<>();
    private long nextId = 1;

    long nextId() {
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

    int gradeCount(JSONObject user) {
        return gradesOf(user).size();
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
        return item;
    }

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

    /** Notes that a user (for a child, or none) has still to read or do a record. */
    public void addTodo(int serviceType, long serviceId, String userId, Long childrenId) {
        JSONObject todo = new JSONObject();
        todo.put("serviceType", serviceType);
        todo.put("serviceId", serviceId);
        todo.put("userId", userId);
        todo.put("childrenId", childrenId);
        todos.add(todo);
    }

    /** Clears what the user had to do of a record. */
    void clearTodo(long serviceId, String userId) {
        todos.removeIf(todo -> todo.getLongValue("serviceId") == serviceId && todo.getString("userId").equals(userId));
    }

    void putToken(String token, JSONObject user) {
        tokens.put(token, user);
    }
}
