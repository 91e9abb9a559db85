// Part of the stand-in for the Education backend: classes.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.BuildConfig;

import java.util.TreeSet;

/**
 * grade/*: the user's classes, and the classes a user can post to; share/invite-link: the link of what is shared.
 */
class GradeEndpoints {

    private final Store store;

    GradeEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("grade/list", (body, user) -> list(user));
        server.post("grade/select-list", (body, user) -> selectList(user));
        server.post("share/invite-link", (body, user) -> inviteLink(body));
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

    /** The page of the shared item or class: this server's share address with the request's fields. */
    private Object inviteLink(JSONObject body) {
        StringBuilder link = new StringBuilder(BuildConfig.BASE_URL + "share");
        for (String key : new TreeSet<>(body.keySet())) {
            link.append(link.indexOf("?") < 0 ? '?' : '&').append(key).append('=').append(body.get(key));
        }
        return link.toString();
    }
}
