// Part of the stand-in for the Education backend: contacts and one-touch reminders.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * teacher/parentsBaseInfo, teacher/teacherBaseInfo: who to contact (IM ids are the user's id and type, as the app
 * logs in to IM); teacher/oneTouchReminder, parent/oneTouchReminder: reminders, kept with their sender.
 */
class ContactEndpoints {

    private final Store store;

    ContactEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("teacher/parentsBaseInfo", (body, user) -> parents(body));
        server.post("teacher/teacherBaseInfo", (body, user) -> teachers(body, user));
        server.post("teacher/oneTouchReminder", this::remind);
        server.post("parent/oneTouchReminder", (body, user) -> remind(body, user) == null);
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
