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

    void getTeacherContact(String classId, String name, BaseObserver<BaseResponse<List<TeacherInfoBean>>> baseResponseObserver);

    void getRemindTeacher(OneKeyBean input, BaseObserver<BaseResponse<String>> observer);

    void getInviteLink(String type, long serviceId, BaseObserver<BaseResponse<String>> observer);

    void getMessageFlow(int page, int pageSize, String name, String classId, List<Integer> type, String childId, BaseObserver<BaseResponse<MessageInfoListBean>> baseObserver);

    void commitReceipt(String classId, int state, String childId, long serviceId, BaseObserver<BaseResponse> baseObserver);

    void revokeCircle(long postId, BaseObserver<BaseResponse<String>> baseObserver);

    void readNotice(long postId, String childId, String userType, BaseObserver<BaseResponse<String>> baseObserver);

    void toppingPunchIn(long postId, int action, BaseObserver<BaseResponse<String>> baseObserver);

    void revokePunchIn(long postId, BaseObserver<BaseResponse<String>> baseObserver);

    void circleLike(long postId, BaseObserver<BaseResponse<String>> baseObserver);

    void revokeNotice(long postId, int type, String userType, BaseObserver<BaseResponse<String>> baseResponseObserver);

    void revokeQueue(long postId, BaseObserver<BaseResponse<String>> baseObserver);

    void revokeHomework(long postId, int type, String userType, BaseObserver<BaseResponse<String>> baseObserver);

    void toppingNotice(long postId, int action, String userType, BaseObserver<BaseResponse<String>> baseObserver);

    void readHomework(long postId, String childId, String userType, BaseObserver<BaseResponse<String>> baseObserver);

    void toppingQueue(long postId, int action, BaseObserver<BaseResponse<String>> baseObserver);

    void toppingHomework(long postId, int action, String userType, BaseObserver<BaseResponse<String>> baseResponseObserver);

    void getMessageFlowByServiceId(long invitationId, String childId, String parent, BaseObserver<BaseResponse<MessageInfoBean>> baseResponseObserver);
}
