// Part of the stand-in for the Education backend: the home screen's to-dos and the app's versions.
package backend;

import com.alibaba.fastjson.JSONObject;

/**
 * todo/updateRedPoint: a record's red point read; version/check: the newest version of the app held here.
 */
class HomeEndpoints {

    private final Store store;

    HomeEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("todo/updateRedPoint", this::updateRedPoint);
        server.post("version/check", (body, user) -> store.version);
    }

    private Object updateRedPoint(JSONObject body, JSONObject user) {
        store.clearTodo(body.getLongValue("serviceId"), user.getString("id"));
        return null;
    }
}
