/*
 * Drives the class detail screen: it loads a class's detail, picks a parent or teacher header and
 * an option grid, and pages through the class message flow, splitting messages into today and
 * earlier groups with title rows between them. Actions on one flow item (revoke, pin, like, read,
 * share, remind, play video) call the model and then patch the shared lists in place or reload
 * page one. initData must run before getDetail, and getDetail must succeed before any method that
 * reads classDetailBean. The serviceId field links a remind action to the next detail load, which
 * then refreshes just that message instead of the whole flow.
 */
package com.altebex.education.ui.classes;

import android.content.Context;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.fastjson.JSON;
import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.base.core.util.DateUtil;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.ChildBean;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.CircleInfoBean;
import com.altebex.education.bean.ClassDetailBean;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.bean.ClassItemBean;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.HomeJumpBean;
import com.altebex.education.bean.MessageFlowItemBean;
import com.altebex.education.bean.MessageInfoBean;
import com.altebex.education.bean.MessageInfoListBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TeacherInfoBean;
import com.altebex.education.ui.flow.MessageFlowAdapter;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.ClassOptionUtil;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.ServiceTypeUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ClassDetailPresenter extends BasePresenter<ClassDetailModel, ClassDetailView> {
    /**
     * Number of messages asked for per flow request; page numbers start at 1.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Filled only by a successful getDetail; most later calls read it, and parent paths use its
     * first child.
     */
    private ClassDetailBean classDetailBean;
    private ClassInfoBean classInfoBean;
    /**
     * Last page that loaded without error, so getMoreMessageFlow asks for the page after it.
     */
    private int pageIndex;
    /**
     * Today's messages, in the order the server returned them; reset on each page-1 load and
     * appended to on later pages.
     */
    private List<MessageFlowItemBean> flowItemListToday;
    private List<MessageFlowItemBean> flowItemListEarly;
    private List<MessageFlowItemBean> flowItemListTop;
    /**
     * Service id of the message to refresh on the next detail load; -1 means none is pending, so
     * the full flow loads.
     */
    private long serviceId = -1;
    ClassDetailPresenter(Context context) {
        super(context);
    }

    public ClassDetailBean getClassDetailBean() {
        return classDetailBean;
    }

    @Override
    public ClassDetailModel bindModel() {
        return new ClassDetailModel();
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    /**
     * Must be called before getDetail, since the detail, flow and navigation calls read the id and
     * children id of the stored bean.
     */
    public void initData(ClassInfoBean classInfoBean) {
        this.classInfoBean = classInfoBean;
        mView.setTitle("PARENT".equals(AccountHelper.getInstance().getUserType()), classInfoBean.getName());
    }

    /**
     * For a parent, fetches only the pending message and swaps it into its current row; for a
     * teacher, it drops the pending id and reloads the first page.
     */
    private void getMessageFlowByServiceId(){
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            // The first child of the class detail is the one the parent views, so its id goes with
            // the request.
            mModel.getMessageFlowByServiceId(serviceId, classDetailBean.getChildren().get(0).getId(), "PARENT", new BaseObserver<BaseResponse<MessageInfoBean>>(this) {
                @Override
                public void onSuccess(BaseResponse<MessageInfoBean> baseResponse) {
                    // The rebuilt list is new, but its elements are the same item objects held by
                    // the three group lists, so setData below also updates them.
                    List<MessageFlowItemBean> list = getFlowItemList();
                    int position;
                    for (int i = 0, size = list.size(); i < size; i++) {
                        Object data = list.get(i).getData();
                        // Title rows carry a String, so this check skips them while the index
                        // still counts them, keeping positions aligned with the list the view
                        // shows.
                        if (data instanceof MessageInfoBean) {
                            if (((MessageInfoBean) data).getServiceId() == serviceId) {
                                position = i;
                                list.get(position).setData(baseResponse.getData());
                                mView.notifyItem(position);
                                // Clearing the id ends the pending refresh, so the next getDetail
                                // loads the whole flow again.
                                serviceId = -1;
                                break;
                            }
                        }
                    }
                }

                @Override
                protected void onError(int errorCode, String msg) {

                }
            });
        } else {
            // Teachers don't use the single-item refresh; they drop the pending id and reload page
            // one.
            serviceId = -1;
            getMessageFlow();
        }
    }
    /**
     * Loads the class detail, shows the header for the current user type and the option grid, then
     * loads either the full flow or the one pending message; fromUser true always reloads the full
     * flow.
     */
    public void getDetail(boolean fromUser) {
        mModel.getClassDetail(classInfoBean.getId(), new BaseObserver<BaseResponse<ClassDetailBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<ClassDetailBean> baseResponse) {
                classDetailBean = baseResponse.getData();
                // Parents see class number, member count and their first child; every other user
                // type gets the teacher header.
                if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
                    mView.showParentLayout("班级号：" + classDetailBean.getNum() + "  成员：" + classDetailBean.getMembers(),
                            classDetailBean.getChildren().get(0));
                } else {
                    mView.showTeacherLayout("教师：" + classDetailBean.getTeachers(),
                            "成员：" + classDetailBean.getMembers());
                }

                List<ClassItemBean> classOptionItems;
                int spanCount;
                // Kindergarten classes get their own option set in a 3-column grid; all other
                // stages use the general set in 4 columns.
                if ("KINDERGARTEN".equals(classDetailBean.getStage())) {
                    classOptionItems = ClassOptionUtil.getClassOptionKindergartenItem();
                    spanCount = 3;
                } else {
                    classOptionItems = ClassOptionUtil.getClassOptionItem();
                    spanCount = 4;
                }
                mView.showClassOption(spanCount, classOptionItems);
                //不是来自view的点击，并且有serviceId
                if(fromUser || serviceId == -1){
                    getMessageFlow();
                }else if(serviceId != -1){
                    getMessageFlowByServiceId();
                }
            }

            @Override
            protected void onError(int errorCode, String msg) {
                super.onError(errorCode, msg);
                // A failed detail load also stops paging, since the flow can't be requested
                // without the detail.
                mView.setCanLoadMore(false);
            }
        });
    }

    public void getMessageFlow() {
        getMessageFlow(1);
    }

    /**
     * Uses the last page that loaded successfully, so after a failed load-more the same page is
     * asked for again.
     */
    public void getMoreMessageFlow() {
        getMessageFlow(pageIndex + 1);
    }

    /**
     * Requests one page of the flow for this class and appends it to the groups; the view always
     * gets the whole rebuilt list, not just the new page.
     */
    private void getMessageFlow(int page) {
        String userType = AccountHelper.getInstance().getUserType();
        String stage = classDetailBean.getStage();
        List<Integer> list = new ArrayList<>();
        // The class id is parsed from the detail's string id into a one-element list of class ids.
        list.add(Integer.valueOf(classDetailBean.getId()));
        mModel.getMessageFlow(page, PAGE_SIZE, classInfoBean.getChildrenId(),
                stage, list, userType, new BaseObserver<BaseResponse<MessageInfoListBean>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<MessageInfoListBean> baseResponse) {
                        // Set only on success, so a failed request leaves the paging position
                        // unchanged.
                        pageIndex = page;
                        // Page 1 starts fresh lists, so a refresh or a pin toggle drops all
                        // earlier pages; later pages reuse the existing lists.
                        if (page == 1) {
                            flowItemListTop = new ArrayList<>();
                            flowItemListToday = new ArrayList<>();
                            flowItemListEarly = new ArrayList<>();
                        }
                        List<MessageInfoBean> data = baseResponse.getData().getWaterfallList();
                        for(MessageInfoBean bean : data){
                            // Each message is grouped by its own create time; one page can fill
                            // both groups, e.g. 4 today and 6 earlier out of 10.
                            if(DateUtil.isToday(bean.getCreateTime())){
                                // The row layout type comes from the message's service type, so
                                // switches elsewhere on item type depend on this mapping.
                                flowItemListToday.add(new MessageFlowItemBean(ServiceTypeUtil.getTypeByServiceType(bean.getServiceType()), bean));
                            }else{
                                flowItemListEarly.add(new MessageFlowItemBean(ServiceTypeUtil.getTypeByServiceType(bean.getServiceType()), bean));
                            }
                        }
                        mView.showMessageFlowList(getFlowItemList());
                        // The server's has-next flag decides whether the view offers another page.
                        mView.setCanLoadMore(baseResponse.getData().isHasNext());
                    }

                    @Override
                    protected void onError(int errorCode, String msg) {
                        super.onError(errorCode, msg);
                        mView.setCanLoadMore(false);
                    }
                });
    }

    /**
     * Builds the list the view shows: top items, then a title row and today's items, then a title
     * row and earlier items; an empty or null group adds nothing, including its title.
     */
    private List<MessageFlowItemBean> getFlowItemList(){
        List<MessageFlowItemBean> list = new ArrayList<>();
        if (flowItemListTop != null && flowItemListTop.size() > 0) {
            list.addAll(flowItemListTop);
        }
        if (flowItemListToday != null && flowItemListToday.size() > 0) {
            list.add(new MessageFlowItemBean(MessageFlowAdapter.MESSAGE_TITLE, "今天的消息"));
            list.addAll(flowItemListToday);
        }
        if (flowItemListEarly != null && flowItemListEarly.size() > 0) {
            list.add(new MessageFlowItemBean(MessageFlowAdapter.MESSAGE_TITLE, "更早的消息"));
            list.addAll(flowItemListEarly);
        }
        return list;
    }

    /**
     * Opens the option page at the given route, passing the class id and the local long form of
     * the children id.
     */
    public void toOption(String path) {
        Postcard postcard = mView.getPostcard(path);
        postcard.withSerializable("data", new HomeJumpBean(Long.valueOf(classInfoBean.getId()),
                CommonUtils.getLocalLongId(classInfoBean.getChildrenId())));
        mView.toActivity(postcard, false);
    }

    /**
     * Clears the stored red mark for the flow id, keyed together with the first child, before
     * opening the class star page.
     */
    public void toClassStar(Long flowId) {
        if(flowId != null){
            AccountHelper.getInstance().removeFlowId(new FlowRedBean(flowId, classDetailBean.getChildren().get(0).getId()));
        }
        // Parents open their child's star detail with the child's id, avatar, name and the class
        // stage; other users open the teacher page with the stage stored on the account.
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            StarBean bean = new StarBean();
            bean.setClassId(Long.valueOf(classInfoBean.getId()));
            bean.setChildrenId(Long.valueOf(classDetailBean.getChildren().get(0).getId()));
            bean.setAvatar(classDetailBean.getChildren().get(0).getAvatar());
            bean.setRealName(classDetailBean.getChildren().get(0).getRealName());
            bean.setStage(classDetailBean.getStage());
            Postcard postcard = mView.getPostcard("/StarParentDetail/StarParentDetailActivity");
            postcard.withSerializable("data", bean);
            mView.toActivity(postcard, false);
        } else {
            String stage = AccountHelper.getInstance().getStage();
            Postcard postcard = mView.getPostcard("/StarTeacherDetail/StarTeacherDetailActivity");
            postcard.withSerializable("data", new StarBean(Long.valueOf(classInfoBean.getId()), stage));
            mView.toActivity(postcard, false);
        }
    }

    /*----------------------------------------- 消息流相关操作方法开始------------------------------------------*/

    /**撤回*/
    public void revoke(MessageFlowItemBean<MessageInfoBean> item, int position) {
        // Item types with no case here, such as title rows, do nothing.
        switch (item.getItemType()) {
            case MessageFlowAdapter.MESSAGE_NOTICE:
                revokeNotice(item.getData(), position);
                break;
            case MessageFlowAdapter.MESSAGE_HOMEWORK:
                revokeHomework(item.getData(), position);
                break;
            case MessageFlowAdapter.MESSAGE_PUNCH_IN:
                revokePunchIn(item.getData(), position);
                break;
            case MessageFlowAdapter.MESSAGE_QUEUE:
                revokeQueue(item.getData(), position);
                break;
            case MessageFlowAdapter.MESSAGE_CIRCLE:
                revokeCircle(item.getData(), position);
                break;
        }
    }
    /**
     * Like the other revoke helpers, this drops the message from the local groups and removes the
     * view row only after the server accepts.
     */
    private void revokeCircle(MessageInfoBean item, int position) {
        mModel.revokeCircle(item.getServiceId(), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                removeFlowItem(item);
                mView.removeMessage(position);
            }
        });
    }
    private void revokeQueue(MessageInfoBean item, int position) {
        mModel.revokeQueue(item.getServiceId(), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                removeFlowItem(item);
                mView.removeMessage(position);
            }
        });
    }
    private void revokePunchIn(MessageInfoBean item, int position) {
        mModel.revokePunchIn(item.getServiceId(), new BaseObserver<BaseResponse<String>>(this){
            @Override
            public void onSuccess(BaseResponse<String> response) {
                removeFlowItem(item);
                mView.removeMessage(position);
            }
        });
    }

    private void revokeHomework(MessageInfoBean item, int position) {
        // Homework and notice revokes also send the toggled pin flag and the create time;
        // punch-in, queue and circle send just the service id.
        mModel.revokeHomework(item.getServiceId(), changeTop(item.getIsTop()), item.getCreateTime(),new BaseObserver<BaseResponse<String>>(this){
            @Override
            public void onSuccess(BaseResponse<String> response) {
                removeFlowItem(item);
                mView.removeMessage(position);
            }
        });
    }

    private void revokeNotice(MessageInfoBean item, int position) {
        mModel.revokeNotice(item.getServiceId(), changeTop(item.getIsTop()), item.getCreateTime(),
                new BaseObserver<BaseResponse<String>>(this){
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        removeFlowItem(item);
                        mView.removeMessage(position);
                    }
                });
    }

    /**置顶*/
    public void topping(MessageFlowItemBean<MessageInfoBean> item) {
        // Circle items have no pin action, so they and unknown types fall through without a
        // request.
        switch (item.getItemType()) {
            case MessageFlowAdapter.MESSAGE_NOTICE:
                toppingNotice(item);
                break;
            case MessageFlowAdapter.MESSAGE_HOMEWORK:
                toppingHomework(item);
                break;
            case MessageFlowAdapter.MESSAGE_PUNCH_IN:
                toppingPunchIn(item);
                break;
            case MessageFlowAdapter.MESSAGE_QUEUE:
                toppingQueue(item);
                break;
        }
    }

    /**给圈子点赞*/
    public void circleLike(MessageFlowItemBean<MessageInfoBean> item){
        // The model call only tells the server; the like list shown comes from the JSON string
        // stored on the message, which is edited locally below.
        MessageInfoBean messageInfoBean = item.getData();
        mModel.circleLike(messageInfoBean.getServiceId(), new BaseObserver<BaseResponse<String>>(this){
            @Override
            public void onSuccess(BaseResponse<String> response) {
                CircleInfoBean bean = JSON.parseObject(messageInfoBean.getDataJson(), CircleInfoBean.class);
                //判断有没有点过赞
                boolean alreadyLiked = false;
                // A praise entry counts as the current user's only when both the user id, compared
                // as a string, and the user type match.
                for (CircleChatBean chatBean : bean.getPraise()) {
                    if (AccountHelper.getInstance().getUserId().equals(String.valueOf(chatBean.getUserId())) &&
                            AccountHelper.getInstance().getUserType().equals(chatBean.getUserType())) {
                        alreadyLiked = true;
                        // Removing while iterating is followed at once by break, so the loop never
                        // advances past the change.
                        bean.getPraise().remove(chatBean);
                        break;
                    }
                }
                if (!alreadyLiked) {
                    // A parent's like is shown under the first child's name with the parent
                    // suffix; any other user type shows the account's user name.
                    bean.getPraise().add(new CircleChatBean(Long.valueOf(AccountHelper.getInstance().getUserId()),
                            "PARENT".equals(AccountHelper.getInstance().getUserType()) ?
                                    classDetailBean.getChildren().get(0).getRealName() + "的家长" :
                                    AccountHelper.getInstance().getUserName(),
                            AccountHelper.getInstance().getUserType()));
                }
                // Writing the edited bean back into dataJson is what makes the row show the change
                // on the next bind.
                messageInfoBean.setDataJson(JSON.toJSONString(bean));
                mView.notifyItem();
            }
        });
    }

    private void toppingNotice(MessageFlowItemBean<MessageInfoBean> item) {
        MessageInfoBean messageInfoBean = item.getData();
        mModel.toppingNotice(messageInfoBean.getServiceId(), changeTop(messageInfoBean.getIsTop()), messageInfoBean.getCreateTime(),
                new BaseObserver<BaseResponse<String>>(this) {
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        // Pinning changes order, so page one is reloaded instead of moving the
                        // item locally.
                        getMessageFlow();
                    }
                });
    }

    private void toppingPunchIn(MessageFlowItemBean<MessageInfoBean> item){
        MessageInfoBean messageInfoBean = item.getData();
        mModel.toppingPunchIn(messageInfoBean.getServiceId(), changeTop(messageInfoBean.getIsTop()),
                new BaseObserver<BaseResponse<String>>(this){
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        getMessageFlow();
                    }
                });
    }
    private void toppingHomework(MessageFlowItemBean<MessageInfoBean> item){
        MessageInfoBean messageInfoBean = item.getData();
        mModel.toppingHomework(messageInfoBean.getServiceId(), changeTop(messageInfoBean.getIsTop()),messageInfoBean.getCreateTime(),
                new BaseObserver<BaseResponse<String>>(this){
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        getMessageFlow();
                    }
                });
    }
    private void toppingQueue(MessageFlowItemBean<MessageInfoBean> item){
        MessageInfoBean messageInfoBean = item.getData();
        mModel.toppingQueue(messageInfoBean.getServiceId(), changeTop(messageInfoBean.getIsTop()),
                new BaseObserver<BaseResponse<String>>(this){
                    @Override
                    public void onSuccess(BaseResponse<String> response) {
                        getMessageFlow();
                    }
                });
    }

    /**置为已读*/
    public void read(MessageFlowItemBean<MessageInfoBean> item) {
        // Only notices and homework have a read state; other types are ignored.
        switch (item.getItemType()) {
            case MessageFlowAdapter.MESSAGE_NOTICE:
                readNotice(item.getData());
                break;
            case MessageFlowAdapter.MESSAGE_HOMEWORK:
                readHomework(item.getData());
                break;
        }
    }
    private void readHomework(MessageInfoBean data) {
        // Reads are recorded against the first child, and the same id is added locally so the row
        // shows it as read without a reload.
        String id = classDetailBean.getChildren().get(0).getId();
        mModel.readHomework(data.getServiceId(), data.getCreateTime(), id, new BaseObserver<BaseResponse<String>>(this){
            @Override
            public void onSuccess(BaseResponse<String> response) {
                data.getReadArrayList().add(id);
                mView.notifyItem();
            }
        });
    }
    private void readNotice(MessageInfoBean data) {
        String id = classDetailBean.getChildren().get(0).getId();
        mModel.readNotice(data.getServiceId(), data.getCreateTime(), id, new BaseObserver<BaseResponse<String>>(this){
            @Override
            public void onSuccess(BaseResponse<String> response) {
                data.getReadArrayList().add(id);
                mView.notifyItem();
            }
        });
    }

    /**分享*/
    public void share(MessageFlowItemBean<MessageInfoBean> flowItem) {
        // The circle payload is parsed from the message's dataJson; a cached share URL there skips
        // the network call.
        MessageInfoBean messageInfoBean = flowItem.getData();
        CircleInfoBean bean = JSON.parseObject(messageInfoBean.getDataJson(), CircleInfoBean.class);
        if (bean.getShareUrl() == null) {
            mModel.getInviteLink("CLASS_CIRCLE_TIME_AXIS_DETAIL",
                    flowItem.getData().getServiceId(), new BaseObserver<BaseResponse<String>>(this) {
                        @Override
                        public void onSuccess(BaseResponse<String> baseResponse) {
                            // Storing the fetched URL back into dataJson means a second share of
                            // the same item reuses it.
                            bean.setShareUrl(baseResponse.getData());
                            messageInfoBean.setDataJson(JSON.toJSONString(bean));
                            mView.showShareDialog(baseResponse.getData(), getPublisherName(bean), bean.getContent());
                        }
                    });
        } else {
            mView.showShareDialog(bean.getShareUrl(), getPublisherName(bean), bean.getContent());
        }
    }
    private String getPublisherName(CircleInfoBean bean) {
        // Posts by parents are credited as the child's real name followed by the relationship;
        // other publishers use their own name.
        if ("PARENT".equals(bean.getTypePublisher())) {
            return bean.getChildrenRealName() + bean.getRelationship();
        } else {
            return bean.getNamePublisher();
        }
    }
    /**提醒*/
    public void toRemind(MessageFlowItemBean<MessageInfoBean> item) {
        // Stored first so that a later getDetail(false) refreshes only this message through
        // getMessageFlowByServiceId.
        setServiceId(item.getData().getServiceId());
        // Each remindable type behaves differently: homework opens the submit page, a notice
        // commits a receipt, a punch-in opens a page by user type, and a class star reminds the
        // teachers.
        if (MessageFlowAdapter.MESSAGE_HOMEWORK == item.getItemType()) {
            TaskBean taskBean = new TaskBean();
            taskBean.setChildrenId(Long.valueOf(classDetailBean.getChildren().get(0).getId()));
            taskBean.setHomeworkCreateTime(item.getData().getCreateTime());
            taskBean.setHomeworkId(item.getData().getServiceId());
            Postcard postcard = mView.getPostcard("/SubmitTask/SubmitTaskActivity");
            postcard.withSerializable("data", taskBean);
            mView.toActivity(postcard, false);
        } else if (MessageFlowAdapter.MESSAGE_NOTICE == item.getItemType()){
            MessageInfoBean messageInfoBean = item.getData();
            mModel.commitReceipt(classDetailBean.getChildren().get(0).getId(), item.getData().getId(),
                    item.getData().getCreateTime(), item.getData().getServiceId(), new BaseObserver<BaseResponse>(this) {
                        @Override
                        public void onSuccess(BaseResponse baseResponse) {
                            // The first child's id is added to the committed list, so the row
                            // shows the receipt without reloading.
                            messageInfoBean.getCommittedArrayList().add(classDetailBean.getChildren().get(0).getId());
                            mView.notifyItem();
                        }
                    });
        } else if (MessageFlowAdapter.MESSAGE_PUNCH_IN == item.getItemType()) {
            // Parents open the check detail for this punch-in; teachers open the remind-students
            // page with the clock-in id, class id and create time.
            if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
                Postcard postcard = mView.getPostcard("/CheckParentDetail/CheckParentDetailActivity");
                postcard.withSerializable("data", new CheckBean(Long.valueOf(item.getData().getServiceId())));
                mView.toActivity(postcard, false);
            } else {
                MessageInfoBean messageInfoBean = item.getData();
                Postcard postcard = mView.getPostcard("/CheckName/RemindStudentActivity");
                CheckBean checkBean = new CheckBean();
                checkBean.setClockInId(messageInfoBean.getServiceId());
                checkBean.setClassId(Long.valueOf(messageInfoBean.getClassId()));
                checkBean.setCreateTime(messageInfoBean.getCreateTime());
                postcard.withSerializable("data", checkBean);
                mView.toActivity(postcard, false);
            }

        } else if (MessageFlowAdapter.MESSAGE_CLASS_STAR == item.getItemType()){
            // Two chained requests: fetch the class's teacher contacts, then send one reminder to
            // all their ids.
            mModel.getTeacherContact(classInfoBean.getId(), classInfoBean.getChildrenId(),
                    new BaseObserver<BaseResponse<List<TeacherInfoBean>>>(this) {
                        @Override
                        public void onSuccess(BaseResponse<List<TeacherInfoBean>> listBaseResponse) {
                            OneKeyBean oneKeyBean = new OneKeyBean();
                            oneKeyBean.setClassId(Long.valueOf(classInfoBean.getId()));
                            oneKeyBean.setChildrenId(Long.valueOf(classInfoBean.getChildrenId()));
                            List<Long> list = new ArrayList<>();
                            for (TeacherInfoBean infoBean : listBaseResponse.getData()) {
                                list.add(infoBean.getTeacherId());
                            }
                            oneKeyBean.setTeacherIdList(list);
                            // The reminder is tagged with the class star service type and op flag
                            // 1.
                            oneKeyBean.setServiceType(ServiceTypeUtil.CLASS_STAR);
                            oneKeyBean.setOpFlag(1);
                            // Inside the anonymous observer plain this would be the observer, so
                            // the outer presenter is named explicitly.
                            mModel.getRemindTeacher(oneKeyBean, new BaseObserver<BaseResponse<String>>(ClassDetailPresenter.this) {
                                @Override
                                public void onSuccess(BaseResponse<String> stringBaseResponse) {
                                    showPromptMessage("提醒成功");
                                }
                            });
                        }
                    });
        }
    }

    public void openVideo(MessageFlowItemBean<MessageInfoBean> bean) {
        // The video address comes from the circle payload, with every "_HMVideo" text removed
        // before playback.
        CircleInfoBean circleInfoBean = JSON.parseObject(bean.getData().getDataJson(), CircleInfoBean.class);
        //播放器播放且全屏
        CommonUtils.startFullscreenDirectly(mContext, JzvdStd.class, circleInfoBean.getAttachment().replace("_HMVideo", ""), "");
    }
    /*----------------------------------------- 消息流相关操作方法结束------------------------------------------*/
    public void toContact(String path) {
        Postcard postcard = mView.getPostcard(path);
        // Passes the class detail's string id under the "classId" key.
        postcard.withString("classId", classDetailBean.getId());
        mView.toActivity(postcard, false);
    }
    /**
     * Gives the flag to send for a pin toggle: 0 becomes 1, and any other value, e.g. 1, becomes
     * 0.
     */
    private int changeTop(int isTop){
        return isTop==0 ? 1 : 0;
    }
    /**
     * Matches by object identity, not equality, since the caller passes the same message object
     * the list holds.
     */
    private void removeFlowItem(MessageInfoBean item) {
        for (List<MessageFlowItemBean> list : Arrays.asList(flowItemListTop, flowItemListToday, flowItemListEarly)) {
            if (list == null) {
                continue;
            }
            // Walking backward keeps the indices not yet visited valid after a removal, so every
            // matching entry is removed.
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getData() == item) {
                    list.remove(i);
                }
            }
        }
    }
}
