package com.altebex.education.ui.home;

import android.content.Context;

import cn.jzvd.JzvdStd;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.fastjson.JSON;
import com.base.core.base.mvp.BasePresenter;
import com.base.core.http.observer.BaseObserver;
import com.base.core.util.DateUtil;
import com.altebex.education.api.BaseResponse;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.ChildClassBean;
import com.altebex.education.bean.CircleChatBean;
import com.altebex.education.bean.CircleInfoBean;
import com.altebex.education.bean.ClassItemBean;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.HomeChildInfoBean;
import com.altebex.education.bean.MessageFlowItemBean;
import com.altebex.education.bean.MessageInfoBean;
import com.altebex.education.bean.MessageInfoListBean;
import com.altebex.education.bean.MineInfoBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.RedPointBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.TeacherInfoBean;
import com.altebex.education.bean.TodoInput;
import com.altebex.education.bean.UserChildBean;
import com.altebex.education.bean.WeatherBean;
import com.altebex.education.ui.flow.MessageFlowAdapter;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.ClassOptionUtil;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.ServiceTypeUtil;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeModel, HomeView> {

    private final int PAGE_SIZE = 10;
    private List<MessageFlowItemBean<MessageInfoBean>> flowItemListTop;
    private List<MessageFlowItemBean<MessageInfoBean>> flowItemListToday;
    private List<MessageFlowItemBean<MessageInfoBean>> flowItemListEarly;
    private int pageIndex;
    private long serviceId = -1;

    HomePresenter(Context context) {
        super(context);
    }

    @Override
    public HomeModel bindModel() {
        return new HomeModel();
    }

    public void initData() {
        mView.showUserGreetings(DateUtil.getCurrentTimeGreetings(AccountHelper.getInstance().getTimestamp()) + AccountHelper.getInstance().getUserName());
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            mView.showParentLayout();
            mView.showChildList(AccountHelper.getInstance().getChildren());
        } else {
            mView.showTeacherLayout();
        }
        initClassOption();
    }

    public void initClassOption() {
        List<ClassItemBean> items;
        int spanCount;
        String stage;
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            UserChildBean childBean = AccountHelper.getInstance().getCurrentChild();
            stage = childBean != null && childBean.getGrade() != null ? childBean.getGrade().getStage() : "MIDDLE_SCHOOL";
        } else {
            stage = AccountHelper.getInstance().getStage();
        }
        if ("KINDERGARTEN".equals(stage)) {
            items = ClassOptionUtil.getClassOptionKindergartenItem();
            spanCount = 3;
        } else {
            items = ClassOptionUtil.getClassOptionItem();
            spanCount = 4;
        }
        mView.showClassOption(spanCount, items);
    }

    public void getWeather(String city) {
        mModel.getWeather(city, new BaseObserver<BaseResponse<WeatherBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<WeatherBean> response) {
                WeatherBean bean = response.getData();
                AccountHelper.getInstance().setWeather("今天是" + DateUtil.handlerTimeToTime(bean.getDate(), "yyyy-MM-dd", "MM月dd日") + "  " + bean.getWeek() + "  " + bean.getWea() + "\u00a0 " + bean.getTem() + "\u2103 ");
                mView.showHomeDayInfo(AccountHelper.getInstance().getWeather());
            }

            @Override
            protected void onError(int code, String errorMsg) {
                AccountHelper.getInstance().setWeather("未获取到天气，点击重试");
                mView.showHomeDayInfo(AccountHelper.getInstance().getWeather());
            }
        });
    }

    public void toReleaseItem(ClassItemBean itemBean) {
        try {
            if ("班级之星".equals(itemBean.getText())) {
                List<Integer> gradeIds = AccountHelper.getInstance().getGradeIds();
                if (gradeIds != null && gradeIds.size() == 1) {
                    String stage = AccountHelper.getInstance().getStage();
                    Postcard postcard = mView.getPostcard("/CommentClass/CommentClassActivity");
                    postcard.withSerializable("data", new StarBean(Long.valueOf(gradeIds.get(0)), "小白班级", stage));
                    mView.toActivity(postcard, false);
                } else {
                    mView.toActivity("/ChooseClass/ChooseClassActivity");
                }
            } else {
                mView.toActivity(itemBean.getActionPath());
            }
        } catch (Exception e) {
            Logger.e("首页点评班级之星跳转异常 error=" + e.getMessage());
        }
    }


    private void resetMessageFlow() {
        flowItemListTop = new ArrayList<>();
        flowItemListToday = new ArrayList<>();
        flowItemListEarly = new ArrayList<>();
        mView.showMessageFlowList(getFlowItemList());
        mView.setCanLoadMore(false);
    }

    public void setServiceId(long serviceId) {
        this.serviceId = serviceId;
    }

    public void getMessageFlow() {
        getMessageFlow(1);
    }

    public void getMoreMessageFlow() {
        getMessageFlow(pageIndex + 1);
    }

    private void getMessageFlowByServiceId() {
        String childId;
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            UserChildBean childBean = AccountHelper.getInstance().getCurrentChild();
            if (childBean == null) {
                resetMessageFlow();
                return;
            }
            childId = childBean.getId();
            mModel.getMessageFlowByServiceId(serviceId, childId, AccountHelper.getInstance().getUserType(), new BaseObserver<BaseResponse<MessageInfoBean>>(this) {
                @Override
                public void onSuccess(BaseResponse<MessageInfoBean> response) {
                    List<MessageFlowItemBean> flowList = getFlowItemList();
                    int flowSize = flowList.size();
                    MessageFlowItemBean itemBean;
                    for (int i = 0; i < flowSize; i++) {
                        itemBean = flowList.get(i);
                        Object object = itemBean.getData();
                        if (object instanceof MessageInfoBean) {
                            MessageInfoBean messageInfoBean = (MessageInfoBean) object;
                            if (messageInfoBean.getServiceId() == serviceId) {
                                itemBean.setData(response.getData());
                                mView.notifyItem(i);
                                serviceId = -1;
                                break;
                            }
                        }
                    }
                }

                @Override
                protected void onError(int code, String errorMsg) {
                    serviceId = -1;
                }
            });
        } else {
            serviceId = -1;
            getMessageFlow();
        }
    }

    private void getMessageFlow(int pageIndex) {
        String childId;
        String stage;
        List<Integer> gradeIds;
        String userType = AccountHelper.getInstance().getUserType();
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            UserChildBean childBean = AccountHelper.getInstance().getCurrentChild();
            if (childBean == null) {
                resetMessageFlow();
                return;
            }
            childId = childBean.getId();
            HomeChildInfoBean childClass = childBean.getGrade();
            if (childClass == null) {
                resetMessageFlow();
                return;
            }
            stage = childClass.getStage();
            gradeIds = new ArrayList<>();
            gradeIds.add(childClass.getId());
        } else {
            childId = null;
            stage = AccountHelper.getInstance().getStage();
            gradeIds = AccountHelper.getInstance().getGradeIds();
        }
        mModel.getMessageFlow(pageIndex, PAGE_SIZE, childId, stage, gradeIds, userType, new BaseObserver<BaseResponse<MessageInfoListBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<MessageInfoListBean> response) {
                HomePresenter.this.pageIndex = pageIndex;
                if (pageIndex == 1) {
                    flowItemListTop = new ArrayList<>();
                    flowItemListToday = new ArrayList<>();
                    flowItemListEarly = new ArrayList<>();
                }
                if (response.getData().getWaterfallList() != null) {
                    MessageFlowItemBean item;
                    for (MessageInfoBean messageInfoBean : response.getData().getWaterfallList()) {
                        item = new MessageFlowItemBean(ServiceTypeUtil.getTypeByServiceType(messageInfoBean.getServiceType()), messageInfoBean);
                        if (messageInfoBean.getIsTop() == 1) {
                            flowItemListTop.add(item);
                        } else if (DateUtil.isToday(messageInfoBean.getCreateTime())) {
                            flowItemListToday.add(item);
                        } else {
                            flowItemListEarly.add(item);
                        }
                    }
                }
                mView.showMessageFlowList(HomePresenter.this.getFlowItemList());
                mView.setCanLoadMore(response.getData().isHasNext());
            }

            @Override
            protected void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                mView.showMessageFlowList(HomePresenter.this.getFlowItemList());
                mView.setCanLoadMore(false);
            }
        });
    }

    private List<MessageFlowItemBean> getFlowItemList() {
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

    public void getUserInfoDetail(boolean fromUser) {
        mModel.getUserInfoDetail(new BaseObserver<BaseResponse<MineInfoBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<MineInfoBean> response) {
                AccountHelper.getInstance().setUserData(response.getData());
                initData();
                // 家长的红点需要孩子信息
                getRedPoint();
                // A pending service id refreshes only that item instead of the whole flow
                if (!fromUser && serviceId != -1) {
                    getMessageFlowByServiceId();
                } else {
                    getMessageFlow();
                }
            }

            @Override
            protected void onError(int code, String errorMsg) {
                super.onError(code, errorMsg);
                mView.setCanLoadMore(false);
            }
        });
    }

    public List<ClassItemBean> getClassOptionRelease() {
        if ("KINDERGARTEN".equals(AccountHelper.getInstance().getStage())) {
            return ClassOptionUtil.getClassOptionKindergartenReleaseItem();
        } else {
            return ClassOptionUtil.getClassOptionReleaseItem();
        }
    }

    public void revoke(MessageFlowItemBean<MessageInfoBean> item, int position) {
        switch (item.getItemType()) {
            case MessageFlowAdapter.MESSAGE_CIRCLE:
                revokeCircle(item.getData(), position);
                break;
            case MessageFlowAdapter.MESSAGE_HOMEWORK:
                revokeHomework(item.getData(), position);
                break;
            case MessageFlowAdapter.MESSAGE_NOTICE:
                revokeNotice(item.getData(), position);
                break;
            case MessageFlowAdapter.MESSAGE_PUNCH_IN:
                revokePunchIn(item.getData(), position);
                break;
            case MessageFlowAdapter.MESSAGE_QUEUE:
                revokeQueue(item.getData(), position);
                break;
        }
    }

    private void revokeCircle(final MessageInfoBean item, final int position) {
        mModel.revokeCircle(item.getServiceId(), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                removeFlowItem(item);
                mView.removeMessage(position);
            }
        });
    }

    private void revokeQueue(MessageInfoBean item, final int position) {
        mModel.revokeQueue(item.getServiceId(), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                removeFlowItem(item);
                mView.removeMessage(position);
            }
        });
    }

    private void revokePunchIn(MessageInfoBean item, final int position) {
        mModel.revokePunchIn(item.getServiceId(), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                removeFlowItem(item);
                mView.removeMessage(position);
            }
        });
    }

    private void revokeHomework(MessageInfoBean item, final int position) {
        mModel.revokeHomework(item.getServiceId(), changeTop(item.getIsTop()), item.getCreateTime(), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                removeFlowItem(item);
                mView.removeMessage(position);
            }
        });
    }

    private void revokeNotice(MessageInfoBean item, final int position) {
        mModel.revokeNotice(item.getServiceId(), changeTop(item.getIsTop()), item.getCreateTime(), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                removeFlowItem(item);
                mView.removeMessage(position);
            }
        });
    }

    public void topping(MessageFlowItemBean<MessageInfoBean> item) {
        switch (item.getItemType()) {
            case MessageFlowAdapter.MESSAGE_HOMEWORK:
                toppingHomework(item);
                break;
            case MessageFlowAdapter.MESSAGE_NOTICE:
                toppingNotice(item);
                break;
            case MessageFlowAdapter.MESSAGE_PUNCH_IN:
                toppingPunchIn(item);
                break;
            case MessageFlowAdapter.MESSAGE_QUEUE:
                toppingQueue(item);
                break;
        }
    }

    public void circleLike(MessageFlowItemBean<MessageInfoBean> item) {
        MessageInfoBean messageInfoBean = item.getData();
        mModel.circleLike(messageInfoBean.getServiceId(), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                CircleInfoBean detail = JSON.parseObject(messageInfoBean.getDataJson(), CircleInfoBean.class);
                boolean isPraised = false;
                for (CircleChatBean chatBean : detail.getPraise()) {
                    if (AccountHelper.getInstance().getUserId().equals(String.valueOf(chatBean.getUserId())) && AccountHelper.getInstance().getUserType().equals(chatBean.getUserType())) {
                        isPraised = true;
                        detail.getPraise().remove(chatBean);
                        break;
                    }
                }
                if (!isPraised) {
                    detail.getPraise().add(new CircleChatBean(Long.valueOf(AccountHelper.getInstance().getUserId()), "PARENT".equals(AccountHelper.getInstance().getUserType()) ? AccountHelper.getInstance().getCurrentChild().getRealName() + "的家长" : AccountHelper.getInstance().getUserName(), AccountHelper.getInstance().getUserType()));
                }
                messageInfoBean.setDataJson(JSON.toJSONString(detail));
                mView.notifyItem();
            }
        });
    }

    private void toppingNotice(MessageFlowItemBean<MessageInfoBean> item) {
        MessageInfoBean itemBean = item.getData();
        mModel.toppingNotice(itemBean.getServiceId(), changeTop(itemBean.getIsTop()), itemBean.getCreateTime(), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                getMessageFlow();
            }
        });
    }

    private void toppingPunchIn(MessageFlowItemBean<MessageInfoBean> item) {
        MessageInfoBean itemBean = item.getData();
        mModel.toppingPunchIn(itemBean.getServiceId(), changeTop(itemBean.getIsTop()), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                getMessageFlow();
            }
        });
    }

    private void toppingHomework(MessageFlowItemBean<MessageInfoBean> item) {
        MessageInfoBean itemBean = item.getData();
        mModel.toppingHomework(itemBean.getServiceId(), changeTop(itemBean.getIsTop()), itemBean.getCreateTime(), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                getMessageFlow();
            }
        });
    }

    private void toppingQueue(MessageFlowItemBean<MessageInfoBean> item) {
        MessageInfoBean itemBean = item.getData();
        mModel.toppingQueue(itemBean.getServiceId(), changeTop(itemBean.getIsTop()), new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                getMessageFlow();
            }
        });
    }

    public void read(MessageFlowItemBean<MessageInfoBean> item) {
        AccountHelper.getInstance().removeFlowId(new FlowRedBean(item.getData().getServiceId(), AccountHelper.getInstance().getCurrentChild().getId()));
        switch (item.getItemType()) {
            case MessageFlowAdapter.MESSAGE_HOMEWORK:
                readHomework(item.getData());
                break;
            case MessageFlowAdapter.MESSAGE_NOTICE:
                readNotice(item.getData());
                break;
        }
    }

    private void readHomework(MessageInfoBean item) {
        final String childId = AccountHelper.getInstance().getCurrentChild().getId();
        mModel.readHomework(item.getServiceId(), item.getCreateTime(), childId, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                item.getReadArrayList().add(childId);
                mView.notifyItem();
            }
        });
    }

    private void readNotice(MessageInfoBean item) {
        final String childId = AccountHelper.getInstance().getCurrentChild().getId();
        mModel.readNotice(item.getServiceId(), item.getCreateTime(), childId, new BaseObserver<BaseResponse<String>>(this) {
            @Override
            public void onSuccess(BaseResponse<String> response) {
                item.getReadArrayList().add(childId);
                mView.notifyItem();
            }
        });
    }


    public void toRemind(MessageFlowItemBean<MessageInfoBean> item) {
        setServiceId(item.getData().getServiceId());
        if (MessageFlowAdapter.MESSAGE_HOMEWORK == item.getItemType()) {
            TaskBean taskBean = new TaskBean(item.getData().getCreateTime(), Long.valueOf(item.getData().getServiceId()), Long.valueOf(item.getData().getClassId()));
            Postcard postcard = mView.getPostcard("/TaskDetailParent/TaskDetailParentActivity");
            postcard.withSerializable("data", taskBean);
            mView.toActivity(postcard, false);
        } else if (MessageFlowAdapter.MESSAGE_NOTICE == item.getItemType()) {
            AccountHelper.getInstance().removeFlowId(new FlowRedBean(item.getData().getServiceId(), AccountHelper.getInstance().getCurrentChild().getId()));
            final MessageInfoBean data = item.getData();
            final UserChildBean currentChild = AccountHelper.getInstance().getCurrentChild();
            mModel.commitReceipt(currentChild.getId(), item.getData().getId(), item.getData().getCreateTime(), item.getData().getServiceId(), new BaseObserver<BaseResponse>(this) {
                @Override
                public void onSuccess(BaseResponse response) {
                    getRedPoint();
                    data.getCommittedArrayList().add(currentChild.getId());
                    mView.notifyItem();
                }
            });
        } else if (MessageFlowAdapter.MESSAGE_PUNCH_IN == item.getItemType()) {
            if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
                Postcard postcard = mView.getPostcard("/CheckParentDetail/CheckParentDetailActivity");
                postcard.withSerializable("data", new CheckBean(Long.valueOf(item.getData().getServiceId())));
                mView.toActivity(postcard, false);
            } else {
                MessageInfoBean data = item.getData();
                Postcard postcard = mView.getPostcard("/CheckName/RemindStudentActivity");
                CheckBean checkBean = new CheckBean();
                checkBean.setClockInId(data.getServiceId());
                checkBean.setClassId((long) data.getClassId());
                checkBean.setCreateTime(data.getCreateTime());
                postcard.withSerializable("data", checkBean);
                mView.toActivity(postcard, false);
            }
        } else if (MessageFlowAdapter.MESSAGE_CLASS_STAR == item.getItemType()) {
            final UserChildBean currentChild = AccountHelper.getInstance().getCurrentChild();
            mModel.getTeacherContact(String.valueOf(currentChild.getGrade().getId()), currentChild.getId(), new BaseObserver<BaseResponse<List<TeacherInfoBean>>>(this) {
                @Override
                public void onSuccess(BaseResponse<List<TeacherInfoBean>> response) {
                    OneKeyBean oneKeyBean = new OneKeyBean();
                    oneKeyBean.setClassId((long) currentChild.getGrade().getId());
                    oneKeyBean.setChildrenId(Long.valueOf(currentChild.getId()));
                    List<Long> teacherIdList = new ArrayList<>();
                    for (TeacherInfoBean bean : response.getData()) {
                        teacherIdList.add(bean.getTeacherId());
                    }
                    oneKeyBean.setTeacherIdList(teacherIdList);
                    oneKeyBean.setServiceType(ServiceTypeUtil.CLASS_STAR);
                    oneKeyBean.setOpFlag(1);
                    mModel.getRemindTeacher(oneKeyBean, new BaseObserver<BaseResponse<String>>(HomePresenter.this) {
                        @Override
                        public void onSuccess(BaseResponse<String> response) {
                            HomePresenter.this.showPromptMessage("提醒成功");
                        }
                    });
                }
            });
        }
    }

    private void getParentRedPoint() {
        if (AccountHelper.getInstance().getChildren() != null) {
            List<ChildClassBean> classBeanList = new ArrayList<>();
            for (UserChildBean childBean : AccountHelper.getInstance().getChildren()) {
                if (childBean.getGrade() != null) {
                    classBeanList.add(new ChildClassBean(Long.valueOf(childBean.getId()), Long.valueOf(childBean.getGrade().getId())));
                }
            }
            TodoInput todoInput = new TodoInput(classBeanList);
            mModel.getParentRedPoint(todoInput, new BaseObserver<BaseResponse<RedPointBean>>(this) {
                @Override
                public void onSuccess(BaseResponse<RedPointBean> response) {
                    mView.showNewsNumber(String.valueOf(response.getData().getCount()));
                }
            });
        }
    }

    private void getTeacherRedPoint() {
        mModel.getTeacherRedPoint(new BaseObserver<BaseResponse<RedPointBean>>(this) {
            @Override
            public void onSuccess(BaseResponse<RedPointBean> response) {
                mView.showNewsNumber(String.valueOf(response.getData().getCount()));
            }
        });
    }

    public void getRedPoint() {
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            getParentRedPoint();
        } else {
            getTeacherRedPoint();
        }
    }

    private String getPublisherName(CircleInfoBean detail) {
        if ("PARENT".equals(detail.getTypePublisher())) {
            return detail.getChildrenRealName() + detail.getRelationship();
        } else {
            return detail.getNamePublisher();
        }
    }

    public void share(MessageFlowItemBean<MessageInfoBean> item) {
        final MessageInfoBean messageInfoBean = item.getData();
        final CircleInfoBean detail = JSON.parseObject(messageInfoBean.getDataJson(), CircleInfoBean.class);
        if (detail.getShareUrl() == null) {
            mModel.getInviteLink("CLASS_CIRCLE_TIME_AXIS_DETAIL", item.getData().getServiceId(), new BaseObserver<BaseResponse<String>>(this) {
                @Override
                public void onSuccess(BaseResponse<String> response) {
                    detail.setShareUrl(response.getData());
                    messageInfoBean.setDataJson(JSON.toJSONString(detail));
                    mView.showShareDialog(response.getData(), getPublisherName(detail), detail.getContent());
                }
            });
        } else {
            mView.showShareDialog(detail.getShareUrl(), getPublisherName(detail), detail.getContent());
        }
    }

    public List<String> getGuideChild() {
        List<String> list = new ArrayList<>();
        list.add("张小飞");
        list.add("张小飞");
        list.add("张小飞");
        return list;
    }

    public void openVideo(MessageFlowItemBean<MessageInfoBean> itemBean) {
        CircleInfoBean detail = JSON.parseObject(itemBean.getData().getDataJson(), CircleInfoBean.class);
        CommonUtils.startFullscreenDirectly(mContext, JzvdStd.class, detail.getAttachment().replace("_HMVideo", ""), "");
    }

    // Toggles the top flag between 0 and 1
    private int changeTop(int isTop) {
        return isTop == 0 ? 1 : 0;
    }

    private void removeFlowItem(MessageInfoBean item) {
        for (List<MessageFlowItemBean<MessageInfoBean>> list : Arrays.asList(flowItemListTop, flowItemListToday, flowItemListEarly)) {
            if (list == null) {
                continue;
            }
            for (int i = list.size() - 1; i >= 0; i--) {
                if (list.get(i).getData() == item) {
                    list.remove(i);
                }
            }
        }
    }
}
