/*
 * Declares the class-detail network calls: class details, paged message flows, teacher contacts
 * and invite links, plus like, read, receipt, revoke and topping actions on posted items. Every
 * method returns nothing and delivers its outcome asynchronously through the supplied
 * BaseObserver, whose BaseResponse type parameter fixes the payload shape.
 */
package com.altebex.education.ui.classes;

import com.base.core.http.observer.BaseObserver;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.ClassDetailBean;
import com.altebex.education.bean.MessageInfoBean;
import com.altebex.education.bean.MessageInfoListBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.TeacherInfoBean;

import java.util.List;

/**
 * 班级详情
 */
public interface ClassDetailApi {
    void getClassDetail(String gradeId, BaseObserver<BaseResponse<ClassDetailBean>> observer);

    /**
     * currentPage and pageSize select one page of MessageInfoListBean results; the other arguments
     * travel with the request.
     */
    void getMessageFlow(int currentPage,
                        int pageSize,
                        String childrenId,
                        String stage,
                        List<Integer> classIdList,
                        String userType, BaseObserver<BaseResponse<MessageInfoListBean>> observer);

    void circleLike(long classCircleId, BaseObserver<BaseResponse<String>> observer);

    void getInviteLink(String shareType, long classCircleId, BaseObserver<BaseResponse<String>> observer);

    void getTeacherContact(String classId, String childrenId, BaseObserver<BaseResponse<List<TeacherInfoBean>>> observer);

    void getRemindTeacher(OneKeyBean oneKeyBean, BaseObserver<BaseResponse<String>> observer);

    void readNotice(long noticeId, String noticeCreateTime, String childrenId, BaseObserver<BaseResponse<String>> observer);

    /**
     * Notice and homework revoke and topping calls send the item's creation time string along with
     * its id and isTop value; the circle, punch-in and queue variants send no time.
     */
    void revokeNotice(long noticeId, int isTop, String noticeCreateTime, BaseObserver<BaseResponse<String>> observer);

    void revokeHomework(long homeworkId, int isTop, String homeworkCreateTime, BaseObserver<BaseResponse<String>> observer);

    void revokeCircle(long classCircleId, BaseObserver<BaseResponse<String>> observer);

    void revokePunchIn(long clockInId, BaseObserver<BaseResponse<String>> observer);

    void toppingNotice(long noticeId, int isTop, String noticeCreateTime, BaseObserver<BaseResponse<String>> observer);

    void toppingHomework(long homeworkId, int isTop, String homeworkCreateTime, BaseObserver<BaseResponse<String>> observer);

    void toppingPunchIn(long clockInId, int isTop, BaseObserver<BaseResponse<String>> observer);

    void readHomework(long homeworkId, String homeworkCreateTime, String childrenId, BaseObserver<BaseResponse<String>> observer);

    /**
     * Returns a single MessageInfoBean for one id rather than a page.
     */
    void getMessageFlowByServiceId(long serviceId, String childrenId, String userType, BaseObserver<BaseResponse<MessageInfoBean>> observer);

    /**
     * The observer takes a raw BaseResponse, so no payload type is declared for this call.
     */
    void commitReceipt(String childrenId, int id, String noticeCreateTime, long noticeId, BaseObserver<BaseResponse> observer);

    void revokeQueue(long censusId,  BaseObserver<BaseResponse<String>> observer);

    void toppingQueue(long censusId, int isTop, BaseObserver<BaseResponse<String>> observer);
}
