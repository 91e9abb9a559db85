/*
 * Shows a parent's view of one clock-in task: the teacher's header, the task text, day counters, a
 * calendar of clock-in days, and a paged list of students' clock-ins for the selected day.
 * onBindView sets up the views and asks the presenter for the task detail. setCheckDetail then
 * fills the header and calendar, and either moves the calendar to today or requests today's
 * student list directly; each new date selection rebuilds checkBean and requests page one again.
 * Paging shares pageNum, loadMore and checkBean between the load-more listener, the scroll
 * listener and setStudentList. A bus message with code 17 marks the selected day as clocked in and
 * asks for share data. Sharing to WeChat or QQ sends either the cached invite link or the
 * generated clock card image, chosen by shareImage.
 */
package com.altebex.education.ui.check;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarView;
import com.altebex.education.R;
import com.altebex.education.audio.AudioPlayUtil;
import com.altebex.education.bean.CheckBean;
import com.altebex.education.bean.CheckDetailBean;
import com.altebex.education.bean.CheckStudentBean;
import com.altebex.education.bean.ClockDate;
import com.altebex.education.bean.FlowRedBean;
import com.altebex.education.bean.ShareBean;
import com.altebex.education.bean.ShareClockBean;
import com.altebex.education.dialog.ShareClockDialog;
import com.altebex.education.dialog.ShareDialog;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.view.EScrollView;
import com.luck.picture.lib.rxbus2.Message;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Registered with the router under the same string as the path constant; the presenter calls back
 * into the view methods below with the detail, the student pages, the invite link and the clock
 * share data.
 */
@Route(path = "/CheckParentDetail/CheckParentDetailActivity")
public class CheckParentDetailActivity extends BaseMvpActivity<CheckParentDetailPresenter> implements CheckParentDetailView {

    @BindView(R.id.rv_student)
    RecyclerView rvStudent;
    @BindView(R.id.srl_student)
    SmartRefreshLayout srlStudent;
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.tv_calendar_month)
    TextView tvCalendarMonth;
    @BindView(R.id.iv_calendar_action)
    ImageView ivCalendarAction;
    @BindView(R.id.sroll_view)
    EScrollView srollView;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_word_title)
    TextView tvWordTitle;
    @BindView(R.id.iv_word_action)
    ImageView ivWordAction;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_check_num_ten)
    TextView tvCheckNumTen;
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;
    @BindView(R.id.tv_check_ratio)
    TextView tvCheckRatio;
    @BindView(R.id.tv_keep_day)
    TextView tvKeepDay;
    @BindView(R.id.tv_check_not_yet)
    TextView tvCheckNotYet;
    @BindView(R.id.tv_check_already)
    TextView tvCheckAlready;
    @BindView(R.id.tv_check_now)
    TextView tvCheckNow;
    @BindView(R.id.tv_check_expire)
    TextView tvCheckExpire;

    /**
     * Both start true and onBindView toggles each once, so the task text starts hidden and the
     * calendar starts folded.
     */
    private boolean openWord = true;
    private boolean openCalendar = true;

    /**
     * today is built from the device clock on first need and then reused; select holds the last
     * day handled by the selection listener, which compares against it to ignore repeats.
     */
    private Calendar today = null;
    private Calendar select = null;

    private StudentAdapter studentAdapter;

    /**
     * pageNum is the page last requested; loadMore is true only when the last page came back with
     * at least 20 rows, and it gates the scroll-triggered load.
     */
    private int pageNum = 1;
    private boolean loadMore = false;

    /**
     * Injected by the router from the extra named data; supplies the clock-in id and, when
     * present, the child id.
     */
    @Autowired(name = "data")
    CheckBean oldbean;
    /**
     * Query for the day being shown; replaced on each date selection and reused with a higher page
     * number by load-more.
     */
    private CheckBean checkBean;
    private CheckDetailBean checkDetailBean;

    /**
     * Days already clocked in, taken from the detail; used in the share titles.
     */
    private int keepDay = 0;

    /**
     * Clock-in entries for the task, each given a calendar day by setClockDate and matched by
     * year, month and day in the lookups below.
     */
    private List<ClockDate> clockDate;

    //是否判断当天是否打卡
    private boolean hasToday = false;

    /**
     * Created on first use and reused, so its click listeners read shareImage, shareBT, shareFile
     * and link at click time.
     */
    private Dialog shareDialog;
    private Bitmap shareBT;
    private String shareFile;

    /**
     * True only between building a clock card image and the next share button press, which clears
     * it; decides between image share and link share.
     */
    private boolean shareImage = false;
    private String qqShareImg;

    private AudioPlayUtil playUtil;
    public static final String path = "/CheckParentDetail/CheckParentDetailActivity";
    /**
     * Child from the injected bean, or the current account's child when the bean carries none.
     */
    private Long childId;
    /**
     * Invite link fetched on demand; while it is empty the share button requests it first.
     */
    private String link;

    @Override
    public int getLayout() {
        return R.layout.activity_check_parent_detail;
    }

    /**
     * Asks the presenter for the parent-side invite link for this task and the current child; the
     * answer comes back through setInviteLink.
     */
    private void getInviteLink() {
        ShareBean shareBean = new ShareBean();
        //CLOCK_IN_TASK_DETAIL  教师
        //CLOCK_IN_TASK_DETAIL_PARENT 家长
        shareBean.setShareType("CLOCK_IN_TASK_DETAIL_PARENT");
        shareBean.setClockInId(oldbean.getClockInId());
        shareBean.setChildrenId(CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId()));
        mPresenter.getInviteLink(shareBean);
    }

    private void showShareDialog() {

        // Listeners are attached once, when the dialog is first built.
        if (shareDialog == null) {
            shareDialog = new ShareDialog().create(this);
            shareDialog.findViewById(R.id.tv_share_wechat).setOnClickListener(v -> {
                if (CommonUtils.isWeixinAvilible(this)) {
                    // A pending clock card image is sent once as an image and the flag cleared, so
                    // the next share from this dialog falls back to the link.
                    if (shareImage) {
                        shareImage = false;
                        shareToWechat(shareBT, SendMessageToWX.Req.WXSceneSession);
                    } else {
                        shareToWechat(SendMessageToWX.Req.WXSceneSession);
                    }
                } else {
                    showPromptMessage("未安装微信");
                }
                // The dialog closes whether or not the app was installed.
                shareDialog.dismiss();
            });
            shareDialog.findViewById(R.id.tv_share_circle).setOnClickListener(v -> {
                if (CommonUtils.isWeixinAvilible(this)) {
                    if (shareImage) {
                        shareImage = false;
                        shareToWechat(shareBT, SendMessageToWX.Req.WXSceneTimeline);
                    } else {
                        shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
                    }
                } else {
                    showPromptMessage("未安装微信");
                }
                shareDialog.dismiss();
            });
            // The QQ and QQ Zone buttons differ only in the value passed on as cflag; each shares
            // either the saved image file or the link.
            shareDialog.findViewById(R.id.tv_share_qq).setOnClickListener(v -> {
                if (CommonUtils.isQQClientAvailable(this)) {
                    if (shareImage) {
                        shareImage = false;
                        shareToQQ(shareFile, 6);
                    } else {
                        shareToQQ(6);
                    }
                } else {
                    showPromptMessage("未安装QQ");
                }
                shareDialog.dismiss();
            });
            shareDialog.findViewById(R.id.tv_share_zone).setOnClickListener(v -> {
                if (CommonUtils.isQQClientAvailable(this)) {
                    if (shareImage) {
                        shareImage = false;
                        shareToQQ(shareFile, 1);
                    } else {
                        shareToQQ(1);
                    }
                } else {
                    showPromptMessage("未安装QQ");
                }
                shareDialog.dismiss();
            });
        }
        shareDialog.show();
    }

    @Override
    public void setInviteLink(String sLink) {
        // Caches the link so later share presses skip the request, then opens the dialog.
        link = sLink;
        showShareDialog();
    }

    /**
     * Sends the bitmap itself as an image message to the given WeChat scene; the transaction id is
     * kept distinct with the current time in milliseconds.
     */
    private void shareToWechat(Bitmap b, int pattern) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        //初始化一个WXImageObject对象,填写分享的图片
        WXImageObject wxImageObject = new WXImageObject(b);
        //用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxImageObject;
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        //transaction唯一标识
        req.transaction = "img" + System.currentTimeMillis();
        //分享的消息对象
        req.message = msg;
        //分享的目标场景
        req.scene = pattern;//SendMessageToWX.Req.WXSceneSession是分享到好友会话，WXSceneTimeline是分享到朋友圈。
        //调用api接口发送数据到微信
        api.sendReq(req);
    }


    /**
     * Shares the local image file at path through QQ; pattern is passed through as cflag and the
     * listener does nothing with completion, error or cancel.
     */
    private void shareToQQ(String path, int pattern) {
        //第二个参数：应用去qq市场申请的appid 并替换
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this.getApplicationContext());
        final Bundle params = new Bundle();
        //设置图片路径
        params.putString("imageLocalUrl", path);
        //设置应用名称
        params.putString("appName", "优学生");
        params.putString("appName", "优学生");
        //纯图片分享
        params.putInt("req_type", 5);
        params.putInt("cflag", pattern);
        //分享
        mTencent.shareToQQ(this, params, new IUiListener() {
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

    /**
     * Handles back, calendar paging and folding, task text folding, share, the data page and the
     * clock-in button; rapid repeat clicks are dropped before any of them.
     */
    @OnClick({2131362081, 2131362150, 2131362134, 2131362164, 2131362086, 2131362087, 2131362089, 2131362667,
            2131362672})
    public void onViewClicked(View view) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_calendar_left:
                calendarView.scrollToPre();
                break;
            case R.id.iv_calendar_right:
                calendarView.scrollToNext();
                break;
            case R.id.iv_calendar_action:
                setCalendarAction();
                break;
            case R.id.iv_word_action:
                setWordAction();
                break;
            case R.id.iv_share:
                // Cleared so the toolbar share offers the link rather than a leftover clock card
                // image.
                shareImage = false;
                if (!TextUtils.isEmpty(link)) {
                    showShareDialog();
                } else {
                    getInviteLink();
                }
                break;
            case R.id.tv_check_datas:
                //家长打卡数据
                Postcard data = getPostcard("/CheckData/CheckDataActivity");
                data.withLong("clockInId", oldbean.getClockInId());
                toActivity(data, false);
                break;
            case R.id.tv_check_now:
                // 点击现在打卡进入提交打卡界面
                Postcard postcard = getPostcard("/SubmitCheck/SubmitCheckActivity");
                // The submit screen gets a fresh bean holding only the clock-in id and the
                // resolved child id.
                postcard.withSerializable("data", new CheckBean(oldbean.getClockInId(), childId));
                toActivity(postcard, false);
                break;
        }
    }

    /**
     * Runs on the main thread; only code 17 is handled, updating the screen as if the selected day
     * had just been clocked in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message msg) {
        if (msg.getCode() == 17) {
            //1、设置当前日期打卡颜色
            setClockAlready(select);
            tvCheckNow.setVisibility(View.GONE);
            tvCheckExpire.setVisibility(View.GONE);
            tvCheckNotYet.setVisibility(View.GONE);
            tvCheckAlready.setVisibility(View.VISIBLE);
            // Only the label shows keepDay plus one; the field itself is unchanged and the share
            // titles still read it.
            tvKeepDay.setText("我已坚持打卡" + (keepDay + 1) + "天");
            //2.更新学生当天打卡情况
            pageNum = 1;
            checkBean.setCurrentPage(pageNum);
            mPresenter.getStudentCheckList(checkBean);
            //3.设置打卡分享
            mPresenter.getClockShareData(new CheckBean(checkBean.getClockInId(), childId));
        }
    }

    @Override
    public void showClockShare(ShareClockBean bean) {
        bean.setTitle(tvWordTitle.getText().toString());
        new ShareClockDialog(this, bean, new ShareClockDialog.OnShareClockListener() {
            @Override
            public void onShareClock(Bitmap b) {
                if (b != null) {
                    shareBT = b;
                    shareFile = CommonUtils.saveImageToGallery(CheckParentDetailActivity.this, shareBT, false);
                    shareImage = true;
                    showShareDialog();
                }
            }
        }).show();
    }

    private void setTitleBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
        rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        rlTitle.getBackground().setAlpha(0);

        srollView.setOnScrolListener(new EScrollView.OnScrolListener() {
            @Override
            public void onScroll(int scrollY) {
                // The title background fades in with scrolling: alpha equals scrollY up to 255 and
                // stays opaque beyond, so scrollY 100 gives alpha 100 of 255.
                int alpha = 255;
                if (scrollY <= 255) {
                    alpha = scrollY;
                }
                rlTitle.getBackground().setAlpha(alpha);
                // Exactly at the bottom (content height minus viewport height) the next page is
                // requested, but only if the last page was full.
                if (scrollY == (srollView.getChildAt(0).getMeasuredHeight() - srollView.getMeasuredHeight())) {
                    if (loadMore) {
                        srlStudent.autoLoadMore();
                    }
                }
            }
        });
    }

    private void setStudentView() {

        // Refresh is off; the layout serves only load-more, triggered by the user here or by the
        // scroll listener.
        srlStudent.setEnableRefresh(false);
        srlStudent.setEnableLoadMore(true);
        srlStudent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (checkBean != null) {
                    // Advances the page on the shared query; setStudentList appends every page
                    // after the first.
                    pageNum = pageNum + 1;
                    checkBean.setCurrentPage(pageNum);
                    mPresenter.getStudentCheckList(checkBean);
                }
            }
        });

        studentAdapter = new StudentAdapter(this);
        rvStudent.setLayoutManager(new LinearLayoutManager(this));
        rvStudent.setAdapter(studentAdapter);
        studentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                // pos is the row that owns the player; another row releases it and creates one for
                // that row's audio and voice icon animation, while the same row calls actAudio
                // again on the existing player.
                if (view.getId() == R.id.rl_voice) {
                    if (pos != position) {
                        if (playUtil != null) {
                            playUtil.release();
                            playUtil = null;
                        }
                        ImageView ivVoice = view.findViewById(R.id.iv_voice);
                        playUtil = new AudioPlayUtil(CheckParentDetailActivity.this, studentAdapter.getItem(position).getAudioUrl(), (AnimationDrawable) ivVoice.getBackground());
                        playUtil.actAudio();
                        pos = position;
                    } else {
                        if (playUtil != null) {
                            playUtil.actAudio();
                        }
                    }
                }
            }
        });
        // The list sits inside the scroll view, so its own nested scrolling is turned off.
        rvStudent.setNestedScrollingEnabled(false);
    }

    private void setCalendarView() {
        // Limits the calendar to this fixed range; the out-of-range callback below is left empty.
        calendarView.setRange(2019, 11, 1,
                2030, 12, 31);
        // Month header reads year then month from the calendar and follows each month change.
        tvCalendarMonth.setText(calendarView.getCurYear() + "年" + calendarView.getCurMonth() + "月");
        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                tvCalendarMonth.setText(year + "年" + month + "月");
            }
        });
        calendarView.setOnCalendarSelectListener(new CalendarView.OnCalendarSelectListener() {
            @Override
            public void onCalendarOutOfRange(Calendar calendar) {
            }

            // Selecting the same day again returns early, so no duplicate list request is sent.
            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                //当日期相同，返回
                if (select != null &&
                        select.getYear() == calendar.getYear() &&
                        select.getMonth() == calendar.getMonth() &&
                        select.getDay() == calendar.getDay()) {
                    return;
                }
                if (today == null) {
                    today = getToday();
                }
                //点击的显示的日期为当前日期
                int differ = calendar.differ(today);
                //点击日期的打卡信息
                int state = getClockState(calendar);

                // differ of zero is treated as today and below zero as an earlier day; state 10
                // shows clock-in now for today but expired for earlier days, and 20 shows already
                // clocked in. Later days fall through both branches and leave the buttons as they
                // were.
                if (differ == 0) {
                    //如果在当前日期内打卡信息是现在打卡,显示现在打卡按钮
                    if (state == 10) {
                        tvCheckNow.setVisibility(View.VISIBLE);
                        tvCheckExpire.setVisibility(View.GONE);
                        tvCheckNotYet.setVisibility(View.GONE);
                        tvCheckAlready.setVisibility(View.GONE);
                    } else if (state == 20) {
                        //如果在当前日期内已打卡
                        tvCheckNow.setVisibility(View.GONE);
                        tvCheckExpire.setVisibility(View.GONE);
                        tvCheckNotYet.setVisibility(View.GONE);
                        tvCheckAlready.setVisibility(View.VISIBLE);
                    }
                } else if (differ < 0) {
                    //如果在当前日期前打卡信息是现在打卡,显示已过期状态
                    if (state == 10) {
                        tvCheckNow.setVisibility(View.GONE);
                        tvCheckExpire.setVisibility(View.VISIBLE);
                        tvCheckAlready.setVisibility(View.GONE);
                        tvCheckNotYet.setVisibility(View.GONE);
                    } else if (state == 20) {
                        //如果在当前日期前已打卡
                        tvCheckNow.setVisibility(View.GONE);
                        tvCheckExpire.setVisibility(View.GONE);
                        tvCheckNotYet.setVisibility(View.GONE);
                        tvCheckAlready.setVisibility(View.VISIBLE);
                    }
                }
                //请求服务器数据
                pageNum = 1;
                // Each new day restarts paging and forgets the playing row, then queries that day
                // from midnight to the start of the next day, with month and day not zero-padded;
                // the second constructor argument is 20, the same count setStudentList uses to
                // decide whether more pages exist.
                pos = -1;
                checkBean = new CheckBean(oldbean.getClockInId(), 20);
                checkBean.setCurrentPage(pageNum);
                checkBean.setStartTime(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay() + " 00:00:00");
                checkBean.setEndTime(CommonUtils.getNextDayStart(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
                mPresenter.getStudentCheckList(checkBean);
                // Stored only after the request, so the same-day check compares against the
                // previous day.
                select = calendar;
            }
        });
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            // A true result keeps the calendar from selecting that date.
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                //拦截返回打卡日期之前之后的日期
                return canSelectDate(calendar);
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {
            }
        });
    }

    /**
     * Without clock data only the current day gives false. Otherwise false is returned only for
     * clock-in dates on or before today, where today.differ(day) is zero or positive, and true for
     * every other date, so only those dates stay selectable.
     */
    private boolean canSelectDate(Calendar calendar) {
        if (clockDate == null) {
            return !calendar.isCurrentDay();
        }
        if (today == null) {
            today = getToday();
        }
        for (ClockDate clock : clockDate) {
            if (clock.getDay().getYear() == calendar.getYear() &&
                    clock.getDay().getMonth() == calendar.getMonth() &&
                    clock.getDay().getDay() == calendar.getDay()) {
                //可以选择日期之前
                int differ = today.differ(clock.getDay());
                if (differ >= 0) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * 通过比较Calendar获取打卡状态
     * 10:未打卡  20:已打卡
     */
    public int getClockState(Calendar calendar) {
        // Linear search by year, month and day; a null list is replaced with an empty one and a
        // day with no entry counts as 10.
        int state = 10;
        if (clockDate == null) {
            clockDate = new ArrayList<>();
        }
        for (ClockDate clock : clockDate) {
            if (clock.getDay().getYear() == calendar.getYear() &&
                    clock.getDay().getMonth() == calendar.getMonth() &&
                    clock.getDay().getDay() == calendar.getDay()) {
                state = clock.getState();
                break;
            }
        }
        return state;
    }

    //点击对应日期已打卡状态
    public void setClockAlready(Calendar calendar) {
        // Sets state 20 on the first entry matching the day; a day with no entry is left unmarked,
        // so getClockState keeps returning 10 for it.
        if (clockDate == null) {
            clockDate = new ArrayList<>();
        }
        for (ClockDate clock : clockDate) {
            if (clock.getDay().getYear() == calendar.getYear() &&
                    clock.getDay().getMonth() == calendar.getMonth() &&
                    clock.getDay().getDay() == calendar.getDay()) {
                clock.setState(20);
                break;
            }
        }
    }

    //设置打卡日期数据
    private void setClockDateInCalenedarView(List<ClockDate> list) {
        // Keyed by the scheme calendar's string form, so two entries on the same day collapse into
        // one marker.
        Map<String, Calendar> map = new HashMap<>();
        for (ClockDate clock : list) {
            map.put(clock.getDay().toString(), clock.getDay());
        }
        calendarView.setSchemeDate(map);
    }

    private void setWordAction() {
        // The fold icon shows while the text is open and the open icon while it is hidden.
        if (openWord) {
            ivWordAction.setImageResource(R.drawable.ic_open_word);
            tvWord.setVisibility(View.GONE);
            openWord = false;
        } else {
            ivWordAction.setImageResource(R.drawable.ic_fold_word);
            tvWord.setVisibility(View.VISIBLE);
            openWord = true;
        }
    }

    private void setCalendarAction() {
        // Folding shrinks the calendar to the qb_px_170 height and calls showWeekView; opening
        // restores qb_px_550 and calls hideWeekView.
        if (openCalendar) {
            openCalendar = false;
            ivCalendarAction.setImageResource(R.drawable.ic_open_word);
            setViewLayoutParams(calendarView, (int) getResources().getDimension(R.dimen.qb_px_170));
            calendarView.showWeekView();
        } else {
            ivCalendarAction.setImageResource(R.drawable.ic_fold_word);
            openCalendar = true;
            setViewLayoutParams(calendarView, (int) getResources().getDimension(R.dimen.qb_px_550));
            calendarView.hideWeekView();
        }
    }

    /**
     * Writes the height only when it differs, so an unchanged height does not request a new
     * layout.
     */
    public static void setViewLayoutParams(View view, int h) {
        ViewGroup.LayoutParams viewParams = view.getLayoutParams();
        if (viewParams.height != h) {
            viewParams.height = h;
            view.setLayoutParams(viewParams);
        }
    }

    /**
     * Registers with the bus once, builds the views, resolves the child, clears this task's flow
     * marker for that child and requests the detail. The two toggles at the end fold the text and
     * calendar from their true defaults. Any exception is logged and leaves the screen partly set
     * up.
     */
    @Override
    public void onBindView() {
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        try {
            setTitleBar();
            setCalendarView();
            setStudentView();

            // Uses oldbean; the child falls back to the current account's child when the bean has
            // none.
            childId = oldbean.getChildrenId();
            if (childId == null) {
                childId = CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId());
            }

            if (oldbean != null && oldbean.getClockInId() != null) {
                AccountHelper.getInstance().removeFlowId(new FlowRedBean(oldbean.getClockInId(), String.valueOf(childId)));
            }

            mPresenter.getParentCheckDetail(new CheckBean(oldbean.getClockInId(), childId));

            qqShareImg = CommonUtils.getQQShareImage(this);

            setWordAction();
            setCalendarAction();
        } catch (Exception e) {
            Logger.e("CheckParentDetailActivity error=" + e.getMessage());
        }
    }

    @Override
    protected CheckParentDetailPresenter createPresenter() {
        return new CheckParentDetailPresenter(this);
    }

    /**
     * Keeps the detail and fills the screen from it.
     */
    @Override
    public void setCheckDetail(CheckDetailBean bean) {
        checkDetailBean = bean;
        setCheckDetailData(checkDetailBean);
    }

    /**
     * Stops the load-more spinner, then replaces the list for page one or appends for later pages,
     * treating null as an empty page. A page of 7 rows turns loadMore off, while exactly 20 keeps
     * it on so the next bottom scroll asks for another page.
     */
    @Override
    public void setStudentList(List<CheckStudentBean> beans) {
        srlStudent.finishLoadMore();
        if (beans == null) {
            beans = new ArrayList<>();
        }
        if (pageNum == 1) {
            studentAdapter.setNewData(beans);
        } else {
            studentAdapter.addData(beans);
        }
        if (beans.size() < 20) {
            loadMore = false;
        } else {
            loadMore = true;
        }
        // The empty view is set only when nothing is loaded at all.
        if (studentAdapter.getData().size() < 1) {
            studentAdapter.setEmptyView(R.layout.clock_empty_view, srlStudent);
        }
    }

    public void setCheckDetailData(CheckDetailBean bean) {
        try {
            tvName.setText(bean.getTeacherName());
            CircleImageUtil.getInstance().loadCircleImage(this, ivHeader, R.drawable.ic_avatar_teacher_default, bean.getTeacherAvatar());
            tvWordTitle.setText(bean.getTitle());
            tvWord.setText(bean.getContent());
            // Splits the current day number into a tens and a units label: 37 gives 3 and 7, and
            // from 100 on the tens label holds more digits, 105 giving 10 and 5.
            int num = bean.getCurrentClockInDayNo() / 10;
            tvCheckNumTen.setText("" + num);
            num = bean.getCurrentClockInDayNo() % 10;
            tvCheckNum.setText("" + num);
            // Day 37 of 60 reads 37/60天.
            tvCheckRatio.setText(bean.getCurrentClockInDayNo() + "/" + bean.getTotalDay() + "天");
            keepDay = bean.getClockInDayCount();
            tvKeepDay.setText("我已坚持打卡" + keepDay + "天");
            //设置已打卡操作区域
            setClockDate(bean.getClockInDateStatusResponseList());
            // Runs after setClockDate, which fills clockDate and hasToday read here and in the
            // branch below.
            setClockDateInCalenedarView(clockDate);
            //如果today打卡显示today的数据
            if (hasToday) {
                // Today is a clock-in date, so the calendar is moved to the current day and no
                // request is sent here; the else branch shows not-yet and requests today's list
                // directly with the same query shape as a date selection.
                calendarView.scrollToCurrent();
            } else {
                tvCheckNow.setVisibility(View.GONE);
                tvCheckExpire.setVisibility(View.GONE);
                tvCheckAlready.setVisibility(View.GONE);
                tvCheckNotYet.setVisibility(View.VISIBLE);
                //获取当前时间的打卡数据
                if (today == null) {
                    today = getToday();
                }
                pageNum = 1;
                checkBean = new CheckBean(oldbean.getClockInId(), 20);
                checkBean.setCurrentPage(pageNum);
                checkBean.setStartTime(today.getYear() + "-" + today.getMonth() + "-" + today.getDay() + " 00:00:00");
                checkBean.setEndTime(CommonUtils.getNextDayStart(today.getYear(), today.getMonth(), today.getDay()));
                mPresenter.getStudentCheckList(checkBean);
            }
        } catch (Exception e) {
            // Views filled before a failure keep their new values.
            Logger.e("setCheckDetailData error=" + e.getMessage());
        }
    }

    /**
     * Stores the list, using an empty one for null, and gives each entry a scheme calendar built
     * from its clock-in time, adding one to the 0-based java.util month. hasToday turns true once
     * any entry falls on the current day and is not set back to false here.
     */
    public void setClockDate(List<ClockDate> list) {
        this.clockDate = list;
        if (this.clockDate == null) {
            this.clockDate = new ArrayList<>();
        }
        for (ClockDate clock : clockDate) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            Date d = CommonUtils.getDayFromTime(clock.getClockInTime());
            c.setTime(d);
            if (!hasToday) {
                hasToday = CommonUtils.isSameDay(c, java.util.Calendar.getInstance());
            }
            clock.setDay(getSchemeCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DATE), ""));
        }
    }

    /**
     * Today's date in calendar-library form, with the 0-based java.util month shifted to 1-based.
     */
    private Calendar getToday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        Calendar today = new Calendar();
        today.setYear(c.get(java.util.Calendar.YEAR));
        today.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        today.setDay(c.get(java.util.Calendar.DATE));
        return today;
    }

    /**
     * Clock-in days carry a fixed light scheme colour and the given text as their scheme, which
     * the calendar uses to mark them.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String text) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0xFFF3F5F9);//打卡背景色
        calendar.setScheme(text);
        return calendar;
    }

    /**
     * The video player handles back first, such as leaving full screen; the activity closes only
     * when it did not.
     */
    @Override
    public void onBackPressedSupport() {
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    /**
     * Frees the audio player and card bitmap and leaves the bus, so no message reaches a destroyed
     * screen.
     */
    @Override
    protected void onDestroy() {
        if (playUtil != null) {
            playUtil.release();
            playUtil = null;
        }
        if (shareBT != null) {
            shareBT.recycle();
        }
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Adapter position of the row that owns playUtil; -1 means none, so the next voice click
     * creates a player.
     */
    private int pos = -1;

    /**
     * Shares link as a web page to the given WeChat scene, titled with keepDay and described by
     * the task title cut to 15 characters, so a 20-character title keeps its first 15. The
     * thumbnail is decoded from a drawable on each call.
     */
    private void shareToWechat(int pattern) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        api.registerApp("YOUR_WX_APP_ID");
        //初始化一个WXWebpageObject对象
        WXWebpageObject webpage = new WXWebpageObject();
        //填写一个url
        webpage.webpageUrl = link;
        //用WXWebpageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = "我在优学生坚持打卡" + keepDay + "天！";
        //填写网页介绍
        String content = tvWordTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(content) && content.length() > 15) {
            content = content.substring(0, 15);
        }

        msg.description = content;
        //这里替换一张自己工程里的图片资源
        Bitmap mbt = BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo);
        msg.setThumbImage(mbt);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = pattern;//SendMessageToWX.Req.WXSceneSession是分享到好友会话，WXSceneTimeline是分享到朋友圈。
        api.sendReq(req);
    }

    /**
     * Shares link through QQ with a keepDay title, a summary cut to 15 characters as in the WeChat
     * version, and the image path found in onBindView as the picture; pattern is passed through as
     * cflag.
     */
    private void shareToQQ(int pattern) {
        Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        final Bundle params = new Bundle();
        //设置图片路径
        Logger.e("qqShareImg=" + qqShareImg);
        params.putString("imageLocalUrl", qqShareImg);
        params.putString("title", "我在优学生坚持打卡" + keepDay + "天！");

        String content = tvWordTitle.getText().toString().trim();
        if (!TextUtils.isEmpty(content) && content.length() > 15) {
            content = content.substring(0, 15);
        }
        params.putString("summary", content);

        params.putString("targetUrl", link);

        params.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        params.putInt("cflag", pattern);
        mTencent.shareToQQ(CheckParentDetailActivity.this, params, new IUiListener() {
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
}
