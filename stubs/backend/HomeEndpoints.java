// Part of the stand-in for the Education backend: the home screen's to-dos and the app's versions.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * waterfall/*: the message flow of the user's classes; todo/updateRedPoint: a record's red point read;
 * version/check: the newest version of the app held here.
 */
class HomeEndpoints {

    private final Store store;

    HomeEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("waterfall/page-query", this::page);
        server.post("waterfall/findByServiceId", this::find);
        server.post("todo/updateRedPoint", this::updateRedPoint);
        server.post("version/check", (body, user) -> store.version);
    }

    /** A page of the flow of the classes asked for, newest first (MessageInfoListBean). */
    private Object page(JSONObject body, JSONObject user) {
        JSONArray classIds = body.getJSONArray("classIdList");
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : store.flow) {
            if (classIds != null && classIds.toJavaList(Long.class).contains(item.getLong("classId"))) {
                items.add(0, store.flowView(item, user));
            }
        }
        int size = body.getIntValue("pageSize");
        int from = Math.min(items.size(), (body.getIntValue("currentPage") - 1) * size);
        int to = Math.min(items.size(), from + size);
        JSONObject page = new JSONObject();
        page.put("waterfallList", items.subList(from, to));
        page.put("hasNext", to < items.size());
        return page;
    }

    /** The flow's item of a record (MessageInfoBean). */
    private Object find(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        for (JSONObject item : store.flow) {
            if (item.getLongValue("serviceId") == body.getLongValue("serviceId")) {
                return store.flowView(item, user);
            }
        }
        throw new BackendServer.ApiException(1, "内容不存在");
    }

    private Object updateRedPoint(JSONObject body, JSONObject user) {
        store.clearTodo(body.getLongValue("serviceId"), user.getString("id"));
        return null;
    }
}
