/*
 * Turns home-screen requests into network calls. Each method either packs its arguments into a
 * WeakHashMap of named parameters or passes a request bean straight through. It then hands that to
 * one of two services obtained from the ApiCreator singleton. The returned stream goes through
 * RxScheduler.compose() and is subscribed with the caller's BaseObserver, so no method returns a
 * value and results and errors reach the caller only through that observer. The class declares no
 * fields, so calls do not depend on one another or on their order. The map keys are exactly what
 * each service call is given.
 */
package com.altebex.education.ui.home;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.MessageInfoBean;
import com.altebex.education.bean.MessageInfoListBean;
import com.altebex.education.bean.MineInfoBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.RedPointBean;
import com.altebex.education.bean.TeacherInfoBean;
import com.altebex.education.bean.TodoInput;
import com.altebex.education.bean.WeatherBean;

import java.util.List;
import java.util.WeakHashMap;

public class HomeModel extends BaseModel implements HomeApi {

    /**
     * Fetches one page of the message flow. currentPage and pageSize are boxed to Integer in the
     * map. The class id list is put in as a List object, not joined into a string.
     */
    @Override
    public void getMessageFlow(int currentPage,
                               int pageSize,
                               String childrenId,
                               String stage,
                               List<Integer> classIdList,
                               String userType,
                               BaseObserver<BaseResponse<MessageInfoListBean>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("currentPage", currentPage);
        stringObjectWeakHashMap.put("pageSize", pageSize);
        // childrenId is left out entirely when it is null. By contrast, stage, classIdList and
        // userType are put even when null, because WeakHashMap accepts null values.
        if(childrenId!=null){
            stringObjectWeakHashMap.put("childrenId", childrenId);
        }
        stringObjectWeakHashMap.put("stage", stage);
        stringObjectWeakHashMap.put("classIdList", classIdList);
        stringObjectWeakHashMap.put("userType", userType);
        // Every method ends with this chain: the service call builds the stream, compose applies
        // the shared scheduler transformer, and subscribe attaches the caller's observer, which
        // receives the response or the error.
        ApiCreator.getInstance().getClassMatterService().getMessageFlow(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * Sends an empty parameter map, so no argument identifies the user in this request.
     */
    @Override
    public void getUserInfoDetail(BaseObserver<BaseResponse<MineInfoBean>> baseObserver) {
        WeakHashMap<String, String> stringObjectWeakHashMap = new WeakHashMap<>();
        ApiCreator.getInstance().getUserService().getUserInfoDetail(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * The city string goes in unchecked; a null city is stored as a null value rather than
     * skipped.
     */
    @Override
    public void getWeather(String city, BaseObserver<BaseResponse<WeatherBean>> baseObserver) {
        WeakHashMap<String, String> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("city", city);
        ApiCreator.getInstance().getUserService().getWeather(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    @Override
    public void getParentRedPoint(TodoInput todoInput, BaseObserver<BaseResponse<RedPointBean>> baseObserver) {
        ApiCreator.getInstance().getClassMatterService().getParentRedPoint(todoInput)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * The teacher badge request takes no input and sends an empty map, in contrast to the parent
     * variant above, which sends a bean.
     */
    @Override
    public void getTeacherRedPoint(BaseObserver<BaseResponse<RedPointBean>> baseObserver) {
        WeakHashMap<String, String> stringObjectWeakHashMap = new WeakHashMap<>();
        ApiCreator.getInstance().getClassMatterService().getTeacherRedPoint(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);

    }

    /**
     * Revoking a circle post goes through the user service. The queue, punch-in, homework and
     * notice revokes below use the class matter service instead.
     */
    @Override
    public void revokeCircle(long classCircleId, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("classCircleId", classCircleId);
        ApiCreator.getInstance().getUserService().revokeCircle(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * The like request always tags classCircleType as "CIRCLE" and calls praiseCircle, so the
     * caller supplies only the id.
     */
    @Override
    public void circleLike(long classCircleId, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("classCircleId", classCircleId);
        stringObjectWeakHashMap.put("classCircleType", "CIRCLE");
        ApiCreator.getInstance().getUserService().praiseCircle(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * censusId is put as a boxed Long, so the full 64-bit value reaches the service.
     */
    @Override
    public void revokeQueue(long censusId, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("censusId", censusId);
        ApiCreator.getInstance().getClassMatterService().revokeQueue(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * The punch-in revoke is sent through revokeCheck under the key clockInId, not a key named
     * after punch-in.
     */
    @Override
    public void revokePunchIn(long clockInId, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("clockInId", clockInId);
        ApiCreator.getInstance().getClassMatterService().revokeCheck(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * Homework and notice revokes also send isTop and the creation-time string along with the id.
     * These values are taken from the caller as given, with no checking here.
     */
    @Override
    public void revokeHomework(long homeworkId, int isTop, String homeworkCreateTime, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("isTop", isTop);
        stringObjectWeakHashMap.put("homeworkCreateTime", homeworkCreateTime);
        stringObjectWeakHashMap.put("homeworkId", homeworkId);
        ApiCreator.getInstance().getClassMatterService().revokeHomework(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    @Override
    public void revokeNotice(long noticeId, int isTop, String noticeCreateTime, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("isTop", isTop);
        stringObjectWeakHashMap.put("noticeCreateTime", noticeCreateTime);
        stringObjectWeakHashMap.put("noticeId", noticeId);
        ApiCreator.getInstance().getClassMatterService().revokeNotice(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * Topping methods send the isTop flag exactly as passed. The queue and punch-in versions need
     * only the id and flag, while the homework and notice versions also send the creation time.
     */
    @Override
    public void toppingQueue(long censusId, int isTop, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("censusId", censusId);
        stringObjectWeakHashMap.put("isTop", isTop);
        ApiCreator.getInstance().getClassMatterService().updateQueueTop(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    @Override
    public void toppingPunchIn(long clockInId, int isTop, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("clockInId", clockInId);
        stringObjectWeakHashMap.put("isTop", isTop);
        ApiCreator.getInstance().getClassMatterService().updateCheckTop(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    @Override
    public void toppingHomework(long homeworkId, int isTop, String homeworkCreateTime, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("isTop", isTop);
        stringObjectWeakHashMap.put("homeworkCreateTime", homeworkCreateTime);
        stringObjectWeakHashMap.put("homeworkId", homeworkId);
        // The homework topping call goes through upDataHomeWorkTop, with the same three keys as
        // revokeHomework.
        ApiCreator.getInstance().getClassMatterService().upDataHomeWorkTop(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    @Override
    public void toppingNotice(long noticeId, int isTop, String noticeCreateTime, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("isTop", isTop);
        stringObjectWeakHashMap.put("noticeCreateTime", noticeCreateTime);
        stringObjectWeakHashMap.put("noticeId", noticeId);
        ApiCreator.getInstance().getClassMatterService().updateNoticeTop(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * Marks a homework item read for one child. All three values go in as given, including a null
     * childrenId, unlike getMessageFlow, which omits a null one.
     */
    @Override
    public void readHomework(long homeworkId, String homeworkCreateTime, String childrenId, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("homeworkCreateTime", homeworkCreateTime);
        stringObjectWeakHashMap.put("homeworkId", homeworkId);
        stringObjectWeakHashMap.put("childrenId", childrenId);
        ApiCreator.getInstance().getClassMatterService().setHomeworkRead(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * Same shape as readHomework, with notice keys, and sent through setNoticeRead.
     */
    @Override
    public void readNotice(long noticeId, String noticeCreateTime, String childrenId, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("noticeCreateTime", noticeCreateTime);
        stringObjectWeakHashMap.put("noticeId", noticeId);
        stringObjectWeakHashMap.put("childrenId", childrenId);
        ApiCreator.getInstance().getClassMatterService().setNoticeRead(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * Asks the user service for a share link to a circle post. classCircleType is fixed to
     * "CIRCLE" as in circleLike, and shareType is passed through unchanged.
     */
    @Override
    public void getInviteLink(String shareType, long classCircleId, BaseObserver<BaseResponse<String>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("shareType", shareType);
        stringObjectWeakHashMap.put("classCircleType", "CIRCLE");
        stringObjectWeakHashMap.put("classCircleId", classCircleId);
        ApiCreator.getInstance().getUserService().getInviteLink(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * The remind request sends the OneKeyBean itself without building a map.
     */
    @Override
    public void getRemindTeacher(OneKeyBean oneKeyBean, BaseObserver<BaseResponse<String>> baseObserver) {
        ApiCreator.getInstance().getClassMatterService().remindTeacher(oneKeyBean)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * Takes an observer of raw BaseResponse with no type argument, so the caller receives no typed
     * payload. The int id and the long noticeId travel as separate keys alongside childrenId and
     * the creation time.
     */
    @Override
    public void commitReceipt(String childrenId, int id, String noticeCreateTime, long noticeId, BaseObserver<BaseResponse> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("childrenId", childrenId);
        stringObjectWeakHashMap.put("id", id);
        stringObjectWeakHashMap.put("noticeCreateTime", noticeCreateTime);
        stringObjectWeakHashMap.put("noticeId", noticeId);
        ApiCreator.getInstance().getClassMatterService().commitReceipt(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * Fixes serviceType to "6" and opFlag to "1" as strings. The map is typed String to String, so
     * classId and childrenId must already be strings and are put even when null.
     */
    @Override
    public void getTeacherContact(String classId, String childrenId, BaseObserver<BaseResponse<List<TeacherInfoBean>>> baseObserver) {
        WeakHashMap<String, String> teacherMap = new WeakHashMap<>();
        teacherMap.put("classId", classId);
        teacherMap.put("childrenId", childrenId);
        teacherMap.put("serviceType", "6");
        teacherMap.put("opFlag", "1");
        ApiCreator.getInstance().getClassMatterService().getTeacherContact(teacherMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }

    /**
     * Looks up a single message-flow entry by serviceId and returns one MessageInfoBean rather
     * than a page, keyed with the same childrenId and userType names as the paged request.
     */
    @Override
    public void getMessageFlowByServiceId(long serviceId, String childrenId, String userType, BaseObserver<BaseResponse<MessageInfoBean>> baseObserver) {
        WeakHashMap<String, Object> stringObjectWeakHashMap = new WeakHashMap<>();
        stringObjectWeakHashMap.put("serviceId", serviceId);
        stringObjectWeakHashMap.put("childrenId", childrenId);
        stringObjectWeakHashMap.put("userType", userType);
        ApiCreator.getInstance().getClassMatterService().getMessageFlowByServiceId(stringObjectWeakHashMap)
                .compose(RxScheduler.compose())
                .subscribe(baseObserver);
    }
}
