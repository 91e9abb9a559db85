/*
 * Shows a parent how their child ranks among classmates for a chosen period. It displays either a
 * podium of the top three with the child's score, rank percentage and class average plus a paged
 * list of teacher comments, or an empty state where the parent can remind teachers. onBindView
 * builds one shared StarBean query from the current child, or from a routed "data" bean, and asks
 * the presenter for the ranking. setStudentRankData then picks between setViewData, which requests
 * comments, and setEmptyViewData, which requests teacher contacts. The period dialog, the comment
 * filter and load-more all change pageNum, category or date type on that same starBean before they
 * re-request.
 */
package com.altebex.education.ui.star;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.education.R;
import com.altebex.education.bean.FilterBean;
import com.altebex.education.bean.OneKeyBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarParentDetailBean;
import com.altebex.education.bean.TeacherCommentBean;
import com.altebex.education.bean.TeacherInfoBean;
import com.altebex.education.dialog.FilterDialog;
import com.altebex.education.dialog.FilterPopWindow;
import com.altebex.education.dialog.ShowRankDialog;
import com.altebex.education.util.AccountHelper;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.util.ServiceTypeUtil;
import com.altebex.education.view.EScrollView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reachable through the router at the path constant; the router's "data" extra fills oldbean.
 */
@Route(path = StarParentDetailActivity.path)
public class StarParentDetailActivity extends BaseMvpActivity<StarParentDetailPresenter> implements StarParentDetailView {

    public static final String path = "/StarParentDetail/StarParentDetailActivity";

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date_type)
    TextView tvDateType;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.ll_middle)
    LinearLayout llMiddle;
    @BindView(R.id.rl_middle_tip)
    RelativeLayout rlMiddleTip;

    @BindView(R.id.tv_first_name)
    TextView tvFirstName;
    @BindView(R.id.tv_first_score)
    TextView tvFirstScore;
    @BindView(R.id.tv_second_name)
    TextView tvSecondName;
    @BindView(R.id.tv_second_score)
    TextView tvSecondScore;
    @BindView(R.id.tv_third_name)
    TextView tvThirdName;
    @BindView(R.id.tv_third_score)
    TextView tvThirdScore;
    @BindView(R.id.iv_first_header)
    CircleImageView ivFirstHeader;
    @BindView(R.id.iv_second_header)
    CircleImageView ivSecondHeader;
    @BindView(R.id.iv_third_header)
    CircleImageView ivThirdHeader;
    @BindView(R.id.tv_first_multi)
    TextView tvFirstMulti;
    @BindView(R.id.tv_second_multi)
    TextView tvSecondMulti;
    @BindView(R.id.tv_third_multi)
    TextView tvThirdMulti;

    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_week_score_tip)
    TextView tvWeekScoreTip;
    @BindView(R.id.tv_week_score)
    TextView tvWeekScore;
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;
    @BindView(R.id.tv_child_congratulate)
    TextView tvChildCongratulate;
    @BindView(R.id.tv_child_tip)
    TextView tvChildTip;

    @BindView(R.id.sroll_view)
    EScrollView srollView;
    @BindView(R.id.srl_comment)
    SmartRefreshLayout srlComment;

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    @BindView(R.id.rl_content)
    RelativeLayout rlContent;
    @BindView(R.id.rl_empty)
    RelativeLayout rlEmpty;
    @BindView(R.id.iv_header)
    CircleImageView ivHeader;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.rv_remind_teacher)
    RecyclerView rvRemindTeacher;

    @BindView(R.id.iv_filter)
    ImageView ivFilter;

    @BindView(R.id.tv_no_comment)
    TextView tvNoComment;

    @BindView(R.id.tv_content)
    TextView tvContent;

    @BindView(R.id.tv_remind)
    TextView tvRemind;

    @BindView(R.id.tv_star_cycle)
    TextView tvStarCycle;

    /**
     * Period options shown by the date-type dialog; their labels are matched by text in
     * onViewClicked to pick the date type code.
     */
    private List<FilterBean> filterList;
    /**
     * Comment filter options ("全部", "表扬", "待改进"), created lazily by whichever of onViewClicked or
     * setCommentType runs first, so both must build the same three entries in the same order.
     */
    private List<FilterBean> commentList;
    /**
     * True when the last comment page was full (20 items), which allows the scroll listener to
     * trigger another page when the bottom is reached.
     */
    private boolean loadMore = false;
    /**
     * Current comment page, starting at 1; setCommentList replaces the list when it is 1 and
     * appends otherwise, so it must be reset to 1 whenever the query changes.
     */
    private int pageNum = 1;
    /**
     * Index of the selected period in filterList; it starts at 1 to match "按周" being checked and
     * the initial date type "W".
     */
    private int mSelect = 1;
    /**
     * Index of the selected comment filter; 0 matches "全部" and category 0.
     */
    private int mComment = 0;
    /**
     * Optional bean passed through the router; when present, its stage, class, child id, avatar
     * and name replace the current child's values in starBean.
     */
    @Autowired(name = "data")
    StarBean oldbean;

    /**
     * Single query object reused for the rank request, every comment page request, and the class
     * and child ids of teacher reminders.
     */
    private StarBean starBean;
    private StarCommentAdapter starCommentAdapter;
    /**
     * Stage of the viewed child; "KINDERGARTEN" hides the comment filter, switches backgrounds and
     * uses "朵" instead of "分" as the score unit.
     */
    private String stage="";
    private RemindTeacherAdapter remindTeacherAdapter;
    /**
     * Teachers from the last setTeacherList call; the remind button in the empty state reads it
     * and prompts when it is null or empty.
     */
    private List<TeacherInfoBean> teacherList;

    /**
     * Handles back and the period selector, ignoring rapid repeat taps through DoubleUtils.
     */
    @OnClick({R.id.iv_back, R.id.tv_date_type})
    public void onViewClicked(View view) {

        if (DoubleUtils.isFastDoubleClick()) return;
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date_type:
                new FilterDialog(StarParentDetailActivity.this, filterList, new FilterDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int select) {
                        // Reselecting the current period does nothing, so no duplicate request is
                        // sent.
                        if (mSelect != select) {
                            mSelect = select;
                            tvDateType.setText(filterList.get(select).getName());
                            // The chosen label is mapped to a date type code, for example "按月"
                            // becomes "M"; a label matching none of the four leaves the previous
                            // code unchanged.
                            if ("按日".equals(filterList.get(select).getName())) {
                                starBean.setDateType("D");
                            }
                            if ("按周".equals(filterList.get(select).getName())) {
                                starBean.setDateType("W");
                            }
                            if ("按月".equals(filterList.get(select).getName())) {
                                starBean.setDateType("M");
                            }
                            if ("按年".equals(filterList.get(select).getName())) {
                                starBean.setDateType("Y");
                            }
                            tvStarCycle.setText(CommonUtils.getStarCycleShow(starBean.getDateType()));
                            // After the rank request, the comment category, filter checks and page
                            // are reset on the shared starBean, so the next comment request made
                            // with it starts at page 1 of all comments.
                            mPresenter.getStarParentStudentRank(starBean);
                            starBean.setCategory(0);
                            mComment = 0;
                            if (commentList == null) {
                                commentList = new ArrayList<>();
                                commentList.add(new FilterBean("全部", true));
                                commentList.add(new FilterBean("表扬", false));
                                commentList.add(new FilterBean("待改进", false));
                            } else {
                                for (FilterBean filterBean : commentList) {
                                    filterBean.setCheck(false);
                                }
                                commentList.get(0).setCheck(true);
                            }
                            pageNum = 1;
                            starBean.setCurrentPage(pageNum);
                        }
                    }
                }).show();
                break;
            default:
        }
    }

    /**
     * Sets up the transparent title bar, the scroll behaviour and the initial weekly query, then
     * requests the ranking; any exception during setup is logged and the rest of the setup is
     * skipped.
     */
    @Override
    public void onBindView() {
        try {
            // A white background at alpha 0 makes the title bar start fully transparent over the
            // header image, and the scroll listener fades it in.
            rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
            rlTitle.getBackground().setAlpha(0);
            ImmersionBar.with(this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
            srollView.setOnScrolListener(new EScrollView.OnScrolListener() {
                @Override
                public void onScroll(int scrollY) {
                    // Past 50px the title bar switches to dark text, a dark back icon and a dark
                    // status bar font; below 50px it switches back to white. At exactly 50 neither
                    // branch runs, so the current style is kept.
                    if (scrollY > 50) {
                        tvTitle.setTextColor(ContextCompat.getColor(StarParentDetailActivity.this, R.color.color_home_text));
                        ivBack.setImageResource(R.drawable.ic_back);
                        tvDateType.setTextColor(ContextCompat.getColor(StarParentDetailActivity.this, R.color.color_message_text));
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_star_down_black);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDateType.setCompoundDrawables(null, null, drawable, null);
                        ImmersionBar.with(StarParentDetailActivity.this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
                    }
                    if (scrollY < 50) {
                        tvTitle.setTextColor(ContextCompat.getColor(StarParentDetailActivity.this, R.color.white));
                        ivBack.setImageResource(R.drawable.ic_star_back);
                        tvDateType.setTextColor(ContextCompat.getColor(StarParentDetailActivity.this, R.color.white));
                        Drawable drawable = getResources().getDrawable(R.drawable.ic_star_down);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvDateType.setCompoundDrawables(null, null, drawable, null);
                        ImmersionBar.with(StarParentDetailActivity.this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
                    }
                    // Alpha follows the scroll offset, capped at 255, so the background is fully
                    // opaque from 255px on; for example, scrollY 120 gives alpha 120 and scrollY
                    // 400 gives 255.
                    int alpha = scrollY > 255 ? 255 : scrollY;
                    rlTitle.getBackground().setAlpha(alpha);
                    // The bottom is reached when the offset equals content height minus viewport
                    // height; only then, and only if the last page was full, does the next page
                    // load.
                    if (scrollY == (srollView.getChildAt(0).getMeasuredHeight() - srollView.getMeasuredHeight())) {
                        if (loadMore) {
                            srlComment.autoLoadMore();
                        }
                    }
                }
            });


            if (filterList == null) {
                filterList = new ArrayList<>();
            }
            filterList.add(new FilterBean("按日", false));
            filterList.add(new FilterBean("按周", true));
            filterList.add(new FilterBean("按月", false));
            filterList.add(new FilterBean("按年", false));
            // The default query is weekly, 20 comments per page, all categories, built from the
            // current child's grade and id; oldbean below can override the child-specific fields.
            starBean = new StarBean();
            starBean.setClassId((long) AccountHelper.getInstance().getCurrentChild().getGrade().getId());
            starBean.setChildrenId(CommonUtils.getLocalLongId(AccountHelper.getInstance().getCurrentChild().getId()));
            starBean.setDateType("W");
            starBean.setPageSize(20);
            starBean.setCategory(0);
            stage=AccountHelper.getInstance().getCurrentChild().getGrade().getStage();
            starBean.setStage(stage);
            starBean.setAvatar(AccountHelper.getInstance().getCurrentChild().getAvatar());
            starBean.setRealName(AccountHelper.getInstance().getCurrentChild().getRealName());
            if (oldbean != null) {
                stage=oldbean.getStage();
                starBean.setStage(stage);
                starBean.setClassId(oldbean.getClassId());
                starBean.setChildrenId(oldbean.getChildrenId());
                starBean.setAvatar(oldbean.getAvatar());
                starBean.setRealName(oldbean.getRealName());
            }
            // The page number must be set before the first request so paging starts at 1.
            starBean.setCurrentPage(pageNum);
            tvStarCycle.setText(CommonUtils.getStarCycleShow(starBean.getDateType()));
            mPresenter.getStarParentStudentRank(starBean);


            tvTitle.setText(starBean.getRealName()+"的班级表现");
            setCommentView();
        } catch (Exception e) {
            Logger.e("家长班级之星异常");
        }
    }

    /**
     * Configures load-more-only paging for the comment list and adds the comment filter icon for
     * stages other than kindergarten.
     */
    public void setCommentView() {
        srlComment.setEnableRefresh(false);
        srlComment.setEnableLoadMore(true);
        srlComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (starBean != null) {
                    pageNum++;
                    starBean.setCurrentPage(pageNum);
                    mPresenter.getTeacherCommentList(starBean);
                }
            }
        });
        starCommentAdapter = new StarCommentAdapter();
        // Nested scrolling is turned off because the list sits inside the outer scroll view, which
        // drives paging through its scroll listener.
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(starCommentAdapter);
        // The adapter's hide flag is switched on for this parent screen.
        starCommentAdapter.setHide(true);
        if(!"KINDERGARTEN".equals(stage)) {
            ivFilter.setVisibility(View.VISIBLE);
            ivFilter.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DoubleUtils.isFastDoubleClick()) {
                        setCommentType(v);
                    }
                }
            });
        }
    }

    /**
     * Opens the comment filter popup below the tapped view; choosing a new entry maps its label to
     * category 0, 10 or 20, resets to page 1 and reloads the comments.
     */
    private void setCommentType(View view) {
        if (commentList == null) {
            commentList = new ArrayList<>();
            commentList.add(new FilterBean("全部", true));
            commentList.add(new FilterBean("表扬", false));
            commentList.add(new FilterBean("待改进", false));
        }
        FilterPopWindow filterPopWindow = new FilterPopWindow(this, commentList, new FilterPopWindow.OnSelectListener() {
            @Override
            public void onSelect(int select) {
                // Picking the entry that is already selected sends no request.
                if (mComment != select) {
                    mComment = select;
                    if ("全部".equals(commentList.get(select).getName())) {
                        starBean.setCategory(0);
                    } else if ("表扬".equals(commentList.get(select).getName())) {
                        starBean.setCategory(10);
                    } else if ("待改进".equals(commentList.get(select).getName())) {
                        starBean.setCategory(20);
                    }

                    pageNum = 1;
                    starBean.setCurrentPage(pageNum);
                    mPresenter.getTeacherCommentList(starBean);
                }
            }
        });
        filterPopWindow.showViewBottom(view);
    }

    @Override
    protected StarParentDetailPresenter createPresenter() {
        return new StarParentDetailPresenter(this);
    }

    /**
     * Receives the rank result and passes it to setStudentRankData, which chooses between the full
     * and empty layouts.
     */
    @Override
    public void setParentStudentRank(StarParentDetailBean response) {
        setStudentRankData(response);
    }

    /**
     * Shows the presenter's message after a reminder, but only when it is non-empty.
     */
    @Override
    public void remindSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            showPromptMessage(msg);
        }
    }

    /**
     * Empty-state layout: it hides the ranking content and the title and fixes the dark title
     * style, because there is no header image to scroll over.
     */
    private void setEmptyViewData() {
        rlContent.setVisibility(View.GONE);
        rlEmpty.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_back);
        tvTitle.setVisibility(View.GONE);
        tvDateType.setTextColor(ContextCompat.getColor(StarParentDetailActivity.this, R.color.color_message_text));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_star_down_black);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvDateType.setCompoundDrawables(null, null, drawable, null);
        srollView.setBackgroundColor(ContextCompat.getColor(StarParentDetailActivity.this, R.color.white));
        ImmersionBar.with(StarParentDetailActivity.this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(true).init();
        Glide.with(this).load(starBean.getAvatar()).placeholder(R.drawable.ic_avatar_student_default).into(ivHeader);
        tvUserName.setText(starBean.getRealName());
        tvNoComment.setText(CommonUtils.getStarCycleTitle(starBean.getDateType()) + "暂未收到点评");
        // The usage text is split into three coloured spans, with the middle figure highlighted in
        // blue between grey text.
        setTextColor("全国已有","2897456","名学生正在使用此功能，班级之星是学生德育培养的重要辅助功能，亲爱的老师赶快去使用吧！",Color.parseColor("#BABDC2"),Color.parseColor("#5E88F7"),Color.parseColor("#BABDC2"),tvContent);

        // The remind button sends reminders to all teachers in teacherList who have not been
        // reminded yet, so it only works after setTeacherList has run.
        tvRemind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    if(teacherList!=null&&teacherList.size()>0){
                        remindTeacher(teacherList);
                    }else{
                        showPromptMessage("暂无可提醒老师");
                    }
                }
            }
        });
        // Asks for the class teachers for this service type, with queryReminder set so each
        // teacher can report whether they were already reminded; the result is expected through
        // setTeacherList.
        OneKeyBean oneKeyBean = new OneKeyBean();
        oneKeyBean.setClassId(starBean.getClassId());
        oneKeyBean.setChildrenId(starBean.getChildrenId());
        oneKeyBean.setOpFlag(1);
        oneKeyBean.setServiceId(0L);
        oneKeyBean.setServiceType(ServiceTypeUtil.CLASS_STAR);
        oneKeyBean.setQueryReminder(true);

        mPresenter.getTeacherContact(oneKeyBean);

    }

    /**
     * Sends one reminder request for every teacher in the list whose reminder flag is false. For
     * example, with three teachers of whom two are already reminded, exactly one id is sent; with
     * none left, it prompts "今天已经提醒过啦！" instead.
     */
    private void remindTeacher(List<TeacherInfoBean> dataList) {
        List<Long> teacherIds = new ArrayList<>();
        for (TeacherInfoBean bean : dataList) {
            if (!bean.isReminder()) {
                teacherIds.add(bean.getTeacherId());
            }
        }

        if (teacherIds.size() < 1) {
            showPromptMessage("今天已经提醒过啦！");
        } else {
            // 一键提醒
            OneKeyBean oneKeyBean = new OneKeyBean();
            oneKeyBean.setClassId(starBean.getClassId());
            oneKeyBean.setChildrenId(starBean.getChildrenId());
            oneKeyBean.setTeacherIdList(teacherIds);
            oneKeyBean.setServiceType(ServiceTypeUtil.CLASS_STAR);
            oneKeyBean.setOpFlag(1);

            mPresenter.remindTeacher(oneKeyBean);
        }
    }

    /**
     * Keeps the teacher list for the remind button and renders it.
     */
    @Override
    public void setTeacherList(List<TeacherInfoBean> teacherInfoBeans) {
        teacherList=teacherInfoBeans;
        setRemindTeacherView(teacherList);
    }

    /**
     * Creates a new adapter on every call, so a later list fully replaces the old one; a null list
     * leaves the current view untouched.
     */
    private void setRemindTeacherView(List<TeacherInfoBean> teacherInfoBeans) {
        if (teacherInfoBeans != null) {
            remindTeacherAdapter = new RemindTeacherAdapter();
            rvRemindTeacher.setNestedScrollingEnabled(false);
            rvRemindTeacher.setLayoutManager(new LinearLayoutManager(this));
            rvRemindTeacher.setAdapter(remindTeacherAdapter);
            rvRemindTeacher.setNestedScrollingEnabled(false);
            remindTeacherAdapter.setNewData(teacherInfoBeans);
            remindTeacherAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    if (!DoubleUtils.isFastDoubleClick()) {
                        TeacherInfoBean bean = remindTeacherAdapter.getItem(position);
                        // A tap on one teacher reminds only that teacher, passing a one-item list
                        // through remindTeacher, which checks the reminder flag again.
                        if (bean.isReminder()) {
                            showPromptMessage("今天已经提醒过啦！");
                        } else {
                            List<TeacherInfoBean> dataList = new ArrayList<>();
                            dataList.add(remindTeacherAdapter.getItem(position));
                            // 一键提醒
                            remindTeacher(dataList);
                        }
                    }
                }
            });
        }
    }

    /**
     * Fills the ranking layout: it restores the light title style, requests the first comment
     * page, applies stage-specific styling, and then fills the podium, the child's summary and the
     * congratulation text.
     */
    private void setViewData(StarParentDetailBean response) {
        rlContent.setVisibility(View.VISIBLE);
        rlEmpty.setVisibility(View.GONE);
        tvTitle.setTextColor(ContextCompat.getColor(StarParentDetailActivity.this, R.color.white));
        tvTitle.setVisibility(View.VISIBLE);
        ivBack.setImageResource(R.drawable.ic_star_back);
        tvDateType.setTextColor(ContextCompat.getColor(StarParentDetailActivity.this, R.color.white));
        Drawable drawable = getResources().getDrawable(R.drawable.ic_star_down);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvDateType.setCompoundDrawables(null, null, drawable, null);
        ImmersionBar.with(StarParentDetailActivity.this).fitsSystemWindows(false).statusBarColor(R.color.transparent).statusBarDarkFont(false).init();
        // Comments are requested here, not in onBindView, so they load only when the ranking has a
        // current child.
        mPresenter.getTeacherCommentList(starBean);
        if (response.isShowRankNotice()) {
            rlMiddleTip.setVisibility(View.VISIBLE);
        } else {
            rlMiddleTip.setVisibility(View.GONE);
        }
        String scoreUnit;

        // Both stages use the same margins for the middle card; they differ in background colours,
        // tie-badge drawables and the score unit.
        if("KINDERGARTEN".equals(stage)){
            srollView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_star_bg_kindergarten));
            ivTopBg.setBackgroundResource(R.drawable.bg_star_top_parent_kindergarten);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llMiddle.getLayoutParams();
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_30);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_30);
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_660);
            params.bottomMargin = 0;
            llMiddle.setLayoutParams(params);
            tvFirstMulti.setBackgroundResource(R.drawable.rect_22_50_blue_light);
            tvSecondMulti.setBackgroundResource(R.drawable.rect_22_50_blue_light);
            tvThirdMulti.setBackgroundResource(R.drawable.rect_22_50_blue_light);
            scoreUnit = "朵";
        }else{
            srollView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_star_bg));
            ivTopBg.setBackgroundResource(R.drawable.bg_star_top_parent);
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) llMiddle.getLayoutParams();
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_30);
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_30);
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_660);
            params.bottomMargin = 0;
            llMiddle.setLayoutParams(params);
            tvFirstMulti.setBackgroundResource(R.drawable.rect_22_50_blue);
            tvSecondMulti.setBackgroundResource(R.drawable.rect_22_50_blue);
            tvThirdMulti.setBackgroundResource(R.drawable.rect_22_50_blue);
            scoreUnit = "分";
        }

        // Each podium slot is reset to "暂无", with hidden score and tie badge and an empty avatar,
        // before filling, so no data from a previous period is left behind when a rank has no
        // entries.
        tvFirstName.setText("暂无");
        tvFirstScore.setVisibility(View.GONE);
        tvFirstMulti.setVisibility(View.GONE);
        ivFirstHeader.setImageResource(R.drawable.ic_star_student_empty);
        // mapTop3 holds the students at each rank under the keys "1", "2" and "3"; ties put
        // several students under one key.
        List<StarParentDetailBean.ChildrenBean> firstList = response.getMapTop3().get("1");
        if (firstList != null && firstList.size() > 0) {
            // Out of a tied group, one entry is chosen using the current child's id, and only that
            // entry's avatar, name and score are shown in the slot.
            StarParentDetailBean.ChildrenBean parentChildBean = CommonUtils.getParentChildBean(firstList, response.getCurrentChildren().getChildrenId());
            Glide.with(this).load(parentChildBean.getAvatar()).placeholder(R.drawable.ic_avatar_student_default).into(ivFirstHeader);
            tvFirstName.setText(parentChildBean.getChildrenName());
            tvFirstScore.setVisibility(View.VISIBLE);
            tvFirstScore.setText(parentChildBean.getScore() + scoreUnit);
            // With a tie, the badge shows the group size, for example 3 entries give "3人并列", and
            // tapping it opens ShowRankDialog with the whole group.
            if (firstList.size() > 1) {
                tvFirstMulti.setVisibility(View.VISIBLE);
                tvFirstMulti.setText(firstList.size() + "人并列");
                tvFirstMulti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            new ShowRankDialog(StarParentDetailActivity.this, firstList,stage).show();
                        }
                    }
                });
            }
        }

        tvSecondName.setText("暂无");
        tvSecondScore.setVisibility(View.GONE);
        tvSecondMulti.setVisibility(View.GONE);
        ivSecondHeader.setImageResource(R.drawable.ic_star_student_empty);
        List<StarParentDetailBean.ChildrenBean> secondList = response.getMapTop3().get("2");
        if (secondList != null && secondList.size() > 0) {
            StarParentDetailBean.ChildrenBean parentChildBean = CommonUtils.getParentChildBean(secondList, response.getCurrentChildren().getChildrenId());
            Glide.with(this).load(parentChildBean.getAvatar()).placeholder(R.drawable.ic_avatar_student_default).into(ivSecondHeader);
            tvSecondName.setText(parentChildBean.getChildrenName());
            tvSecondScore.setVisibility(View.VISIBLE);
            tvSecondScore.setText(parentChildBean.getScore() + scoreUnit);
            if (secondList.size() > 1) {
                tvSecondMulti.setVisibility(View.VISIBLE);
                tvSecondMulti.setText(secondList.size() + "人并列");
                tvSecondMulti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            new ShowRankDialog(StarParentDetailActivity.this, secondList,stage).show();
                        }
                    }
                });
            }
        }

        tvThirdName.setText("暂无");
        tvThirdScore.setVisibility(View.GONE);
        tvThirdMulti.setVisibility(View.GONE);
        ivThirdHeader.setImageResource(R.drawable.ic_star_student_empty);
        List<StarParentDetailBean.ChildrenBean> thirdList = response.getMapTop3().get("3");
        if (thirdList != null && thirdList.size() > 0) {
            StarParentDetailBean.ChildrenBean parentChildBean = CommonUtils.getParentChildBean(thirdList, response.getCurrentChildren().getChildrenId());
            Glide.with(this).load(parentChildBean.getAvatar()).placeholder(R.drawable.ic_avatar_student_default).into(ivThirdHeader);
            tvThirdName.setText(parentChildBean.getChildrenName());
            tvThirdScore.setVisibility(View.VISIBLE);
            tvThirdScore.setText(parentChildBean.getScore() + scoreUnit);
            if (thirdList.size() > 1) {
                tvThirdMulti.setVisibility(View.VISIBLE);
                tvThirdMulti.setText(thirdList.size() + "人并列");
                tvThirdMulti.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!DoubleUtils.isFastDoubleClick()) {
                            new ShowRankDialog(StarParentDetailActivity.this, thirdList,stage).show();
                        }
                    }
                });
            }
        }
        // The summary texts are cleared first, so nothing stale remains if a lookup below throws
        // and setStudentRankData catches the exception.
        tvRank.setText("");
        tvWeekScoreTip.setText("");
        tvWeekScore.setText("");
        tvAverageScore.setText("");
        tvChildCongratulate.setText("");
        tvChildTip.setText("");
        // An empty top percentage is shown as "0%" instead of a bare "%".
        String top = response.getCurrentChildren().getTopPercent();
        if (TextUtils.isEmpty(top)) {
            top = "0";
        }
        tvRank.setText(top + "%");
        tvWeekScoreTip.setText(CommonUtils.getStarCycleTitle(starBean.getDateType()) + "得分");
        tvWeekScore.setText(response.getCurrentChildren().getScore() + scoreUnit);
        // An empty average is shown as "0" plus the score unit.
        String aver = response.getAverageScore();
        if (TextUtils.isEmpty(aver)) {
            aver = "0";
        }
        tvAverageScore.setText(aver + scoreUnit);

        // topNo 1, 2 and 3 get champion, runner-up and third-place messages; any other value,
        // including 0, gets the not-yet-ranked encouragement.
        if (response.getCurrentChildren().getTopNo() == 1) {
            tvChildCongratulate.setText("恭喜！" + response.getCurrentChildren().getChildrenName() + CommonUtils.getStarCycleTitle(starBean.getDateType()) + "荣获冠军");
            tvChildTip.setText("您的孩子" + CommonUtils.getStarCycleTitle(starBean.getDateType()) + "在班级表现非常棒");
        } else if (response.getCurrentChildren().getTopNo() == 2) {
            tvChildCongratulate.setText("恭喜！" + response.getCurrentChildren().getChildrenName() + CommonUtils.getStarCycleTitle(starBean.getDateType()) + "荣获亚军");
            tvChildTip.setText("您的孩子" + CommonUtils.getStarCycleTitle(starBean.getDateType()) + "在班级表现非常棒");
        } else if (response.getCurrentChildren().getTopNo() == 3) {
            tvChildCongratulate.setText("恭喜！" + response.getCurrentChildren().getChildrenName() + CommonUtils.getStarCycleTitle(starBean.getDateType()) + "荣获季军");
            tvChildTip.setText("您的孩子" + CommonUtils.getStarCycleTitle(starBean.getDateType()) + "在班级表现非常棒");
        } else {
            tvChildCongratulate.setText(response.getCurrentChildren().getChildrenName() + CommonUtils.getStarCycleTitle(starBean.getDateType()) + "暂未上榜，再接再励！");
            tvChildTip.setText("您的孩子" + CommonUtils.getStarCycleTitle(starBean.getDateType()) + "表现还有进步空间！");
        }
    }

    /**
     * A null response or one without a current child switches to the empty layout; any exception
     * while filling views is logged with its message and not rethrown.
     */
    public void setStudentRankData(StarParentDetailBean response) {
        try {
            if (response != null) {
                if (response.getCurrentChildren() == null) {
                    setEmptyViewData();
                } else {
                    setViewData(response);
                }

            } else {
                setEmptyViewData();
            }
        } catch (Exception e) {
            Logger.e("setStudentRankData error=" + e.getMessage());
        }
    }

    /**
     * Stops the load-more footer first, then replaces the list for page 1 or appends for later
     * pages; a null page is treated as empty.
     */
    @Override
    public void setCommentList(List<TeacherCommentBean> dataList) {
        srlComment.finishLoadMore();
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
        if (pageNum == 1) {
            starCommentAdapter.setNewData(dataList);
        } else {
            starCommentAdapter.addData(dataList);
        }
        // A page shorter than the page size of 20 is taken as the last one; for example, 20 items
        // set loadMore to true and 7 items set it to false.
        if (dataList.size() < 20) {
            loadMore = false;
        } else {
            loadMore = true;
        }

        setCommentEmptyView();
    }

    /**
     * With no comments at all, the adapter shows star_empty_view and load-more is turned off so
     * the empty list cannot trigger paging.
     */
    private void setCommentEmptyView() {
        if (starCommentAdapter.getData().size() < 1) {
            starCommentAdapter.setEmptyView(R.layout.star_empty_view, rvComment);
            srlComment.setEnableLoadMore(false);
        } else {
            srlComment.setEnableLoadMore(true);
        }
    }

    /**
     * Joins the three strings and colours each one's range. For example, "ab", "123" and "xyz"
     * give the spans [0,2), [2,5) and [5,8). INCLUSIVE_EXCLUSIVE means text inserted at a span's
     * start takes that span's colour.
     */
    public void setTextColor(String str1, String str2, String str3, int color1, int color2, int color3, TextView textView) {
        String content = str1 + str2 + str3;
        SpannableStringBuilder builder = new SpannableStringBuilder(content);
        builder.setSpan(new ForegroundColorSpan(color1), 0, str1.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color2), str1.length(), str1.length() + str2.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(color3), str1.length() + str2.length(), content.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * Layout resource for this screen, which must contain every id bound above.
     */
    @Override
    public int getLayout() {
        return R.layout.activity_star_parent_detail;
    }
}
