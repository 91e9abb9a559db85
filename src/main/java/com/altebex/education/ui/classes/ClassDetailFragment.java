/*
 * Shows one class's detail screen, with a header of class facts and option shortcuts above a
 * pull-to-refresh message feed that can load more pages. It routes taps, long presses and shares
 * to ClassDetailPresenter or to other screens. The class passed to newInstance is handed to the
 * presenter in onBindView before the adapters are built. lazyLoad and onRefresh then ask the
 * presenter for data, and the presenter answers through the ClassDetailView callbacks such as
 * setTitle, showClassOption, showMessageFlowList and setCanLoadMore. Most click handlers first
 * pass the view id through JumpInterceptor and do nothing when it returns false.
 */
package com.altebex.education.ui.classes;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.Postcard;
import com.base.core.base.mvp.BaseMvpFragment;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.GridDividerLookup;
import com.base.core.divider.HorizontalDividerLookup;
import com.altebex.education.R;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.ChildBean;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.ClassInfoBean;
import com.altebex.education.bean.ClassItemBean;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.MessageFlowItemBean;
import com.altebex.education.bean.MessageInfoBean;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.dialog.ShareDialog;
import com.altebex.education.dialog.StandardDialog;
import com.altebex.education.ui.flow.MessageFlowAdapter;
import com.altebex.education.ui.home.ClassOptionAdapter;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.JumpInterceptor;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.List;

public class ClassDetailFragment extends BaseMvpFragment<ClassDetailPresenter> implements ClassDetailView, SwipeRefreshLayout.OnRefreshListener
{

    /**
     * Serves both as the action id of the title's right text and as the request code for the
     * management screen, so onFragmentResult can recognise that screen's result.
     */
    private static final int ACTION_MANAGER = 1;
    @BindView(R.id.rl_title)
    RelativeLayout mRlTitle;
    @BindView(R.id.srl_class_detail)
    SwipeRefreshLayout mSrlClassDetail;
    @BindView(R.id.rcv_class_detail)
    RecyclerView mRcvClassDetail;
    /**
     * These views live in the header built by getHeadView, not in the fragment layout, so they
     * stay null until onBindView has run.
     */
    private RecyclerView mRcvClassOption;
    private ImageView mIvAvatar;
    private TextView mTvClassInfo;
    private TextView mTvClassTeacherNumber;
    private TextView mTvClassMemberNumber;
    private MessageFlowAdapter messageFlowAdapter;
    private ClassOptionAdapter classOptionAdapter;
    private TitleLayout titleLayout;
    /**
     * Created on the first showShareDialog call and then reused.
     */
    private Dialog shareDialog;
    /**
     * Placeholder that showMessageFlowList adds as a second header when the feed is empty; it is
     * inflated once, in getHeadView.
     */
    private View emptyView;

    /**
     * onBindView reads the class back under the same "classInfo" key, so the two keys must match.
     */
    public static ClassDetailFragment newInstance(ClassInfoBean classInfoBean)
    {
        Bundle args = new Bundle();
        args.putSerializable("classInfo", classInfoBean);
        ClassDetailFragment fragment = new ClassDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected ClassDetailPresenter createPresenter()
    {
        return new ClassDetailPresenter(getContext());
    }

    /**
     * 获取RecyclerView的头部视图
     *
     * @return 视图
     */
    private View getHeadView()
    {
        // The feed list is passed as parent only for layout params and is not attached to it;
        // onBindView adds the view as the adapter header. A tap anywhere on the header opens the
        // member list of the presenter's current class.
        View headView = LayoutInflater.from(mActivity).inflate(R.layout.item_class_info, mRcvClassDetail, false);
        headView.setOnClickListener(view -> {
            if (JumpInterceptor.getInstance().interceptor(view.getId()))
            {
                getSupportDelegate().start(ClassMemberFragment.newInstance(mPresenter.getClassDetailBean().getId()));
            }
        });
        mRcvClassOption = (RecyclerView) headView.findViewById(R.id.rcv_class_option);
        //设置间隔
        GridDividerLookup gridDividerLookup = new GridDividerLookup(getResources().getColor(R.color.transparent), 0, getResources().getDimensionPixelOffset(R.dimen.qb_px_34));
        mRcvClassOption.addItemDecoration(new CommonItemDecoration(gridDividerLookup).setDrawLastBottom(true));
        //设置Adapter
        classOptionAdapter = new ClassOptionAdapter(null);
        classOptionAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!JumpInterceptor.getInstance().interceptor(view.getId()))
            {
                return;
            }
            ClassItemBean classItemBean = classOptionAdapter.getData().get(position);
            // Two options are matched by their display text rather than by path. The class-star
            // entry opens the star page with no message id, and the contacts entry hands its path
            // to toContact. Any other option with a non-empty actionPath goes to toOption, and an
            // option with a null or empty path does nothing.
            if ("班级之星".equals(classItemBean.getText()))
            {
                mPresenter.toClassStar(null);
            }
            else if ("通讯录".equals(classItemBean.getText()))
            {
                mPresenter.toContact(classItemBean.getActionPath());
            }
            else if (classItemBean.getActionPath() != null && !"".equals(classItemBean.getActionPath()))
            {
                mPresenter.toOption(classItemBean.getActionPath());
            }
        });
        mRcvClassOption.setAdapter(classOptionAdapter);
        // The empty view is prepared together with the header so that showMessageFlowList only has
        // to add or remove it.
        initEmptyView();
        mIvAvatar = (ImageView) headView.findViewById(R.id.iv_avatar);
        mTvClassInfo = (TextView) headView.findViewById(R.id.tv_class_info);
        mTvClassTeacherNumber = (TextView) headView.findViewById(R.id.tv_class_teacher_number);
        mTvClassMemberNumber = (TextView) headView.findViewById(R.id.tv_class_member_number);
        return headView;
    }

    /**
     * 初始化EmptyView
     */
    private void initEmptyView()
    {
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_empty, mRcvClassDetail, false);
    }

    @Override
    public void onBindView(View view)
    {
        // The presenter gets the class first, because the header click, the title actions and the
        // circle route read it back through getClassDetailBean.
        mPresenter.initData((ClassInfoBean) getArguments().getSerializable("classInfo"));
        //设置Adapter
        messageFlowAdapter = new MessageFlowAdapter(null);
        // The header is added before the adapter is attached. Because of it, adapter positions are
        // one higher than data positions, which is why row views are looked up at position + 1
        // below.
        messageFlowAdapter.addHeaderView(getHeadView());
        //设置分割线
        HorizontalDividerLookup lookup = new HorizontalDividerLookup(getResources().getColor(R.color.transparent), getResources().getDimensionPixelOffset(R.dimen.qb_px_28), 0, 0);
        // Transparent horizontal divider built from the qb_px_28 dimension; it only spaces the
        // feed rows, including below the last one.
        mRcvClassDetail.addItemDecoration(new CommonItemDecoration(lookup).setDrawLastBottom(true));
        mRcvClassDetail.setAdapter(messageFlowAdapter);
        ((DefaultItemAnimator) mRcvClassDetail.getItemAnimator()).setSupportsChangeAnimations(false);
        //设置监听
        mSrlClassDetail.setOnRefreshListener(this);
        // Load more stays off until the presenter calls setCanLoadMore(true).
        messageFlowAdapter.setEnableLoadMore(false);
        messageFlowAdapter.setOnLoadMoreListener(() -> mPresenter.getMoreMessageFlow(), mRcvClassDetail);
        messageFlowAdapter.setOnItemChildClickListener((adapter, view1, position) -> {
            if (!JumpInterceptor.getInstance().interceptor(view1.getId()))
            {
                return;
            }
            if (view1.getId() == R.id.tv_message_more_content)
            {
                // The data position is shifted by one to reach the content view inside the row.
                // The label's own text holds the state: the expand label shows all lines and
                // switches to the collapse label with an up arrow, and any other text goes back to
                // two lines with a down arrow.
                TextView messageContentTextView = (TextView) adapter.getViewByPosition(mRcvClassDetail, position + 1, R.id.tv_message_content);
                TextView messageMoreTextView = (TextView) view1;
                if ("查看全文".equals(messageMoreTextView.getText().toString()))
                {
                    messageContentTextView.setMaxLines(Integer.MAX_VALUE);
                    messageMoreTextView.setText("收起");
                    messageMoreTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_message_up, 0);
                }
                else
                {
                    messageContentTextView.setMaxLines(2);
                    messageMoreTextView.setText("查看全文");
                    messageMoreTextView.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_message_down, 0);
                }
            }
            else if (view1.getId() == R.id.rl_video)
            {
                mPresenter.openVideo(messageFlowAdapter.getItem(position));
            }
            else if (view1.getId() == R.id.iv_like)
            {
                mPresenter.circleLike(messageFlowAdapter.getItem(position));
            }
            else if (view1.getId() == R.id.iv_share)
            {
                mPresenter.share(messageFlowAdapter.getItem(position));
            }
            else if (view1.getId() == R.id.tv_message_remind)
            {
                mPresenter.toRemind(messageFlowAdapter.getItem(position));
            }
            else if (view1.getId() == R.id.tv_remind)
            {
                // 通知点击查看详情
                mPresenter.toRemind(messageFlowAdapter.getItem(position));
            }
            else if (view1.getId() == R.id.tv_message_unread)
            {
                //查看未读情况
                mPresenter.read(messageFlowAdapter.getItem(position));
            }
            else if (view1.getId() == R.id.iv_message_revoke)
            {
                //撤回消息
                showRevokeDialog(messageFlowAdapter.getItem(position), position);
            }
            else if (view1.getId() == R.id.iv_message_topping)
            {
                //取消置顶消息
                MessageFlowItemBean<MessageInfoBean> messageFlowItemBean = (MessageFlowItemBean<MessageInfoBean>) messageFlowAdapter.getItem(position);
                if ("TEACHER".equals(AccountHelper.getInstance().getUserType()) && AccountHelper.getInstance().getUserId().equals(String.valueOf(messageFlowItemBean.getData().getTeacherId())))
                {
                    showToppingDialog("您是否取消置顶该消息?", messageFlowItemBean);
                }
            }
        });
        //TeacherId为当前登录账号且不是家长，长按对班级通知、班级培养、班级任务、班级调查置顶
        messageFlowAdapter.setOnItemLongClickListener((adapter, view1, position) -> {
            if (!JumpInterceptor.getInstance().interceptor(view1.getId()))
            {
                return false;
            }
            MessageFlowItemBean<MessageInfoBean> messageFlowItemBean = (MessageFlowItemBean<MessageInfoBean>) messageFlowAdapter.getItem(position);
            // The long press offers topping only when the message's teacherId equals the current
            // user id, the user is not a parent, and isTop is not 1. Among those messages, only
            // notice, homework, punch-in and queue rows show the dialog. The method returns true
            // whenever the interceptor lets the press through, even when no dialog is shown.
            if (messageFlowItemBean.getData().getTeacherId() == Integer.valueOf(AccountHelper.getInstance().getUserId()) && !"PARENT".equals(AccountHelper.getInstance().getUserType()) && messageFlowItemBean.getData().getIsTop() != 1)
            {
                switch (messageFlowItemBean.getItemType())
                {
                    case MessageFlowAdapter.MESSAGE_TITLE: //不置顶
                        break;
                    case MessageFlowAdapter.MESSAGE_NOTICE://班级通知
                        //置顶该消息
                        showToppingDialog("您是否置顶该消息?", messageFlowItemBean);
                        break;
                    case MessageFlowAdapter.MESSAGE_HOMEWORK://班级任务
                        //置顶该消息
                        showToppingDialog("您是否置顶该消息?", messageFlowItemBean);
                        break;
                    case MessageFlowAdapter.MESSAGE_PUNCH_IN://班级培养
                        //置顶该消息
                        showToppingDialog("您是否置顶该消息?", messageFlowItemBean);
                        break;
                    case MessageFlowAdapter.MESSAGE_QUEUE://班级调查
                        //置顶该消息
                        showToppingDialog("您是否置顶该消息?", messageFlowItemBean);
                        break;
                    case MessageFlowAdapter.MESSAGE_CIRCLE://班级评议
                        break;
                }
            }
            return true;
        });
        messageFlowAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (!JumpInterceptor.getInstance().interceptor(view1.getId()))
            {
                return;
            }
            MessageFlowItemBean item = messageFlowAdapter.getItem(position);
            // Only rows whose data is a MessageInfoBean open anything. The service id is stored on
            // the presenter before navigating.
            if (item.getData() instanceof MessageInfoBean)
            {
                //消息的父类，可以免去很多强转，将serviceId保存
                MessageInfoBean messageInfoBean = (MessageInfoBean) item.getData();
                mPresenter.setServiceId(messageInfoBean.getServiceId());
                // Hides the row's new-message marker at once; the lookup returns null for row
                // layouts that have no such view.
                View ivNewsView = messageFlowAdapter.getViewByPosition(mRcvClassDetail, position + 1, R.id.tv_message_news);
                if (ivNewsView != null)
                {
                    ivNewsView.setVisibility(View.GONE);
                }
                // Each detail screen has a parent route and a teacher route. Only the exact
                // "PARENT" type gets the parent route; every other user type gets the teacher
                // route.
                boolean isParent = "PARENT".equals(AccountHelper.getInstance().getUserType());
                Postcard postcard;
                switch (item.getItemType())
                {
                    case MessageFlowAdapter.MESSAGE_NOTICE://通知
                        NoticeBean noticeBean = new NoticeBean(Long.valueOf(messageInfoBean.getServiceId()), messageInfoBean.getCreateTime());
                        if (isParent)
                        {
                            postcard = getPostcard("/NoticeDetialParent/NoticeDetialParentActivity");
                        }
                        else
                        {
                            postcard = getPostcard("/NoticeDetailTeacher/NoticeDetailTeacherActivity");
                        }
                        postcard.withSerializable("data", noticeBean);
                        toActivity(postcard, false);
                        break;
                    case MessageFlowAdapter.MESSAGE_HOMEWORK://任务
                        // The task's service id and class id are parsed into the longs that
                        // TaskBean takes, alongside the creation time.
                        TaskBean taskBean = new TaskBean(messageInfoBean.getCreateTime(), Long.valueOf(messageInfoBean.getServiceId()), Long.valueOf(messageInfoBean.getClassId()));
                        if (isParent)
                        {
                            postcard = getPostcard("/TaskDetailParent/TaskDetailParentActivity");
                        }
                        else
                        {
                            postcard = getPostcard("/TaskDetail/TaskDetailTeacherActivity");
                        }
                        postcard.withSerializable("data", taskBean);
                        toActivity(postcard, false);
                        break;
                    case MessageFlowAdapter.MESSAGE_PUNCH_IN://培养
                        if (isParent)
                        {
                            postcard = getPostcard("/CheckParentDetail/CheckParentDetailActivity");
                        }
                        else
                        {
                            postcard = getPostcard("/CheckTeacherDetail/CheckTeacherDetailActivity");
                        }
                        postcard.withSerializable("data", new CheckBean(Long.valueOf(messageInfoBean.getServiceId())));
                        toActivity(postcard, false);
                        break;
                    case 4://微信通知
                        break;
                    case MessageFlowAdapter.MESSAGE_CLASS_STAR://班级之星
                        mPresenter.toClassStar(messageInfoBean.getServiceId());
                        break;
                    case MessageFlowAdapter.MESSAGE_QUEUE://班级调查
                        // The row's state string is parsed into the Integer that QueueBean takes.
                        QueueBean queueBean = new QueueBean(Long.valueOf(messageInfoBean.getServiceId()), Integer.valueOf(messageInfoBean.getState()));
                        if (isParent)
                        {
                            postcard = getPostcard("/QueueParentDetail/QueueParentDetailActivity");
                        }
                        else
                        {
                            postcard = getPostcard("/QueueTeacherDetail/QueueTeacherDetailActivity");
                        }
                        postcard.withSerializable("data", queueBean);
                        toActivity(postcard, false);
                        break;
                    case MessageFlowAdapter.MESSAGE_CIRCLE://班级评议
                        //如果进了评议，直接把当前的移除
                        AccountHelper.getInstance().removeFlowId(new FlowRedBean(messageInfoBean.getServiceId(), mPresenter.getClassDetailBean().getChildren().get(0).getId()));
                        Postcard circlePostcard = getPostcard("/CircleDetail/CircleDetailActivity");
                        CircleBean circleBean = new CircleBean();
                        circleBean.setClassCircleId(messageInfoBean.getServiceId());
                        circleBean.setClassCircleType("CIRCLE");
                        circlePostcard.withSerializable("data", circleBean);
                        toActivity(circlePostcard, false);
                        break;
                }
            }
        });
    }

    /**
     * 显示置顶取消置顶对话框
     */
    private void showToppingDialog(String content, MessageFlowItemBean<MessageInfoBean> messageFlowItemBean)
    {
        // Confirm closes the dialog and then calls the presenter's topping method. Both the
        // topping and the un-topping prompts lead to this same call; only the text differs.
        StandardDialog standardDialog = new StandardDialog(mActivity);
        standardDialog.setContent(content).setConfirmButton("确认", (v) -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId()))
            {
                standardDialog.dismiss();
                mPresenter.topping(messageFlowItemBean);
            }
        }).setCancelButton("取消", v -> standardDialog.dismiss()).builder().show();
    }

    /**
     * 显示撤回对话框
     */
    private void showRevokeDialog(MessageFlowItemBean<MessageInfoBean> messageFlowItemBean, int position)
    {
        // Confirm closes the dialog and then passes the message and its position, unchanged, to
        // the presenter's revoke.
        StandardDialog standardDialog = new StandardDialog(mActivity);
        standardDialog.setContent("您是否撤回该消息?").setConfirmButton("确认", (v) -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId()))
            {
                standardDialog.dismiss();
                mPresenter.revoke(messageFlowItemBean, position);
            }
        }).setCancelButton("取消", v -> standardDialog.dismiss()).builder().show();
    }

    @Override
    public void setTitle(boolean isParent, String className)
    {
        //设置Title
        titleLayout = TitleLayoutUtil.loadDefaultTitleLayout(mActivity, mRlTitle, className);
        titleLayout.addRightText(isParent ? "班级信息" : "班级管理", R.color.color_home_text, ACTION_MANAGER);
        titleLayout.setActionListener(action -> {
            switch (action)
            {
                case TitleLayoutUtil.ACTION_BACK://返回
                    mActivity.onBackPressedSupport();
                    break;
                case ACTION_MANAGER:
                    if (JumpInterceptor.getInstance().interceptor(titleLayout.getRightView(0).getId()))
                    {
                        // Started for a result so that a renamed class can update the title in
                        // onFragmentResult.
                        getSupportDelegate().startForResult(ClassInfoManagerFragment.newInstance(isParent, mPresenter.getClassDetailBean()), ACTION_MANAGER);
                    }
                    break;
            }
        });
    }

    @Override
    public boolean onBackPressedSupport()
    {
        // The video player gets the back press first; the normal back handling runs only when the
        // player reports it did not handle it.
        if (Jzvd.backPress())
        {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void showParentLayout(String classInfo, ChildBean childBean)
    {
        //设置家长Layout可见
        mTvClassInfo.setVisibility(View.VISIBLE);
        // Loads the child's avatar as a circle, falling back to the default student image.
        CircleImageUtil.getInstance().loadCircleImage(mActivity, mIvAvatar, R.drawable.ic_avatar_student_default, childBean.getAvatar());
        mIvAvatar.setVisibility(View.VISIBLE);
        mTvClassInfo.setText(classInfo);
    }

    @Override
    public void showTeacherLayout(String teacherNumber, String memberNumber)
    {
        //设置老师Layout可见
        mTvClassTeacherNumber.setVisibility(View.VISIBLE);
        mTvClassMemberNumber.setVisibility(View.VISIBLE);
        mTvClassTeacherNumber.setText(teacherNumber);
        mTvClassMemberNumber.setText(memberNumber);
    }

    @Override
    public void showClassOption(int spanCount, List<ClassItemBean> classItemBeans)
    {
        ((GridLayoutManager) mRcvClassOption.getLayoutManager()).setSpanCount(spanCount);
        classOptionAdapter.setNewData(classItemBeans);
    }

    @Override
    public void showMessageFlowList(List<MessageFlowItemBean> messageFlowItemBeanList)
    {
        //如果没有消息流数据，则显示EmptyView
        if (messageFlowItemBeanList.size() == 0)
        {
            // The header layout's first child is always the class header, and the empty view is
            // its only possible second child. So one child means the empty view is missing and is
            // added for an empty list, and two children mean it is shown and is removed once data
            // arrives. For example, an empty result followed by a five-item result moves the count
            // from 1 to 2 and back to 1.
            if (messageFlowAdapter.getHeaderLayout().getChildCount() == 1)
            {
                messageFlowAdapter.addHeaderView(emptyView);
            }
        }
        else
        {
            if (messageFlowAdapter.getHeaderLayout().getChildCount() == 2)
            {
                messageFlowAdapter.removeHeaderView(emptyView);
            }
        }
        messageFlowAdapter.setNewData(messageFlowItemBeanList);
    }

    @Override
    public void setCanLoadMore(boolean isCanLoadMore)
    {
        // Stops both the pull-to-refresh spinner and any running load-more, then lets the
        // presenter decide whether another page can be fetched.
        mSrlClassDetail.setRefreshing(false);
        messageFlowAdapter.loadMoreComplete();
        messageFlowAdapter.setEnableLoadMore(isCanLoadMore);
    }

    @Override
    public void removeMessage(int position)
    {
        // The position is a data position, which the adapter maps past the header itself.
        messageFlowAdapter.remove(position);
    }

    @Override
    public void notifyItem()
    {
        messageFlowAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItem(int position)
    {
        messageFlowAdapter.notifyItemChanged(position);
    }

    @Override
    public void showShareDialog(String urlLink, String publisherName, String content)
    {
        // The dialog is reused, but its button listeners are replaced on every call so that they
        // capture the link, publisher and content of the message being shared now.
        if (shareDialog == null)
        {
            shareDialog = new ShareDialog().create(getContext());
        }
        shareDialog.findViewById(R.id.tv_share_wechat).setOnClickListener(view -> {
            if (JumpInterceptor.getInstance().interceptor(view.getId()))
            {
                // WXSceneSession sends the link to a single chat, and WXSceneTimeline (below)
                // posts it to the timeline.
                shareToWechat(SendMessageToWX.Req.WXSceneSession, urlLink, publisherName, content);
            }
        });
        shareDialog.findViewById(R.id.tv_share_circle).setOnClickListener(view -> {
            if (JumpInterceptor.getInstance().interceptor(view.getId()))
            {
                shareToWechat(SendMessageToWX.Req.WXSceneTimeline, urlLink, publisherName, content);
            }
        });
        shareDialog.findViewById(R.id.tv_share_qq).setOnClickListener(view -> {
            if (JumpInterceptor.getInstance().interceptor(view.getId()))
            {
                // Each QQ button forwards its integer unchanged as the cflag parameter of the
                // share request.
                shareToQQ(6, urlLink, publisherName, content);
            }
        });
        shareDialog.findViewById(R.id.tv_share_zone).setOnClickListener(view -> {
            if (JumpInterceptor.getInstance().interceptor(view.getId()))
            {
                shareToQQ(1, urlLink, publisherName, content);
            }
        });
        shareDialog.show();
    }

    private void shareToWechat(int scene, String urlLink, String publisherName, String content)
    {
        // Shares the link as a web page with the share logo as its thumbnail. The current time in
        // milliseconds serves as the transaction id, so each request gets its own id.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = urlLink;
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = publisherName + "发布了优成长";
        msg.description = content;
        msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo));
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    private void shareToQQ(int type, String urlLink, String publisherName, String content)
    {
        Tencent tencentApi = Tencent.createInstance("YOUR_QQ_APP_ID", getActivity());
        final Bundle params = new Bundle();
        params.putString("targetUrl", CommonUtils.getQQShareImage(mActivity));
        params.putString("title", publisherName + "发布了优成长");
        // Keeps at most the first 40 characters; for example, a 55-character text is cut to
        // characters 0 through 39.
        params.putString("summary", content.length() > 40 ? content.substring(0, 40) : content);
        params.putString("targetUrl", urlLink);
        params.putInt("req_type", 1);
        params.putInt("cflag", type);
        // Completion, error and cancellation are all ignored, so the screen does not react to the
        // outcome of the share.
        tencentApi.shareToQQ(getActivity(), params, new IUiListener()
        {
            @Override
            public void onComplete(Object o)
            {

            }

            @Override
            public void onError(UiError uiError)
            {

            }

            @Override
            public void onCancel()
            {

            }
        });
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data)
    {
        // Only a successful return from the management screen renames the title, using the
        // className string in the returned bundle.
        if (requestCode == ACTION_MANAGER && resultCode == RESULT_OK)
        {
            titleLayout.setTitle(data.getString("className"));
        }
    }

    @Override
    public void lazyLoad()
    {
        // The first visible load asks for details with the refresh flag off, while onRefresh asks
        // with it on.
        mPresenter.getDetail(false);
    }

    @Override
    public Object setLayout()
    {
        return R.layout.fragment_class_detail;
    }

    @Override
    public void onRefresh()
    {
        mPresenter.getDetail(true);
    }
}
