/*
 * Callback contract for the home screen's server calls. No method returns a value; each takes a
 * BaseObserver that receives a BaseResponse, typed with its payload bean, a String, or a list of
 * teacher beans. commitReceipt takes an untyped BaseResponse. The calls cover weather, user info,
 * red-point counts for teacher or parent, teacher contacts and reminders, invite links, and the
 * message flow with per-item read, receipt, like, pin and revoke actions.
 */
package com.altebex.education.ui.home;

import com.base.core.http.observer.BaseObserver;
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

public interface HomeApi {

    void getWeather(String city, BaseObserver<BaseResponse<WeatherBean>> baseObserver);

    void getUserInfoDetail(BaseObserver<BaseResponse<MineInfoBean>> baseObserver);

    void getTeacherRedPoint(BaseObserver<BaseResponse<RedPointBean>> baseObserver);

    void getParentRedPoint(TodoInput input, BaseObserver<BaseResponse<RedPointBean>> baseObserver);

    void getTeacherContact(String classId, String childrenId, BaseObserver<BaseResponse<List<TeacherInfoBean>>> baseResponseObserver);

    void getRemindTeacher(OneKeyBean input, BaseObserver<BaseResponse<String>> observer);

    /**
     * serviceId is a long here, the same id type the queue card passes into FlowRedBean for its
     * red-dot check.
     */
    void getInviteLink(String shareType, long serviceId, BaseObserver<BaseResponse<String>> observer);

    /**
     * Pages the flow by currentPage and pageSize and filters it by child, stage, class ids and
     * userType; the result is a MessageInfoListBean rather than a bare list.
     */
    void getMessageFlow(int currentPage, int pageSize, String childrenId, String stage, List<Integer> classIdList, String userType, BaseObserver<BaseResponse<MessageInfoListBean>> baseObserver);

    void commitReceipt(String childrenId, int id, String noticeCreateTime, long noticeId, BaseObserver<BaseResponse> baseObserver);

    void revokeCircle(long classCircleId, BaseObserver<BaseResponse<String>> baseObserver);

    void readNotice(long noticeId, String noticeCreateTime, String childrenId, BaseObserver<BaseResponse<String>> baseObserver);

    /**
     * The topping calls send an isTop value; the queue card shows its pin icon when getIsTop()
     * equals 1.
     */
    void toppingPunchIn(long clockInId, int isTop, BaseObserver<BaseResponse<String>> baseObserver);

    void revokePunchIn(long clockInId, BaseObserver<BaseResponse<String>> baseObserver);

    void circleLike(long classCircleId, BaseObserver<BaseResponse<String>> baseObserver);

    /**
     * The notice and homework actions also carry the item's create time string along with its id;
     * the punch-in and queue actions send the id alone.
     */
    void revokeNotice(long noticeId, int isTop, String noticeCreateTime, BaseObserver<BaseResponse<String>> baseResponseObserver);

    void revokeQueue(long censusId, BaseObserver<BaseResponse<String>> baseObserver);

    void revokeHomework(long homeworkId, int isTop, String homeworkCreateTime, BaseObserver<BaseResponse<String>> baseObserver);

    void toppingNotice(long noticeId, int isTop, String noticeCreateTime, BaseObserver<BaseResponse<String>> baseObserver);

    void readHomework(long homeworkId, String homeworkCreateTime, String childrenId, BaseObserver<BaseResponse<String>> baseObserver);

    void toppingQueue(long censusId, int isTop, BaseObserver<BaseResponse<String>> baseObserver);

    void toppingHomework(long homeworkId, int isTop, String homeworkCreateTime, BaseObserver<BaseResponse<String>> baseResponseObserver);

    /**
     * Fetches one flow item by service id as a MessageInfoBean, the same type the queue card
     * binds.
     */
    void getMessageFlowByServiceId(long serviceId, String childrenId, String userType, BaseObserver<BaseResponse<MessageInfoBean>> baseResponseObserver);
}
