package com.altebex.education.api;

import com.altebex.education.bean.BestStudentBean;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckDataBean;
import com.altebex.education.bean.CheckDetailBean;
import com.altebex.education.bean.CheckInfoBean;
import com.altebex.education.bean.CheckStudentBean;
import com.altebex.education.bean.ClassInput;
import com.altebex.education.bean.ContactBean;
import com.altebex.education.bean.EvaluationBean;
import com.altebex.education.bean.EvaluationItemBean;
import com.altebex.education.bean.HomeWorkIdBean;
import com.altebex.education.bean.JoinQueueStateBean;
import com.altebex.education.bean.MessageInfoBean;
import com.altebex.education.bean.MessageInfoListBean;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.NoticeDetailBean;
import com.altebex.education.bean.NoticeInput;
import com.altebex.education.bean.NoticeListBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.ParentInfoBean;
import com.altebex.education.bean.PostCheckInput;
import com.altebex.education.bean.PostNoticeInput;
import com.altebex.education.bean.PostQueueInput;
import com.altebex.education.bean.PostTaskInput;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.QueueDetailBean;
import com.altebex.education.bean.QueueInforBean;
import com.altebex.education.bean.RedPointBean;
import com.altebex.education.bean.RemindStudentBean;
import com.altebex.education.bean.ReviewBean;
import com.altebex.education.bean.ShareClockBean;
import com.altebex.education.bean.SingleClassInfoBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarClassBean;
import com.altebex.education.bean.StarParentDetailBean;
import com.altebex.education.bean.StarRankBean;
import com.altebex.education.bean.StarSingleStudentBean;
import com.altebex.education.bean.SubmitInput;
import com.altebex.education.bean.TableBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TaskDetailBean;
import com.altebex.education.bean.TaskInput;
import com.altebex.education.bean.TaskListBean;
import com.altebex.education.bean.TaskParentBean;
import com.altebex.education.bean.TeacherCommentBean;
import com.altebex.education.bean.TeacherInfoBean;
import com.altebex.education.bean.TodoInput;
import com.altebex.education.bean.TodoListBean;
import com.altebex.education.bean.UpdateEvaluationItemBean;
import com.altebex.education.bean.UserNoticeStateBean;
import com.altebex.education.bean.UserTaskStateBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.WeakHashMap;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

//班级事项服务
public interface ClassMatterApiService {

    /***********************************************作业*********************************************************/
    //老师发布作业的api
    @POST("homework/publish")
    Observable<BaseResponse<HomeWorkIdBean>> publishHomeWork(@Body PostTaskInput postTaskInput);

    //老师/家长获取作业列表的api
    @POST("homework/page-query")
    Observable<BaseResponse<TaskListBean>> queryHomeWorkList(@Body TaskInput taskInput);


    //老师获取作业待办的api
    @POST("homework/page-query-teacher-todo")
    Observable<BaseResponse<TaskListBean>> getHomeWorkTeacherTodo(@Body TaskInput taskInput);

    //家长获取作业待办的api
    @POST("homework/page-query-children-todo")
    Observable<BaseResponse<TaskListBean>> getHomeWorkParentTodo(@Body TaskInput taskInput);

    //老讲作业置顶的api
    @POST("homework/update-top")
    Observable<BaseResponse<String>> upDataHomeWorkTop(@Body TaskBean taskBean);

    //老师将作业置顶的api
    @POST("homework/update-top")
    Observable<BaseResponse<String>> upDataHomeWorkTop(@Body WeakHashMap<String, Object> params);

    //老师撤销作业的api
    @POST("homework/cancel")
    Observable<BaseResponse<String>> revokeHomeWork(@Body TaskBean taskBean);

    //老师撤销作业的api
    @POST("homework/cancel")
    Observable<BaseResponse<String>> revokeHomework(@Body WeakHashMap<String, Object> params);

    //家长设置作业已读的api
    @POST("homework/custodian-update-read")
    Observable<BaseResponse<String>> setHomeWorkRead(@Body TaskBean taskBean);

    //家长设置作业已读的api
    @POST("homework/custodian-update-read")
    Observable<BaseResponse<String>> setHomeworkRead(@Body WeakHashMap<String, Object> params);

    //获取作业通知的详情
    @POST("homework/query-homework-by-id")
    Observable<BaseResponse<TaskDetailBean>> queryHomeWorkById(@Body TaskBean taskBean);

    //家长获取作业通知的详情
    @POST("homework/query-homework-commit-by-id")
    Observable<BaseResponse<TaskParentBean>> queryParentHomeWorkById(@Body TaskBean taskBean);

    //老师获取作业回执状态的api
    @POST("homework/query-commit-read-info")
    Observable<BaseResponse<UserTaskStateBean>> queryHomeWorkStateInfo(@Body TaskBean taskBean);

    //家长提交作业反馈的api
    @POST("homework/custodian-commit-homework")
    Observable<BaseResponse<String>> commitHomeWork(@Body SubmitInput submitInput);

    /************************************************通知*******************************************************/
    //老师发布通知的api
    @POST("notice/publish")
    Observable<BaseResponse<String>> publishNotice(@Body PostNoticeInput postNoticeInput);

    //老师/家长获取通知列表的api
    @POST("notice/page-query")
    Observable<BaseResponse<NoticeListBean>> getNoticeList(@Body NoticeInput noticeInput);

    //老师获取通知待办的api
    @POST("notice/page-query-teacher-todo")
    Observable<BaseResponse<NoticeListBean>> getNoticeTeacherTodo(@Body NoticeInput noticeInput);
    //家长获取通知待办的api
    @POST("notice/page-query-children-todo")
    Observable<BaseResponse<NoticeListBean>> getNoticeParentTodo(@Body NoticeInput noticeInput);

    //家长设置通知已读的api
    @POST("notice/custodian-update-read")
    Observable<BaseResponse> setNoticeRead(@Body NoticeBean noticeBean);
    //家长设置通知已读的api
    @POST("notice/custodian-update-read")
    Observable<BaseResponse> setNoticeRead(@Body WeakHashMap<String, Object> params);
    //老师撤销通知的api
    @POST("notice/cancel")
    Observable<BaseResponse> revokeNotice(@Body NoticeBean noticeBean);
    //老师撤销通知的api
    @POST("notice/cancel")
    Observable<BaseResponse> revokeNotice(@Body WeakHashMap<String, Object> params);
    //老师置顶通知的api
    @POST("notice/update-top")
    Observable<BaseResponse> updateNoticeTop(@Body NoticeBean noticeBean);
    //老师置顶通知的api
    @POST("notice/update-top")
    Observable<BaseResponse> updateNoticeTop(@Body WeakHashMap<String, Object> params);
    //获取通知回执的详情
    @POST("notice/query-notice-by-id")
    Observable<BaseResponse<NoticeDetailBean>> getNoticeDetail(@Body NoticeBean noticeBean);
    //老师获取家长通知回执状态的api
    @POST("notice/query-commit-read-info")
    Observable<BaseResponse<UserNoticeStateBean>> getNoticeStateInfo(@Body NoticeBean noticeBean);
    //家长提交通知回执
    @POST("notice/custodian-commit-receipt")
    Observable<BaseResponse> commitReceipt(@Body NoticeBean noticeBean);
    //家长提交通知回执
    @POST("notice/custodian-commit-receipt")
    Observable<BaseResponse<String>> commitReceipt(@Body WeakHashMap<String, Object> params);

    /************************************************打卡*******************************************************/
    //老师发布打卡的api
    @POST("clockIn/teacherPublish")
    Observable<BaseResponse<Boolean>> publishCheck(@Body PostCheckInput postCheckInput);
    //老师待办打卡列表的api
    @POST("clockIn/teacherTodo")
    Observable<BaseResponse<List<CheckInfoBean>>> getTeacherCheckTodo(@Body CheckBean checkBean);

    //老师获取首行打卡统计数据的api
    @POST("clockIn/teacherPunchStatistics")
    Observable<BaseResponse<CheckDataBean>> getTeacherCheckStatistics(@Body CheckBean checkBean);

    //老师获取主页打卡列表的api
    @POST("clockIn/teacherTaskList")
    Observable<BaseResponse<List<CheckInfoBean>>> getTeacherCheckList(@Body CheckBean checkBean);

    //代我打卡的api
    @POST("clockIn/teacherStaffList")
    Observable<BaseResponse<RemindStudentBean>> getTeacherCheckStaff(@Body CheckBean checkBean);

    //老师撤销一个打卡的api
    @POST("clockIn/teacherUndo")
    Observable<BaseResponse> revokeCheck(@Body CheckBean checkBean);

    //老师撤销一个打卡的api
    @POST("clockIn/teacherUndo")
    Observable<BaseResponse> revokeCheck(@Body WeakHashMap<String, Object> params);

    //老师给一个打卡置顶【置顶提醒置顶】的api
    @POST("clockIn/updateTop")
    Observable<BaseResponse<Boolean>> updateCheckTop(@Body CheckBean checkBean);

    //老师给一个打卡置顶的api
    @POST("clockIn/updateTop")
    Observable<BaseResponse<Boolean>> updateCheckTop(@Body WeakHashMap<String, Object> params);

    //老师获取打卡详情的api【打卡结果】
    @POST("clockIn/teacherTaskDetail")
    Observable<BaseResponse<CheckDetailBean>> getTeacherCheckDetail(@Body CheckBean checkBean);

    //获取班级打卡待办的api
    @POST("clockIn/parentTodo")
    Observable<BaseResponse<List<CheckInfoBean>>> getParentCheckTodo(@Body CheckBean checkBean);

    //学生/家长打卡的api
    @POST("clockIn/parentCommitListPage")
    Observable<BaseResponse<List<CheckStudentBean>>> getStudentCheckList(@Body CheckBean checkBean);

    //家长打卡提交打卡的api
    @POST("clockIn/parentCommit")
    Observable<BaseResponse> commitCheck(@Body SubmitInput checkSubmitInput);

    //老师给分享打卡的数据的api
    @POST("clockIn/statisticsTodayChildren")
    Observable<BaseResponse<ShareClockBean>> getClockShareData(@Body CheckBean checkBean);

    //家长获取打卡列表的api
    @POST("clockIn/parentTaskList")
    Observable<BaseResponse<List<CheckInfoBean>>> getParentCheckList(@Body CheckBean checkBean);

    //获取打卡详情的api【打卡结果】
    @POST("clockIn/parentTaskDetail")
    Observable<BaseResponse<CheckDetailBean>> getParentCheckDetail(@Body CheckBean checkBean);

    /************************************************排队*******************************************************/
    //老师待办排队列表的api
    @POST("census/teacherTodo")
    Observable<BaseResponse<List<QueueInforBean>>> getQueueTeacherTodo(@Body QueueBean queueBean);

    //家长待办排队列表的api
    @POST("census/parentTodo")
    Observable<BaseResponse<List<QueueInforBean>>> getQueueParentTodo(@Body QueueBean queueBean);

    //获取主页排队列表的api
    @POST("census/teacherCensusList")
    Observable<BaseResponse<List<QueueInforBean>>> getTeacherQueueList(@Body QueueBean queueBean);

    //获取代排队员工列表的api
    @POST("census/teacherStaffList")
    Observable<BaseResponse<JoinQueueStateBean>> getTeacherJoinQueueList(@Body QueueBean queueBean);

    //获取排队详情的api
    @POST("census/censusDetail")
    Observable<BaseResponse<QueueDetailBean>> getQueueDetail(@Body QueueBean queueBean);

    //老师撤销一个排队的api
    @POST("census/teacherUndo")
    Observable<BaseResponse> revokeQueue(@Body QueueBean queueBean);

    //老师撤销一个排队的api
    @POST("census/teacherUndo")
    Observable<BaseResponse> revokeQueue(@Body WeakHashMap<String, Object> params);

    //老师给一个排队置顶【置顶提醒置顶】的api
    @POST("census/updateTop")
    Observable<BaseResponse<Boolean>> updateQueueTop(@Body QueueBean queueBean);

    //老师给一个排队置顶的api
    @POST("census/updateTop")
    Observable<BaseResponse<Boolean>> updateQueueTop(@Body WeakHashMap<String, Object> params);

    //老师发布排队的api
    @POST("census/teacherPublish")
    Observable<BaseResponse<Boolean>> publishQueue(@Body PostQueueInput postQueueInput);

    //家长获取排队列表的api
    @POST("census/parentCensusList")
    Observable<BaseResponse<List<QueueInforBean>>> getParentQueueList(@Body QueueBean queueBean);

    //家长获取排队员工列表的api
    @POST("census/parentStaffList")
    Observable<BaseResponse<JoinQueueStateBean>> getParentJoinQueueList(@Body QueueBean queueBean);

    //家长排队提交排队的api
    @POST("census/parentCommit")
    Observable<BaseResponse<Boolean>> commitQueue(@Body QueueBean queueBean);

    /*****************************************一键通知********************************************************************/
    //教职工联系家长的api
    @POST("teacher/parentsBaseInfo")
    Observable<BaseResponse<List<ParentInfoBean>>> getParentInfoList(@Body OneKeyBean oneKeyBean);

    //老师给家长一键提醒的api
    @POST("teacher/oneTouchReminder")
    Observable<BaseResponse> remindParent(@Body OneKeyBean oneKeyBean);

    //家长联系老师的api
    @POST("teacher/teacherBaseInfo")
    Observable<BaseResponse<List<TeacherInfoBean>>> getTeacherContact(@Body OneKeyBean oneKeyBean);

    //家长给老师一键提醒的api
    @POST("parent/oneTouchReminder")
    Observable<BaseResponse<Boolean>> remindTeacher(@Body OneKeyBean oneKeyBean);

    /*****************************************评价**********************************************************/
    //老师获取评价列表的api
    @POST("evaluationList/list")
    Observable<BaseResponse<List<EvaluationBean>>> getEvaluationList(@Body StarBean starBean);

    //老师获取评价项目列表的api
    @POST("evaluationList/typeList")
    Observable<BaseResponse<List<EvaluationItemBean>>> getEvaluationItemList(@Body StarBean starBean);

    //老师删除一个评价项目的api
    @POST("evaluationList/delete")
    Observable<BaseResponse<Boolean>> deleteEvaluationItem(@Body StarBean starBean);

    //老师更新一个评价项目的api
    @POST("evaluationList/saveOrUpdate")
    Observable<BaseResponse<UpdateEvaluationItemBean>> upDateEvaluationItem(@Body StarBean starBean);

    /*****************************************老师评分**********************************************************/
    //老师获取明星班级的api
    @POST("classStar/teacherClassTop")
    Observable<BaseResponse<List<StarClassBean>>> getTeacherStarClass(@Body StarBean starBean);

    //老车获取班级排行的api
    @POST("classStar/teacherClassChildrenTop")
    Observable<BaseResponse<List<StarRankBean>>> getStarRankList(@Body StarBean starBean);

    //老师获取班级成员的api
    @POST("teacher/gradeBaseDetail")
    Observable<BaseResponse<SingleClassInfoBean>> getSingleClassInfo(@Body ClassInput classInput);

    //老师给一个学生评分的api
    @POST("classStar/teacherEvaluationChildren")
    Observable<BaseResponse> evaluationStudent(@Body StarBean starBean);

    //老师搜索一个学生的信息，api
    @POST("classStar/childrenScoreDetail")
    Observable<BaseResponse<StarSingleStudentBean>> getStarSingleStudentInfo(@Body StarBean starBean);

    /*****************************************家长评分**********************************************************/
    //家长获取评价排行的api
    @POST("classStar/parentClassChildrenTop")
    Observable<BaseResponse<StarParentDetailBean>> getStarParentStudentRank(@Body StarBean starBean);

    //老师获取评分明细的api
    @POST("classStar/teacherEvaluationHistoryListPage")
    Observable<BaseResponse<List<TeacherCommentBean>>> getTeacherCommentList(@Body StarBean starBean);

    /****************************************我的评语******************************************************************/
    //老师获取我的评语列表的api
    @POST("teacher/myEvaluationHistoryList")
    Observable<BaseResponse<List<ReviewBean>>> getMineReviewList(@Body WeakHashMap<String, Object> hashMap);

    //老师删除我的评语的api
    @POST("teacher/deleteEvaluationHistory")
    Observable<BaseResponse<String>> deleteReview(@Body WeakHashMap<String, Object> hashMap);

    /****************************************通用api******************************************************************/
    //获取消息流的列表api
    @POST("waterfall/page-query")
    Observable<BaseResponse<MessageInfoListBean>> getMessageFlow(@Body WeakHashMap<String,Object> hashMap);

    //查询消息流详情的api
    @POST("waterfall/findByServiceId")
    Observable<BaseResponse<MessageInfoBean>> getMessageFlowByServiceId(@Body WeakHashMap<String,Object> hashMap);

    /***************************************通讯录********************************************************************/
    //获取家长通讯录列表的api
    @POST("parent/query-contacts")
    Observable<BaseResponse<List<ContactBean>>> getParentContactList(@Body WeakHashMap<String, String> params);

    //获取老师通讯录列表的api
    @POST("teacher/query-contacts")
    Observable<BaseResponse<List<ContactBean>>> getTeacherContactList(@Body WeakHashMap<String, String> params);

    //获取老师通讯录详情的api
    @POST("teacher/teacherBaseInfo")
    Observable<BaseResponse<List<TeacherInfoBean>>> getTeacherContact(@Body WeakHashMap<String, String> params);

    /***************************************课程表***********************************************************/
    //获取课程表详细信息的api
    @POST("classScheduleCard/{type}/classScheduleCardList")
    Observable<BaseResponse<List<TableBean>>> getTableDataList(@Path("type") String type, @Body WeakHashMap<String, Object> params);

    //添加一个课程表的api
    @POST("classScheduleCard/teacher/addClassScheduleCard")
    Observable<BaseResponse<TableBean>> addTableData(@Body WeakHashMap<String, Object> params);

    //更新一个课程表的api
    @POST("classScheduleCard/teacher/updateClassScheduleCard")
    Observable<BaseResponse<String>> updateTableData(@Body WeakHashMap<String, Object> params);

    //删除一个课程表的api
    @POST("classScheduleCard/teacher/deleteClassScheduleCard")
    Observable<BaseResponse<String>> deleteTableData(@Body WeakHashMap<String, Object> params);

    /******************************************************************************************************/
    //家长/老师获取红点待办的api
    @POST("todo/childrenRedPointGroup")
    Observable<BaseResponse<List<TodoListBean>>> getParentTodoList(@Body TodoInput todoInput);

    //家长获取底部是否需要展示红点的api
    @POST("todo/childrenRedPoint")
    Observable<BaseResponse<RedPointBean>> getParentRedPoint(@Body TodoInput todoInput);

    //老师获取底部是否需要展示红点的api
    @POST("todo/teacherRedPoint")
    Observable<BaseResponse<RedPointBean>> getTeacherRedPoint(@Body WeakHashMap<String, String> params);

    //老师获取待办列表的api
    @POST("todo/teacherRedPointGroup")
    Observable<BaseResponse<List<TodoListBean>>> getTeacherTodoList(@Body TaskBean taskBean);

    //老师更新待办事项的api，所有待办信息的一键已读。
    @POST("todo/updateRedPoint")
    Observable<BaseResponse<List<TodoListBean>>> updateRedPoint(@Body TodoInput todoInput);

    /**************************************首页点赞排行*****************************************************/
    //老师/家长获取优秀学生的api
    @POST("classStar/childrenBest")
    Observable<BaseResponse<BestStudentBean>> getBestStudent(@Body StarBean starBean);
}
