/*
 * Shows a class-star detail screen for one class: a class score header, a best student and skill
 * block, and a paged list of teacher comments. onBindView registers with RxBus, wires the
 * scroll-driven title bar, builds the date filter options and the comment list, then, if starBean
 * was injected, asks the presenter for class data, best student and comment page 1. The presenter
 * answers through setClassRankInfo, setBestStudent and setCommentList. starBean is shared mutable
 * request state: its date type and current page are changed before each presenter call. pageNum
 * and loadMore together control whether comment results replace or extend the list and whether
 * scrolling to the bottom fetches more.
 */
package com.altebex.education.ui.star;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.education.R;
import com.altebex.education.bean.BestStudentBean;
import com.altebex.education.bean.FilterBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarClassBean;
import com.altebex.education.bean.TeacherCommentBean;
import com.altebex.education.dialog.FilterDialog;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.view.DonutProgress;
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

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 明星 老师
 */

@Route(path = StarTeacherDetailActivity.path)
public class StarTeacherDetailActivity extends BaseMvpActivity<StarTeacherDetailPresenter> implements
        StarTeacherDetailView {
    public static final String path = "/StarTeacherDetail/StarTeacherDetailActivity";

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date_type)
    TextView tvDateType;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.tv_star_cycle)
    TextView tvStarCycle;
    @BindView(R.id.tv_student_platform)
    TextView tvStudentPlatform;
    @BindView(R.id.iv_best_skill)
    CircleImageView ivBestSkill;
    @BindView(R.id.tv_skill_platform)
    TextView tvSkillPlatform;
    @BindView(R.id.tv_score)
    TextView tvScore;
    @BindView(R.id.tv_score_tip)
    TextView tvScoreTip;
    @BindView(R.id.tv_class_score)
    TextView tvClassScore;
    @BindView(R.id.tv_class_score_tip)
    TextView tvClassScoreTip;
    @BindView(R.id.rl_score)
    RelativeLayout rlScore;
    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.rl_middle)
    RelativeLayout rlMiddle;
    @BindView(R.id.tv_score_detail)
    TextView tvScoreDetail;
    @BindView(R.id.rv_comment)
    RecyclerView rvComment;
    @BindView(R.id.srl_comment)
    SmartRefreshLayout srlComment;
    @BindView(R.id.iv_crown)
    ImageView ivCrown;
    @BindView(R.id.iv_best_student)
    CircleImageView ivBestStudent;
    @BindView(R.id.dp_score)
    DonutProgress dpScore;
    @BindView(R.id.tv_skill_empty)
    TextView tvSkillEmpty;
    @BindView(R.id.tv_student_empty)
    TextView tvStudentEmpty;
    @BindView(R.id.tv_praise_score)
    TextView tvPraiseScore;
    @BindView(R.id.tv_improve_score)
    TextView tvImproveScore;
    @BindView(R.id.rl_class_average)
    RelativeLayout rlClassAverage;
    @BindView(R.id.rl_class_people)
    RelativeLayout rlClassPeople;
    @BindView(R.id.tv_class_average_grade)
    TextView tvClassAverageGrade;
    @BindView(R.id.tv_class_people_grade)
    TextView tvClassPeopleGrade;

    /**
     * Filled from the "data" intent extra by the ARouter injector, and then used as the request
     * object for every presenter call, with date type, page size and current page written onto it
     * first.
     */
    @Autowired(name = "data")
    StarBean starBean;
    @BindView(R.id.sroll_view)
    EScrollView srollView;
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;

    private StarCommentAdapter starCommentAdapter;
    /**
     * True only when the last comment page held 20 or more items; the scroll listener starts load
     * more only while it is true.
     */
    private boolean loadMore = false;
    /**
     * 1-based comment page. It is reset to 1 for a new query and incremented by the load-more
     * listener; setCommentList compares it to 1 to choose between replacing and appending.
     */
    private int pageNum = 1;
    /**
     * Date range options handed to FilterDialog; the index the dialog returns is used directly
     * into this list.
     */
    private List<FilterBean> filterList;
    /**
     * Index of the active filter option; starts at 1 to match the second entry, which is built as
     * selected, and the initial "W" date type.
     */
    private int mSelect = 1;

    /**
     * Runs on the main thread for each RxBus Message. Only code 19 reloads class data, best
     * student and comment page 1 with the current filter.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message message) {
        //刷新页面
        if (message.getCode() == 19) {
            mPresenter.getTeacherStarClass(starBean);
            mPresenter.getBestStudent(starBean);
            pageNum = 1;
            starBean.setCurrentPage(pageNum);
            mPresenter.getTeacherCommentList(starBean);
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_date_type, R.id.tv_comment, R.id.tv_score_detail})
    public void onViewClicked(View view) {
        // A click that comes too soon after the previous one is ignored, so a double tap cannot
        // open two dialogs or two screens.
        if (!DoubleUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_date_type:
                    // Choosing the already active option does nothing. Otherwise the chosen
                    // entry's label is compared with the four filter labels and mapped to "D",
                    // "W", "M" or "Y", and all three loads are repeated from page 1.
                    new FilterDialog(this, filterList, new FilterDialog.OnSelectListener() {
                        @Override
                        public void onSelect(int select) {
                            if (mSelect != select) {
                                mSelect = select;
                                tvDateType.setText(filterList.get(select).getName());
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
                                // The cycle caption is derived from the date type, so it has to be
                                // refreshed after the type changes.
                                tvStarCycle.setText(CommonUtils.getStarCycleShow(starBean.getDateType()));
                                mPresenter.getTeacherStarClass(starBean);
                                mPresenter.getBestStudent(starBean);
                                // Resetting to page 1 makes setCommentList replace the list
                                // instead of appending to the previous filter's pages.
                                pageNum = 1;
                                starBean.setCurrentPage(pageNum);
                                mPresenter.getTeacherCommentList(starBean);
                            }

                        }
                    }).show();
                    break;
                case R.id.tv_comment:
                    Postcard postcard;
                    postcard = getPostcard("/CommentClass/CommentClassActivity");
                    // The comment screen gets a new StarBean with class id, the title as currently
                    // displayed (possibly truncated) and stage; the current date filter is not
                    // passed.
                    postcard.withSerializable("data", new StarBean(starBean.getClassId(), tvTitle.getText().toString()
                            .trim(), starBean.getStage()));
                    toActivity(postcard, false);
                    break;
                case R.id.tv_score_detail:
                    Postcard rankPostcard = getPostcard("/StarRank/StarRankActivity");
                    // The rank screen receives only class id and stage.
                    rankPostcard.withSerializable("data", new StarBean(starBean.getClassId(), starBean.getStage()));
                    toActivity(rankPostcard, false);
                    break;
                default:
                    break;
            }
        }
    }


    @Override
    public int getLayout() {
        return R.layout.activity_star_teacher_detail;
    }

    @Override
    public void onBindView() {
        // The check stops a repeated onBindView from registering twice; onDestroy unregisters
        // under the matching check.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        // The title bar starts with a white background at alpha 0, fully transparent; the scroll
        // listener raises the alpha as the page moves.
        rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        rlTitle.getBackground().setAlpha(0);
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
        // Above 50 px of scroll, the bar switches to dark title, dark icons and a dark status bar
        // font. Below 50 px, the light styling returns. At exactly 50 neither branch runs, so the
        // current style stays.
        srollView.setOnScrolListener(new EScrollView.OnScrolListener() {
            @Override
            public void onScroll(int scrollY) {
                if (scrollY > 50) {
                    tvTitle.setTextColor(ContextCompat.getColor(StarTeacherDetailActivity.this, R.color.color_home_text));
                    ivBack.setImageResource(R.drawable.ic_back);
                    tvDateType.setTextColor(ContextCompat.getColor(StarTeacherDetailActivity.this, R.color.color_message_text));
                    // Compound drawables need explicit bounds, so the arrow is sized to its
                    // minimum width and height before being set on the right side.
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_star_down_black);
                    drawable.setBounds(
                            0,
                            0,
                            drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    tvDateType.setCompoundDrawables(null, null, drawable, null);
                    ImmersionBar.with(StarTeacherDetailActivity.this)
                            .fitsSystemWindows(false)
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(true)
                            .init();
                }
                if (scrollY < 50) {
                    tvTitle.setTextColor(ContextCompat.getColor(StarTeacherDetailActivity.this, R.color.white));
                    ivBack.setImageResource(R.drawable.ic_star_back);
                    tvDateType.setTextColor(ContextCompat.getColor(StarTeacherDetailActivity.this, R.color.white));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_star_down);
                    drawable.setBounds(
                            0,
                            0,
                            drawable.getMinimumWidth(),
                            drawable.getMinimumHeight());
                    tvDateType.setCompoundDrawables(null, null, drawable, null);
                    ImmersionBar.with(StarTeacherDetailActivity.this)
                            .fitsSystemWindows(false)
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(false)
                            .init();
                }
                // Background alpha follows the scroll offset, clamped to 255. For example, scrollY
                // 120 gives alpha 120, and scrollY 400 gives 255.
                int alp = 255;
                if (scrollY <= 255) {
                    alp = scrollY;
                }
                rlTitle.getBackground().setAlpha(alp);
                // Bottom is reached when scrollY equals content height minus viewport height; for
                // example, 2000 - 1200 = 800. Only that exact value, with loadMore true, calls
                // autoLoadMore, which reaches the listener set in setCommentView.
                if (scrollY == (srollView.getChildAt(0).getMeasuredHeight() - srollView.getMeasuredHeight())) {
                    if (loadMore)
                        srlComment.autoLoadMore();
                }

            }
        });
        //日期选择dialog
        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        // Index 1 is created selected, matching mSelect = 1 and the "W" default applied below.
        filterList.add(new FilterBean("按日", false));
        filterList.add(new FilterBean("按周", true));
        filterList.add(new FilterBean("按月", false));
        filterList.add(new FilterBean("按年", false));
        // The adapter and load-more listener have to exist before the first presenter request can
        // deliver comments into them.
        setCommentView();
        // Without an injected starBean nothing is requested and the screen keeps its layout
        // defaults.
        if (starBean != null) {
            starBean.setDateType("W");
            tvStarCycle.setText(CommonUtils.getStarCycleShow(starBean.getDateType()));
            mPresenter.getTeacherStarClass(starBean);
            mPresenter.getBestStudent(starBean);
            // Page size 20 matches the threshold setCommentList uses to decide whether another
            // page may exist.
            starBean.setPageSize(20);
            starBean.setCurrentPage(pageNum);
            mPresenter.getTeacherCommentList(starBean);
        }
    }

    public void setCommentView() {
        // Pull-to-refresh is off. Only load more is used, started by autoLoadMore from the scroll
        // listener.
        srlComment.setEnableRefresh(false);
        srlComment.setEnableLoadMore(true);
        srlComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (starBean != null) {
                    // The page is advanced before the request, so setCommentList appends the
                    // result because pageNum is no longer 1.
                    pageNum++;
                    starBean.setCurrentPage(pageNum);
                    mPresenter.getTeacherCommentList(starBean);
                }
            }
        });
        starCommentAdapter = new StarCommentAdapter();
        // The RecyclerView sits inside the EScrollView, so its own scrolling is disabled and the
        // outer view's bottom check drives paging.
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(starCommentAdapter);
    }

    @Override
    protected StarTeacherDetailPresenter createPresenter() {
        return new StarTeacherDetailPresenter(this);
    }

    /**
     * 自己班级数据
     *
     * @param schoolClassBeanList
     */
    @Override
    public void setClassRankInfo(List<StarClassBean> schoolClassBeanList) {
        // Only the first element is shown; a null or empty list leaves the header views unchanged.
        if (schoolClassBeanList != null && schoolClassBeanList.size() > 0) {
            setClassRankData(schoolClassBeanList.get(0));
        }
    }

    private void setClassRankData(StarClassBean classBean) {
        if (classBean != null) {
            try {
                String className = classBean.getClassName();
                // Names longer than 8 characters are cut to their first 8 plus "...". For example,
                // a 12-character name shows 8 characters and the ellipsis.
                if (!TextUtils.isEmpty(className) && className.length() > 8) {
                    className = className.substring(0, 8) + "...";
                }
                tvTitle.setText(className);
                // Stage picks one of two layouts. KINDERGARTEN shows the class score block with
                // average and head count. Any other stage, including null, shows the score block
                // with praise, improve, average text and the donut.
                if ("KINDERGARTEN".equals(classBean.getStage())) {
                    srollView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_star_bg_kindergarten));
                    ivTopBg.setBackgroundResource(R.drawable.bg_star_top_kindergarten);
                    // Both branches set the same side margins and differ only in the top margin
                    // dimension, 610 here and 635 in the other branch.
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlMiddle.getLayoutParams();
                    params.leftMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_30);
                    params.rightMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_30);
                    params.topMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_610);
                    params.bottomMargin = 0;
                    rlMiddle.setLayoutParams(params);

                    rlClass.setVisibility(View.VISIBLE);
                    rlClassAverage.setVisibility(View.VISIBLE);
                    rlClassPeople.setVisibility(View.VISIBLE);
                    rlScore.setVisibility(View.GONE);
                    tvAverageScore.setVisibility(View.GONE);
                    tvClassScore.setText(classBean.getScore() + "");
                    // The caption uses the date type currently held in starBean, so it only
                    // matches the filter after class data is reloaded.
                    tvClassScoreTip.setText(CommonUtils.getStarCycleTitle(starBean.getDateType()) + "获得");
                    // Falls back to "0" when the average is null or empty.
                    String average = "0";
                    if (!TextUtils.isEmpty(classBean.getAverageScore())) {
                        average = classBean.getAverageScore();
                    }
                    tvClassAverageGrade.setText(average);
                    tvClassPeopleGrade.setText(classBean.getClassChildrenSum() + "");
                } else {
                    srollView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_star_bg));
                    ivTopBg.setBackgroundResource(R.drawable.bg_star_top);
                    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlMiddle.getLayoutParams();
                    params.leftMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_30);
                    params.rightMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_30);
                    params.topMargin = getResources().getDimensionPixelSize(R.dimen.qb_px_635);
                    params.bottomMargin = 0;
                    rlMiddle.setLayoutParams(params);
                    rlClass.setVisibility(View.GONE);
                    rlClassAverage.setVisibility(View.GONE);
                    rlClassPeople.setVisibility(View.GONE);
                    rlScore.setVisibility(View.VISIBLE);
                    tvAverageScore.setVisibility(View.VISIBLE);
                    tvScore.setText(classBean.getScore() + "");
                    tvScoreTip.setText(CommonUtils.getStarCycleTitle(starBean.getDateType()) + "得分");
                    tvPraiseScore.setText(classBean.getPraiseScore() + "");
                    tvImproveScore.setText(classBean.getImproveScore() + "");
                    String average = "0";
                    if (!TextUtils.isEmpty(classBean.getAverageScore())) {
                        average = classBean.getAverageScore();
                    }
                    CommonUtils.setTextSize("班级平均分： ", average, tvAverageScore);
                    // Absolute values keep the ratio below between 0 and 100 even when a score is
                    // negative.
                    int praise = Math.abs(classBean.getPraiseScore());
                    int improve = Math.abs(classBean.getImproveScore());
                    Logger.e("praise=" + praise + " improve=" + improve);
                    // The donut shows improve's share of the total as a whole percent with integer
                    // division. For example, praise 3 and improve 1 give 1*100/4 = 25; when both
                    // are zero it shows 100.
                    int total = praise + improve;
                    if (total == 0) {
                        dpScore.setDonut_progress("100");
                    } else {
                        dpScore.setDonut_progress((improve * 100 / total) + "");
                    }
                }
            } catch (Exception e) {
                // An exception while binding is logged; views already updated keep their new
                // values and the rest stay as they were.
                Logger.e("setClassRankData error=" + e.getMessage());
            }
        }
    }

    @Override
    public void setBestStudent(BestStudentBean bestStudentBean) {
        setBestStudentData(bestStudentBean);

    }

    private void setBestStudentData(BestStudentBean bestStudent) {
        // A non-null student shows name and skill (each passed to getShowString with limit 6), the
        // detail link and the crown. Null switches to the empty state with default images.
        if (bestStudent != null) {
            try {
                tvStudentEmpty.setVisibility(View.GONE);
                tvStudentPlatform.setVisibility(View.VISIBLE);
                tvStudentPlatform.setText(CommonUtils.getShowString(bestStudent.getChildrenName(), 6));
                tvSkillEmpty.setVisibility(View.GONE);
                tvSkillPlatform.setVisibility(View.VISIBLE);
                tvScoreDetail.setVisibility(View.VISIBLE);
                tvSkillPlatform.setText(CommonUtils.getShowString(bestStudent.getEvaluationItem(), 6));
                ivCrown.setVisibility(View.VISIBLE);
                // Glide loads avatar and skill icon asynchronously, showing the placeholders until
                // each image arrives.
                Glide
                        .with(this)
                        .load(bestStudent.getAvatar())
                        .placeholder(R.drawable.ic_avatar_student_default)
                        .into(ivBestStudent);
                Glide
                        .with(this)
                        .load(bestStudent.getEvaluationUrl())
                        .placeholder(R.drawable.ic_star_default)
                        .into(ivBestSkill);
            } catch (Exception e) {

            }
        } else {
            tvStudentEmpty.setVisibility(View.VISIBLE);
            tvStudentPlatform.setVisibility(View.GONE);
            tvSkillEmpty.setVisibility(View.VISIBLE);
            tvSkillPlatform.setVisibility(View.GONE);
            tvScoreDetail.setVisibility(View.GONE);
            ivCrown.setVisibility(View.GONE);
            ivBestStudent.setImageResource(R.drawable.ic_avatar_student_default);
            ivBestSkill.setImageResource(R.drawable.ic_star_default);
        }
    }

    @Override
    public void setCommentList(List<TeacherCommentBean> teacherCommentBeanList) {
        // The comment button is shown on every delivery and hidden again by setCommentEmptyView if
        // the list ends up empty.
        tvComment.setVisibility(View.VISIBLE);
        // Load-more state is finished whether or not items arrived, so the layout never stays in
        // loading.
        srlComment.finishLoadMore();
        // Null is treated as an empty page so the adapter calls and the size check below work.
        if (teacherCommentBeanList == null)
            teacherCommentBeanList = new ArrayList<TeacherCommentBean>();
        // Page 1 replaces the adapter data; any later page is appended.
        if (pageNum == 1) {
            starCommentAdapter.setNewData(teacherCommentBeanList);
        } else {
            starCommentAdapter.addData(teacherCommentBeanList);
        }
        // A page shorter than 20, the size set in onBindView, means no further pages. Exactly 20
        // allows another load, which may return nothing.
        if (teacherCommentBeanList.size() < 20) {
            loadMore = false;
        } else {
            loadMore = true;
        }
        setCommentEmptyView();
    }

    private void setCommentEmptyView() {
        // The empty view is built only when the adapter holds no items after this delivery.
        if (starCommentAdapter.getData().size() < 1) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.comment_empty_view, rvComment, false);
            TextView tvContent = emptyView.findViewById(R.id.tv_content);
            String one = "全国已有";
            String two = "2897456";
            String three = "名学生正在使用此功能，班级之星是学生德育培养的重要辅助功能，亲爱的老师赶快去使用吧！";
            // The message is built from three segments coloured separately: grey, blue for the
            // middle one, then grey.
            setTextColor(one, two, three, Color.parseColor("#BABDC2"), Color.parseColor("#5E88F7"),
                    Color.parseColor("#BABDC2"), tvContent);
            emptyView.findViewById(R.id.tv_comment_now).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!DoubleUtils.isFastDoubleClick()) {
                        Postcard postcard;
                        postcard = getPostcard("/CommentClass/CommentClassActivity");
                        // Unlike the header comment button, this passes an empty title with class
                        // id and stage.
                        postcard.withSerializable("data", new StarBean(starBean.getClassId(), "", starBean.getStage
                                ()));
                        toActivity(postcard, false);
                    }
                }
            });
            starCommentAdapter.setEmptyView(emptyView);
            tvComment.setVisibility(View.GONE);
        }
    }

    /**
     * Concatenates the three strings and colours each with its own span, using cumulative lengths
     * as boundaries. For example, lengths 4, 7 and 10 give ranges 0–4, 4–11 and 11–21.
     */
    public void setTextColor(String one, String two, String three, int oneColor, int twoColor, int threeColor,
                             TextView textView) {
        String str = one + two + three;
        SpannableStringBuilder builder = new SpannableStringBuilder(str);
        builder.setSpan(new ForegroundColorSpan(oneColor), 0, one.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(twoColor), one.length(), (one.length() + two.length()), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        builder.setSpan(new ForegroundColorSpan(threeColor), (one.length() + two.length()), str.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(builder);
    }

    @Override
    protected void onDestroy() {
        // Mirrors the guarded register in onBindView so the bus stops delivering messages to a
        // destroyed activity.
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
