/*
 * Runs the home tab: a pull-to-refresh list of message cards below a header with the greeting, the
 * date and weather line, child avatars, a grid of class options and the to-do count. HomePresenter
 * loads the data and pushes it back through the HomeView callbacks, while this fragment sends
 * clicks to presenter actions or to routed screens. getHeadView runs inside onBindView and creates
 * the header views and adapters that those callbacks later write to, so the binding must finish
 * before any data arrives. Scrolling recomputes the title bar, the status bar color and the sticky
 * to-do bar. RxBus messages posted elsewhere trigger refreshes, navigation, a forced logout and
 * homework share dialogs.
 */
package com.altebex.education.ui.home;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;
import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.Postcard;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.base.core.app.BaseApplication;
import com.base.core.base.mvp.BaseMvpFragment;
import com.base.core.divider.CommonItemDecoration;
import com.base.core.divider.GridDividerLookup;
import com.base.core.divider.HorizontalDividerLookup;
import com.base.core.util.DateUtil;
import com.base.core.util.ScreenUtil;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.education.R;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CircleBean;
import com.altebex.education.bean.ClassItemBean;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.MessageFlowItemBean;
import com.altebex.education.bean.MessageInfoBean;
import com.altebex.education.bean.NoticeBean;
import com.altebex.education.bean.QueueBean;
import com.altebex.education.bean.ShareHomeWorkBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.TaskBean;
import com.altebex.education.bean.UserChildBean;
import com.altebex.education.dialog.CreateMessageDialog;
import com.altebex.education.dialog.GuideDialog;
import com.altebex.education.dialog.ProgressDialog;
import com.altebex.education.dialog.ShareDialog;
import com.altebex.education.dialog.ShareHomeWorkDialog;
import com.altebex.education.dialog.StandardDialog;
import com.altebex.education.ui.flow.MessageFlowAdapter;
import com.altebex.education.ui.main.MainActivity;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.JumpInterceptor;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.rxbus2.Message;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.orhanobut.logger.Logger;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Most click handlers here first call JumpInterceptor.interceptor with the clicked view or layout
 * id and stop when it returns false, so a new handler should pass through the same gate.
 */
public class HomeFragment extends BaseMvpFragment<HomePresenter> implements HomeView, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rcv_home)
    RecyclerView mRcvHome;
    @BindView(R.id.srl_home)
    SwipeRefreshLayout mSrlHome;
    @BindView(R.id.tv_user_greetings)
    TextView mTvUserGreetings;
    @BindView(R.id.ll_title)
    LinearLayout mLlTitle;
    @BindView(R.id.ll_to_do_list)
    LinearLayout mLlToDoList;
    @BindView(R.id.iv_create_message)
    ImageView mIvCreateMessage;
    /**
     * The adapter's header layout takes RecyclerView position 0, so data index i is drawn at
     * position i + 1, which is the offset the item handlers use when they look up child views.
     */
    private MessageFlowAdapter messageFlowAdapter;
    private RecyclerView mRcvClassOption;
    private ImageView mIvHomeBackground;
    private TextView mTvHomeUserGreetings;
    private TextView mTvHomeNewsNumber;
    private TextView mTvHomeDayInfo;
    /**
     * Child avatar strip inside the header; showParentLayout shows it and showTeacherLayout hides
     * it.
     */
    private RecyclerView mRcvChildList;
    private RelativeLayout mRlUserInfo;
    private View mVHomeRed;
    private ClassOptionAdapter classOptionAdapter;
    private HomeAvatarAdapter avatarAdapter;
    /**
     * Inflated once by initEmptyView and then added to or removed from the adapter's header layout
     * by showMessageFlowList.
     */
    private View emptyView;
    /**
     * Replaced by a new client on every initLocation call and destroyed in onDestroy.
     */
    private AMapLocationClient mLocationClient;
    // 渐变顶部
    private int currentColor;
    /**
     * Red dot and count inside the sticky to-do bar mLlToDoList; showNewsNumber keeps them in step
     * with mVHomeRed and mTvHomeNewsNumber in the header.
     */
    private View mVRed;
    private TextView mTvNewsNumber;
    /**
     * Kept so that a later code 6 event can dismiss the dialog that a code 5 event opened.
     */
    private ShareHomeWorkDialog shareHomeWorkDialog;
    /**
     * Each showProgressDialog call replaces this field, and hideProgressDialog dismisses only the
     * dialog stored last.
     */
    private Dialog dialog;
    /**
     * Built on the first showShareDialog call and reused after that.
     */
    private Dialog shareDialog;

    /**
     * Runs on the main thread and dispatches on the message code; any code not listed below is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message message) {
        switch (message.getCode()) {
            case 22:
                // 刷新用户信息和红点
                mPresenter.getUserInfoDetail(true);
                // Tab 0's red point shows how many flow ids are stored; with three unread ids it
                // shows "3".
                changeRed();
                avatarAdapter.notifyDataSetChanged();
                break;
            case 23:
                // 回到首页
                if (mActivity instanceof MainActivity) {
                    // Teachers get tab 0's red point reset to "0" before the page switch, while
                    // parents keep their count.
                    if ("TEACHER".equals(AccountHelper.getInstance().getUserType())) {
                        ((MainActivity) mActivity).changeRedPoint(0, "0");
                    }
                    ((MainActivity) mActivity).moveToPage(0);
                }
                break;
            case 33:
                // 刷新班级选项
                mPresenter.initClassOption();
                break;
            case 24:
                // 收到推送
                changeRed();
                // The launcher badge uses the same flow id count as the tab red point.
                JPushInterface.setBadgeNumber(BaseApplication.getContext(), AccountHelper.getInstance().getFlowIdList().size());
                avatarAdapter.notifyDataSetChanged();
                break;
            case 21:
                // 被迫下线
                AccountHelper.getInstance().logout();
                // NEW_TASK plus CLEAR_TASK leaves the login screen as the only activity in the
                // task, and isOffline=true is passed to it.
                toActivity(getPostcard("/Login/LoginActivity")
                                .withBoolean("isOffline", true)
                                .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        , false);
                break;
            // Code 6 closes the homework share dialog that code 5 opened, but only while it is
            // still showing.
            case 6:
                if (shareHomeWorkDialog != null && shareHomeWorkDialog.isShowing()) {
                    shareHomeWorkDialog.dismiss();
                }
                break;
            case 5:
                // Code 5 must carry a ShareHomeWorkBean as its object, because the cast fails for
                // any other type.
                ShareHomeWorkBean shareBean = (ShareHomeWorkBean) message.getObject();
                shareHomeWorkDialog = new ShareHomeWorkDialog(getActivity(), shareBean);
                shareHomeWorkDialog.show();
                break;
            default:
                break;
        }
    }

    /**
     * Writes the current flow id count into MainActivity's red point for tab 0, and does nothing
     * when another activity hosts the fragment.
     */
    private void changeRed() {
        if (mActivity instanceof MainActivity) {
            ((MainActivity) mActivity).changeRedPoint(0, String.valueOf(AccountHelper.getInstance().getFlowIdList().size()));
        }
    }

    /**
     * The argument bundle stays empty, and this fragment reads nothing from it.
     */
    public static HomeFragment newInstance() {
        Bundle args = new Bundle();
        HomeFragment fragment = new HomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected HomePresenter createPresenter() {
        return new HomePresenter(getContext());
    }


    /**
     * Does nothing when the requested color already matches currentColor, so scroll events that
     * keep the same state do not re-init ImmersionBar on every frame. White also shows the compact
     * title bar, and any other color hides it.
     */
    private void changeStatusBarColor(int colorResources) {
        if (colorResources != currentColor) {
            currentColor = colorResources;
            if (colorResources == R.color.white) {
                mLlTitle.setVisibility(View.VISIBLE);
            } else {
                mLlTitle.setVisibility(View.GONE);
            }
            ImmersionBar.with(this)
                    .fitsSystemWindows(true)
                    .statusBarColor(colorResources)
                    .statusBarDarkFont(true) // true为深色-可清晰的看到状态栏文字
                    .init();
        }
    }

    /**
     * Called on every scroll, but acts only while the header at position 0 is the first visible
     * item; once the header has left the screen, the bars keep their last state.
     */
    private void changeLayout() {
        LinearLayoutManager manager = (LinearLayoutManager) mRcvHome.getLayoutManager();
        if (manager.findFirstVisibleItemPosition() == 0) {
            // 获取rcv 第一项Item距离顶部的距离
            View item = manager.findViewByPosition(0);
            // The header's top goes negative as it scrolls up, so negating it gives the scrolled
            // distance in pixels.
            int top = -item.getTop();
            int titleHeight = getResources().getDimensionPixelOffset(R.dimen.title_height);

            // With a title_height of 100 px and 30 px scrolled, the ratio is 0.3, so the status
            // bar turns white and the title alpha becomes 0.6, reaching full opacity at 50 px. At
            // 0 px scrolled the bar turns transparent.
            float mBackRatio = Float.valueOf(top) / titleHeight;
            if (mBackRatio > 0) {
                changeStatusBarColor(R.color.white);
                mLlTitle.setAlpha(2 * mBackRatio);
            } else {
                changeStatusBarColor(R.color.transparent);
            }
            int itemHeight = getResources().getDimensionPixelOffset(R.dimen.item_height);
            int qbPx10 = getResources().getDimensionPixelOffset(R.dimen.qb_px_10);
            // The sign of this ratio is all that matters, since itemHeight only scales it. With
            // rl_user_info at 400 px, title_height at 100 and qb_px_10 at 10, the sticky to-do bar
            // appears once more than 310 px have scrolled.
            float ratio = Float.valueOf(top - mRlUserInfo.getHeight() + titleHeight - qbPx10) / itemHeight;
            if (ratio <= 0) {
                mLlToDoList.setVisibility(View.GONE);
            } else {
                mLlToDoList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public boolean onBackPressedSupport() {
        // When the video player consumes the back press, the fragment stops it here and does not
        // pass it on.
        if (Jzvd.backPress()) {
            return true;
        }
        return super.onBackPressedSupport();
    }

    @Override
    public void onBindView(View baseView) {
        // The check stops a second registration if the view is bound again; onDestroy unregisters.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        mRcvHome.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                changeLayout();
            }
        });
        initEmptyView();
        // 消息流-item数据
        messageFlowAdapter = new MessageFlowAdapter(null);
        messageFlowAdapter.addHeaderView(getHeadView());
        HorizontalDividerLookup mLookup = new HorizontalDividerLookup(
                getResources().getColor(R.color.transparent),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_18),
                0, 0);
        // A transparent gap of qb_px_18 goes between cards, and setDrawLastBottom also puts one
        // under the last card.
        mRcvHome.addItemDecoration(new CommonItemDecoration(mLookup).setDrawLastBottom(true));
        mRcvHome.setAdapter(messageFlowAdapter);
        ((DefaultItemAnimator) mRcvHome.getItemAnimator()).setSupportsChangeAnimations(false);
        mSrlHome.setOnRefreshListener(this);
        // Load-more stays off until the presenter calls setCanLoadMore.
        messageFlowAdapter.setEnableLoadMore(false);
        messageFlowAdapter.setOnLoadMoreListener(() -> mPresenter.getMoreMessageFlow(), mRcvHome);
        messageFlowAdapter.setOnItemChildClickListener((adapter1, view, position) -> {
            if (!JumpInterceptor.getInstance().interceptor(view.getId())) {
                return;
            }
            if (view.getId() == R.id.tv_message_more_content) {
                // position + 1 turns the data index into the RecyclerView position by skipping the
                // header.
                TextView tvContent = (TextView) adapter1.getViewByPosition(mRcvHome, position + 1, R.id.tv_message_content);
                TextView tvMore = (TextView) view;
                // The link's current label holds the state: the collapsed label expands the text
                // to unlimited lines, and any other label collapses it back to two.
                if ("查看全文".equals(tvMore.getText().toString())) {
                    tvContent.setMaxLines(Integer.MAX_VALUE);
                    tvMore.setText("收起");
                    tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_message_up, 0);
                } else {
                    tvContent.setMaxLines(2);
                    tvMore.setText("查看全文");
                    tvMore.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_message_down, 0);
                }
                // The 50 ms delay lets the card re-measure its new height before changeLayout
                // reads the header offset again.
                delayTime(this::changeLayout, 50);
            } else if (view.getId() == R.id.rl_video) {
                // 播放视频
                mPresenter.openVideo(messageFlowAdapter.getItem(position));
            } else if (view.getId() == R.id.iv_like) {
                mPresenter.circleLike(messageFlowAdapter.getItem(position));
            } else if (view.getId() == R.id.iv_share) {
                mPresenter.share(messageFlowAdapter.getItem(position));
            } else if (view.getId() == R.id.tv_remind) {
                mPresenter.toRemind(messageFlowAdapter.getItem(position));
            } else if (view.getId() == R.id.tv_message_remind) {
                mPresenter.toRemind(messageFlowAdapter.getItem(position));
            } else if (view.getId() == R.id.tv_message_unread) {
                mPresenter.read(messageFlowAdapter.getItem(position));
            } else if (view.getId() == R.id.iv_message_revoke) {
                showRevokeDialog((MessageFlowItemBean<MessageInfoBean>) messageFlowAdapter.getItem(position), position);
            } else if (view.getId() == R.id.iv_message_topping) {
                MessageFlowItemBean<MessageInfoBean> bean = (MessageFlowItemBean<MessageInfoBean>) messageFlowAdapter.getItem(position);
                // Only a teacher whose user id string equals the message's teacherId gets the
                // cancel-topping prompt.
                if ("TEACHER".equals(AccountHelper.getInstance().getUserType()) &&
                        AccountHelper.getInstance().getUserId().equals(String.valueOf(bean.getData().getTeacherId()))) {
                    showToppingDialog("您是否取消置顶该消息?", bean);
                }
            }
        });
        // A long press offers topping only to the non-parent author of a message that is not yet
        // on top, and only for notice, homework, punch-in and queue cards. Every press that passes
        // the gate returns true and so consumes the event.
        messageFlowAdapter.setOnItemLongClickListener((adapter, view, position) -> {
            if (!JumpInterceptor.getInstance().interceptor(view.getId())) {
                return false;
            }
            MessageFlowItemBean<MessageInfoBean> bean = (MessageFlowItemBean<MessageInfoBean>) messageFlowAdapter.getItem(position);
            if (bean.getData().getTeacherId() == Integer.valueOf(AccountHelper.getInstance().getUserId())
                    && !"PARENT".equals(AccountHelper.getInstance().getUserType())
                    && bean.getData().getIsTop() != 1)
                switch (bean.getItemType()) {
                    case MessageFlowAdapter.MESSAGE_NOTICE:
                        showToppingDialog("您是否置顶该消息?", bean);
                        break;
                    case MessageFlowAdapter.MESSAGE_HOMEWORK:
                        showToppingDialog("您是否置顶该消息?", bean);
                        break;
                    case MessageFlowAdapter.MESSAGE_PUNCH_IN:
                        showToppingDialog("您是否置顶该消息?", bean);
                        break;
                    case MessageFlowAdapter.MESSAGE_QUEUE:
                        showToppingDialog("您是否置顶该消息?", bean);
                        break;
                    default:
                        break;
                }
            return true;
        });
        messageFlowAdapter.setOnItemClickListener((adapter, view, position) -> {
            if (!JumpInterceptor.getInstance().interceptor(view.getId())) {
                return;
            }
            MessageFlowItemBean bean = messageFlowAdapter.getItem(position);
            // Cards whose data is not a MessageInfoBean ignore taps.
            if (!(bean.getData() instanceof MessageInfoBean)) {
                return;
            }
            MessageInfoBean data = (MessageInfoBean) bean.getData();
            // The presenter receives the service id before any navigation starts.
            mPresenter.setServiceId(data.getServiceId());
            // 红点消失
            View read = messageFlowAdapter.getViewByPosition(mRcvHome, position + 1, R.id.tv_message_news);
            if (read != null) {
                read.setVisibility(View.GONE);
            }
            // Each card type opens a parent or a teacher detail screen depending on this flag, and
            // passes a Serializable "data" bean built from the card's service id.
            boolean isParent = "PARENT".equals(AccountHelper.getInstance().getUserType());
            switch (bean.getItemType()) {
                case MessageFlowAdapter.MESSAGE_NOTICE:
                    NoticeBean noticeBean = new NoticeBean(Long.valueOf(data.getServiceId()), data.getCreateTime());
                    Postcard postcard;
                    if (isParent) {
                        postcard = getPostcard("/NoticeDetialParent/NoticeDetialParentActivity");
                    } else {
                        postcard = getPostcard("/NoticeDetailTeacher/NoticeDetailTeacherActivity");
                    }
                    postcard.withSerializable("data", noticeBean);
                    toActivity(postcard, false);
                    break;
                case MessageFlowAdapter.MESSAGE_HOMEWORK:
                    TaskBean taskBean = new TaskBean(data.getCreateTime(), Long.valueOf(data.getServiceId()), Long.valueOf(data.getClassId()));
                    if (isParent) {
                        postcard = getPostcard("/TaskDetailParent/TaskDetailParentActivity");
                    } else {
                        postcard = getPostcard("/TaskDetail/TaskDetailTeacherActivity");
                    }
                    postcard.withSerializable("data", taskBean);
                    toActivity(postcard, false);
                    break;
                case MessageFlowAdapter.MESSAGE_PUNCH_IN:
                    if (isParent) {
                        postcard = getPostcard("/CheckParentDetail/CheckParentDetailActivity");
                    } else {
                        postcard = getPostcard("/CheckTeacherDetail/CheckTeacherDetailActivity");
                    }
                    postcard.withSerializable("data", new CheckBean(Long.valueOf(data.getServiceId())));
                    toActivity(postcard, false);
                    break;
                case MessageFlowAdapter.MESSAGE_QUEUE:
                    // The queue bean also carries the card's state, so getState must hold numeric
                    // text for Integer.valueOf.
                    QueueBean queueBean = new QueueBean(Long.valueOf(data.getServiceId()),Integer.valueOf(data.getState()));
                    if (isParent) {
                        postcard = getPostcard("/QueueParentDetail/QueueParentDetailActivity");
                    } else {
                        postcard = getPostcard("/QueueTeacherDetail/QueueTeacherDetailActivity");
                    }
                    postcard.withSerializable("data", queueBean);
                    toActivity(postcard, false);
                    break;
                case MessageFlowAdapter.MESSAGE_CLASS_STAR:
                    // Class-star cards drop their unread flow id, keyed by service id plus current
                    // child id, before opening. They then open the star detail for the current
                    // child and its grade, which must both be non-null here.
                    AccountHelper.getInstance()
                            .removeFlowId(new FlowRedBean(data.getServiceId(),
                                    AccountHelper.getInstance().getCurrentChild().getId()));
                    UserChildBean currentChild = AccountHelper.getInstance().getCurrentChild();
                    StarBean starBean = new StarBean();
                    starBean.setClassId((long) currentChild.getGrade().getId());
                    starBean.setChildrenId(Long.valueOf(currentChild.getId()));
                    starBean.setAvatar(currentChild.getAvatar());
                    starBean.setRealName(currentChild.getRealName());
                    starBean.setStage(currentChild.getGrade().getStage());
                    postcard = getPostcard("/StarParentDetail/StarParentDetailActivity");
                    postcard.withSerializable("data", starBean);
                    toActivity(postcard, false);
                    break;
                case MessageFlowAdapter.MESSAGE_CIRCLE:
                    // Circle cards drop the unread flow id only for parents; every role then opens
                    // the circle detail of type CIRCLE.
                    if (isParent) {
                        AccountHelper.getInstance()
                                .removeFlowId(new FlowRedBean(data.getServiceId(),
                                        AccountHelper.getInstance().getCurrentChild().getId()));
                    }
                    postcard = getPostcard("/CircleDetail/CircleDetailActivity");
                    CircleBean circleBean = new CircleBean();
                    circleBean.setClassCircleId(data.getServiceId());
                    circleBean.setClassCircleType("CIRCLE");
                    postcard.withSerializable("data", circleBean);
                    toActivity(postcard, false);
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void showProgressDialog() {
        // A new dialog is built on every call.
        dialog = new ProgressDialog().create(mActivity);
        dialog.show();
    }

    @Override
    public void hideProgressDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * One dialog serves both to set and to cancel topping; only the prompt differs. Confirm
     * dismisses it first and then hands the bean to presenter.topping.
     */
    private void showToppingDialog(String content, MessageFlowItemBean<MessageInfoBean> bean) {
        StandardDialog dialog = new StandardDialog(mActivity);
        dialog.setContent(content)
                .setConfirmButton("确认", v -> {
                    if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                        dialog.dismiss();
                        mPresenter.topping(bean);
                    }
                })
                .setCancelButton("取消", v -> dialog.dismiss())
                .builder()
                .show();
    }

    /**
     * Confirm dismisses the dialog and then calls presenter.revoke with the bean and its adapter
     * data index.
     */
    private void showRevokeDialog(MessageFlowItemBean<MessageInfoBean> bean, int position) {
        StandardDialog dialog = new StandardDialog(mActivity);
        dialog.setContent("您是否撤回该消息?")
                .setConfirmButton("确认", v -> {
                    if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                        dialog.dismiss();
                        mPresenter.revoke(bean, position);
                    }
                })
                .setCancelButton("取消", v -> dialog.dismiss())
                .builder()
                .show();
    }

    /**
     * 获取相机权限
     */
    private void getCameraPermission() {
        // A granted permission opens the scanner and a denial shows a prompt; onError and
        // onComplete do nothing.
        new RxPermissions(mActivity)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            toActivity("/ScanCode/ScanCodeActivity");
                        } else {
                            showPromptMessage("请开启相机权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 展示引导界面
     */
    private void showGuide() {
        // Guide steps are chained: each step's callback, if the interceptor allows, resets the
        // same dialog to the next layout, and the last step's callback dismisses it.
        GuideDialog dialog = new GuideDialog(mActivity);
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            // Parent sequence: welcome, then to-do, then child list.
            dialog.create(R.layout.guide_welcome_parent, () -> {
                if (JumpInterceptor.getInstance().interceptor(R.layout.guide_welcome_parent)) {
                    dialog.reset(R.layout.guide_to_do_parent, () -> {
                        if (JumpInterceptor.getInstance().interceptor(R.layout.guide_to_do_parent)) {
                            dialog.reset(R.layout.guide_child_parent, () -> dialog.dismiss());
                            // Runs right after reset, so it fills the child list that belongs to
                            // the newly set layout.
                            initGuideChildLayout(dialog.getDialog());
                        }
                    });

                    TextView tvNewsNumber = dialog.getDialog().findViewById(R.id.tv_news_number);
                    // The to-do step shows a fixed sample count of "2项".
                    tvNewsNumber.setText("2项");
                }
            });
        } else {
            // Teacher sequence: welcome, then release, then to-do.
            dialog.create(R.layout.guide_welcome_teacher, () -> {
                if (JumpInterceptor.getInstance().interceptor(R.layout.guide_welcome_teacher)) {
                    dialog.reset(R.layout.guide_release_teacher, () -> {
                        if (JumpInterceptor.getInstance().interceptor(R.layout.guide_release_teacher)) {
                            dialog.reset(R.layout.guide_to_do_teacher, () -> dialog.dismiss());
                            TextView tvNewsNumber = dialog.getDialog().findViewById(R.id.tv_news_number);
                            tvNewsNumber.setText("2项");
                        }
                    });

                    int location[] = new int[2];
                    mIvCreateMessage.getLocationOnScreen(location);
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) dialog.getDialog().findViewById(R.id.iv_dialog_cancel).getLayoutParams();
                    // Aligns the welcome step's cancel icon with the create-message button: top
                    // margin = the button's screen y − status bar height − qb_px_288. A y of 500
                    // with a 60 px status bar and 288 px gives 152.
                    int margin = location[1]
                            - ScreenUtil.getInstance().getStatusBarHeight(mActivity)
                            - getResources().getDimensionPixelOffset(R.dimen.qb_px_288);
                    params.setMargins(0, margin, getResources().getDimensionPixelOffset(R.dimen.qb_px_18), 0);


                }
            });
        }
        dialog.show();
    }

    /**
     * Fills the guide's child row with the sample children the presenter supplies, using the same
     * horizontal spacing as the header strip.
     */
    private void initGuideChildLayout(Dialog dialog) {
        RecyclerView rcvChild = dialog.findViewById(R.id.rcv_child_list);
        HorizontalDividerLookup mLookup = new HorizontalDividerLookup(
                getResources().getColor(R.color.transparent),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_11),
                0, 0);
        mLookup.setOrientation(LinearLayoutManager.HORIZONTAL);
        rcvChild.addItemDecoration(new CommonItemDecoration(mLookup));
        rcvChild.setAdapter(new GuideAvatarAdapter(mPresenter.getGuideChild()));
    }

    /**
     * When isClick is false, stored weather is reused if it was fetched on today's date; when
     * isClick is true, a new location and weather request always starts once permission is
     * granted.
     */
    private void getPermissions(boolean isClick) {
        new RxPermissions(mActivity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // The day is saved before locating starts, so even a failed fix marks
                        // today as fetched, and the next automatic load reads the stored weather.
                        if (aBoolean) {
                            // 判断是不是同一天
                            if (DateUtil.getCurrDay().equals(AccountHelper.getInstance().getGetWeatherDay())
                                    && !isClick) {
                                // 读取本地存储天气数据
                                showHomeDayInfo(AccountHelper.getInstance().getWeather());
                            } else {
                                // 保存当天时间
                                AccountHelper.getInstance().setGetWeatherDay(DateUtil.getCurrDay());
                                // 开启定位
                                initLocation();
                            }
                        } else {
                            // Denial of any requested permission ends here with a prompt.
                            showPromptMessage("请开启权限");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Shown in the avatar strip when it has no children; a tap opens the join-class screen.
     */
    private View getAvatarEmptyView() {
        TextView outView = new TextView(mActivity);
        outView.setText("尚未添加班级,去添加");
        outView.setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                toActivity("/JoinClass/JoinClassActivity");
            }
        });
        return outView;
    }

    private void initEmptyView() {
        // Inflated against mRcvHome for its layout params, but not attached to it.
        emptyView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_empty, mRcvHome, false);
    }

    /**
     * Builds the header once and fills the header fields the HomeView callbacks write to. It also
     * reads mTvNewsNumber and mVRed from the sticky bar, which is bound before this runs.
     */
    private View getHeadView() {
        View view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_user_info, mRcvHome, false);
        // 头像
        mRcvChildList = view.findViewById(R.id.rcv_child_list);
        HorizontalDividerLookup mLookup = new HorizontalDividerLookup(
                getResources().getColor(R.color.transparent),
                getResources().getDimensionPixelOffset(R.dimen.qb_px_11),
                0, 0);
        mLookup.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRcvChildList.addItemDecoration(new CommonItemDecoration(mLookup));
        avatarAdapter = new HomeAvatarAdapter(null);
        avatarAdapter.setEmptyView(getAvatarEmptyView());
        mRcvChildList.setAdapter(avatarAdapter);
        // Tapping the child that is already current does nothing; switching to another child
        // reloads the class options and the message flow for that child.
        avatarAdapter.setOnItemClickListener((adapter, view1, position) -> {
            UserChildBean bean = avatarAdapter.getItem(position);
            if (!bean.getId().equals(AccountHelper.getInstance().getCurrentChild().getId())) {
                AccountHelper.getInstance().setCurrentChild(avatarAdapter.getItem(position));
                avatarAdapter.notifyDataSetChanged();
                mPresenter.initClassOption();
                mPresenter.getMessageFlow();
            }
        });

        // 班级选项
        mRcvClassOption = view.findViewById(R.id.rcv_class_option);
        // Grid spacing comes only from the qb_px_34 value, and setDrawLastBottom adds it under the
        // last row too.
        GridDividerLookup mLookup2 = new GridDividerLookup(
                getResources().getColor(R.color.transparent),
                0,
                getResources().getDimensionPixelOffset(R.dimen.qb_px_34));
        mRcvClassOption.addItemDecoration(new CommonItemDecoration(mLookup2).setDrawLastBottom(true));
        classOptionAdapter = new ClassOptionAdapter(null);
        classOptionAdapter.setOnItemClickListener((adapter, view1, position) -> {
            if (!JumpInterceptor.getInstance().interceptor(view1.getId())) {
                return;
            }
            ClassItemBean bean = classOptionAdapter.getData().get(position);
            // Parents need a current child that has a grade, and teachers need at least one grade
            // id; a missing grade sends the user to join a class.
            if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
                if (AccountHelper.getInstance().getCurrentChild() == null) {
                    showPromptMessage("请先添加孩子");
                    return;
                } else if (AccountHelper.getInstance().getCurrentChild().getGrade() == null) {
                    showPromptMessage("请先给孩子添加班级");
                    toActivity("/JoinClass/JoinClassActivity");
                    return;
                }
            } else {
                if (AccountHelper.getInstance().getGradeIds().size() == 0) {
                    showPromptMessage("请先添加班级");
                    toActivity("/JoinClass/JoinClassActivity");
                    return;
                }
            }
            try {
                // The class-star option is matched by its label text, and every other option opens
                // its own action path.
                if ("班级之星".equals(bean.getText())) {
                    if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
                        toActivity("/StarParentDetail/StarParentDetailActivity");
                    } else {
                        List<Integer> list = AccountHelper.getInstance().getGradeIds();
                        // A teacher with exactly one class goes straight to that class's star
                        // detail with the stored stage; a null list or more than one class opens
                        // the star list.
                        if (list != null && list.size() == 1) {
                            String stage = AccountHelper.getInstance().getStage();
                            Postcard postcard = getPostcard("/StarTeacherDetail/StarTeacherDetailActivity");
                            postcard.withSerializable("data", new StarBean(Long.valueOf(list.get(0)), stage));
                            toActivity(postcard, false);
                        } else {
                            toActivity("/StarList/StarListActivity");
                        }
                    }
                } else {
                    toActivity(bean.getActionPath());
                }
            } catch (Exception e) {
                // Any exception thrown while routing is only logged, and the tap has no other
                // effect.
                Logger.e("首页班级之星跳转异常 error=" + e.getMessage());
            }

        });
        mRcvClassOption.setAdapter(classOptionAdapter);
        // 班级管理
        view.findViewById(R.id.iv_home_class_manager).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                toActivity("/ClassManager/ClassManagerActivity");
            }
        });
        // 二维码扫描
        view.findViewById(R.id.iv_home_scan).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                getCameraPermission();
            }
        });
        // 待办
        view.findViewById(R.id.sc_home_to_do_list).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                toActivity("/Todo/TodoActivity");
            }
        });
        // Its height feeds the to-do bar threshold in changeLayout.
        mRlUserInfo = view.findViewById(R.id.rl_user_info);
        // 顶部背景
        mIvHomeBackground = view.findViewById(R.id.iv_home_background);
        // 用户问候语
        mTvHomeUserGreetings = view.findViewById(R.id.tv_home_user_greetings);
        mTvHomeNewsNumber = view.findViewById(R.id.tv_news_number);
        mVHomeRed = view.findViewById(R.id.v_red_point);
        // 用户日期信息
        mTvHomeDayInfo = view.findViewById(R.id.tv_home_day_info);
        // Tapping the date line forces a new location and weather request.
        mTvHomeDayInfo.setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                getPermissions(true);
            }
        });


        // These two belong to the sticky to-do bar, not the header; showNewsNumber updates both
        // pairs.
        mTvNewsNumber = mLlToDoList.findViewById(R.id.tv_news_number);
        mVRed = mLlToDoList.findViewById(R.id.v_red_point);

        return view;
    }

    private void initLocation() {
        mLocationClient = new AMapLocationClient(mActivity.getApplicationContext());
        // A null location result is ignored.
        mLocationClient.setLocationListener(aMapLocation -> {
            if (aMapLocation != null) {
                // Error code 0 means success. The city name, with 市 removed, goes to the weather
                // request, and locating stops after this first fix.
                if (aMapLocation.getErrorCode() == 0) {
                    //解析定位结果
                    mPresenter.getWeather(aMapLocation.getCity().replace("市", ""));
                    mLocationClient.stopLocation();
                } else {
                    // On an error the date line shows a failure text, and locating is not stopped
                    // here.
                    mTvHomeDayInfo.setText("获取位置信息失败");
                    showPromptMessage("无法获取位置信息");
                }
            }
        });
        //声明AMapLocationClientOption对象
        AMapLocationClientOption mLocationOption;
        //初始化定位参数
        mLocationOption = new AMapLocationClientOption();
        mLocationOption.setLocationPurpose(AMapLocationClientOption.AMapLocationPurpose.SignIn);
        if (mLocationClient != null) {
            mLocationClient.setLocationOption(mLocationOption);
            // Stopping before starting restarts any request already running so that it uses the
            // new option.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        // Starts the permission and weather flow with isClick false, so weather already fetched
        // today is reused.
        super.onLazyInitView(savedInstanceState);
        getPermissions(false);
    }

    @Override
    public void lazyLoad() {
        // Each role's guide shows only while its stored flag is set, and the flag is cleared right
        // after showing.
        if ("PARENT".equals(AccountHelper.getInstance().getUserType())) {
            if (AccountHelper.getInstance().isShowHomeParentGuide()) {
                showGuide();
                AccountHelper.getInstance().setShowHomeParentGuide(false);
            }
        } else {
            if (AccountHelper.getInstance().isShowHomeTeacherGuide()) {
                showGuide();
                AccountHelper.getInstance().setShowHomeTeacherGuide(false);
            }
        }
        // Load-more is switched off again until the presenter re-enables it through
        // setCanLoadMore.
        messageFlowAdapter.setEnableLoadMore(false);
        // 获取用户信息
        mPresenter.getUserInfoDetail(false);
        // After 50 ms currentColor is reset to 0, so changeLayout applies the status bar color
        // again even when it matches the cached value.
        delayTime(() -> {
            currentColor = 0;
            changeLayout();
        }, 50);
    }

    @Override
    public void showNewsNumber(String number) {
        // Both null and "0" mean no pending items: the counts read 暂无 and both red dots are
        // hidden.
        if (number == null || "0".equals(number)) {
            mTvNewsNumber.setText("暂无");
            mTvHomeNewsNumber.setText("暂无");
            mVHomeRed.setVisibility(View.GONE);
            mVRed.setVisibility(View.GONE);
        } else {
            mVHomeRed.setVisibility(View.VISIBLE);
            mVRed.setVisibility(View.VISIBLE);
            // A count of "3" is shown as "3项" in both places.
            mTvNewsNumber.setText(number + "项");
            mTvHomeNewsNumber.setText(number + "项");
        }
    }

    @Override
    public void showParentLayout() {
        mIvHomeBackground.setBackgroundResource(R.drawable.bg_home_parent);
        mIvCreateMessage.setVisibility(View.GONE);
        mRcvChildList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showTeacherLayout() {
        mIvHomeBackground.setBackgroundResource(R.drawable.bg_home_teacher);
        mIvCreateMessage.setVisibility(View.VISIBLE);
        mRcvChildList.setVisibility(View.GONE);
    }

    @Override
    public void showUserGreetings(String userGreetings) {
        mTvHomeUserGreetings.setText(userGreetings);
        mTvUserGreetings.setText(userGreetings);
    }

    @Override
    public void showHomeDayInfo(String dayInfo) {
        mTvHomeDayInfo.setText(dayInfo);
    }

    @Override
    public void showChildList(List<UserChildBean> list) {
        avatarAdapter.setNewData(list);
    }

    @Override
    public void showClassOption(int column, List<ClassItemBean> list) {
        ((GridLayoutManager) mRcvClassOption.getLayoutManager()).setSpanCount(column);
        classOptionAdapter.setNewData(list);
    }

    @Override
    public void showMessageFlowList(List<MessageFlowItemBean> list) {
        // A header child count of 1 means only the user-info header is present, and 2 means the
        // empty view is attached too. An empty list adds the empty view once, and the next
        // non-empty list removes it, so it is never added twice or removed when absent.
        if (list.size() == 0) {
            if (messageFlowAdapter.getHeaderLayout().getChildCount() == 1) {
                // 无数据
                messageFlowAdapter.addHeaderView(emptyView);
            }
        } else {
            if (messageFlowAdapter.getHeaderLayout().getChildCount() == 2) {
                // 有数据
                messageFlowAdapter.removeHeaderView(emptyView);
            }
        }
        messageFlowAdapter.setNewData(list);
    }

    @Override
    public void setCanLoadMore(boolean canLoadMore) {
        // Stops both the pull spinner and the load-more footer before deciding whether further
        // pages may load.
        mSrlHome.setRefreshing(false);
        messageFlowAdapter.loadMoreComplete();
        messageFlowAdapter.setEnableLoadMore(canLoadMore);
    }

    @Override
    public void removeMessage(int position) {
        messageFlowAdapter.remove(position);
    }

    @Override
    public void notifyItem() {
        messageFlowAdapter.notifyDataSetChanged();
    }

    @Override
    public void notifyItem(int position) {
        // Adds the header layout's child count to the index: 1 normally, and 2 while the empty
        // view is attached.
        messageFlowAdapter.notifyItemChanged(position + messageFlowAdapter.getHeaderLayout().getChildCount());
    }

    @Override
    public void showShareDialog(String shareUrl, String shareName, String shareSummary) {
        // The click listeners are bound again on every call, so they capture the current url, name
        // and summary.
        if (shareDialog == null) {
            shareDialog = new ShareDialog().create(getContext());
        }
        shareDialog.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                shareToWechat(SendMessageToWX.Req.WXSceneSession, shareUrl, shareName, shareSummary);
            }
        });
        shareDialog.findViewById(R.id.tv_share_circle).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                shareToWechat(SendMessageToWX.Req.WXSceneTimeline, shareUrl, shareName, shareSummary);
            }
        });
        shareDialog.findViewById(R.id.tv_share_qq).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                // The QQ and zone buttons differ only in the cflag value they pass.
                shareToQQ(6, shareUrl, shareName, shareSummary);
            }
        });
        shareDialog.findViewById(R.id.tv_share_zone).setOnClickListener(v -> {
            if (JumpInterceptor.getInstance().interceptor(v.getId())) {
                shareToQQ(1, shareUrl, shareName, shareSummary);
            }
        });
        shareDialog.show();
    }

    private void shareToWechat(int scene, String url, String name, String description) {
        // Returns early with a prompt when the WeChat client is missing.
        if (!CommonUtils.isWeixinAvilible(mActivity)) {
            showPromptMessage("未安装微信");
            return;
        }
        // The app id is registered again on every share before the request is sent.
        IWXAPI api = WXAPIFactory.createWXAPI(getActivity(), "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID"); //将应用的appId注册到微信
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;  //分享的链接，点击后可进入页面的网址
        //设置分享内容
        WXMediaMessage msg = new WXMediaMessage(webpage);
        msg.title = name + "发布了优成长";        //标题
        msg.description = description;          //描述
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo);
        //设置朋友圈显示的缩略图  图片不能大于32kb
        msg.setThumbImage(thumb);

        SendMessageToWX.Req req = new SendMessageToWX.Req(); //创建发送请求
        // The current time in milliseconds serves as the request's transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());   //用于唯一标识一个请求
        req.message = msg;    //分享的内容对象
        req.scene = scene;   //0为分享到好友，1为分享到朋友圈

        api.sendReq(req);    //向微信发送请求
    }

    private void shareToQQ(int shareFlag, String url, String name, String summary) {
        // Returns early with a prompt when the QQ client is missing.
        if (!CommonUtils.isQQClientAvailable(mActivity)) {
            showPromptMessage("未安装QQ");
            return;
        }
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID",getActivity());

        Bundle params = new Bundle();
        params.putString("imageUrl", CommonUtils.getQQShareImage(mActivity));
        params.putString("title", name + "发布了优成长");//必填
        // Cuts the summary to 40 characters: a 55-character summary keeps only its first 40, and
        // shorter ones are unchanged.
        if (summary.length() > 40){
            summary = summary.substring(0,40);
        }
        params.putString("summary", summary);//选填
        params.putString("targetUrl", url);//必填
        params.putInt("req_type", 1);
        params.putInt("cflag", shareFlag);
        // The result callbacks are all empty, so a share's success, failure or cancel is not
        // reported.
        mTencent.shareToQQ(getActivity(), params, new IUiListener() {
            @Override
            public void onComplete(Object o) {
            }

            @Override
            public void onError(UiError uiError) {
            }

            @Override
            public void onCancel() {
            }

        });
    }

    @Override
    public void onDestroy() {
        // Unregisters from RxBus and releases the location client created by initLocation.
        super.onDestroy();
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
    }

    @Override
    public void onRefresh() {
        // A pull reloads the user info; the spinner stops when the presenter calls setCanLoadMore.
        mPresenter.getUserInfoDetail(true);

    }

    /**
     * Title-bar buttons that repeat the header's scan, class manager and to-do actions, plus the
     * button that creates a message.
     */
    @OnClick({R.id.iv_scan, R.id.iv_class_manager, R.id.ll_to_do_list, R.id.iv_create_message})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_scan:
                if (JumpInterceptor.getInstance().interceptor(view.getId())) {
                    getCameraPermission();
                }
                break;
            case R.id.iv_class_manager:
                if (JumpInterceptor.getInstance().interceptor(view.getId())) {
                    toActivity("/ClassManager/ClassManagerActivity");
                }
                break;
            case R.id.ll_to_do_list:
                if (JumpInterceptor.getInstance().interceptor(view.getId())) {
                    toActivity("/Todo/TodoActivity");
                }
                break;
            case R.id.iv_create_message:
                // A new dialog is built on every tap and bound below.
                Dialog dialog = new CreateMessageDialog().create(getActivity());
                dialog.show();
                RecyclerView rcvCreateMessage = dialog.findViewById(R.id.rcv_create_message);
                rcvCreateMessage.setLayoutManager(new GridLayoutManager(mActivity, 3));
                GridDividerLookup mLookup2 = new GridDividerLookup(
                        mActivity.getResources().getColor(R.color.transparent),
                        0,
                        mActivity.getResources().getDimensionPixelOffset(R.dimen.qb_px_43));
                // Any first decoration already present is removed before adding, so repeated opens
                // do not stack extra spacing.
                if (rcvCreateMessage.getItemDecorationCount() != 0) {
                    rcvCreateMessage.removeItemDecorationAt(0);
                }
                rcvCreateMessage.addItemDecoration(new CommonItemDecoration(mLookup2).setDrawLastBottom(true));
                // The release options come from the presenter and are laid out in 3 columns.
                ClassOptionAdapter releaseAdapter = new ClassOptionAdapter(mPresenter.getClassOptionRelease());
                rcvCreateMessage.setAdapter(releaseAdapter);
                releaseAdapter.setOnItemClickListener((adapter, view1, position) -> {
                    if (!JumpInterceptor.getInstance().interceptor(view1.getId())) {
                        return;
                    }
                    // The dialog is dismissed before the presenter routes to the chosen release
                    // item.
                    dialog.dismiss();
                    mPresenter.toReleaseItem(releaseAdapter.getData().get(position));
                });
                break;
            default:
                break;
        }
    }
}
