// Part of the stand-in for the Education backend: the user's own pages (profile, stage, password, feedback, reviews).
package backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * user/edit (name, avatar, address, or a password with the SMS code sent to the account), user/switch-stage,
 * user/submit-password, user/feedback; teacher/myEvaluationHistoryList and teacher/deleteEvaluationHistory: the
 * comments a teacher gave (the class stars' evaluationHistory, whose rankings are counted from what is left).
 */
class MineEndpoints {

    private final Store store;

    MineEndpoints(BackendServer server) {
        this.store = server.store;
        server.post("user/edit", this::edit);
        server.post("user/switch-stage", (body, user) -> {
            user.put("stage", body.getString("stage"));
            return null;
        });
        server.post("user/submit-password", (body, user) -> {
            user.put("password", body.getString("password"));
            return null;
        });
        server.post("user/feedback", this::feedback);
        server.post("teacher/myEvaluationHistoryList", this::reviews);
        server.post("teacher/deleteEvaluationHistory", this::deleteReview);
    }

    private Object edit(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        if (body.containsKey("password")) {
            String code = store.smsCodes.get(user.getString("account"));
            if (code == null || !code.equals(body.getString("smsCode"))) {
                throw new BackendServer.ApiException(1, "验证码错误");
            }
            store.smsCodes.remove(user.getString("account"));
            user.put("password", body.getString("password"));
        }
        for (String key : new String[]{"name", "avatar", "address"}) {
            if (body.containsKey(key)) {
                user.put(key, body.getString(key));
            }
        }
        return null;
    }

    private Object feedback(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        if (body.getString("content") == null || body.getString("content").isEmpty()) {
            throw new BackendServer.ApiException(1, "请输入反馈内容");
        }
        JSONObject feedback = new JSONObject();
        feedback.put("userId", user.getString("id"));
        feedback.put("content", body.getString("content"));
        feedback.put("createTime", Store.now());
        store.feedbacks.add(feedback);
        return null;
    }

    /** A page of the teacher's comments in the classes of the stage asked for, newest first (ReviewBean). */
    private Object reviews(JSONObject body, JSONObject user) {
        List<JSONObject> list = new ArrayList<>();
        for (JSONObject comment : store.evaluationHistory) {
            JSONObject grade = store.gradeById(comment.getLongValue("classId"));
            if (comment.getString("teacherId").equals(user.getString("id")) && grade != null
                    && grade.getString("stage").equals(body.getString("stage"))) {
                JSONObject bean = new JSONObject();
                for (String key : new String[]{"id", "classId", "evaluationItem", "evaluationUrl", "childrenName", "createTime"}) {
                    bean.put(key, comment.get(key));
                }
                int score = comment.getIntValue("score");
                bean.put("scoreDescribe", (score > 0 ? "+" : "") + score + ("KINDERGARTEN".equals(grade.getString("stage")) ? "朵" : "分"));
                bean.put("className", grade.get("name"));
                list.add(0, bean);
            }
        }
        int size = body.getIntValue("pageSize");
        int from = Math.min(list.size(), (body.getIntValue("currentPage") - 1) * size);
        return new JSONArray(new ArrayList<>(list.subList(from, Math.min(list.size(), from + size))));
    }

    private Object deleteReview(JSONObject body, JSONObject user) throws BackendServer.ApiException {
        boolean removed = store.evaluationHistory.removeIf(comment -> comment.getLongValue("id") == body.getLongValue("evaluationHistoryId")
                && comment.getLongValue("classId") == body.getLongValue("classId") && comment.getString("teacherId").equals(user.getString("id")));
        if (!removed) {
            throw new BackendServer.ApiException(1, "点评不存在");
        }
        return null;
    }
}
