// Part of the stand-in for the Education backend: what it holds, in memory.
package backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The backend's records as JSON objects named like the app's beans; ids are handed out in order.
 */
public class Store {

    public final List<JSONObject> users = new ArrayList<>();
    /** Classes; "memberIds" lists the ids of the users in each. */
    public final List<JSONObject> grades = new ArrayList<>();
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

    int gradeCount(JSONObject user) {
        int count = 0;
        for (JSONObject grade : grades) {
            if (grade.getJSONArray("memberIds").contains(user.getString("id"))) {
                count++;
            }
        }
        return count;
    }

    void putToken(String token, JSONObject user) {
        tokens.put(token, user);
    }
}
