// Part of the stand-in for the Education backend: sign-in (a plain stand-in: SMS codes are kept, not sent) and users.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Random;
import java.util.UUID;

/**
 * user/*: SMS code, SMS and password login, registration, a forgotten password, the IM signature, the user's
 * details, identity and identity type.
 */
class UserEndpoints {

    private final Store store;
    private final Random random = new Random();

    UserEndpoints(BackendServer server) {
        this.store = server.store;
        server.postOpen("user/send-sms", this::sendSms);
        server.postOpen("user/login-by-sms", this::loginBySms);
        server.postOpen("user/login-by-password", this::loginByPassword);
        server.postOpen("user/register", this::register);
        server.postOpen("user/forget-password", this::forgetPassword);
        server.post("user/submit-identity", this::submitIdentity);
        server.post("user/im-sig", (body, user) -> imSig(user));
        server.post("user/detail", (body, user) -> detail(user));
        server.post("user/switch-user-type", this::switchUserType);
    }

    /** Keeps the name and stage of the identity left; one not filled in yet has an empty name and no stage. */
    private Object switchUserType(JSONObject body, JSONObject user) {
        JSONObject identities = user.getJSONObject("identities") == null ? new JSONObject() : user.getJSONObject("identities");
        user.put("identities", identities.fluentPut(user.getString("type"), new JSONObject().fluentPut("name", user.get("name")).fluentPut("stage", user.get("stage"))));
        JSONObject identity = identities.getJSONObject(body.getString("userType"));
        user.put("type", body.getString("userType"));
        user.put("name", identity == null ? "" : identity.get("name"));
        user.put("stage", identity == null ? null : identity.get("stage"));
        return null;
    }

    private Object sendSms(JSONObject body, JSONObject user) {
        // The code is only kept here, for the check at SMS login, registration or a forgotten
        // password. Unlike the backend's endpoint, this one sends no SMS to the phone.
        String code = String.format("%06d", random.nextInt(1000000));
        store.smsCodes.put(body.getString("account"), code);
        return "验证码已发送";
    }

    private Object loginBySms(JSONObject body, JSONObject none) throws BackendServer.ApiException {
        String account = body.getString("account");
        checkSmsCode(account, body.getString("smsCode"));
        store.smsCodes.remove(account);
        JSONObject user = store.userByAccount(account);
        if (user == null) {
            user = new JSONObject();
            user.put("id", String.valueOf(store.nextId()));
            user.put("account", account);
            user.put("name", account);
            store.users.add(user);
        }
        return login(user);
    }

    private Object loginByPassword(JSONObject body, JSONObject none) throws BackendServer.ApiException {
        JSONObject user = store.userByAccount(body.getString("account"));
        if (user == null || !body.getString("password").equals(user.getString("password"))) {
            throw new BackendServer.ApiException(1, "账号或密码错误");
        }
        return login(user);
    }

    /** A new user with the password, without identity until user/submit-identity. */
    private Object register(JSONObject body, JSONObject none) throws BackendServer.ApiException {
        String account = body.getString("account");
        checkSmsCode(account, body.getString("smsCode"));
        if (store.userByAccount(account) != null) {
            throw new BackendServer.ApiException(1, "该手机号已注册");
        }
        store.smsCodes.remove(account);
        JSONObject user = new JSONObject();
        user.put("id", String.valueOf(store.nextId()));
        user.put("account", account);
        user.put("password", body.getString("password"));
        store.users.add(user);
        return login(user);
    }

    private Object forgetPassword(JSONObject body, JSONObject none) throws BackendServer.ApiException {
        String account = body.getString("account");
        checkSmsCode(account, body.getString("smsCode"));
        JSONObject user = store.userByAccount(account);
        if (user == null) {
            throw new BackendServer.ApiException(1, "该手机号未注册");
        }
        store.smsCodes.remove(account);
        user.put("password", body.getString("password"));
        return null;
    }

    private void checkSmsCode(String account, String smsCode) throws BackendServer.ApiException {
        String code = store.smsCodes.get(account);
        if (code == null || !code.equals(smsCode)) {
            throw new BackendServer.ApiException(1, "验证码错误");
        }
    }

    /** The identity chosen after registering: its type, the name and a teacher's stage. */
    private Object submitIdentity(JSONObject body, JSONObject user) {
        user.put("type", body.getString("userType"));
        user.put("name", body.getString("name"));
        if (body.getString("stage") != null) {
            user.put("stage", body.getString("stage"));
        }
        return null;
    }

    private JSONObject login(JSONObject user) {
        String token = UUID.randomUUID().toString();
        store.putToken(token, user);
        JSONObject login = new JSONObject();
        login.put("id", user.getString("id"));
        login.put("account", user.getString("account"));
        login.put("type", user.getString("type"));
        login.put("hasSetPassword", user.containsKey("password"));
        login.put("accessToken", token);
        return login;
    }

    /** The user as the app's MineInfoBean: children of a parent, ids of the user's classes, the server's time. */
    private Object detail(JSONObject user) {
        JSONObject detail = new JSONObject();
        for (String key : new String[]{"id", "name", "type", "account", "avatar", "stage", "school", "address"}) {
            detail.put(key, user.get(key));
        }
        detail.put("voice", user.getOrDefault("voice", "YES"));
        detail.put("vibration", user.getOrDefault("vibration", "YES"));
        detail.put("timestamp", System.currentTimeMillis());
        JSONArray children = new JSONArray();
        for (Object kept : user.getJSONArray("children") == null ? new JSONArray() : user.getJSONArray("children")) {
            JSONObject child = (JSONObject) ((JSONObject) kept).clone();
            JSONObject grade = store.gradeById(child.getLongValue("gradeId"));
            if (grade != null) {
                JSONObject childGrade = new JSONObject();
                childGrade.put("id", grade.get("id"));
                childGrade.put("stage", grade.get("stage"));
                child.put("grade", childGrade);
            }
            children.add(child);
        }
        detail.put("children", children);
        JSONArray gradeIds = new JSONArray();
        for (JSONObject grade : store.gradesOf(user)) {
            gradeIds.add(grade.get("id"));
        }
        detail.put("gradeIds", gradeIds);
        return detail;
    }

    /** The IM signature for the user's IM identifier (user id and type, as the app logs in to IM). */
    private Object imSig(JSONObject user) {
        // This gives a name-based UUID of the IM identifier, the same each time for a user and
        // type. It is not a UserSig signed with the app's key, which Tencent IM checks at login.
        return UUID.nameUUIDFromBytes(("im:" + user.getString("id") + user.getString("type")).getBytes()).toString();
    }
}
