/*
 * Shows one student's star statistics and a paged list of teacher comments. The StarBean received
 * from the intent is the single request object: its date type and page fields are changed in
 * place, then it is passed to the presenter for both the summary and the comment list. The
 * presenter answers through setSingleStudentInfo and setCommentList. pageNum and loadMore are
 * shared between the request code, the list callback and the scroll listener, which together
 * decide whether to replace the list, append to it, or ask for more. The activity registers on
 * RxBus in onBindView and unregisters in onDestroy, and reloads both views when it receives
 * message code 19.
 */
package com.altebex.education.ui.star;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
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
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.altebex.education.R;
import com.altebex.education.bean.FilterBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarSingleStudentBean;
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

import java.util.ArrayList;
import java.util.List;

/**
 * 单个学生星级
 */
@Route(path = "/StarSingleStudent/StarSingleStudentActivity")
public class StarSingleStudentActivity extends BaseMvpActivity<StarSingleStudentPresenter> implements StarSingleStudentView {

    public static final String path = "/StarSingleStudent/StarSingleStudentActivity";

    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_date_type)
    TextView tvDateType;

    @BindView(R.id.tv_star_cycle)
    TextView tvStarCycle;

    @BindView(R.id.tv_rank_kindergarten)
    TextView tvRankKindergarten;
    @BindView(R.id.tv_rank_tip_kindergarten)
    TextView tvRankTipKindergarten;

    @BindView(R.id.rl_all_get)
    RelativeLayout rlAllGet;
    @BindView(R.id.tv_all_get)
    TextView tvAllGet;

    @BindView(R.id.rl_average_get)
    RelativeLayout rlAverageGet;
    @BindView(R.id.tv_average_get)
    TextView tvAverageGet;

    @BindView(R.id.rl_all_score)
    RelativeLayout rlAllScore;
    @BindView(R.id.tv_all_score)
    TextView tvAllScore;

    @BindView(R.id.rl_average_score)
    RelativeLayout rlAverageScore;
    @BindView(R.id.tv_average_score)
    TextView tvAverageScore;

    @BindView(R.id.rl_class)
    RelativeLayout rlClass;
    @BindView(R.id.rl_score)
    RelativeLayout rlScore;
    @BindView(R.id.rl_score_detail)
    RelativeLayout rlScoreDetail;

    @BindView(R.id.fl_rank)
    FrameLayout flRank;
    @BindView(R.id.tv_rank)
    TextView tvRank;
    @BindView(R.id.tv_rank_tip)
    TextView tvRankTip;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_improve)
    TextView tvImprove;
    @BindView(R.id.dp_rank)
    DonutProgress dpRank;

    @BindView(R.id.rv_comment)
    RecyclerView rvComment;

    @BindView(R.id.srl_comment)
    SmartRefreshLayout srlComment;

    @BindView(R.id.sroll_view)
    EScrollView srollView;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;

    /**
     * Set to true only when the last comment page held 20 or more items. The scroll listener
     * triggers auto load-more only while this is true.
     */
    private boolean loadMore = false;
    /**
     * One-based comment page. It is reset to 1 before every full reload so that setCommentList
     * replaces the list instead of appending to it.
     */
    private int pageNum = 1;
    private StarCommentAdapter starCommentAdapter;

    private List<FilterBean> filterList;

    /**
     * Index of the chosen filterList entry. It starts at 1, the weekly entry, matching the default
     * "W" date type set in onBindView.
     */
    private int mSelect = 1;

    /**
     * Filled from the "data" extra by the companion injector. It can be null, and onBindView only
     * starts loading when it is not.
     */
    @Autowired(name = "data")
    StarBean starBean;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message msg) {
        // Code 19 repeats the reload done after a filter change: it fetches the summary, then the
        // comment list from page 1. starBean is not null-checked here.
        switch (msg.getCode()) {
            case 19:
                mPresenter.getStarSingleStudentInfo(starBean);
                // The page is reset before the request so the callback sees pageNum == 1 and
                // replaces the old comments.
                pageNum = 1;
                starBean.setCurrentPage(pageNum);
                mPresenter.getTeacherCommentList(starBean, true);
                break;
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_date_type})
    public void onViewClicked(View view) {
        // Clicks that follow too quickly after the previous one are ignored.
        if (!DoubleUtils.isFastDoubleClick()) {
            switch (view.getId()) {
                case R.id.iv_back:
                    finish();
                    break;
                case R.id.tv_date_type:
                    new FilterDialog(this, filterList, new FilterDialog.OnSelectListener() {
                        @Override
                        public void onSelect(int position) {
                            // Picking the entry that is already selected does nothing, so no
                            // duplicate reload is sent.
                            if (mSelect != position) {
                                mSelect = position;
                                tvDateType.setText(filterList.get(position).getName());
                                // Maps the shown label to the date type code: 按日 becomes D, 按周
                                // becomes W, 按月 becomes M, 按年 becomes Y. A name matching none of
                                // these keeps the previous type.
                                if ("按日".equals(filterList.get(position).getName())) {
                                    starBean.setDateType("D");
                                }
                                if ("按周".equals(filterList.get(position).getName())) {
                                    starBean.setDateType("W");
                                }
                                if ("按月".equals(filterList.get(position).getName())) {
                                    starBean.setDateType("M");
                                }
                                if ("按年".equals(filterList.get(position).getName())) {
                                    starBean.setDateType("Y");
                                }

                                // The cycle label is derived from the date type, so it must be
                                // refreshed after the type changes.
                                tvStarCycle.setText(CommonUtils.getStarCycleShow(starBean.getDateType()));

                                mPresenter.getStarSingleStudentInfo(starBean);

                                pageNum = 1;
                                starBean.setCurrentPage(pageNum);
                                mPresenter.getTeacherCommentList(starBean, true);
                            }
                        }
                    }).show();

                    break;
            }
        }
    }

    @Override
    public void onBindView() {
        // The check prevents a second registration if onBindView runs again on the same instance.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }

        rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        // The white title bar starts fully transparent; the scroll listener raises its alpha as
        // the page scrolls.
        rlTitle.getBackground().setAlpha(0);
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();

        srollView.setOnScrolListener(new EScrollView.OnScrolListener() {
            @Override
            public void onScroll(int scrollY) {
                // Above 50 the title bar switches to dark text, back icon, arrow and status-bar
                // font, and below 50 to the light set. At exactly 50 neither branch runs, so the
                // previous styling stays.
                if (scrollY > 50) {
                    tvTitle.setTextColor(ContextCompat.getColor(StarSingleStudentActivity.this, R.color.color_home_text));
                    ivBack.setImageResource(R.drawable.ic_back);
                    tvDateType.setTextColor(ContextCompat.getColor(StarSingleStudentActivity.this, R.color.color_message_text));
                    // setCompoundDrawables draws using the drawable's own bounds, so the bounds
                    // must be set first or the arrow will not appear.
                    Drawable topDrawable = getResources().getDrawable(R.drawable.ic_star_down_black);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    tvDateType.setCompoundDrawables(null, null, topDrawable, null);

                    ImmersionBar.with(StarSingleStudentActivity.this)
                            .fitsSystemWindows(false)
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(true)
                            .init();
                }
                if (scrollY < 50) {
                    tvTitle.setTextColor(ContextCompat.getColor(StarSingleStudentActivity.this, R.color.white));
                    ivBack.setImageResource(R.drawable.ic_star_back);
                    tvDateType.setTextColor(ContextCompat.getColor(StarSingleStudentActivity.this, R.color.white));
                    Drawable topDrawable = getResources().getDrawable(R.drawable.ic_star_down);
                    topDrawable.setBounds(0, 0, topDrawable.getMinimumWidth(), topDrawable.getMinimumHeight());
                    tvDateType.setCompoundDrawables(null, null, topDrawable, null);

                    ImmersionBar.with(StarSingleStudentActivity.this)
                            .fitsSystemWindows(false)
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(false)
                            .init();
                }

                // Alpha follows the scroll offset, capped at 255. For example, scrollY 120 gives
                // alpha 120, and scrollY 400 gives 255.
                int alpha = scrollY;
                alpha = (alpha > 255) ? 255 : alpha;
                rlTitle.getBackground().setAlpha(alpha);

                // The bottom is reached when scrollY equals the content height minus the viewport
                // height. For example, with content 2000 and viewport 800 this fires at exactly
                // 1200, and only while loadMore is true.
                if (scrollY == (srollView.getChildAt(
                        0).getMeasuredHeight() - srollView.getMeasuredHeight())
                        && loadMore) {
                    srlComment.autoLoadMore();
                }
            }
        });

        if (filterList == null) {
            filterList = new ArrayList<>();
        }
        // The list index order is what mSelect and the dialog position refer to. Entry 1 (week) is
        // marked selected, matching the default.
        filterList.add(new FilterBean("按日", false));
        filterList.add(new FilterBean("按周", true));
        filterList.add(new FilterBean("按月", false));
        filterList.add(new FilterBean("按年", false));

        // The adapter must exist before the first request, because setCommentList uses it.
        setCommentView();

        if (starBean != null) {
            // Every opening starts on the weekly cycle, whatever date type the incoming bean
            // carried.
            starBean.setDateType("W");

            tvStarCycle.setText(CommonUtils.getStarCycleShow(starBean.getDateType()));
            mPresenter.getStarSingleStudentInfo(starBean);

            // A page size of 20 matches the threshold setCommentList uses to decide whether
            // another page may exist.
            starBean.setPageSize(20);
            starBean.setCurrentPage(pageNum);
            mPresenter.getTeacherCommentList(starBean, true);
        }
    }

    public void setCommentView() {
        //学生点评
        srlComment.setEnableRefresh(false);
        srlComment.setEnableLoadMore(true);
        srlComment.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                if (starBean != null) {
                    // The page is incremented before the request so the callback sees pageNum > 1
                    // and appends the new rows.
                    pageNum++;
                    starBean.setCurrentPage(pageNum);
                    mPresenter.getTeacherCommentList(starBean, false);
                }
            }
        });

        starCommentAdapter = new StarCommentAdapter();
        // With nested scrolling off, the list scrolls as part of EScrollView, whose listener
        // handles bottom detection.
        rvComment.setNestedScrollingEnabled(false);
        rvComment.setLayoutManager(new LinearLayoutManager(this));
        rvComment.setAdapter(starCommentAdapter);
        starCommentAdapter.setSingleStudent(true);
        starCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Any child click opens the comment screen for this one student. It builds a
                    // one-element id list and a new StarBean carrying the class id, stage and
                    // name.
                    Postcard postcard = getPostcard("/CommentStudent/CommentStudentActivity");
                    List<Long> childrenIds = new ArrayList<>();
                    childrenIds.add(starBean.getChildrenId());
                    postcard.withSerializable("data", new StarBean(childrenIds, starBean.getClassId(), starBean.getStage(), starBean.getChildrenName()));
                    toActivity(postcard, false);
                }
            }
        });
    }

    @Override
    protected StarSingleStudentPresenter createPresenter() {
        return new StarSingleStudentPresenter(this);
    }

    @Override
    public void setSingleStudentInfo(StarSingleStudentBean starSingleStudentBean) {
        setSingleStudentData(starSingleStudentBean);
    }

    private void setSingleStudentData(StarSingleStudentBean starSingleStudentBean) {
        // A null result is ignored. Any exception while binding is logged, and views already
        // updated keep their new values.
        if (starSingleStudentBean != null) {
            try {
                tvTitle.setText(starBean.getChildrenName());

                // The KINDERGARTEN stage shows the class rank, total and average blocks. Every
                // other stage shows the score blocks and the praise/improve donut.
                if ("KINDERGARTEN".equals(starBean.getStage())) {
                    //幼儿园
                    srollView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_star_bg_kindergarten));
                    ivTopBg.setBackgroundResource(R.drawable.bg_star_top_kindergarten);
                    rlClass.setVisibility(View.VISIBLE);
                    rlAllGet.setVisibility(View.VISIBLE);
                    rlAverageGet.setVisibility(View.VISIBLE);
                    rlScore.setVisibility(View.GONE);
                    rlScoreDetail.setVisibility(View.GONE);

                    //幼儿园数据
                    tvRankKindergarten.setText(starSingleStudentBean.getTopNo() + "");      //排名
                    tvRankTipKindergarten.setText(CommonUtils.getStarCycleTitle(starBean.getDateType()) + "排名");   //排名提示语
                    tvAllGet.setText(starSingleStudentBean.getScore() + "");        //累计获得
                    // A null or empty average is shown as "0".
                    String averageScore = "0";
                    if (!TextUtils.isEmpty(starSingleStudentBean.getAverageScore())) {
                        averageScore = starSingleStudentBean.getAverageScore();
                    }
                    tvAverageGet.setText(averageScore);     //平均分
                } else {
                    srollView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_star_bg));
                    ivTopBg.setBackgroundResource(R.drawable.bg_star_top_single);
                    rlClass.setVisibility(View.GONE);
                    rlAllGet.setVisibility(View.GONE);
                    rlAverageGet.setVisibility(View.GONE);
                    rlScore.setVisibility(View.VISIBLE);
                    rlScoreDetail.setVisibility(View.VISIBLE);

                    tvRank.setText(starSingleStudentBean.getTopNo() + "");      //排名
                    tvRankTip.setText(CommonUtils.getStarCycleTitle(starBean.getDateType()) + "排名");   //排名提示语
                    tvAllScore.setText(starSingleStudentBean.getScore() + "");        //累计得分
                    String averageScore = "0";
                    if (!TextUtils.isEmpty(starSingleStudentBean.getAverageScore())) {
                        averageScore = starSingleStudentBean.getAverageScore();
                    }
                    tvAverageScore.setText(averageScore);     //平均分
                    CommonUtils.setTextSize("表扬： ", "" + starSingleStudentBean.getPraiseScore(), tvPraise);
                    CommonUtils.setTextSize("待改进： ", "" + starSingleStudentBean.getImproveScore(), tvImprove);

                    // Absolute values are used so both counts are magnitudes. For example, praise
                    // 6 and improve -2 give 6 and 2, a total of 8, and a donut value of 2*100/8 =
                    // 25.
                    int praiseScore = Math.abs(starSingleStudentBean.getPraiseScore());   //表扬
                    int improveScore = Math.abs(starSingleStudentBean.getImproveScore()); //待改进

                    Logger.e("praise=" + praiseScore + " improve=" + improveScore);

                    int allScore = praiseScore + improveScore;

                    // A zero total shows the donut at 100 and avoids dividing by zero.
                    if (allScore == 0) {
                        dpRank.setDonut_progress("100");
                    } else {
                        // Integer division truncates: improve 1 out of a total of 3 gives "33".
                        dpRank.setDonut_progress("" + improveScore * 100 / allScore);
                    }
                }
            } catch (Exception e) {
                Logger.e("setClassRankData error=" + e.getMessage());
            }
        }
    }

    @Override
    public void setCommentList(List<TeacherCommentBean> teacherCommentBeans) {
        // The load-more footer is always finished, including on the first page, where it is
        // harmless.
        srlComment.finishLoadMore();
        if (teacherCommentBeans == null) {
            teacherCommentBeans = new ArrayList<>();
        }
        // Page 1 replaces the adapter data, and later pages are appended.
        if (pageNum == 1) {
            starCommentAdapter.setNewData(teacherCommentBeans);
        } else {
            starCommentAdapter.addData(teacherCommentBeans);
        }

        // Fewer than 20 rows marks the last page. A final page of exactly 20 keeps loadMore true,
        // so one more request follows and returns fewer rows.
        if (teacherCommentBeans.size() < 20) {
            loadMore = false;
        } else {
            loadMore = true;
        }
        setCommentEmptyView();
    }

    /**
     * 点评空白页面
     * */
    private void setCommentEmptyView() {
        // The empty view is built only when the adapter holds no rows. This check runs after every
        // list update.
        if (starCommentAdapter.getData().size() < 1) {
            View emptyView = LayoutInflater.from(this).inflate(R.layout.comment_empty_view, rvComment, false);
            TextView tvContent = (TextView) emptyView.findViewById(R.id.tv_content);
            // The message is built from three segments, coloured grey, blue, then grey.
            setTextColor("全国已有", "2897456", "名学生正在使用此功能，班级之星是学生德育培养的重要辅助功能，亲爱的老师赶快去使用吧！",
                    Color.parseColor("#BABDC2"), Color.parseColor("#5E88F7"), Color.parseColor("#BABDC2"), tvContent);

            // The button opens the same single-student comment screen as a list item click.
            emptyView.findViewById(R.id.tv_comment_now).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (!DoubleUtils.isFastDoubleClick()) {
                        Postcard postcard = getPostcard("/CommentStudent/CommentStudentActivity");
                        List<Long> childrenIds = new ArrayList<>();
                        childrenIds.add(starBean.getChildrenId());
                        postcard.withSerializable("data", new StarBean(childrenIds, starBean.getClassId(), starBean.getStage(), starBean.getChildrenName()));
                        toActivity(postcard, false);
                    }
                }
            });
            starCommentAdapter.setEmptyView(emptyView);
        }
    }

    /**
     * 同一个TextView设置不同的颜色
     */
    public void setTextColor(String firstStr, String firstContent, String secondStr, int firstStrColor, int firstContentColor, int secondStrColor, TextView tv) {
        // Span ends come from the segment lengths. For example, a 4-character first part and a
        // 7-character content part give spans [0,4), [4,11) and [11,end).
        String mystring = firstStr + firstContent + secondStr;
        SpannableStringBuilder style = new SpannableStringBuilder(mystring);
        //设置字体颜色
        style.setSpan(new ForegroundColorSpan(firstStrColor), 0, firstStr.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);      //第一段内容
        style.setSpan(new ForegroundColorSpan(firstContentColor), firstStr.length(), (firstStr + firstContent).length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);   //第二段内容
        style.setSpan(new ForegroundColorSpan(secondStrColor), (firstStr + firstContent).length(), mystring.length(), Spannable.SPAN_INCLUSIVE_EXCLUSIVE);    //第三段内容
        tv.setText(style);
    }

    @Override
    protected void onDestroy() {
        //取消订阅
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        // Layout resource that supplies every @BindView id above.
        return R.layout.activity_star_single_student;
    }
}
