/*
 * Shows a class's star ranking list for the StarBean passed in as the "data" extra. The list is
 * requested from StarRankPresenter on every resume and again whenever a new period is picked in
 * the filter dialog. The adapter and the default weekly period set up in onBindView are what
 * setStarRankData and the request in onResume rely on. Scrolling fades the title bar in and
 * switches its text, icons and status bar font between light and dark.
 */
package com.altebex.education.ui.star;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.altebex.education.bean.StarRankBean;
import com.altebex.education.dialog.FilterDialog;
import com.altebex.education.util.CommonUtils;
import com.altebex.education.view.EScrollView;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@Route(path = StarRankActivity.path)
public class StarRankActivity extends BaseMvpActivity<StarRankPresenter> implements StarRankView {

	public static final String path = "/StarRank/StarRankActivity";
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;

    @BindView(R.id.rv_rank)
    RecyclerView rvRank;
    private StarRankAdapter starRankAdapter;

    /**
     * Injected from the intent extra "data". When it is null, all adapter, theme and filter set-up
     * in onBindView is skipped.
     */
    @Autowired(name = "data")
    StarBean starBean;

    @BindView(R.id.sroll_view)
    EScrollView scrollView;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_date_type)
    TextView tvDateType;
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.tv_star_name)
    TextView tvStarName;

    //按月按周按日按年筛选框
    private List<FilterBean> filterList;
    /**
     * Index of the selected filter entry. It starts at 1, the "按周" entry that onBindView marks as
     * selected, which matches the default date type "W".
     */
    private int mSelect = 1;


    @OnClick({R.id.iv_back, R.id.tv_date_type})
    public void onViewClicked(View view) {
        // Drops a click that follows another too quickly, for both the back button and the filter
        // label.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_date_type:
                //按月按周按日按年
                new FilterDialog(this, filterList, new FilterDialog.OnSelectListener() {
                    @Override
                    public void onSelect(int position) {
                        // Choosing the entry that is already selected does nothing, so no
                        // duplicate request is sent. Example: choosing index 2 ("按月") sets date
                        // type "M", updates both labels and then reloads the list.
                        if (mSelect != position) {
                            mSelect = position;
                            tvDateType.setText(filterList.get(position).getName());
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
                            tvStarName.setText(CommonUtils.getStarCycleShow(starBean.getDateType()));
                            mPresenter.getStarRankList(starBean);
                        }
                    }
                })
                        .show();
                break;
        }
    }

    @Override
    public void onBindView() {
        rlTitle.setBackgroundColor(getResources().getColor(R.color.white));
        // The title bar starts fully transparent, and the scroll listener raises its alpha as the
        // content moves up.
        rlTitle.getBackground().setAlpha(0);//0~255透明度值
        //沉浸式状态栏
        ImmersionBar.with(this).fitsSystemWindows(false)
                .statusBarColor(R.color.transparent)
                .statusBarDarkFont(false)
                .init();
        scrollView.setOnScrolListener(new EScrollView.OnScrolListener() {
            @Override
            public void onScroll(int scrollY) {
                //根据滑动距离计算透明度 255是总的透明度
                if (scrollY > 50) {
                    // Past a scroll offset of 50 the bar switches to dark title text, dark back
                    // and arrow icons, and a dark status bar font. Below 50 the white variants
                    // come back.
                    tvTitle.setTextColor(ContextCompat.getColor(StarRankActivity.this, R.color.color_home_text));
                    ivBack.setImageResource(R.drawable.ic_back);
                    tvDateType.setTextColor(ContextCompat.getColor(StarRankActivity.this, R.color.color_message_text));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_star_down_black);
                    // setCompoundDrawables needs explicit bounds, so they are set to the
                    // drawable's minimum size.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvDateType.setCompoundDrawables(null, null, drawable, null);

                    //沉浸式状态栏
                    ImmersionBar.with(StarRankActivity.this).fitsSystemWindows(false)
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(true)
                            .init();
                }
                if (scrollY < 50) {
                    tvTitle.setTextColor(ContextCompat.getColor(StarRankActivity.this, R.color.white));
                    ivBack.setImageResource(R.drawable.ic_star_back);
                    tvDateType.setTextColor(ContextCompat.getColor(StarRankActivity.this, R.color.white));
                    Drawable drawable = getResources().getDrawable(R.drawable.ic_star_down);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    tvDateType.setCompoundDrawables(null, null, drawable, null);

                    //沉浸式状态栏
                    ImmersionBar.with(StarRankActivity.this).fitsSystemWindows(false)
                            .statusBarColor(R.color.transparent)
                            .statusBarDarkFont(false)
                            .init();
                }
                // Alpha follows the scroll offset directly and is capped at 255, the opaque end of
                // the 0 to 255 range. For example, scrollY 120 gives alpha 120, and scrollY 400
                // gives 255.
                int mAlpha = scrollY;
                if (scrollY > 255) {
                    mAlpha = 255;
                }
                rlTitle.getBackground().setAlpha(mAlpha);
            }
        });

        tvTitle.setText("光荣榜");

        if (starBean != null) {
            // The stage decides both the adapter's score suffix and the background theme chosen
            // below.
            starRankAdapter = new StarRankAdapter(starBean.getStage());
            starRankAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (DoubleUtils.isFastDoubleClick()) {
                        return;
                    }
                    StarRankBean starRankBean = starRankAdapter.getItem(position);
                    Postcard postcard = getPostcard("/StarSingleStudent/StarSingleStudentActivity");
                    // Opens the single-student screen with a new StarBean built from this class
                    // id, the tapped child's name and id, and the same stage.
                    postcard.withSerializable("data", new StarBean(starBean.getClassId(), starRankBean.getChildrenName(), starRankBean.getChildrenId(), starBean.getStage()));
                    toActivity(postcard, false);
                }
            });

            rvRank.setLayoutManager(new LinearLayoutManager(this));
            rvRank.setAdapter(starRankAdapter);

            // Only the exact stage "KINDERGARTEN" gets the kindergarten background color and
            // header image.
            if ("KINDERGARTEN".equals(starBean.getStage())) {
                scrollView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_star_bg_kindergarten));
                ivTopBg.setBackgroundResource(R.drawable.bg_star_rank_top_kindergarten);
            } else {
                scrollView.setBackgroundColor(ContextCompat.getColor(this, R.color.color_star_bg));
                ivTopBg.setBackgroundResource(R.drawable.bg_star_rank_top);
            }

            //筛选框
            if (filterList == null) {
                filterList = new ArrayList<>();
            }
            // Order matters here: dialog positions index into this list, and index 1 is the
            // default weekly entry that mSelect starts on.
            filterList.add(new FilterBean("按日", false));
            filterList.add(new FilterBean("按周", true));
            filterList.add(new FilterBean("按月", false));
            filterList.add(new FilterBean("按年", false));

            // Each time the screen is set up it starts on the weekly period, whatever date type
            // the incoming bean carried.
            starBean.setDateType("W");

            tvStarName.setText(CommonUtils.getStarCycleShow(starBean.getDateType()));
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning from the single-student screen reloads the list with
        // the current date type.
        mPresenter.getStarRankList(starBean);
    }

    @Override
    protected StarRankPresenter createPresenter() {
        return new StarRankPresenter(this);
    }

    @Override
    public void setStarRankList(List<StarRankBean> data) {
        setStarRankData(data);
    }

    public void setStarRankData(List<StarRankBean> starRankList) {
        // Any exception here is logged, not thrown; for example, starRankAdapter stays null when
        // starBean was null.
        try {
            if (starRankList == null) {
                // A null result clears the list instead of leaving the previous rows on screen.
                starRankList = (new ArrayList<>());
            }
            starRankAdapter.setNewData(starRankList);
        } catch (Exception e) {
            Logger.e("setStarRankData error=" + e.getMessage());
        }
    }

    @Override
    public int getLayout() {
        return R.layout.activity_star_rank;
	}

}
