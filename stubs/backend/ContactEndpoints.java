// Part of the stand-in for the Education backend: contacts and one-touch reminders.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.util.RelationshipUtil;
import com.tencent.imsdk.TIMFriendshipManager;
import com.tencent.imsdk.TIMUserProfile;

/**
 * teacher/parentsBaseInfo, teacher/teacherBaseInfo: who to contact (IM ids are the user's id and type, as the app
 * logs in to IM); teacher/oneTouchReminder, parent/oneTouchReminder: reminders, kept with their sender;
 * teacher/query-contacts, parent/query-contacts: the address book of a class. The IM nick of a user (a teacher's
 * name, a parent's relationship and child, "爸爸&小明") is also the profile the backend gives its users on the IM side.
 */
class ContactEndpoints {

    private final Store store;

    ContactEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("teacher/parentsBaseInfo", (body, user) -> parents(body));
        server.post("teacher/teacherBaseInfo", (body, user) -> teachers(body, user));
        server.post("teacher/oneTouchReminder", this::remind);
        server.post("parent/oneTouchReminder", (body, user) -> remind(body, user) == null);
        server.post("teacher/query-contacts", this::contacts);
        server.post("parent/query-contacts", this::contacts);
        TIMFriendshipManager.accounts = this::imProfile;
    }

    /** The teachers and parents of a class but the user (ContactBean). */
    private Object contacts(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject grade = store.gradeById(body.getLongValue("classId"));
        if (grade == null) {
            throw new BackendServer.ApiException(1, "班级不存在");
        }
        if (!grade.getJSONArray("memberIds").contains(user.getString("id"))) {
            throw new BackendServer.ApiException(1, "您已不在该班级");
        }
        JSONArray list = new JSONArray();
        for (Object id : grade.getJSONArray("memberIds")) {
            JSONObject member = store.userById((String) id);
            if (!id.equals(user.getString("id"))) {
                JSONObject contact = new JSONObject();
                contact.put("imId", member.getString("id") + member.getString("type"));
                contact.put("account", member.get("account"));
                contact.put("imNick", imNick(member, grade));
                contact.put("imAvatar", member.get("avatar"));
                list.add(contact);
            }
        }
        return list;
    }

    /** A teacher's name; a parent's relationship to the child (in the class given, else the first) and its name. */
    private static String imNick(JSONObject user, JSONObject grade) {
        JSONArray children = user.getJSONArray("children");
        if (!"PARENT".equals(user.getString("type")) || children == null || children.isEmpty()) {
            return user.getString("name");
        }
        JSONObject child = grade == null || Store.childrenIn(user, grade).isEmpty() ? children.getJSONObject(0) : Store.childrenIn(user, grade).get(0);
        String relationship = RelationshipUtil.getRelationshipName(child.getString("relationship"));
        return (relationship.isEmpty() ? "家长" : relationship) + "&" + child.getString("realName");
    }

    /** The IM profile of a user of this backend, by IM identifier (user id and type). */
    private TIMUserProfile imProfile(String identifier) {
        synchronized (store) {
            for (JSONObject user : store.users) {
                if (identifier.equals(user.getString("id") + user.getString("type"))) {
                    return new TIMUserProfile(identifier, imNick(user, null), user.getString("avatar"));
                }
            }
        }
        return new TIMUserProfile(identifier, "", "");
    }

    /** The parents of a child (ParentInfoBean). */
    private Object parents(JSONObject body) {
        JSONArray list = new JSONArray();
        for (JSONObject parent : store.parentsOf(body.getLongValue("childrenId"))) {
            JSONObject info = new JSONObject();
            info.put("realName", parent.get("name"));
            info.put("account", parent.get("account"));
            info.put("imId", parent.getString("id") + "PARENT");
            for (Object child : parent.getJSONArray("children")) {
                if (((JSONObject) child).getLongValue("id") == body.getLongValue("childrenId")) {
                    info.put("relationship", ((JSONObject) child).get("relationship"));
                }
            }
            list.add(info);
        }
        return list;
    }

    /** The teachers of a class (TeacherInfoBean), and whether the user has reminded each already. */
    private Object teachers(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject grade = store.gradeById(body.getLongValue("classId"));
        if (grade == null) {
            throw new BackendServer.ApiException(1, "班级不存在");
        }
        JSONArray list = new JSONArray();
        for (Object id : grade.getJSONArray("memberIds")) {
            JSONObject teacher = store.userById((String) id);
            if ("TEACHER".equals(teacher.getString("type"))) {
                JSONObject info = new JSONObject();
                info.put("teacherId", teacher.get("id"));
                info.put("teacherName", teacher.get("name"));
                info.put("avatar", teacher.get("avatar"));
                info.put("position", id.equals(grade.getString("headmasterId")) ? "HEADMASTER" : "TEACHER");
                info.put("reminder", reminded(user, grade, teacher));
                list.add(info);
            }
        }
        return list;
    }

    private boolean reminded(JSONObject user, JSONObject grade, JSONObject teacher) {
        for (JSONObject reminder : store.reminders) {
            JSONArray teachers = reminder.getJSONArray("teacherIdList");
            if (user.getString("id").equals(reminder.getString("userId")) && grade.getLongValue("id") == reminder.getLongValue("classId")
                    && teachers != null && teachers.toJavaList(Long.class).contains(teacher.getLong("id"))) {
                return true;
            }
        }
        return false;
    }

    /** Keeps a reminder: the request (class, record, children or teachers) and its sender. */
    private Object remind(JSONObject body, JSONObject user) {
        body.put("userId", user.getString("id"));
        store.reminders.add(body);
        return null;
    }
}
