// Part of the stand-in for the Education backend: the home screen's flow, to-dos and weather, and the app's versions.
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.util.ServiceTypeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * waterfall/*: the message flow of the user's classes; todo/*: what the user has still to read or do, in all and by
 * kind, and a record's red point read; version/check: the newest version of the app held here; weather/query: the
 * weather of a small table of cities (a plain stand-in for the weather service).
 */
class HomeEndpoints {

    /** City: weather and temperature. */
    private static final Map<String, String[]> WEATHER = new HashMap<>();

    static {
        WEATHER.put("北京", new String[]{"晴", "26"});
        WEATHER.put("上海", new String[]{"多云", "24"});
        WEATHER.put("杭州", new String[]{"小雨", "21"});
        WEATHER.put("广州", new String[]{"雷阵雨", "30"});
    }

    private final Store store;

    HomeEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("waterfall/page-query", (body, user) -> page(body));
        server.post("waterfall/findByServiceId", this::find);
        server.post("todo/updateRedPoint", this::updateRedPoint);
        server.post("todo/teacherRedPoint", (body, user) -> redPoint(user, null));
        server.post("todo/childrenRedPoint", (body, user) -> redPoint(user, body.getJSONArray("childrenClassList")));
        server.post("todo/teacherRedPointGroup", (body, user) -> group(user, null));
        server.post("todo/childrenRedPointGroup", (body, user) -> group(user, body.getJSONArray("childrenClassList")));
        server.post("version/check", (body, user) -> store.version);
        server.post("weather/query", (body, user) -> weather(body.getString("city")));
    }

    /** A page of the flow of the classes asked for, top items first, then newest first (MessageInfoListBean); class stars go to parents. */
    private Object page(JSONObject body) {
        JSONArray classIds = body.getJSONArray("classIdList");
        boolean teacher = "TEACHER".equals(body.getString("userType"));
        List<JSONObject> items = new ArrayList<>();
        for (JSONObject item : store.flow) {
            if (classIds != null && classIds.toJavaList(Long.class).contains(item.getLong("classId"))
                    && !(teacher && item.getIntValue("serviceType") == ServiceTypeUtil.CLASS_STAR)) {
                items.add(0, store.flowView(item, body));
            }
        }
        items.sort(Comparator.comparingInt(item -> -item.getIntValue("isTop")));
        int size = body.getIntValue("pageSize");
        int from = Math.min(items.size(), (body.getIntValue("currentPage") - 1) * size);
        int to = Math.min(items.size(), from + size);
        JSONObject page = new JSONObject();
        page.put("waterfallList", items.subList(from, to));
        page.put("hasNext", to < items.size());
        return page;
    }

    /** The flow's item of a record in the class of the parent's child asked for (MessageInfoBean). */
    private Object find(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        for (Object child : user.getJSONArray("children") == null ? new JSONArray() : user.getJSONArray("children")) {
            for (JSONObject item : store.flow) {
                if (item.getLongValue("serviceId") == body.getLongValue("serviceId") && ((JSONObject) child).getLongValue("id") == body.getLongValue("childrenId")
                        && item.getLongValue("classId") == ((JSONObject) child).getLongValue("gradeId")) {
                    return store.flowView(item, body);
                }
            }
        }
        throw new BackendServer.ApiException(1, "内容不存在");
    }

    private Object updateRedPoint(JSONObject body, JSONObject user) {
        store.clearTodo(body.getLongValue("serviceId"), user.getString("id"));
        return null;
    }

    /** The user's open items (RedPointBean), of the children given (ChildClassBean list) or, for a teacher, all. */
    private Object redPoint(JSONObject user, JSONArray childrenClasses) {
        JSONObject point = new JSONObject();
        point.put("count", todos(user, childrenClasses, -1));
        return point;
    }

    /**
     * The user's open items by kind (TodoListBean): count left to read or do, allCount of the records of the kind
     * going on (not ended, state 100) in the user's classes, or the children's.
     */
    private Object group(JSONObject user, JSONArray childrenClasses) {
        Set<Long> classIds = new HashSet<>();
        if (childrenClasses == null) {
            for (JSONObject grade : store.gradesOf(user)) {
                classIds.add(grade.getLong("id"));
            }
        } else {
            for (Object childClass : childrenClasses) {
                classIds.add(((JSONObject) childClass).getLong("classId"));
            }
        }
        JSONArray list = new JSONArray();
        for (int type = ServiceTypeUtil.NOTICE; type <= ServiceTypeUtil.QUEUE; type++) {
            Set<Long> going = new HashSet<>();
            for (JSONObject item : store.flow) {
                if (item.getIntValue("serviceType") == type && classIds.contains(item.getLong("classId"))
                        && store.flowView(item, new JSONObject()).getIntValue("state") != 100) {
                    going.add(item.getLong("serviceId"));
                }
            }
            JSONObject kind = new JSONObject();
            kind.put("serviceType", type);
            kind.put("count", todos(user, childrenClasses, type));
            kind.put("allCount", going.size());
            list.add(kind);
        }
        return list;
    }

    /** How many records of the kind (all kinds: -1) the user has still to read or do, for the children given (a child's while open). */
    private int todos(JSONObject user, JSONArray childrenClasses, int type) {
        Set<Long> childIds = new HashSet<>();
        for (Object childClass : childrenClasses == null ? new JSONArray() : childrenClasses) {
            childIds.add(((JSONObject) childClass).getLong("childrenId"));
        }
        int count = 0;
        for (JSONObject todo : store.todos) {
            if (todo.getString("userId").equals(user.getString("id")) && (type < 0 || todo.getIntValue("serviceType") == type)
                    && (childrenClasses == null || childIds.contains(todo.getLong("childrenId")))
                    && store.open(todo)) {
                count++;
            }
        }
        return count;
    }

    /** Today's weather in the city (WeatherBean), or a refusal for a city not in the table. */
    private Object weather(String city) throws BackendServer.ApiException {
        String[] weather = WEATHER.get(city);
        if (weather == null) {
            throw new BackendServer.ApiException(1, "未找到该城市的天气");
        }
        Date today = new Date();
        JSONObject bean = new JSONObject();
        bean.put("date", new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(today));
        bean.put("week", new SimpleDateFormat("EEEE", Locale.CHINA).format(today));
        bean.put("wea", weather[0]);
        bean.put("tem", weather[1]);
        return bean;
    }
}
