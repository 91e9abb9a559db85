// Part of the stand-in for the Education backend: the class circle (moments, likes, comments, messages).
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.util.ServiceTypeUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * circle/*: the moments of the user's classes, publishing (with an item in each class's flow), revoking, likes,
 * comments and replies (told to the publisher), the messages about the user's moments and their tip, a person's details;
 * grade/kick-children: the headmaster takes a child out of the class.
 */
class CircleEndpoints {

    private final Store store;

    CircleEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("circle/page-query", this::page);
        server.post("circle/detail", (body, user) -> view(moment(body), user));
        server.post("circle/publish", this::publish);
        server.post("circle/revoke", this::revoke);
        server.post("circle/praise", this::praise);
        server.post("circle/comment", this::comment);
        server.post("circle/delete-comment", this::deleteComment);
        server.post("circle/tip", (body, user) -> tip(user));
        server.post("circle/message-list", (body, user) -> messageList(user));
        server.post("circle/user-info", this::userInfo);
        server.post("grade/kick-children", (body, user) -> kick(body));
    }

    /** A page of the moments of the user's classes, newest first, as asked: own, by type or by one publisher (CircleListBean). */
    private Object page(JSONObject body, JSONObject user) {
        List<JSONObject> records = new ArrayList<>();
        for (int i = store.circles.size() - 1; i >= 0; i--) {
            JSONObject moment = store.circles.get(i);
            boolean asked = (!"YES".equals(body.getString("own")) || isUser(moment, "Publisher", user))
                    && (body.get("typePublisher") == null || body.get("typePublisher").equals(moment.get("typePublisher")))
                    && (body.get("userIdPublisher") == null || body.getLong("userIdPublisher").equals(moment.getLong("userIdPublisher")));
            if (asked && gradeOf(moment, user) != null) {
                records.add(view(moment, user));
            }
        }
        int size = body.getIntValue("size");
        int from = Math.min(records.size(), (body.getIntValue("current") - 1) * size);
        JSONObject page = new JSONObject();
        page.put("records", records.subList(from, Math.min(records.size(), from + size)));
        page.put("total", records.size());
        return page;
    }

    /** Keeps a moment for the classes chosen and adds its item to the flow of each. */
    private Object publish(JSONObject body, JSONObject user) {
        JSONObject moment = new JSONObject();
        long id = store.nextId();
        moment.put("classCircleId", id);
        moment.put("classCircleType", "CIRCLE");
        moment.put("typePublisher", user.get("type"));
        moment.put("userIdPublisher", user.getLong("id"));
        moment.put("namePublisher", user.get("name"));
        moment.put("avatarPublisher", user.get("avatar"));
        for (String key : new String[]{"content", "attachment", "noComment", "gradeIds", "childrenId"}) {
            moment.put(key, body.get(key));
        }
        for (Object kept : user.getJSONArray("children") == null ? new JSONArray() : user.getJSONArray("children")) {
            JSONObject child = (JSONObject) kept;
            if (child.getLongValue("id") == body.getLongValue("childrenId")) {
                moment.put("childrenRealName", child.get("realName"));
                moment.put("relationship", child.get("relationship"));
                moment.put("childrenAvatar", child.get("avatar"));
            }
        }
        moment.put("createTime", Store.now());
        moment.put("praise", new JSONArray());
        moment.put("comment", new JSONArray());
        store.circles.add(moment);
        for (Object gradeId : body.getJSONArray("gradeIds")) {
            store.addFlow(ServiceTypeUtil.CIRCLE, id, store.gradeById(((Number) gradeId).longValue()), user, body.getString("content"));
        }
        updateFlow(moment);
        return null;
    }

    private Object revoke(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject moment = moment(body);
        store.circles.remove(moment);
        store.removeFlow(ServiceTypeUtil.CIRCLE, moment.getLongValue("classCircleId"));
        return null;
    }

    /** Likes the moment, or takes the user's like back (PraiseCircleBean: who). */
    private Object praise(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject moment = moment(body);
        JSONArray praise = moment.getJSONArray("praise");
        JSONObject like = by(praise, user);
        if (like != null) {
            praise.remove(like);
        } else {
            like = chat(moment, user);
            praise.add(0, like);
            tellPublisher(moment, like);
        }
        updateFlow(moment);
        return like;
    }

    /** A comment on the moment, or a reply to one of its comments (CircleChatBean). */
    private Object comment(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject moment = moment(body);
        JSONObject comment = chat(moment, user);
        comment.put("type", body.getString("type"));
        comment.put("content", body.getString("content"));
        if ("REPLY".equals(body.getString("type"))) {
            JSONObject replied = commentOf(moment, body.getLongValue("id"));
            comment.put("userIdReplied", replied.get("userId"));
            comment.put("userNameReplied", replied.get("userName"));
            comment.put("userTypeReplied", replied.get("userType"));
        }
        moment.getJSONArray("comment").add(comment);
        tellPublisher(moment, comment);
        updateFlow(moment);
        return comment;
    }

    private Object deleteComment(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject moment = moment(body);
        moment.getJSONArray("comment").remove(commentOf(moment, body.getLongValue("id")));
        updateFlow(moment);
        return null;
    }

    /** How many messages about the user's moments came since the user last read them, and who made the newest (CircleTipBean). */
    private Object tip(JSONObject user) {
        List<JSONObject> messages = messages(user);
        long read = store.circleRead.getOrDefault(user.getString("id"), 0L);
        messages.removeIf(message -> message.getLongValue("sourceId") <= read);
        JSONObject tip = new JSONObject();
        tip.put("count", messages.size());
        if (!messages.isEmpty()) {
            tip.put("avatar", messages.get(0).get("operatorAvatar"));
            tip.put("type", messages.get(0).get("operatorType"));
        }
        return tip;
    }

    /** The messages about the user's moments, newest first; they are read now. */
    private Object messageList(JSONObject user) {
        List<JSONObject> messages = messages(user);
        if (!messages.isEmpty()) {
            store.circleRead.put(user.getString("id"), messages.get(0).getLongValue("sourceId"));
        }
        return messages;
    }

    /** The likes, comments and replies that others made on the user's moments, newest first (MessageBean). */
    private List<JSONObject> messages(JSONObject user) {
        List<JSONObject> messages = new ArrayList<>();
        for (JSONObject moment : store.circles) {
            if (isUser(moment, "Publisher", user)) {
                List<Object> chats = new ArrayList<>(moment.getJSONArray("praise"));
                chats.addAll(moment.getJSONArray("comment"));
                for (Object kept : chats) {
                    JSONObject chat = (JSONObject) kept;
                    if (!isUser(chat, "", user)) {
                        JSONObject message = new JSONObject();
                        message.put("classCircleId", moment.get("classCircleId"));
                        message.put("classCircleType", moment.get("classCircleType"));
                        message.put("type", chat.getString("type") == null ? "PRAISE" : chat.get("type"));
                        message.put("sourceId", chat.get("id"));
                        message.put("content", chat.get("content"));
                        message.put("attachment", moment.get("attachment"));
                        message.put("operatorName", chat.get("userName"));
                        message.put("operatorAvatar", store.userById(chat.getString("userId")).get("avatar"));
                        message.put("operatorType", chat.get("userType"));
                        message.put("receiverName", chat.get("userNameReplied"));
                        messages.add(message);
                    }
                }
            }
        }
        messages.sort((a, b) -> Long.compare(b.getLongValue("sourceId"), a.getLongValue("sourceId")));
        return messages;
    }

    /** A person of the user's classes (CircleUserInfoBean): the pictures of the newest moment, a parent's children. */
    private Object userInfo(JSONObject body, JSONObject user) {
        JSONObject person = store.userById(body.getString("id"));
        JSONObject info = new JSONObject();
        for (String key : new String[]{"type", "name", "avatar", "account"}) {
            info.put(key, person.get(key));
        }
        for (JSONObject moment : store.circles) {
            if (isUser(moment, "Publisher", person) && gradeOf(moment, user) != null && moment.get("attachment") != null) {
                info.put("attachment", moment.get("attachment"));
            }
        }
        JSONArray children = new JSONArray();
        for (Object kept : person.getJSONArray("children") == null ? new JSONArray() : person.getJSONArray("children")) {
            JSONObject child = (JSONObject) kept;
            JSONObject grade = store.gradeById(child.getLongValue("gradeId"));
            JSONObject bean = new JSONObject();
            bean.put("id", child.get("id"));
            bean.put("realName", child.get("realName"));
            bean.put("studentId", child.get("studentId"));
            bean.put("headmaster", grade != null && user.getString("id").equals(grade.getString("headmasterId")));
            if (grade != null) {
                JSONObject childGrade = new JSONObject();
                childGrade.put("id", grade.get("id"));
                bean.put("grade", childGrade);
            }
            children.add(bean);
        }
        info.put("children", children);
        return info;
    }

    /** Takes the child out of the class, and the parent too when no other child of theirs is in it. */
    private Object kick(JSONObject body) {
        JSONObject grade = store.gradeById(body.getLongValue("gradeId"));
        JSONObject parent = store.userById(body.getString("uid"));
        for (Object child : parent.getJSONArray("children")) {
            if (((JSONObject) child).getLongValue("id") == body.getLongValue("childrenId")) {
                ((JSONObject) child).remove("gradeId");
            }
        }
        if (Store.childrenIn(parent, grade).isEmpty()) {
            grade.getJSONArray("memberIds").remove(parent.getString("id"));
        }
        return null;
    }

    private JSONObject moment(JSONObject body) throws BackendServer.ApiException {
        for (JSONObject moment : store.circles) {
            if (moment.getLongValue("classCircleId") == body.getLongValue("classCircleId")) {
                return moment;
            }
        }
        throw new BackendServer.ApiException(1, "该优成长已撤销");
    }

    private static JSONObject commentOf(JSONObject moment, long id) throws BackendServer.ApiException {
        for (Object comment : moment.getJSONArray("comment")) {
            if (((JSONObject) comment).getLongValue("id") == id) {
                return (JSONObject) comment;
            }
        }
        throw new BackendServer.ApiException(1, "该评论已删除");
    }

    /** The first of the moment's classes that the user is in, or null. */
    private JSONObject gradeOf(JSONObject moment, JSONObject user) {
        for (JSONObject grade : store.gradesOf(user)) {
            if (moment.getJSONArray("gradeIds").toJavaList(Long.class).contains(grade.getLong("id"))) {
                return grade;
            }
        }
        return null;
    }

    /** The moment as the user sees it (CircleInfoBean), with the name of the user's class it went to. */
    private JSONObject view(JSONObject moment, JSONObject user) {
        JSONObject grade = gradeOf(moment, user);
        return view(moment, grade == null ? null : grade.get("name"));
    }

    private static JSONObject view(JSONObject moment, Object gradeName) {
        JSONObject view = new JSONObject(new LinkedHashMap<>(moment));
        view.remove("gradeIds");
        view.put("gradeName", gradeName);
        return view;
    }

    /** Keeps the moment in the flow items of its classes (dataJson, as the flow's MessageCircleProvider reads it). */
    private void updateFlow(JSONObject moment) {
        for (JSONObject item : store.flowOf(ServiceTypeUtil.CIRCLE, moment.getLongValue("classCircleId"))) {
            item.put("dataJson", JSON.toJSONString(view(moment, item.get("className"))));
        }
    }

    /** A like or comment of the user on the moment: a parent is named after the child in the moment's class. */
    private JSONObject chat(JSONObject moment, JSONObject user) {
        JSONObject chat = new JSONObject();
        chat.put("id", store.nextId());
        chat.put("userId", user.getLong("id"));
        chat.put("userName", user.get("name"));
        chat.put("userType", user.get("type"));
        for (Object gradeId : moment.getJSONArray("gradeIds")) {
            for (JSONObject child : Store.childrenIn(user, store.gradeById(((Number) gradeId).longValue()))) {
                chat.put("userName", child.getString("realName") + "的家长");
            }
        }
        return chat;
    }

    /**
     * Tells the moment's publisher of someone else's like, comment or reply (what circle/tip counts), as the backend
     * does: a message from spy with serviceType 105, the moment's id and class, on which the app refreshes its circle.
     */
    private void tellPublisher(JSONObject moment, JSONObject chat) {
        String publisher = moment.getString("userIdPublisher") + moment.getString("typePublisher");
        if (!publisher.equals(chat.getString("userId") + chat.getString("userType"))) {
            JSONObject data = new JSONObject();
            data.put("serviceType", 105);
            data.put("serviceId", moment.get("classCircleId"));
            data.put("classId", moment.getJSONArray("gradeIds").get(0));
            store.send(publisher, data);
        }
    }

    private static JSONObject by(JSONArray chats, JSONObject user) {
        for (Object chat : chats) {
            if (isUser((JSONObject) chat, "", user)) {
                return (JSONObject) chat;
            }
        }
        return null;
    }

    /** Whether the record's user (userId/userType, or userIdPublisher/typePublisher) is this user. */
    private static boolean isUser(JSONObject record, String role, JSONObject user) {
        return user.getLong("id").equals(record.getLong("userId" + role))
                && user.getString("type").equals(record.getString(role.isEmpty() ? "userType" : "typePublisher"));
    }
}
