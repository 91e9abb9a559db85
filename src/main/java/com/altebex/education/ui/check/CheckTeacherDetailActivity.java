/*
 * Shows a teacher's view of one clock-in task: its header, text, day counters, a calendar of
 * clock-in days, and a paged list of student submissions for the selected day. The flow starts in
 * onBindView, which asks the presenter for the task detail using the clockInId from the injected
 * CheckBean. setCheckDetail then fills the header, marks clock-in days on the calendar, and
 * selects today or requests today's students directly. Selecting a day or reaching the bottom of
 * the scroll view drives getStudentCheckList, whose results arrive in setStudentList. Sharing,
 * pinning and audio playback share state kept in fields: link, isTop/name and playUtil/pos.
 */
package com.altebex.education.ui.check;

import android.app.Dialog;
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
import com.altebex.education.bean.ShareBean;
import com.altebex.education.dialog.SetTopDialog;
import com.altebex.education.dialog.ShareDialog;
import com.altebex.education.util.CircleImageUtil;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.view.EScrollView;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.tencent.connect.share.QQShare;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = CheckTeacherDetailActivity.path)
public class CheckTeacherDetailActivity extends BaseMvpActivity<CheckTeacherDetailPresenter> implements CheckTeacherDetailView {

    /**
     * Route key that ARouter uses to open this screen; other screens must build their Postcard
     * with this exact string.
     */
    public static final String path = "/CheckTeacherDetail/CheckTeacherDetailActivity";
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_header)
    ImageView ivHeader;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_word_action)
    ImageView ivWordAction;
    @BindView(R.id.tv_word_title)
    TextView tvWordTitle;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.iv_calendar_action)
    ImageView ivCalendarAction;
    @BindView(R.id.tv_check_num_ten)
    TextView tvCheckNumTen;
    @BindView(R.id.tv_check_num)
    TextView tvCheckNum;
    @BindView(R.id.tv_check_ratio)
    TextView tvCheckRatio;
    @BindView(R.id.tv_today_check_ratio)
    TextView tvTodayCheckRatio;
    @BindView(R.id.calendar_view)
    CalendarView calendarView;
    @BindView(R.id.tv_calendar_month)
    TextView tvCalendarMonth;
    @BindView(R.id.tv_remind_student)
    TextView tvRemindStudent;
    @BindView(R.id.rv_student)
    RecyclerView rvStudent;
    @BindView(R.id.srl_student)
    SmartRefreshLayout srlStudent;


    /**
     * True while the task text is expanded; onBindView toggles it once, so the screen starts with
     * the text folded.
     */
    private boolean openWord = true;
    /**
     * True while the calendar shows the full month; onBindView toggles it once, so the screen
     * starts in week view.
     */
    private boolean openCalendar = true;
    @BindView(R.id.sroll_view)
    EScrollView srollView;
    /**
     * Built on first share and reused afterwards, so its click listeners are attached only once.
     */
    private Dialog shareDialog;
    /**
     * Invite URL from the presenter; while empty, the share button fetches it before the dialog
     * can open.
     */
    private String link;

    /**
     * Filled by ARouter from the "data" extra; only its clockInId is read, and every request on
     * this screen is keyed by it.
     */
    @Autowired(name = "data")
    CheckBean oldbean;

    /**
     * Asks the presenter for a teacher-side share link for this task; the answer comes back
     * through setInviteLink, which then opens the dialog.
     */
    private void getInviteLink() {
        ShareBean bean = new ShareBean();
        bean.setShareType("CLOCK_IN_TASK_DETAIL_TEACHER");
        bean.setClockInId(oldbean.getClockInId());
        mPresenter.getInviteLink(bean);
    }

    /**
     * Each share target first checks that its client app is installed and shows a prompt
     * otherwise; the dialog is dismissed either way.
     */
    private void showShareDialog() {
        if (shareDialog == null) {
            shareDialog = new ShareDialog().create(this);
            shareDialog.findViewById(R.id.tv_share_wechat).setOnClickListener(view -> {
                if (CommonUtils.isWeixinAvilible(this)) {
                    shareToWechat(SendMessageToWX.Req.WXSceneSession);
                } else {
                    showPromptMessage("未安装微信");
                }
                shareDialog.dismiss();
            });
            shareDialog.findViewById(R.id.tv_share_circle).setOnClickListener(view -> {
                if (CommonUtils.isWeixinAvilible(this)) {
                    shareToWechat(SendMessageToWX.Req.WXSceneTimeline);
                } else {
                    showPromptMessage("未安装微信");
                }
                shareDialog.dismiss();
            });
            shareDialog.findViewById(R.id.tv_share_qq).setOnClickListener(view -> {
                if (CommonUtils.isQQClientAvailable(this)) {
                    // Passes this value through to shareToQQ as the cflag extra; the Qzone button
                    // below passes 1 instead.
                    shareToQQ(6);
                } else {
                    showPromptMessage("未安装QQ");
                }
                shareDialog.dismiss();
            });
            shareDialog.findViewById(R.id.tv_share_zone).setOnClickListener(view -> {
                if (CommonUtils.isQQClientAvailable(this)) {
                    shareToQQ(1);
                } else {
                    showPromptMessage("未安装QQ");
                }
                shareDialog.dismiss();
            });
        }
        shareDialog.show();
    }

    /**
     * Presenter callback; caching the link means later share taps skip the network request and go
     * straight to showShareDialog.
     */
    @Override
    public void setInviteLink(String link) {
        this.link = link;
        showShareDialog();
    }

    /**
     * Sends a web-page message to WeChat; scene picks a chat session or the timeline, so the two
     * dialog entries share this method.
     */
    private void shareToWechat(int scene) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", true);
        api.registerApp("YOUR_WECHAT_APP_ID");

        WXWebpageObject object = new WXWebpageObject();
        object.webpageUrl = link;
        WXMediaMessage msg = new WXMediaMessage(object);
        msg.title = "打卡任务";
        String title = tvWordTitle.getText().toString().trim();
        // Uses the first 15 characters of the displayed title; a 20-character title is cut to 15,
        // and an empty title passes through as empty.
        msg.description = TextUtils.isEmpty(title) ? title : (title.length() > 15 ? title.substring(0, 15) : title);
        msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.drawable.ic_share_logo));
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The current time in milliseconds gives each request a distinct transaction id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        req.scene = scene;
        api.sendReq(req);
    }

    /**
     * Local image path fetched once in onBindView and sent as the QQ share image.
     */
    private String qqShareImg;

    /**
     * Builds the QQ share bundle from the same title, link and 15-character summary rule as the
     * WeChat share; flag goes into "cflag" unchanged.
     */
    private void shareToQQ(int flag) {
        Tencent tencent = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        Bundle bundle = new Bundle();
        Logger.e("qqShareImg=" + qqShareImg);
        bundle.putString("imageLocalUrl", qqShareImg);
        bundle.putString("title", "打卡任务");
        String title = tvWordTitle.getText().toString().trim();
        bundle.putString("summary", TextUtils.isEmpty(title) ? title : (title.length() > 15 ? title.substring(0, 15) : title));
        bundle.putString("targetUrl", link);
        bundle.putInt("req_type", QQShare.SHARE_TO_QQ_TYPE_DEFAULT);
        bundle.putInt("cflag", flag);
        // The result callbacks are left empty, so success, error and cancel all leave the screen
        // unchanged.
        tencent.shareToQQ(this, bundle, new IUiListener() {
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

    @OnClick({R.id.iv_back, R.id.tv_check_datas, R.id.iv_word_action, R.id.iv_calendar_action,
            R.id.iv_calendar_left, R.id.iv_calendar_right, R.id.tv_remind_student, R.id.iv_share,R.id.iv_more})
    public void onViewClicked(View view) {
        // Drops taps that come too fast after the previous one, so repeated taps do not open a
        // screen or send a request twice.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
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
            case R.id.tv_check_datas:
                Postcard c = getPostcard("/CheckData/CheckDataActivity");
                c.withLong("clockInId", oldbean.getClockInId());
                toActivity(c, false);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_remind_student:
                // Class id and creation time come from the loaded detail, so this button does
                // nothing until setCheckDetail has run.
                if (checkDetailBean == null)
                    break;
                Postcard postcard = getPostcard("/CheckName/RemindStudentActivity");
                CheckBean bean = new CheckBean();
                bean.setClockInId(oldbean.getClockInId());
                bean.setClassId(checkDetailBean.getClassId());
                bean.setCreateTime(checkDetailBean.getCreateTime());
                postcard.withSerializable("data", bean);
                toActivity(postcard, false);
                break;
            case R.id.iv_share:
                // On the first tap the link is fetched and the dialog opens from setInviteLink;
                // after that the cached link is reused.
                if (TextUtils.isEmpty(link)) getInviteLink();
                else showShareDialog();
                break;
            case R.id.iv_more:
                // The dialog label comes from name, and confirming sends isTop, which
                // setCheckDetailData and setTopSuccess keep at the opposite of the current pin
                // state.
                new SetTopDialog(CheckTeacherDetailActivity.this, name, new SetTopDialog.OnSetTopListener() {
                    @Override
                    public void onSetTopListener() {
                        CheckBean bean = new CheckBean(oldbean.getClockInId());
                        bean.setIsTop(isTop);
                        mPresenter.updateCheckTop(bean);
                    }
                })
                        .show();
                break;
        }
    }


    /**
     * Changes the height only when it differs, which avoids a needless layout pass when the same
     * state is applied again.
     */
    public static void setViewLayoutParams(View view, int px) {
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp.height != px) {
            lp.height = px;
            view.setLayoutParams(lp);
        }
    }

    /**
     * Switches between week view at the qb_px_170 height and month view at the qb_px_550 height,
     * and swaps the arrow icon so it points the way the next tap will go.
     */
    private void setCalendarAction() {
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
     * Hides or shows the task body with GONE so folded text takes no space, and swaps the icon to
     * match openWord.
     */
    private void setWordAction() {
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


    /**
     * Makes the title bar fade in with scrolling and sets up the transparent status bar with dark
     * icons.
     */
    private void setTitleBar() {
        rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        rlTitle.getBackground().setAlpha(0);
        srollView.setOnScrolListener(new EScrollView.OnScrolListener() {

            @Override
            public void onScroll(int scrollY) {
                // Scroll offset maps directly to alpha, capped at 255: at scrollY 100 the bar is
                // at alpha 100, and from 255 on it is opaque.
                int alpha = scrollY > 255 ? 255 : scrollY;
                rlTitle.getBackground().setAlpha(alpha);
                // Bottom is reached when scrollY equals the content height minus the viewport
                // height; only then, and only if another page is expected, is loading triggered.
                if (scrollY == srollView.getChildAt(0).getMeasuredHeight() - srollView.getMeasuredHeight()) {
                    if (loadMore)
                        srlStudent.autoLoadMore();
                }
            }

        });
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(true)
                .init();
    }


    @Override
    public void onBindView() {
        try {
            // The list and calendar are set up before the detail request, so the adapter and
            // listeners exist when results arrive.
            setTitleBar();
            setCalendarView();
            setStudentView();
            mPresenter.getTeacherCheckDetail(new CheckBean(oldbean.getClockInId()));
            qqShareImg = CommonUtils.getQQShareImage(this);
            // Both toggles start at true, so these calls fold the text and switch the calendar to
            // week view.
            setWordAction();
            setCalendarAction();
        } catch (Exception e) {
            Logger.e("教师打卡error=" + e.getMessage());
        }
    }

    private StudentAdapter studentAdapter;
    private CheckBean checkBean;
    /**
     * Page currently loaded, starting at 1; setStudentList uses it to decide between replacing the
     * list and appending to it.
     */
    private int pageNum = 1;
    /**
     * Set by setStudentList when the last page was full, and read by the scroll listener before it
     * asks for another page.
     */
    private boolean loadMore = false;

    private void setStudentView() {
        // Pull-to-refresh stays off; only load-more is used, and the scroll listener starts it by
        // calling autoLoadMore.
        srlStudent.setEnableRefresh(false);
        srlStudent.setEnableLoadMore(true);
        srlStudent.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // checkBean exists only after a day has been chosen or today's query has been
                // built, so load-more before that does nothing.
                if (checkBean != null) {
                    pageNum++;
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
                if (DoubleUtils.isFastDoubleClick())
                    return;
                switch (view.getId()) {
                    case R.id.rl_voice:
                        // A tap on a different row releases the old player and starts a new one
                        // for that row's audio, animating its voice icon; a tap on the same row
                        // calls actAudio on the existing player.
                        if (pos != position) {
                            if (playUtil != null) {
                                playUtil.release();
                                playUtil = null;
                            }
                            ImageView ivvoice = view.findViewById(R.id.iv_voice);
                            playUtil = new AudioPlayUtil(CheckTeacherDetailActivity.this, studentAdapter.getItem(position).getAudioUrl(), ((AnimationDrawable) ivvoice.getBackground()));
                            playUtil.actAudio();
                            // Remembers which row owns playUtil; reset to -1 when a new day is
                            // chosen, so the next tap always creates a fresh player.
                            pos = position;
                        } else if (playUtil != null) {
                            playUtil.actAudio();
                        }
                        break;
                }
            }
        });
        // Lets the list scroll with the outer scroll view instead of on its own, which is why
        // bottom detection happens in the scroll listener.
        rvStudent.setNestedScrollingEnabled(false);
    }

    private void setCalendarView() {
        // Days outside this span cannot be shown, and the month label starts from the calendar's
        // current year and month.
        calendarView.setRange(2019, 12, 1, 2030, 12, 31);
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

            @Override
            public void onCalendarSelect(Calendar calendar, boolean isClick) {
                // Selecting the day already shown returns early, so repeated selection events do
                // not reload the list.
                if (select != null && select.getYear() == calendar.getYear()
                        && select.getMonth() == calendar.getMonth()
                        && select.getDay() == calendar.getDay()) return;
                if (today == null)
                    today = getToday();
                // A zero difference means today, so the button offers a reminder; for past days it
                // only offers a list, and other days leave the text unchanged.
                int differ = calendar.differ(today);
                if (differ == 0) {
                    tvRemindStudent.setText("提醒未打卡学生");
                } else if (differ < 0) {
                    tvRemindStudent.setText("查看未打卡学生");
                }
                // A new day restarts paging at page 1 with 20 rows per page, the same size
                // setStudentList uses to spot the last page.
                pageNum = 1;
                pos = -1;
                checkBean = new CheckBean(oldbean.getClockInId(), 20);
                checkBean.setCurrentPage(pageNum);
                // Start is midnight of the chosen day, and end is the next day's start from
                // CommonUtils, which together cover one day. Month and day are not zero-padded, so
                // month 3 becomes "3", not "03".
                checkBean.setStartTime(calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay() + " 00:00:00");
                checkBean.setEndTime(CommonUtils.getNextDayStart(calendar.getYear(), calendar.getMonth(), calendar.getDay()));
                mPresenter.getStudentCheckList(checkBean);
                select = calendar;

            }
        });
        calendarView.setOnCalendarInterceptListener(new CalendarView.OnCalendarInterceptListener() {
            @Override
            public boolean onCalendarIntercept(Calendar calendar) {
                // A true result blocks the day, so canSelectDate alone decides which days can be
                // picked.
                return canSelectDate(calendar);
            }

            @Override
            public void onCalendarInterceptClick(Calendar calendar, boolean isClick) {

            }
        });
    }

    /**
     * Set once any clock-in date falls on today; it is never reset, so it stays true for the life
     * of the screen.
     */
    private boolean hasToday;

    // Returns true to block a day: only clock-in days up to today stay selectable.
    private boolean canSelectDate(Calendar calendar) {
        // With dates loaded, a day is blocked unless it matches a clock-in date by year, month and
        // day and passes the differ check against today.
        if (clockDate != null) {
            if (today == null)
                today = getToday();
            for (ClockDate cd : clockDate) {
                if (cd.getDay().getYear() == calendar.getYear()
                        && cd.getDay().getMonth() == calendar.getMonth()
                        && cd.getDay().getDay() == calendar.getDay()
                        && today.differ(cd.getDay()) >= 0) {
                    return false;
                }
            }
            return true;
        } else {
            // Before the detail arrives, clockDate is null and only the current day can be
            // selected.
            return !calendar.isCurrentDay();
        }
    }


    private List<ClockDate> clockDate;
    /**
     * today is built lazily by getToday and cached; select holds the last day whose students were
     * requested.
     */
    private Calendar today = null, select = null;
    /**
     * Detail from the presenter; null until setCheckDetail runs, which gates the remind button.
     */
    private CheckDetailBean checkDetailBean;

    @Override
    protected CheckTeacherDetailPresenter createPresenter() {
        return new CheckTeacherDetailPresenter(this);
    }

    /**
     * Builds a calendar day with a fixed scheme color and text, used to mark clock-in days in the
     * calendar.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, String content) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(0xFFF3F5F9);
        calendar.setScheme(content);
        return calendar;
    }

    @Override
    public int getLayout() {
        return R.layout.activity_check_teacher_detail;
    }

    @Override
    public void setCheckDetail(CheckDetailBean bean) {
        checkDetailBean = bean;
        setCheckDetailData(checkDetailBean);
    }

    @Override
    public void setStudentList(List<CheckStudentBean> list) {
        // The load-more spinner is stopped first so it ends even when the page comes back empty.
        srlStudent.finishLoadMore();
        if (list == null)
            list = new ArrayList<>();
        // Page 1 replaces the rows, as after a new day is chosen; later pages are appended.
        if (pageNum == 1)
            studentAdapter.setNewData(list);
        else
            studentAdapter.addData(list);

        // A page shorter than 20 rows is taken as the last one: 20 rows allows another load, 7
        // rows stops further loading.
        if (list.size() < 20) {
            loadMore = false;
        } else {
            loadMore = true;
        }
        // The empty layout is set only when no rows are held at all, not just on an empty later
        // page.
        if (studentAdapter.getData()
                .size() < 1) {
            studentAdapter.setEmptyView(R.layout.clock_empty_view, srlStudent);
        }
    }

    /**
     * Holds the value to send on the next pin request, always the opposite of the current state;
     * -1 until the detail is loaded.
     */
    private int isTop = -1;
    /**
     * Label for the pin dialog, kept in step with isTop.
     */
    private String name;

    @Override
    public void setTopSuccess(String desc) {
        // The server message is shown only when present; 18 is then posted on the default RxBus.
        if (!TextUtils.isEmpty(desc))
            showPromptMessage(desc);
        RxBus.getDefault().send(18);
        // After a successful request the pin state has flipped, so both the label and the next
        // value to send flip with it.
        if (isTop == 0) {
            name = "置顶";
            isTop = 1;
        } else if (isTop == 1) {
            name = "取消置顶";
            isTop = 0;
        }
    }


    public void setCheckDetailData(CheckDetailBean bean) {
        try {
            // Pinned (1) gives a "cancel pin" label and sends 0 next; unpinned (0) gives a "pin"
            // label and sends 1. Other values leave both fields as they were.
            if (bean.getIsTop() == 1) {
                name = "取消置顶";
                isTop = 0;
            } else if (bean.getIsTop() == 0) {
                name = "置顶";
                isTop = 1;
            }
            tvName.setText(bean.getTeacherName());
            CircleImageUtil.getInstance().loadCircleImage(this, ivHeader, R.drawable.ic_avatar_teacher_default, bean.getTeacherAvatar());
            tvWordTitle.setText(bean.getTitle());
            tvWord.setText(bean.getContent());
            // Splits the current day number into two digit views: day 37 shows 3 and 7. A value of
            // 100 or more puts every digit but the last in the tens view: 123 shows 12 and 3.
            int digit = bean.getCurrentClockInDayNo() / 10;
            tvCheckNumTen.setText("" + digit);
            digit = bean.getCurrentClockInDayNo() % 10;
            tvCheckNum.setText("" + digit);
            tvCheckRatio.setText(bean.getCurrentClockInDayNo() + "/" + bean.getTotalDay() + "天");
            // Today's ratio is split into three parts, so the count of students who clocked in
            // gets its own color between two gray parts.
            CommonUtils.setTextColor("已打卡 ", bean.getCurrentClockInPeopleCount() + "", "/" + bean.getCurrentClockInTotalCount() + "人", R.color.color_text_button_gray, R.color.color_text_button_blue, R.color.color_text_button_gray, tvTodayCheckRatio, this);
            // setClockDate must run before marking the calendar, because it fills each entry's day
            // and sets hasToday.
            setClockDate(bean.getClockInDateStatusResponseList());
            setClockDateInCalenedarView(clockDate);
            // When today is a clock-in day, scrolling to it lets the select listener load its
            // students; otherwise the same one-day query is built here by hand.
            if (hasToday)
                calendarView.scrollToCurrent();
            else {
                if (today == null)
                    today = getToday();
                pageNum = 1;
                checkBean = new CheckBean(oldbean.getClockInId(), 20);
                checkBean.setCurrentPage(pageNum);
                checkBean.setStartTime(today.getYear() + "-" + today.getMonth() + "-" + today.getDay() + " 00:00:00");
                checkBean.setEndTime(CommonUtils.getNextDayStart(today.getYear(), today.getMonth(), today.getDay()));
                mPresenter.getStudentCheckList(checkBean);
            }
        } catch (Exception e) {
            // Any failure while filling the header is only logged, so the screen may stay partly
            // filled.
            Logger.e("setCheckDetailData error=" + e.getMessage());
        }

    }


    /**
     * A null list becomes empty, so later loops and canSelectDate see an empty list instead of
     * null.
     */
    public void setClockDate(List<ClockDate> clockDate) {
        this.clockDate = clockDate;
        if (this.clockDate == null)
            this.clockDate = new ArrayList<>();
        for (ClockDate cd : this.clockDate) {
            java.util.Calendar c = java.util.Calendar.getInstance();
            // Each clock-in time is reduced to its day, and that day is compared with the device's
            // current date to set hasToday.
            c.setTime(CommonUtils.getDayFromTime(cd.getClockInTime()));
            if (!hasToday)
                hasToday = CommonUtils.isSameDay(c, java.util.Calendar.getInstance());
            // java.util.Calendar months start at 0, so 1 is added to match the calendar view,
            // where January is 1.
            cd.setDay(getSchemeCalendar(c.get(java.util.Calendar.YEAR), c.get(java.util.Calendar.MONTH) + 1, c.get(java.util.Calendar.DAY_OF_MONTH), ""));
        }
    }

    /**
     * Map keys come from each day's toString, so two clock-ins on the same day produce one mark.
     */
    private void setClockDateInCalenedarView(List<ClockDate> list) {
        Map<String, Calendar> calendarMap = new HashMap<>();
        for (ClockDate c : list) {
            calendarMap.put(c.getDay().toString(),
                    c.getDay());

        }
        calendarView.setSchemeDate(calendarMap);
    }

    /**
     * Builds today's date in the calendar view's 1-based month format, used by the differ checks
     * and the fallback query.
     */
    private Calendar getToday() {
        java.util.Calendar c = java.util.Calendar.getInstance();
        Calendar day = new Calendar();
        day.setYear(c.get(java.util.Calendar.YEAR));
        day.setMonth(c.get(java.util.Calendar.MONTH) + 1);
        day.setDay(c.get(java.util.Calendar.DAY_OF_MONTH));
        return day;
    }

    @Override
    public void onBackPressedSupport() {
        // If the Jzvd player takes the back press, the screen stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressedSupport();
    }

    private AudioPlayUtil playUtil;
    private int pos = -1;

    @Override
    protected void onDestroy() {
        // Releases the audio player before the activity goes, so playback does not outlive the
        // screen.
        if (playUtil != null) {
            playUtil.release();
            playUtil = null;
        }
        super.onDestroy();
    }
}
