package com.altebex.education;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Collections;

/**
 * Users of the backend stand-in for the tests, and the SMS login through the login screen.
 */
public class Users {

    /**
     * A user the backend already knows, of the type given: a primary school teacher, or a parent with a child. Ids are
     * made from the phone number, short enough for the app's int ids.
     */
    public static JSONObject add(AppDriver app, String account, String type) {
        JSONObject user = new JSONObject();
        user.put("id", account.substring(2));
        user.put("account", account);
        user.put("name", "用户" + account.substring(7));
        user.put("type", type);
        if ("TEACHER".equals(type)) {
            user.put("stage", "PRIMARY_SCHOOL");
        } else {
            JSONObject child = new JSONObject();
            child.put("id", "1" + account.substring(2));
            child.put("realName", "孩子" + account.substring(7));
            user.put("children", new JSONArray(new ArrayList<>(Collections.singletonList(child))));
        }
        synchronized (app.backend.store) {
            app.backend.store.users.add(user);
        }
        return user;
    }

    /** A class the backend already holds, made by the teacher as its headmaster. */
    public static JSONObject addClass(AppDriver app, JSONObject teacher, String name) {
        JSONObject grade = new JSONObject();
        synchronized (app.backend.store) {
            grade.put("id", app.backend.store.nextId());
            grade.put("name", name);
            grade.put("num", String.valueOf(100000 + grade.getLongValue("id")));
            grade.put("school", "第一小学");
            grade.put("stage", teacher.getString("stage"));
            grade.put("headmasterId", teacher.getString("id"));
            grade.put("memberIds", new JSONArray());
            grade.put("subjects", new JSONObject());
            app.backend.store.grades.add(grade);
        }
        join(app, grade, teacher);
        return grade;
    }

    /** Puts a user (a teacher of Chinese, or a parent with the children) into a class. */
    public static void join(AppDriver app, JSONObject grade, JSONObject user) {
        synchronized (app.backend.store) {
            grade.getJSONArray("memberIds").add(user.getString("id"));
            if ("TEACHER".equals(user.getString("type"))) {
                grade.getJSONObject("subjects").put(user.getString("id"), "CHINESE");
            }
            if (user.containsKey("children")) {
                for (Object child : user.getJSONArray("children")) {
                    ((JSONObject) child).put("gradeId", grade.get("id"));
                }
            }
        }
    }

    /** Asks for a code on the login screen and logs in with the code the backend issued. */
    public static void loginBySms(AppDriver app, String account) {
        app.type(R.id.et_account, account).click(R.id.tv_verification);
        app.type(R.id.et_verification, app.backend.store.smsCodes.get(account)).click(R.id.tv_login);
    }
}
