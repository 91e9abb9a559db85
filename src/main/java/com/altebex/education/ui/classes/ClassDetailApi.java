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
    void getClassDetail(String schoolCode, BaseObserver<BaseResponse<ClassDetailBean>> observer);

    void getMessageFlow(int currentPage,
                        int pageSize,
                        String classId,
                        String studentId,
                        List<Integer> teacherNames,
                        String noticeKind, BaseObserver<BaseResponse<MessageInfoListBean>> observer);

    void circleLike(long classCircleId, BaseObserver<BaseResponse<String>> observer);

    void getInviteLink(String schoolCode, long childId, BaseObserver<BaseResponse<String>> observer);

    void getTeacherContact(String schoolCode, String keyword, BaseObserver<BaseResponse<List<TeacherInfoBean>>> observer);

    void getRemindTeacher(OneKeyBean oneKeyBean, BaseObserver<BaseResponse<String>> observer);

    void readNotice(long noticeId, String schoolCode, String studentId, BaseObserver<BaseResponse<String>> observer);

    void revokeNotice(long noticeId, int caseStatus, String repealReason, BaseObserver<BaseResponse<String>> observer);

    void revokeHomework(long noticeId, int caseStatus, String repealReason, BaseObserver<BaseResponse<String>> observer);

    void revokeCircle(long classCircleId, BaseObserver<BaseResponse<String>> observer);

    void revokePunchIn(long noticeId, BaseObserver<BaseResponse<String>> observer);

    void toppingNotice(long noticeId, int toppingType, String schoolCode, BaseObserver<BaseResponse<String>> observer);

    void toppingHomework(long noticeId, int toppingType, String schoolCode, BaseObserver<BaseResponse<String>> observer);

    void toppingPunchIn(long noticeId, int toppingType, BaseObserver<BaseResponse<String>> observer);

    void readHomework(long noticeId, String schoolCode, String studentId, BaseObserver<BaseResponse<String>> observer);

    void getMessageFlowByServiceId(long serviceId, String schoolCode, String studentId, BaseObserver<BaseResponse<MessageInfoBean>> observer);

    void commitReceipt(String noticeId, int receiptStatus, String receiptRemark, long noticeType, BaseObserver<BaseResponse> observer);

    void revokeQueue(long noticeId,  BaseObserver<BaseResponse<String>> observer);

    void toppingQueue(long noticeId, int toppingType, BaseObserver<BaseResponse<String>> observer);
}
