// Part of the stand-in for the Education backend: class stars, comment items and comments.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.altebex.education.util.ServiceTypeUtil;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.Collator;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * evaluationList/*: a class's comment items (category 10 praise, 20 to improve; type 20 for all the creator's
 * classes, 30 for one class); classStar/*: comments on children, their scores and rankings over a period (dateType
 * D, W, M, Y); teacher/gradeBaseDetail: a class's name.
 */
class StarEndpoints {

    /** The kinds of comment item and their icons, by classify (10 kindergarten, 20 school): code, name. */
    private static final String[][] KINDS = {
            {"20", "1", "积极发言"}, {"20", "2", "认真听讲"}, {"20", "3", "乐于助人"}, {"20", "4", "上课走神"},
            {"10", "5", "好好吃饭"}, {"10", "6", "按时午睡"}, {"10", "7", "讲礼貌"}};

    private final Store store;

    StarEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("evaluationList/typeList", (body, user) -> kinds(body));
        server.post("evaluationList/list", (body, user) -> items(body));
        server.post("evaluationList/saveOrUpdate", this::saveItem);
        server.post("evaluationList/delete", (body, user) -> {
            List<Long> ids = body.getJSONArray("evaluationIds").toJavaList(Long.class);
            store.evaluations.removeIf(item -> ids.contains(item.getLong("id")));
            return true;
        });
        server.post("teacher/gradeBaseDetail", (body, user) -> {
            JSONObject detail = new JSONObject();
            detail.put("name", grade(body).get("name"));
            return detail;
        });
        server.post("classStar/teacherEvaluationChildren", this::comment);
        server.post("classStar/teacherClassTop", this::classTop);
        server.post("classStar/teacherClassChildrenTop", (body, user) -> childrenTop(body));
        server.post("classStar/parentClassChildrenTop", (body, user) -> parentTop(body));
        server.post("classStar/childrenScoreDetail", (body, user) -> scoreDetail(body));
        server.post("classStar/childrenBest", (body, user) -> best(body));
        server.post("classStar/teacherEvaluationHistoryListPage", (body, user) -> history(body));
        store.flowViews.put(ServiceTypeUtil.CLASS_STAR, this::flowView);
    }

    private JSONObject grade(JSONObject body) throws BackendServer.ApiException {
        JSONObject grade = store.gradeById(body.getLongValue("classId"));
        if (grade == null) {
            throw new BackendServer.ApiException(1, "班级不存在");
        }
        return grade;
    }

    private Object kinds(JSONObject body) {
        JSONArray list = new JSONArray();
        for (String[] kind : KINDS) {
            if (kind[0].equals(body.getString("classify"))) {
                JSONObject bean = new JSONObject();
                bean.put("code", Integer.valueOf(kind[1]));
                bean.put("name", kind[2]);
                list.add(bean);
            }
        }
        return list;
    }

    /** The items of a category usable in a class: its own, and those its teachers made for all their classes. */
    private Object items(JSONObject body) throws BackendServer.ApiException {
        JSONObject grade = grade(body);
        JSONArray list = new JSONArray();
        for (JSONObject item : store.evaluations) {
            boolean usable = "30".equals(item.getString("type")) ? item.getLongValue("classId") == grade.getLongValue("id")
                    : grade.getJSONArray("memberIds").contains(item.getString("teacherId"));
            if (usable && item.getIntValue("category") == body.getIntValue("category")
                    && item.getIntValue("classify") == body.getIntValue("classify")) {
                JSONObject bean = new JSONObject();
                for (String key : new String[]{"id", "evaluationItem", "evaluationType", "evaluationUrl", "score", "type"}) {
                    bean.put(key, item.get(key));
                }
                list.add(bean);
            }
        }
        return list;
    }

    private Object saveItem(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject item = null;
        for (JSONObject kept : store.evaluations) {
            if (body.getLong("id") != null && kept.getLongValue("id") == body.getLongValue("id")) {
                item = kept;
            }
        }
        if (item == null) {
            if (body.getLong("id") != null) {
                throw new BackendServer.ApiException(1, "点评项不存在");
            }
            item = new JSONObject();
            item.put("id", store.nextId());
            item.put("teacherId", user.getString("id"));
            store.evaluations.add(item);
        }
        for (String key : new String[]{"classId", "category", "classify", "evaluationItem", "evaluationType", "evaluationUrl", "score"}) {
            item.put(key, body.get(key));
        }
        item.put("type", body.getString("type"));
        return null;
    }

    /** Gives the item's points to each child, keeps one comment a child, and adds the comment to the class's flow. */
    private Object comment(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        JSONObject grade = grade(body);
        JSONObject item = null;
        for (JSONObject kept : store.evaluations) {
            if (kept.getLongValue("id") == body.getLongValue("evaluationId")) {
                item = kept;
            }
        }
        if (item == null) {
            throw new BackendServer.ApiException(1, "点评项不存在");
        }
        List<String> names = new ArrayList<>();
        for (Object id : body.getJSONArray("childrenIds")) {
            JSONObject child = child(grade, ((Number) id).longValue());
            JSONObject comment = new JSONObject();
            comment.put("id", store.nextId());
            comment.put("classId", grade.get("id"));
            comment.put("teacherId", user.get("id"));
            comment.put("teacherName", user.get("name"));
            comment.put("childrenId", child.getLongValue("id"));
            comment.put("childrenName", child.get("realName"));
            comment.put("evaluationId", item.get("id"));
            for (String key : new String[]{"evaluationItem", "evaluationUrl", "score", "category"}) {
                comment.put(key, item.get(key));
            }
            comment.put("createTime", Store.now());
            store.evaluationHistory.add(comment);
            names.add(child.getString("realName"));
        }
        List<JSONObject> rank = rank(grade, "W");
        JSONObject week = new JSONObject();
        week.put("mapTop3", top3(rank));
        JSONObject flow = store.addFlow(ServiceTypeUtil.CLASS_STAR, store.nextId(), grade, user, String.join("、", names) + "：" + item.getString("evaluationItem"));
        flow.put("dataJson", JSON.toJSONString(week));
        flow.put("weekRank", rank);
        return null;
    }

    /** A class star item as a parent sees it: the week's places when it was posted, with the asking child's entry. */
    private JSONObject flowView(JSONObject item, JSONObject body) {
        JSONObject view = (JSONObject) item.clone();
        if (view.remove("weekRank") != null) {
            view.put("dataJson", JSON.toJSONString(parentView(item.getJSONArray("weekRank").toJavaList(JSONObject.class), body)));
        }
        return view;
    }

    private JSONObject child(JSONObject grade, long id) throws BackendServer.ApiException {
        for (JSONObject child : store.childrenOf(grade)) {
            if (child.getLongValue("id") == id) {
                return child;
            }
        }
        throw new BackendServer.ApiException(1, "孩子不在该班级");
    }

    /** The first time of the period that a date type names (D today, W this week from Monday, M this month, Y this year). */
    private static String since(String dateType) {
        Calendar cal = Calendar.getInstance();
        if ("W".equals(dateType)) {
            cal.add(Calendar.DATE, -((cal.get(Calendar.DAY_OF_WEEK) + 5) % 7));
        } else if ("M".equals(dateType)) {
            cal.set(Calendar.DAY_OF_MONTH, 1);
        } else if ("Y".equals(dateType)) {
            cal.set(Calendar.DAY_OF_YEAR, 1);
        }
        return new SimpleDateFormat("yyyy-MM-dd 00:00:00", Locale.CHINA).format(cal.getTime());
    }

    /** The comments of a class in the period, newest first. */
    private List<JSONObject> comments(JSONObject grade, String dateType) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject comment : store.evaluationHistory) {
            if (comment.getLongValue("classId") == grade.getLongValue("id") && comment.getString("createTime").compareTo(since(dateType)) >= 0) {
                list.add(0, comment);
            }
        }
        return list;
    }

    /** Every child of the class with the period's praise, improve and total scores, by total (StarRankBean); equal totals share a place. */
    private List<JSONObject> rank(JSONObject grade, String dateType) {
        Map<Long, JSONObject> byChild = new HashMap<>();
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject child : store.childrenOf(grade)) {
            JSONObject bean = new JSONObject();
            bean.put("childrenId", child.getLongValue("id"));
            bean.put("childrenName", child.get("realName"));
            bean.put("avatar", child.get("avatar"));
            bean.put("praiseScore", 0);
            bean.put("improveScore", 0);
            bean.put("score", 0);
            byChild.put(child.getLongValue("id"), bean);
            list.add(bean);
        }
        for (JSONObject comment : comments(grade, dateType)) {
            JSONObject bean = byChild.get(comment.getLongValue("childrenId"));
            if (bean != null) {
                int score = comment.getIntValue("score");
                bean.put(score > 0 ? "praiseScore" : "improveScore", bean.getIntValue(score > 0 ? "praiseScore" : "improveScore") + score);
                bean.put("score", bean.getIntValue("score") + score);
            }
        }
        list.sort(Comparator.comparingInt(bean -> -bean.getIntValue("score")));
        for (int i = 0; i < list.size(); i++) {
            boolean tied = i > 0 && list.get(i - 1).getIntValue("score") == list.get(i).getIntValue("score");
            list.get(i).put("topNo", tied ? list.get(i - 1).getIntValue("topNo") : i == 0 ? 1 : list.get(i - 1).getIntValue("topNo") + 1);
        }
        return list;
    }

    /** Whether a child of the ranking has had a comment in the period (items score 1 to 5 either way). */
    private static boolean commented(JSONObject bean) {
        return bean.getIntValue("praiseScore") != 0 || bean.getIntValue("improveScore") != 0;
    }

    /** The commented children in the first three places, by place. */
    private static JSONObject top3(List<JSONObject> rank) {
        JSONObject top = new JSONObject();
        for (JSONObject bean : rank) {
            if (commented(bean) && bean.getIntValue("topNo") <= 3) {
                top.computeIfAbsent(String.valueOf(bean.getIntValue("topNo")), place -> new JSONArray());
                top.getJSONArray(String.valueOf(bean.getIntValue("topNo"))).add(bean);
            }
        }
        return top;
    }

    private static int sum(List<JSONObject> rank, String key) {
        int sum = 0;
        for (JSONObject bean : rank) {
            sum += bean.getIntValue(key);
        }
        return sum;
    }

    private static String average(List<JSONObject> rank) {
        return rank.isEmpty() ? "0" : BigDecimal.valueOf(sum(rank, "score"))
                .divide(BigDecimal.valueOf(rank.size()), 1, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString();
    }

    /** The teacher's classes (or the one asked for) with their scores in the period (StarClassBean). */
    private Object classTop(JSONObject body, JSONObject user) {
        JSONArray list = new JSONArray();
        for (JSONObject grade : store.gradesOf(user)) {
            if (body.getLong("classId") == null || body.getLongValue("classId") == grade.getLongValue("id")) {
                List<JSONObject> rank = rank(grade, body.getString("dateType"));
                JSONObject bean = new JSONObject();
                bean.put("classId", grade.get("id"));
                bean.put("className", grade.get("name"));
                bean.put("classNo", grade.get("num"));
                bean.put("stage", grade.get("stage"));
                bean.put("classChildrenSum", rank.size());
                bean.put("score", sum(rank, "score"));
                bean.put("praiseScore", sum(rank, "praiseScore"));
                bean.put("improveScore", sum(rank, "improveScore"));
                bean.put("averageScore", average(rank));
                list.add(bean);
            }
        }
        return list;
    }

    /** The ranking of a class; sortType 1 orders it by name. */
    private Object childrenTop(JSONObject body) throws BackendServer.ApiException {
        List<JSONObject> rank = rank(grade(body), body.getString("dateType"));
        if (body.getIntValue("sortType") == 1) {
            Collator collator = Collator.getInstance(Locale.CHINA);
            rank.sort((a, b) -> collator.compare(a.getString("childrenName"), b.getString("childrenName")));
        }
        return rank;
    }

    private static JSONObject entry(List<JSONObject> rank, JSONObject body) {
        for (JSONObject bean : rank) {
            if (bean.getLongValue("childrenId") == body.getLongValue("childrenId")) {
                return bean;
            }
        }
        return null;
    }

    private Object parentTop(JSONObject body) throws BackendServer.ApiException {
        return parentView(rank(grade(body), body.getString("dateType")), body);
    }

    /** A parent's view of a class's ranking (StarParentDetailBean): the first three places, and the child's if commented. */
    private static JSONObject parentView(List<JSONObject> rank, JSONObject body) {
        JSONObject child = entry(rank, body);
        JSONObject bean = new JSONObject();
        bean.put("mapTop3", top3(rank));
        bean.put("averageScore", average(rank));
        if (child != null && commented(child)) {
            int below = 0;
            for (JSONObject other : rank) {
                below += other.getIntValue("score") < child.getIntValue("score") ? 1 : 0;
            }
            child.put("topPercent", String.valueOf(below * 100 / rank.size()));
            bean.put("currentChildren", child);
        }
        return bean;
    }

    /** One child's scores and place in the period (StarSingleStudentBean). */
    private Object scoreDetail(JSONObject body) throws BackendServer.ApiException {
        List<JSONObject> rank = rank(grade(body), body.getString("dateType"));
        JSONObject child = entry(rank, body);
        if (child == null) {
            throw new BackendServer.ApiException(1, "孩子不在该班级");
        }
        JSONObject bean = new JSONObject();
        for (String key : new String[]{"score", "praiseScore", "improveScore", "topNo"}) {
            bean.put(key, child.get(key));
        }
        bean.put("averageScore", average(rank));
        return bean;
    }

    /** The best child of the period and the praise given most in the class (BestStudentBean), or none. */
    private Object best(JSONObject body) throws BackendServer.ApiException {
        JSONObject grade = grade(body);
        List<JSONObject> rank = rank(grade, body.getString("dateType"));
        rank.removeIf(bean -> !commented(bean));
        if (rank.isEmpty()) {
            return null;
        }
        JSONObject bean = new JSONObject();
        bean.put("childrenId", rank.get(0).get("childrenId"));
        bean.put("childrenName", rank.get(0).get("childrenName"));
        bean.put("avatar", rank.get(0).get("avatar"));
        Map<Long, Integer> given = new HashMap<>();
        for (JSONObject comment : comments(grade, body.getString("dateType"))) {
            if (comment.getIntValue("score") > 0) {
                int times = given.merge(comment.getLong("evaluationId"), 1, Integer::sum);
                if (times >= given.getOrDefault(bean.getLong("evaluationId"), 0)) {
                    bean.put("evaluationId", comment.get("evaluationId"));
                    bean.put("evaluationItem", comment.get("evaluationItem"));
                    bean.put("evaluationUrl", comment.get("evaluationUrl"));
                }
            }
        }
        return bean;
    }

    /** A page of the period's comments of a class, or of one child, of a category (0 all), newest first (TeacherCommentBean). */
    private Object history(JSONObject body) throws BackendServer.ApiException {
        List<JSONObject> list = comments(grade(body), body.getString("dateType"));
        list.removeIf(comment -> body.getLong("childrenId") != null && comment.getLongValue("childrenId") != body.getLongValue("childrenId")
                || body.getIntValue("category") != 0 && comment.getIntValue("category") != body.getIntValue("category"));
        int size = body.getIntValue("pageSize");
        int from = Math.min(list.size(), (body.getIntValue("currentPage") - 1) * size);
        return list.subList(from, Math.min(list.size(), from + size));
    }
}
