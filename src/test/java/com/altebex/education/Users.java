package com.altebex.education;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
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
        // The id drops the first two digits: "13900000001" gives 900000001, below the int maximum
        // of 2147483647. The name takes the last four digits: "用户0001".
        user.put("id", account.substring(2));
        user.put("account", account);
        user.put("name", "用户" + account.substring(7));
        user.put("type", type);
        if ("TEACHER".equals(type)) {
            user.put("stage", "PRIMARY_SCHOOL");
        } else {
            JSONObject child = new JSONObject();
            // The child id puts a 1 in front: 1900000001, still below the int maximum.
            child.put("id", "1" + account.substring(2));
            child.put("realName", "孩子" + account.substring(7));
            user.put("children", new JSONArray(new ArrayList<>(Collections.singletonList(child))));
        }
        // The store is changed only while holding its lock, as in the other helpers here.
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
            // The class number is 100000 plus the id: id 5 gives "100005".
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
            // A teacher joins as the class's Chinese teacher. A parent's children take this
            // class's id.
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

    /** What another device of the user posts to the backend, signed in there by SMS: the answer (code, msg, data). */
    public static JSONObject api(AppDriver app, JSONObject user, String path, Object body) throws IOException {
        JSONObject sms = new JSONObject();
        sms.put("account", user.getString("account"));
        call(null, "user/send-sms", sms);
        sms.put("smsCode", app.backend.store.smsCodes.get(user.getString("account")));
        return call(call(null, "user/login-by-sms", sms).getJSONObject("data").getString("accessToken"), path, body);
    }

    /** A post to the backend with this access token (or none): the answer (code, msg, data). */
    public static JSONObject call(String token, String path, Object body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(BuildConfig.BASE_URL + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        if (token != null) {
            connection.setRequestProperty("Access-Token", token);
        }
        // The body goes out as JSON. With a null token, no Access-Token header is sent.
        connection.getOutputStream().write(JSON.toJSONString(body).getBytes(StandardCharsets.UTF_8));
        // An error status makes getInputStream throw IOException, so only answers with a success
        // status are parsed.
        return JSON.parseObject(new String(connection.getInputStream().readAllBytes(), StandardCharsets.UTF_8));
    }
}
