// Part of the stand-in for the Education backend: classes.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.BuildConfig;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

/**
 * grade/*: the user's classes, the classes a user can post to, creating, searching, joining, managing, leaving and
 * transferring a class; share/invite-link: the link of what is shared; classScheduleCard/*: the classes' timetables.
 */
class GradeEndpoints {

    private final Store store;

    GradeEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("grade/list", (body, user) -> list(user));
        server.post("grade/select-list", (body, user) -> selectList(user));
        server.post("share/invite-link", (body, user) -> inviteLink(body));
        server.post("grade/create", this::create);
        server.post("grade/search", (body, user) -> search(body));
        server.post("grade/join", this::join);
        server.post("grade/join-children", this::joinChildren);
        server.post("grade/join-children-list", (body, user) -> children(user, grade(body), false));
        server.post("grade/exit-children-list", (body, user) -> children(user, grade(body), true));
        server.post("grade/detail", this::detail);
        server.post("grade/edit", this::edit);
        server.post("grade/member-list", (body, user) -> memberList(grade(body)));
        server.post("grade/exit", this::exit);
        server.post("grade/transfer-teacher-list", (body, user) -> transferTeachers(grade(body)));
        server.post("grade/transfer", this::transfer);
        server.post("classScheduleCard/teacher/classScheduleCardList", this::cards);
        server.post("classScheduleCard/parents/classScheduleCardList", this::cards);
        server.post("classScheduleCard/teacher/addClassScheduleCard", this::addCard);
        server.post("classScheduleCard/teacher/updateClassScheduleCard", (body, user) -> {
            card(body).put("imageUrl", body.getString("imageUrl"));
            return null;
        });
        server.post("classScheduleCard/teacher/deleteClassScheduleCard", (body, user) -> {
            store.scheduleCards.remove(card(body));
            return null;
        });
    }

    /** The classes the user created and those the user joined (ClassListBean), a parent's once for each child. */
    private Object list(JSONObject user) {
        JSONArray created = new JSONArray();
        JSONArray joined = new JSONArray();
        for (JSONObject grade : store.gradesOf(user)) {
            if ("PARENT".equals(user.getString("type"))) {
                for (JSONObject child : Store.childrenIn(user, grade)) {
                    joined.add(info(grade, child));
                }
            } else {
                (user.getString("id").equals(grade.getString("headmasterId")) ? created : joined).add(info(grade, null));
            }
        }
        JSONObject list = new JSONObject();
        list.put("listCreate", created);
        list.put("listJoin", joined);
        return list;
    }

    /** A class as ClassInfoBean. */
    JSONObject info(JSONObject grade, JSONObject child) {
        JSONObject info = new JSONObject();
        for (String key : new String[]{"id", "name", "num", "school"}) {
            info.put(key, grade.get(key));
        }
        JSONObject headmaster = store.userById(grade.getString("headmasterId"));
        info.put("headmasterName", headmaster == null ? null : headmaster.get("name"));
        info.put("members", grade.getJSONArray("memberIds").size());
        info.put("childrenId", child == null ? null : child.get("id"));
        return info;
    }

    /** The classes the user can post to (ClassBean): a teacher's, or a parent's with the child in each. */
    private Object selectList(JSONObject user) {
        JSONArray list = new JSONArray();
        for (JSONObject grade : store.gradesOf(user)) {
            if ("PARENT".equals(user.getString("type"))) {
                for (JSONObject child : Store.childrenIn(user, grade)) {
                    JSONObject bean = new JSONObject();
                    bean.put("id", grade.get("id"));
                    bean.put("name", grade.get("name"));
                    bean.put("childrenId", child.get("id"));
                    bean.put("realName", child.get("realName"));
                    list.add(bean);
                }
            } else {
                JSONObject bean = new JSONObject();
                bean.put("id", grade.get("id"));
                bean.put("name", grade.get("name"));
                list.add(bean);
            }
        }
        return list;
    }

    /** The page of the shared item or class: this server's share address with the request's fields (and a class's number). */
    private Object inviteLink(JSONObject body) {
        JSONObject grade = body.get("gradeId") != null ? store.gradeById(body.getLongValue("gradeId")) : null;
        if (grade != null) {
            body.put("gradeNum", grade.get("num"));
        }
        StringBuilder link = new StringBuilder(BuildConfig.BASE_URL + "share");
        for (String key : new TreeSet<>(body.keySet())) {
            link.append(link.indexOf("?") < 0 ? '?' : '&').append(key).append('=').append(body.get(key));
        }
        return link.toString();
    }

    /** A new class with the teacher as its headmaster; its number follows from its id. */
    private Object create(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        if (body.getString("name") == null || body.getString("name").trim().isEmpty()) {
            throw new BackendServer.ApiException(1, "请输入班级名称");
        }
        long id = store.nextId();
        JSONObject grade = new JSONObject();
        grade.put("id", id);
        grade.put("name", body.getString("name").trim());
        grade.put("num", String.valueOf(100000 + id));
        grade.put("school", body.getString("school"));
        grade.put("stage", body.getString("stage"));
        grade.put("headmasterId", user.getString("id"));
        grade.put("forbidJoin", "NO");
        grade.put("memberIds", new JSONArray());
        grade.put("subjects", new JSONObject());
        store.grades.add(grade);
        addTeacher(grade, user, body.getString("subject"));
        return String.valueOf(id);
    }

    /** The class of the number (ClassInfoBean), or none. */
    private Object search(JSONObject body) {
        for (JSONObject grade : store.grades) {
            if (grade.getString("num").equals(body.getString("num"))) {
                return info(grade, null);
            }
        }
        return null;
    }

    /** A teacher joins with a subject; or a parent joins with the child of a join request after naming the phone of the child's other parent. */
    private Object join(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject grade = open(body);
        if (body.getString("phone") != null) {
            return joinAsOtherParent(grade, body, user);
        }
        if (grade.getJSONArray("memberIds").contains(user.getString("id"))) {
            throw new BackendServer.ApiException(1, "您已加入该班级");
        }
        addTeacher(grade, user, body.getString("subject"));
        return null;
    }

    private void addTeacher(JSONObject grade, JSONObject user, String subject) {
        grade.getJSONArray("memberIds").add(user.getString("id"));
        grade.getJSONObject("subjects").put(user.getString("id"), subject);
    }

    /**
     * A parent joins with a child of theirs or a new one (DuplicateNameBean list): when the class already has a child
     * of that name, the other parents of it are answered and the request is kept until it is verified. A child who
     * joins gets the next student number of the class.
     */
    private Object joinChildren(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject grade = open(body);
        JSONArray duplicates = new JSONArray();
        for (JSONObject other : store.users) {
            for (JSONObject child : Store.childrenIn(other, grade)) {
                if (other != user && child.getString("realName").equals(body.getString("realName"))) {
                    JSONObject duplicate = new JSONObject();
                    duplicate.put("gradeId", grade.get("id"));
                    duplicate.put("account", other.get("account"));
                    duplicate.put("realName", child.get("realName"));
                    duplicate.put("relationship", child.get("relationship"));
                    duplicate.put("newsRelationship", body.get("relationship"));
                    duplicates.add(duplicate);
                }
            }
        }
        if (!duplicates.isEmpty()) {
            store.joinRequests.put(user.getString("id"), body);
            return duplicates;
        }
        JSONObject child = body.getString("childrenId") != null ? childOf(user, body.getString("childrenId")) : null;
        if (child == null) {
            child = new JSONObject();
            child.put("id", String.valueOf(store.nextId()));
            child.put("realName", body.getString("realName"));
            addChild(user, child);
        }
        child.put("studentId", String.valueOf(store.childrenOf(grade).stream().mapToInt(kept -> kept.getIntValue("studentId")).max().orElse(0) + 1));
        putChild(grade, user, child, body.getString("relationship"));
        return duplicates;
    }

    private Object joinAsOtherParent(JSONObject grade, JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject request = store.joinRequests.get(user.getString("id"));
        JSONObject other = store.userByAccount(body.getString("phone"));
        if (request == null || other == null || !body.getString("phone").substring(3, 7).equals(body.getString("code"))) {
            throw new BackendServer.ApiException(1, "手机号验证错误，请重新输入");
        }
        for (JSONObject child : Store.childrenIn(other, grade)) {
            if (child.getString("realName").equals(request.getString("realName"))) {
                store.joinRequests.remove(user.getString("id"));
                JSONObject same = childBean(child);
                addChild(user, same);
                putChild(grade, user, same, request.getString("relationship"));
                return null;
            }
        }
        throw new BackendServer.ApiException(1, "班级中没有该孩子");
    }

    private static void addChild(JSONObject user, JSONObject child) {
        if (user.getJSONArray("children") == null) {
            user.put("children", new JSONArray());
        }
        user.getJSONArray("children").add(child);
    }

    private static void putChild(JSONObject grade, JSONObject user, JSONObject child, String relationship) {
        child.put("gradeId", grade.get("id"));
        child.put("relationship", relationship);
        if (!grade.getJSONArray("memberIds").contains(user.getString("id"))) {
            grade.getJSONArray("memberIds").add(user.getString("id"));
        }
    }

    private static JSONObject childOf(JSONObject user, String childId) throws BackendServer.ApiException {
        for (Object child : user.getJSONArray("children") == null ? new JSONArray() : user.getJSONArray("children")) {
            if (((JSONObject) child).getString("id").equals(childId)) {
                return (JSONObject) child;
            }
        }
        throw new BackendServer.ApiException(1, "孩子不存在");
    }

    /** The parent's children (ChildBean) in the class, or those not in it yet. */
    private static Object children(JSONObject user, JSONObject grade, boolean in) {
        JSONArray list = new JSONArray();
        for (Object kept : user.getJSONArray("children") == null ? new JSONArray() : user.getJSONArray("children")) {
            JSONObject child = (JSONObject) kept;
            if (in == (grade.getLongValue("id") == child.getLongValue("gradeId"))) {
                list.add(childBean(child));
            }
        }
        return list;
    }

    /** A child as ChildBean; one in no class yet has no student number (empty). */
    private static JSONObject childBean(JSONObject child) {
        JSONObject bean = new JSONObject();
        for (String key : new String[]{"id", "realName", "avatar"}) {
            bean.put(key, child.get(key));
        }
        bean.put("studentId", child.getOrDefault("studentId", ""));
        return bean;
    }

    /** The class as its member sees it (ClassDetailBean): the member's position and subject, or a parent's children. */
    private Object detail(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject grade = grade(body);
        JSONObject detail = new JSONObject();
        for (String key : new String[]{"id", "name", "num", "stage", "forbidJoin"}) {
            detail.put(key, grade.get(key));
        }
        detail.put("position", position(grade, user));
        detail.put("subject", grade.getJSONObject("subjects").get(user.getString("id")));
        detail.put("teachers", teachersOf(grade).size());
        detail.put("members", store.childrenOf(grade).size());
        detail.put("children", children(user, grade, true));
        return detail;
    }

    private static String position(JSONObject grade, JSONObject user) {
        return user.getString("id").equals(grade.getString("headmasterId")) ? "HEADMASTER" : user.getString("type");
    }

    private List<JSONObject> teachersOf(JSONObject grade) {
        List<JSONObject> teachers = new ArrayList<>();
        for (Object id : grade.getJSONArray("memberIds")) {
            JSONObject member = store.userById(String.valueOf(id));
            if (member != null && "TEACHER".equals(member.getString("type"))) {
                teachers.add(member);
            }
        }
        return teachers;
    }

    /** The headmaster renames the class, forbids or allows joining, or disbands it (with the SMS code). */
    private Object edit(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject grade = headmasters(body, user);
        if (body.getString("name") != null) {
            grade.put("name", body.getString("name"));
            for (JSONObject item : store.flow) {
                if (item.getLongValue("classId") == grade.getLongValue("id")) {
                    item.put("className", grade.get("name"));
                }
            }
        }
        if (body.getString("forbidJoin") != null) {
            grade.put("forbidJoin", body.getString("forbidJoin"));
        }
        if ("YES".equals(body.getString("disbanded"))) {
            checkSms(user, body);
            for (JSONObject child : store.childrenOf(grade)) {
                child.remove("gradeId");
            }
            store.grades.remove(grade);
        }
        return null;
    }

    /** The teachers (headmaster first) and the parents of each child in the class (ClassMemberListBean). */
    private Object memberList(JSONObject grade) {
        JSONArray teachers = new JSONArray();
        for (JSONObject teacher : teachersOf(grade)) {
            JSONObject member = new JSONObject();
            member.put("userId", teacher.get("id"));
            member.put("position", position(grade, teacher));
            member.put("name", teacher.get("name"));
            member.put("avatar", teacher.get("avatar"));
            teachers.add("HEADMASTER".equals(member.get("position")) ? 0 : teachers.size(), member);
        }
        JSONArray parents = new JSONArray();
        for (JSONObject user : store.users) {
            for (JSONObject child : Store.childrenIn(user, grade)) {
                JSONObject member = new JSONObject();
                member.put("userId", user.get("id"));
                member.put("childrenId", child.get("id"));
                member.put("position", "PARENT");
                member.put("realName", child.get("realName"));
                member.put("relationship", child.get("relationship"));
                member.put("avatar", child.get("avatar"));
                parents.add(member);
            }
        }
        JSONObject list = new JSONObject();
        list.put("detailForTeacher", teachers);
        list.put("detailForParent", parents);
        return list;
    }

    /** A teacher leaves the class, or a parent takes the children named out of it (with the SMS code). */
    private Object exit(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject grade = grade(body);
        if (user.getString("id").equals(grade.getString("headmasterId"))) {
            throw new BackendServer.ApiException(1, "您当前是管理员无法退出，建议转让班级");
        }
        checkSms(user, body);
        JSONArray childrenIds = body.getJSONArray("childrenIds");
        for (JSONObject child : Store.childrenIn(user, grade)) {
            if (childrenIds != null && childrenIds.contains(child.getString("id"))) {
                child.remove("gradeId");
            }
        }
        if (Store.childrenIn(user, grade).isEmpty()) {
            grade.getJSONArray("memberIds").remove(user.getString("id"));
        }
        return null;
    }

    /** The teachers the headmaster can hand the class to (TeacherBean). */
    private Object transferTeachers(JSONObject grade) {
        JSONArray list = new JSONArray();
        for (JSONObject teacher : teachersOf(grade)) {
            if (!teacher.getString("id").equals(grade.getString("headmasterId"))) {
                JSONObject bean = new JSONObject();
                bean.put("id", teacher.get("id"));
                bean.put("name", teacher.get("name"));
                list.add(bean);
            }
        }
        return list;
    }

    private Object transfer(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject grade = headmasters(body, user);
        checkSms(user, body);
        for (JSONObject teacher : teachersOf(grade)) {
            if (teacher.getString("id").equals(body.getString("teacherId"))) {
                grade.put("headmasterId", teacher.getString("id"));
                return null;
            }
        }
        throw new BackendServer.ApiException(1, "该老师不在班级中");
    }

    private JSONObject grade(JSONObject body) throws BackendServer.ApiException {
        JSONObject grade = store.gradeById(body.getLongValue("gradeId"));
        if (grade == null) {
            throw new BackendServer.ApiException(1, "班级不存在");
        }
        return grade;
    }

    /** The class, if it takes new members. */
    private JSONObject open(JSONObject body) throws BackendServer.ApiException {
        JSONObject grade = grade(body);
        if ("YES".equals(grade.getString("forbidJoin"))) {
            throw new BackendServer.ApiException(1, "该班级已禁止新成员加入");
        }
        return grade;
    }

    private JSONObject headmasters(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject grade = grade(body);
        if (!user.getString("id").equals(grade.getString("headmasterId"))) {
            throw new BackendServer.ApiException(1, "只有班主任可以管理班级");
        }
        return grade;
    }

    /** The SMS code last sent to the user's phone, used once. */
    private void checkSms(JSONObject user, JSONObject body) throws BackendServer.ApiException {
        String code = store.smsCodes.get(user.getString("account"));
        if (code == null || !code.equals(body.getString("smsCode"))) {
            throw new BackendServer.ApiException(1, "验证码错误");
        }
        store.smsCodes.remove(user.getString("account"));
    }

    /** The timetables (or recipes) of the type of a teacher's classes, or of the class of a parent's child (TableBean). */
    private Object cards(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        List<JSONObject> grades = store.gradesOf(user);
        if ("PARENT".equals(user.getString("type"))) {
            grades = new ArrayList<>();
            JSONObject grade = store.gradeById(childOf(user, body.getString("childrenId")).getLongValue("gradeId"));
            if (grade != null) {
                grades.add(grade);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject grade : grades) {
            JSONObject card = null;
            for (JSONObject kept : store.scheduleCards) {
                if (kept.getLongValue("classId") == grade.getLongValue("id") && kept.getIntValue("type") == body.getIntValue("type")) {
                    card = kept;
                }
            }
            list.add(cardBean(grade, card));
        }
        return list;
    }

    private JSONObject cardBean(JSONObject grade, JSONObject card) {
        JSONObject bean = new JSONObject();
        bean.put("classId", grade.get("id"));
        bean.put("className", grade.get("name"));
        bean.put("classCode", grade.get("num"));
        bean.put("numberCount", grade.getJSONArray("memberIds").size());
        bean.put("classScheduleCardId", card == null ? 0 : card.get("classScheduleCardId"));
        bean.put("imageUrl", card == null ? null : card.get("imageUrl"));
        return bean;
    }

    private Object addCard(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        body.put("gradeId", body.get("classId"));
        JSONObject grade = grade(body);
        if (!grade.getJSONArray("memberIds").contains(user.getString("id"))) {
            throw new BackendServer.ApiException(1, "您不是该班级的老师");
        }
        JSONObject card = new JSONObject();
        card.put("classScheduleCardId", store.nextId());
        card.put("classId", grade.get("id"));
        card.put("type", body.getIntValue("type"));
        card.put("imageUrl", body.getString("imageUrl"));
        card.put("teacherId", user.get("id"));
        store.scheduleCards.add(card);
        return cardBean(grade, card);
    }

    private JSONObject card(JSONObject body) throws BackendServer.ApiException {
        for (JSONObject card : store.scheduleCards) {
            if (card.getLongValue("classScheduleCardId") == body.getLongValue("classScheduleCardId")) {
                return card;
            }
        }
        throw new BackendServer.ApiException(1, "课表不存在");
    }
}
