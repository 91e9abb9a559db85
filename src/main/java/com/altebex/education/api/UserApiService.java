/*
 * Declares the server calls for login, the user's own profile and settings, classes, and class
 * circle posts. Each is a POST to a path relative to the base URL, with a string map or a bean as
 * the body, serialized by the converter set up in ApiCreator; obtain the service through
 * ApiCreator.getUserService(). Some paths are declared twice with different body types, and
 * circle/praise also with different payload types. Retrofit picks the method by the argument's
 * static type, so both forms reach the same endpoint, and every reply arrives as a BaseResponse
 * whose data type is fixed by the method.
 */
package com.altebex.education.api;

import com.altebex.education.bean.ChildBean;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.CircleInfoBean;
import com.altebex.education.bean.CircleListBean;
import com.altebex.education.bean.CircleListInput;
import com.altebex.education.bean.CircleTipBean;
import com.altebex.education.bean.CircleUserInfoBean;
import com.altebex.education.bean.ClassBean;
import com.altebex.education.bean.ClassDetailBean;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.bean.ClassListBean;
import com.altebex.education.bean.ClassMemberListBean;
import com.altebex.education.bean.DuplicateNameBean;
import com.altebex.education.bean.LoginBean;
import com.altebex.education.bean.MessageBean;
import com.altebex.education.bean.MineInfoBean;
import com.altebex.education.bean.PostMomentInput;
import com.altebex.education.bean.PraiseCircleBean;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.bean.TeacherBean;
import com.altebex.education.bean.VersionBean;
import com.altebex.education.bean.WeatherBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;

//用户、班级、班级圈服务
public interface UserApiService {

    /***********************************************登录*********************************************************/
    //发送短信验证码的api
    @POST("user/send-sms")
    Observable<BaseResponse<String>> sendVerification(@Body WeakHashMap<String, String> params);

    //短信验证码登录的api
    @POST("user/login-by-sms")
    Observable<BaseResponse<LoginBean>> loginBySms(@Body WeakHashMap<String, String> params);

    //密码登录的api
    @POST("user/login-by-password")
    Observable<BaseResponse<LoginBean>> loginByPassword(@Body WeakHashMap<String, String> params);

    //注册的api
    @POST("user/register")
    Observable<BaseResponse<LoginBean>> register(@Body WeakHashMap<String, String> params);

    //忘记密码的api
    @POST("user/forget-password")
    Observable<BaseResponse<String>> forget(@Body WeakHashMap<String, String> params);

    //获取IM签名的api
    //提交身份信息（注册后选择老师/家长）的api
    @POST("user/submit-identity")
    Observable<BaseResponse<String>> submitIdentity(@Body WeakHashMap<String, String> params);

    /**
     * Returns a cold RxJava Observable, so no request goes out until it is subscribed, and each
     * subscription sends a new request bound by ApiCreator's limits of 15 seconds to connect and
     * 30 to read. A non-2xx HTTP status arrives as onError with an HttpException. A 2xx reply with
     * a nonzero code still arrives through onNext, so callers must check isSucceed before reading
     * the string in data.
     */
    @POST("user/im-sig")
    Observable<BaseResponse<String>> getIMSig(@Body WeakHashMap<String, String> params);

    /***********************************************我的*********************************************************/
    //获取用户详情的api
    @POST("user/detail")
    Observable<BaseResponse<MineInfoBean>> getUserInfoDetail(@Body WeakHashMap<String, String> params);

    //修改用户信息（昵称、头像、地址、密码）的api
    @POST("user/edit")
    Observable<BaseResponse<String>> editMineInfo(@Body WeakHashMap<String, String> params);

    //切换学段的api
    @POST("user/switch-stage")
    Observable<BaseResponse<String>> switchStage(@Body WeakHashMap<String, String> params);

    //切换身份（老师/家长）的api
    @POST("user/switch-user-type")
    Observable<BaseResponse<String>> switchUserType(@Body WeakHashMap<String, String> params);

    //设置密码的api
    @POST("user/submit-password")
    Observable<BaseResponse<String>> submitPassword(@Body WeakHashMap<String, String> params);

    //意见反馈的api
    @POST("user/feedback")
    Observable<BaseResponse<String>> feedbackSubmit(@Body WeakHashMap<String, String> params);

    //检查版本更新的api
    @POST("version/check")
    Observable<BaseResponse<VersionBean>> checkVersion(@Body WeakHashMap<String, String> params);

    //获取天气的api
    @POST("weather/query")
    Observable<BaseResponse<WeatherBean>> getWeather(@Body WeakHashMap<String, String> params);

    //获取分享链接的api
    @POST("share/invite-link")
    Observable<BaseResponse<String>> getInviteLink(@Body ShareBean shareBean);

    //获取分享链接的api
    @POST("share/invite-link")
    Observable<BaseResponse<String>> getInviteLink(@Body WeakHashMap<String, Object> params);

    /***********************************************班级*********************************************************/
    //获取我加入的和我创建的班级列表的api
    @POST("grade/list")
    Observable<BaseResponse<ClassListBean>> getClassList(@Body WeakHashMap<String, String> params);

    //老师获取可选的班级列表的api（发布时选择班级）
    @POST("grade/select-list")
    Observable<BaseResponse<List<ClassBean>>> getGradeList(@Body CircleBean circleBean);

    //创建班级的api
    @POST("grade/create")
    Observable<BaseResponse<String>> createClass(@Body WeakHashMap<String, String> params);

    //按班级号搜索班级的api
    @POST("grade/join")
    Observable<BaseResponse<String>> joinClass(@Body WeakHashMap<String, String> params);

    //家长加入班级，孩子重名时返回重名孩子的家长信息
    @POST("grade/join-children")
    Observable<BaseResponse<List<DuplicateNameBean>>> joinClassFromParent(@Body WeakHashMap<String, String> params);

    /**
     * Posts to grade/search and yields a ClassInfoBean in data. joinClass posts the same kind of
     * map to grade/join and yields only a string, so a lookup and a join are separate calls.
     * Because RxJava2CallAdapterFactory.create() executes the request synchronously on the
     * subscribing thread, an Android caller has to subscribe off the main thread, for example with
     * subscribeOn, or the network access fails there.
     */
    @POST("grade/search")
    Observable<BaseResponse<ClassInfoBean>> searchClass(@Body WeakHashMap<String, String> params);

    //获取班级详情的api
    @POST("grade/detail")
    Observable<BaseResponse<ClassDetailBean>> getClassDetail(@Body WeakHashMap<String, String> params);

    //修改班级信息（名称、禁止加入、解散）的api
    @POST("grade/edit")
    Observable<BaseResponse<String>> editClassInfo(@Body Map<String, String> params);

    //获取班级成员的api
    @POST("grade/member-list")
    Observable<BaseResponse<ClassMemberListBean>> getMemberList(@Body WeakHashMap<String, String> params);

    //获取班级中可加入（认领）的孩子列表的api
    @POST("grade/join-children-list")
    Observable<BaseResponse<List<ChildBean>>> findJoinChildList(@Body WeakHashMap<String, String> params);

    //获取班级中可退出的孩子列表的api
    @POST("grade/exit-children-list")
    Observable<BaseResponse<List<ChildBean>>> getExitChildrenList(@Body Map<String, String> params);

    //退出班级的api
    @POST("grade/exit")
    Observable<BaseResponse<String>> exitClass(@Body WeakHashMap<String, Object> params);

    //获取可转让班级的老师列表的api
    @POST("grade/transfer-teacher-list")
    Observable<BaseResponse<List<TeacherBean>>> getTransferTeacherList(@Body WeakHashMap<String, String> params);

    //转让班级的api
    @POST("grade/transfer")
    Observable<BaseResponse<String>> transferClass(@Body WeakHashMap<String, String> params);

    //班主任将孩子移出班级的api
    @POST("grade/kick-children")
    Observable<BaseResponse<String>> kickChild(@Body CircleBean circleBean);

    /***********************************************班级圈*********************************************************/
    //获取班级圈列表的api
    @POST("circle/page-query")
    Observable<BaseResponse<CircleListBean>> getCircleListData(@Body CircleListInput circleListInput);

    //获取班级圈详情的api
    @POST("circle/detail")
    Observable<BaseResponse<CircleInfoBean>> getCircleDetail(@Body CircleBean circleBean);

    //发布班级圈的api
    @POST("circle/publish")
    Observable<BaseResponse<String>> publishCircle(@Body PostMomentInput postMomentInput);

    //撤销班级圈的api
    @POST("circle/revoke")
    Observable<BaseResponse<String>> revokeCircle(@Body CircleBean circleBean);

    //撤销班级圈的api
    @POST("circle/revoke")
    Observable<BaseResponse<String>> revokeCircle(@Body WeakHashMap<String, Object> params);

    //班级圈点赞/取消点赞的api
    @POST("circle/praise")
    Observable<BaseResponse<PraiseCircleBean>> praiseCircle(@Body CircleBean circleBean);

    //班级圈点赞/取消点赞的api
    @POST("circle/praise")
    Observable<BaseResponse<String>> praiseCircle(@Body WeakHashMap<String, Object> params);

    //班级圈评论/回复的api
    @POST("circle/comment")
    Observable<BaseResponse<CircleChatBean>> commentCircle(@Body CircleBean circleBean);

    //删除班级圈评论的api
    @POST("circle/delete-comment")
    Observable<BaseResponse<String>> deletComment(@Body CircleBean circleBean);

    //获取班级圈新消息提示的api
    @POST("circle/tip")
    Observable<BaseResponse<CircleTipBean>> getCircleTip(@Body CircleBean circleBean);

    //获取班级圈消息列表的api
    @POST("circle/message-list")
    Observable<BaseResponse<List<MessageBean>>> getMessageList(@Body CircleBean circleBean);

    //获取班级圈个人信息的api
    @POST("circle/user-info")
    Observable<BaseResponse<CircleUserInfoBean>> getCircleUserInfo(@Body CircleBean circleBean);
}
