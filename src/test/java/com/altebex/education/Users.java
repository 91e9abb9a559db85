package com.altebex.education;

import com.alibaba.fastjson.JSONObject;

/**
 * Users of the backend stand-in for the tests, and the SMS login through the login screen.
 */
public class Users {

    /** A user the backend already knows, of the type given (TEACHER or PARENT). */
    public static JSONObject add(AppDriver app, String account, String type) {
        JSONObject user = new JSONObject();
        user.put("id", "u" + account);
        user.put("account", account);
        user.put("name", "用户" + account.substring(7));
        user.put("type", type);
        synchronized (app.backend.store) {
            app.backend.store.users.add(user);
        }
        return user;
    }

    /** Asks for a code on the login screen and logs in with the code the backend issued. */
    public static void loginBySms(AppDriver app, String account) {
        app.type(R.id.et_account, account).click(R.id.tv_verification);
        app.type(R.id.et_verification, app.backend.store.smsCodes.get(account)).click(R.id.tv_login);
    }
}
