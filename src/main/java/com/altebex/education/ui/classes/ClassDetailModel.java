/*
 * Sends class-detail requests to the backend. Each method packs its arguments into a string-keyed
 * map, or for the teacher reminder passes a bean as is. It then asks the ApiCreator singleton for
 * either the user service or the class-matter service, runs the call through RxScheduler.compose()
 * and subscribes the caller's observer. Methods return nothing and the class declares no fields,
 * so calls can be made in any order. Results and errors reach the caller only through the
 * BaseObserver it passed in.
 */
package com.altebex.education.ui.classes;

import com.base.core.base.mvp.BaseModel;
import com.base.core.http.observer.BaseObserver;
import com.base.core.http.scheduler.RxScheduler;
import com.altebex.education.api.ApiCreator;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassDetailBean;
import com.altebex.education.bean.MessageInfoBean;
import com.altebex.education.bean.MessageInfoListBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.TeacherInfoBean;

import java.util.List;
import java.util.WeakHashMap;

/**
 * Implements ClassDetailApi with one network call per method. The map keys written here are the
 * request parameter names handed to the service, so renaming a key changes what the service call
 * receives.
 */
public class ClassDetailModel extends BaseModel implements ClassDetailApi {

    /**
     * 班级详情
     *
     * @param gradeId
     * @param observer
     */
    @Override
    public void getClassDetail(String gradeId, BaseObserver<BaseResponse<ClassDetailBean>>
            observer) {
        // String-valued map because the only parameter is the gradeId string. A null gradeId is
        // still stored, since WeakHashMap accepts null values.
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("gradeId", gradeId);
        // Class detail goes through the user service, not the class-matter service used by the
        // feed methods.
        ApiCreator.getInstance().getUserService()
                .getClassDetail(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 班级信息流
     *
     * @param currentPage
     * @param pageSize
     * @param childrenId
     * @param stage
     * @param classIdList
     * @param observer
     */
    @Override
    public void getMessageFlow(int currentPage, int pageSize, String childrenId, String stage, List<Integer>
            classIdList, String userType, BaseObserver<BaseResponse<MessageInfoListBean>> observer) {
        // Object values let ints, strings and the id list share one map. WeakHashMap keeps no
        // insertion order, so the order of these puts has no effect on the map.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("currentPage", currentPage);
        map.put("pageSize", pageSize);
        // childrenId is the only optional field: when null it is left out entirely, while a null
        // stage or userType is stored as a null value. Example: getMessageFlow(1, 20, null, s,
        // ids, u, obs) yields five keys: currentPage=1, pageSize=20, stage, classIdList and
        // userType.
        if (null != childrenId) {
            map.put("childrenId", childrenId);
        }
        map.put("stage", stage);
        map.put("classIdList", classIdList);
        map.put("userType", userType);

        // The observer is the only channel back to the caller; both success and error arrive
        // there.
        ApiCreator.getInstance()
                .getClassMatterService()
                .getMessageFlow(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 撤销班级圈
     *
     * @param observer
     */
    @Override
    public void revokeCircle(long classCircleId, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Only the circle id is sent. Revoking a circle is a user-service call, unlike revoking
        // queues, check-ins, homework or notices below.
        map.put("classCircleId", classCircleId);
        ApiCreator.getInstance().getUserService().revokeCircle(map).compose(RxScheduler.compose()).subscribe(observer);
    }


    /**
     * 圈点赞
     */
    @Override
    public void circleLike(long classCircleId, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("classCircleId", classCircleId);
        // The type is fixed to CIRCLE, so this method only likes class-circle entries.
        // getInviteLink sends the same constant.
        map.put("classCircleType", "CIRCLE");
        ApiCreator.getInstance().getUserService().praiseCircle(map).compose(RxScheduler.compose()).subscribe(observer);
    }

    /**
     * 撤销队列申请
     *
     * @param censusId
     * @param observer
     */
    @Override
    public void revokeQueue(long censusId, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // A queue entry is identified by censusId alone, with no create time, unlike homework and
        // notices.
        map.put("censusId", censusId);
        ApiCreator.getInstance().getClassMatterService()
                .revokeQueue(map).
                compose(RxScheduler.compose()).
                subscribe(observer);
    }

    /**
     * 撤销打卡
     *
     * @param observer
     */
    @Override
    public void revokePunchIn(long clockInId, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // The clockInId goes to the class-matter revokeCheck endpoint; no isTop flag or timestamp
        // is sent.
        map.put("clockInId", clockInId);
        ApiCreator.getInstance().getClassMatterService()
                .revokeCheck(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 撤销作业
     *
     * @param observer
     */
    @Override
    public void revokeHomework(long homeworkId, int isTop, String homeworkCreateTime, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Homework revocation sends isTop and homeworkCreateTime along with the id. All three come
        // from the caller unchanged, and no default is filled in when homeworkCreateTime is null.
        map.put("isTop", isTop);
        map.put("homeworkCreateTime", homeworkCreateTime);
        map.put("homeworkId", homeworkId);
        ApiCreator.getInstance().getClassMatterService()
                .revokeHomework(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 撤销通知
     *
     * @param noticeId
     * @param observer
     */
    @Override
    public void revokeNotice(long noticeId, int isTop, String noticeCreateTime, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Same three-field shape as revokeHomework, with notice-prefixed keys and the revokeNotice
        // endpoint.
        map.put("isTop", isTop);
        map.put("noticeCreateTime", noticeCreateTime);
        map.put("noticeId", noticeId);
        ApiCreator.getInstance().getClassMatterService()
                .revokeNotice(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 置顶队列
     *
     * @param censusId
     * @param isTop
     * @param observer
     */
    @Override
    public void toppingQueue(long censusId, int isTop, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // isTop is passed through untouched. This method neither checks its range nor flips it, so
        // the caller supplies the new value.
        map.put("censusId", censusId);
        map.put("isTop", isTop);
        ApiCreator.getInstance().getClassMatterService().updateQueueTop(map).compose(RxScheduler.compose()).subscribe(observer);
    }

    /**
     * 置顶打卡
     *
     * @param clockInId
     * @param isTop
     * @param observer
     */
    @Override
    public void toppingPunchIn(long clockInId, int isTop, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Same request shape as toppingQueue, keyed by clockInId and sent to updateCheckTop.
        map.put("clockInId", clockInId);
        map.put("isTop", isTop);
        ApiCreator.getInstance().getClassMatterService().updateCheckTop(map).compose(RxScheduler.compose()).subscribe(observer);
    }

    /**
     * 置顶作业
     *
     * @param homeworkId
     * @param isTop
     * @param homeworkCreateTime
     * @param observer
     */
    @Override
    public void toppingHomework(long homeworkId, int isTop, String homeworkCreateTime, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Topping homework needs the same three fields that revokeHomework sends: isTop, create
        // time and id.
        map.put("isTop", isTop);
        map.put("homeworkCreateTime", homeworkCreateTime);
        map.put("homeworkId", homeworkId);
        ApiCreator.getInstance()
                .getClassMatterService()
                .upDataHomeWorkTop(map)
                .
                        compose(RxScheduler.compose()).
                subscribe(observer);

    }

    /**
     * 置顶通知
     *
     * @param noticeId
     * @param isTop
     * @param noticeCreateTime
     * @param observer
     */
    @Override
    public void toppingNotice(long noticeId, int isTop, String noticeCreateTime, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Same fields as revokeNotice, routed to updateNoticeTop instead.
        map.put("isTop", isTop);
        map.put("noticeCreateTime", noticeCreateTime);
        map.put("noticeId", noticeId);
        ApiCreator.getInstance().getClassMatterService().updateNoticeTop(map).compose(RxScheduler.compose()).subscribe(observer);
    }

    /**
     * 查看作业
     *
     * @param homeworkId
     * @param homeworkCreateTime
     * @param observer
     */
    @Override
    public void readHomework(long homeworkId, String homeworkCreateTime, String childrenId, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // childrenId is stored here even when null, unlike getMessageFlow, which drops a null
        // childrenId.
        map.put("homeworkCreateTime", homeworkCreateTime);
        map.put("homeworkId", homeworkId);
        map.put("childrenId", childrenId);
        ApiCreator.getInstance()
                .getClassMatterService()
                .setHomeworkRead(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 查看通知
     *
     * @param noticeId
     * @param noticeCreateTime
     * @param observer
     */
    @Override
    public void readNotice(long noticeId, String noticeCreateTime, String childrenId, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        // Mirrors readHomework for notices, with the notice id and create time, sent to
        // setNoticeRead.
        map.put("noticeCreateTime", noticeCreateTime);
        map.put("noticeId", noticeId);
        map.put("childrenId", childrenId);
        ApiCreator.getInstance()
                .getClassMatterService()
                .setNoticeRead(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * Requests an invite link for one class circle. shareType comes from the caller, while
     * classCircleType is fixed to CIRCLE as in circleLike. The observer receives a BaseResponse
     * typed to String.
     */
    @Override
    public void getInviteLink(String shareType, long classCircleId, BaseObserver<BaseResponse<String>> observer) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("shareType", shareType);
        map.put("classCircleType", "CIRCLE");
        map.put("classCircleId", classCircleId);
        ApiCreator.getInstance().getUserService().getInviteLink(map).compose(RxScheduler.compose()).subscribe(observer);
    }

    /**
     * 提醒接口
     *
     * @param oneKeyBean
     * @param observer
     */
    @Override
    public void getRemindTeacher(OneKeyBean oneKeyBean, BaseObserver<BaseResponse<String>> observer) {
        // The bean is handed to remindTeacher as is, with no map, so whatever fields the caller
        // set on it are what the service receives.
        ApiCreator.getInstance()
                .getClassMatterService()
                .remindTeacher(oneKeyBean)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 获取老师联系方式
     *
     * @param classId
     * @param childrenId
     * @param observer
     */
    @Override
    public void getTeacherContact(String classId, String childrenId, BaseObserver<BaseResponse<List<TeacherInfoBean>>> observer) {
        // String-valued map like getClassDetail, holding both ids even when either is null. The
        // observer receives a list of TeacherInfoBean rather than a single entry.
        WeakHashMap<String, String> map = new WeakHashMap<>();
        map.put("classId", classId);
        map.put("childrenId", childrenId);
        ApiCreator.getInstance()
                .getClassMatterService()
                .getTeacherContact(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 提交回执
     *
     * @param childrenId
     * @param id
     * @param noticeCreateTime
     * @param noticeId
     * @param observer
     */
    @Override
    public void commitReceipt(String childrenId, int id, String noticeCreateTime, long noticeId, BaseObserver<BaseResponse> observer) {
        // The observer takes a raw BaseResponse with no body type, so callers get no typed payload
        // back. The int id and the long noticeId are separate keys, and both are always sent.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("childrenId", childrenId);
        map.put("id", id);
        map.put("noticeCreateTime", noticeCreateTime);
        map.put("noticeId", noticeId);
        ApiCreator.getInstance()
                .getClassMatterService()
                .commitReceipt(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }

    /**
     * 班级消息
     *
     * @param serviceId
     * @param childrenId
     * @param observer
     */
    @Override
    public void getMessageFlowByServiceId(long serviceId, String childrenId, String userType, BaseObserver<BaseResponse<MessageInfoBean>> observer) {
        // Fetches a single feed entry by serviceId rather than a page: the response is one
        // MessageInfoBean, whereas getMessageFlow returns a MessageInfoListBean. childrenId and
        // userType are stored even when null.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("serviceId", serviceId);
        map.put("childrenId", childrenId);
        map.put("userType", userType);
        ApiCreator.getInstance()
                .getClassMatterService()
                .getMessageFlowByServiceId(map)
                .compose(RxScheduler.compose())
                .subscribe(observer);
    }
}
