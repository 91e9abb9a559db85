/*
 * Shows a class's evaluation items for editing in a tabbed pager: kindergarten-stage classes get
 * one page, and other stages get a praise page and an improvement page. onBindView registers on
 * RxBus and asks the presenter for each list it needs. The presenter calls back setPraiseItemData
 * or setImproveItemData, and once every list the stage needs has arrived, setViewPagerData builds
 * one grid RecyclerView per list, each led by add and delete entries. Tapping an entry opens the
 * create or delete screen for that page's category and records the category in editCategory. A bus
 * message with code 20 clears both lists, restores that category and fetches again, so the rebuilt
 * pager reopens on the tab that was edited.
 */
package com.altebex.education.ui.star;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.altebex.education.R;
import com.altebex.education.bean.EvaluationBean;
import com.altebex.education.bean.StarBean;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.rxbus2.Message;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = EditCommentActivity.path)
public class EditCommentActivity extends BaseMvpActivity<EditCommentPresenter> implements EditCommentView {

    /**
     * Route path this activity is registered under with ARouter.
     */
    public static final String path = "/EditComment/EditCommentActivity";

    /**
     * Filled from the "data" extra by the injector; every fetch and click reads the class id and
     * stage from it without a null check.
     */
    @Autowired(name = "data")
    StarBean starBean;

    @BindView(R.id.tl_edit_comment)
    TabLayout tlEditComment;
    @BindView(R.id.vp_edit_comment)
    ViewPager vpEditComment;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Latest praise list; null means no response has arrived since the last request, which the two
     * setters use to wait until all needed lists are present.
     */
    private List<EvaluationBean> praiseList;
    /**
     * Improvement list, requested only for non-kindergarten stages.
     */
    private List<EvaluationBean> improveList;
    /**
     * Category (10 or 20) of the page last tapped; copied into starBean on refresh so
     * setViewPagerData reselects that tab.
     */
    private int editCategory;

    /**
     * Pager adapter whose pages are prebuilt RecyclerViews, paired by index with mTitles; each
     * page view serves as its own key object.
     */
    public class ViewPagerAdapter extends PagerAdapter {

        private List<RecyclerView> mList;
        private List<String> mTitles;

        public ViewPagerAdapter(List<RecyclerView> list, List<String> titles) {

            mList = list;
            mTitles = titles;

        }

        @Override
        public int getCount() {
            return mList.isEmpty() ? 0 : mList.size();
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView(mList.get(position));
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Returns the added view itself as the key, which isViewFromObject then matches by
            // identity.
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }

    /**
     * Refreshes the lists when a bus message has code 20; other codes are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)//在ui线程执行
    public void eventBus(Message msgEvent) {
        if (msgEvent.getCode() == 20) {
            // Clearing both lists makes the setters wait for the fresh responses instead of
            // pairing a new list with a stale one.
            praiseList = null;
            improveList = null;
            // Restores the last edited category so the rebuild selects its tab, for example 20
            // selects page 1.
            starBean.setCategory(editCategory);
            if ("KINDERGARTEN".equals(starBean.getStage())) {
                mPresenter.getEvaluationList(new StarBean(starBean.getClassId(), 10,
                        10), 10);
            } else {
                mPresenter.getEvaluationList(new StarBean(starBean.getClassId(), 10,
                        20), 10);
                mPresenter.getEvaluationList(new StarBean(starBean.getClassId(), 20,
                        20), 20);
            }
        }
    }

    @Override
    protected EditCommentPresenter createPresenter() {
        return new EditCommentPresenter(this);
    }

    @Override
    public void onBindView() {
        // The guard keeps a repeated bind from registering this activity twice.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        // Kindergarten classes fetch only the praise list (category 10); other stages fetch both,
        // and the setters accept the two responses in either order.
        if ("KINDERGARTEN".equals(starBean.getStage())) {
            mPresenter.getEvaluationList(new StarBean(starBean.getClassId(), 10,
                    10), 10);
        } else {
            mPresenter.getEvaluationList(new StarBean(starBean.getClassId(), 10,
                    20), 10);
            mPresenter.getEvaluationList(new StarBean(starBean.getClassId(), 20,
                    20), 20);
        }
    }

    /**
     * Called only from the two setters after their null checks, so praiseList is non-null here,
     * and improveList is too for non-kindergarten stages.
     */
    private void setViewPagerData() {

        if (praiseList != null) {
            // Walks backwards so removing index i does not shift entries not yet checked; each
            // entry whose type is "10" is dropped.
            for (int i = praiseList.size() - 1; i >= 0; i--) {
                if ("10".equals(praiseList.get(i).getType())) {
                    praiseList.remove(i);
                }
            }
        }

        if (improveList != null) {
            for (int i = improveList.size() - 1; i >= 0; i--) {
                if ("10".equals(improveList.get(i).getType())) {
                    improveList.remove(i);
                }
            }
        }

        List<RecyclerView> pagerList = new ArrayList<>();
        List<String> titleList = new ArrayList<>();

        if ("KINDERGARTEN".equals(starBean.getStage())) {
            // Positions 0 and 1 hold the add and delete entries, which EditCommentAdapter and the
            // click listener both recognise by position alone.
            praiseList.add(0, new EvaluationBean("添加"));
            praiseList.add(1, new EvaluationBean("删除"));
            pagerList.add(getRecycleView(10, praiseList));
            titleList.add("编辑点评项");
        } else {
            praiseList.add(0, new EvaluationBean("添加"));
            praiseList.add(1, new EvaluationBean("删除"));
            pagerList.add(getRecycleView(10, praiseList));
            titleList.add("表扬");
            improveList.add(0, new EvaluationBean("添加"));
            improveList.add(1, new EvaluationBean("删除"));
            pagerList.add(getRecycleView(20, improveList));
            titleList.add("待改进");
        }

        if (titleList.size() == 1) {
            tlEditComment.setSelectedTabIndicatorHeight(0);
        }

        viewPagerAdapter = new ViewPagerAdapter(pagerList, titleList);
        vpEditComment.setAdapter(viewPagerAdapter);
        // A limit equal to the page count keeps every page alive off screen, so neither
        // RecyclerView is torn down while swiping.
        vpEditComment.setOffscreenPageLimit(pagerList.size());
        tlEditComment.setupWithViewPager(vpEditComment);

        // Category 10 selects the first page and 20 the second; any other value selects nothing
        // here.
        if (starBean.getCategory() == 10) {
            vpEditComment.setCurrentItem(0, true);
        } else if (starBean.getCategory() == 20) {
            vpEditComment.setCurrentItem(1, true);
        }
    }

    public @OnClick({R.id.iv_back})
    void onViewClicked(View view) {
        // Ignores a tap that DoubleUtils judges too soon after the previous one.
        if (!DoubleUtils.isFastDoubleClick() && view.getId() == R.id.iv_back) {
            finish();
        }
    }

    /**
     * Builds a three-column grid page for data; category is captured by the click handler so each
     * page opens editors for its own category.
     */
    private RecyclerView getRecycleView(final int category, List<EvaluationBean> data) {
        RecyclerView recycleView = new RecyclerView(this);
        final EditCommentAdapter adapter = new EditCommentAdapter();
        recycleView.addItemDecoration(new GridSpacingItemDecoration(3,
                (int) getResources().getDimension(R.dimen.qb_px_30), false));
        recycleView.setLayoutManager(new GridLayoutManager(this, 3));
        recycleView.setAdapter(adapter);
        adapter.setNewData(data);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    // Position 0 opens the create screen with no item, position 1 opens the delete
                    // screen, and any other position opens the create screen carrying the tapped
                    // item.
                    EvaluationBean evaluationBean = adapter.getItem(position);
                    if (position == 0) {//添加评价项
                        Postcard postcard =
                                getPostcard("/CreateComment/CreateCommentActivity");
                        // Recorded before navigating so the later code-20 refresh returns to this
                        // page.
                        editCategory = category;
                        postcard.withSerializable("data", new StarBean(starBean.getClassId(), starBean.getStage(),
                                category));
                        toActivity(postcard, false);
                    } else if (position == 1) {//删除评价项
                        Postcard postcard =
                                getPostcard("/DeletComment/DeletCommentActivity");
                        editCategory = category;
                        postcard.withSerializable("data", new StarBean(starBean.getClassId(), starBean.getStage(),
                                category));
                        toActivity(postcard, false);
                    } else {
                        Postcard postcard = getPostcard("/CreateComment/CreateCommentActivity");
                        editCategory = category;
                        postcard.withSerializable("data", new StarBean(starBean.getClassId(), starBean.getStage(),
                                category, evaluationBean));
                        toActivity(postcard, false);
                    }
                }
            }
        });
        return recycleView;
    }

    @Override
    public void setPraiseItemData(List<EvaluationBean> data) {
        // Kindergarten needs only this list, so it builds at once; other stages also wait for
        // improveList, and a null response leaves the pager untouched.
        praiseList = data;
        if ("KINDERGARTEN".equals(starBean.getStage())) {
            if (praiseList != null) {
                setViewPagerData();
            }
        } else {
            if (praiseList != null && improveList != null) {
                setViewPagerData();
            }
        }
    }

    @Override
    public void setImproveItemData(List<EvaluationBean> data) {
        // Only requested for non-kindergarten stages, so it always waits for the praise list as
        // well.
        improveList = data;
        if (praiseList != null && improveList != null) {
            setViewPagerData();
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering before super.onDestroy stops a later code-20 message from starting fetches
        // for a finished screen.
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_edit_comment;
    }
}
