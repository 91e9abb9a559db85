/*
 * Lets a teacher pick a praise or improvement evaluation for the students in starBean and submit
 * it. onBindView, and again any RxBus message with code 20, requests the evaluation lists. For the
 * KINDERGARTEN stage only the praise list is requested and the tab bar is hidden. Once the needed
 * lists arrive, setViewPagerData puts each into a three-column grid inside a ViewPager, and each
 * grid ends with an edit cell that opens the edit screen. Tapping any other cell submits that
 * evaluation; on success the screen broadcasts code 19 and closes.
 */
package com.altebex.education.ui.star;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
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
import com.altebex.education.R;
import com.altebex.education.bean.EvaluationBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.UpdataScoreBean;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.rxbus2.Message;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.luck.picture.lib.tools.DoubleUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = CommentStudentActivity.path)
public class CommentStudentActivity extends BaseMvpActivity<CommentStudentPresenter> implements CommentStudentView {
    public static final String path = "/CommentStudent/CommentStudentActivity";
    /**
     * Filled from the "data" extra by ARouter injection, and it must be set before onBindView,
     * which dereferences it immediately.
     */
    @Autowired(name = "data")
    StarBean starBean;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_praise)
    TextView tvPraise;
    @BindView(R.id.tv_improve)
    TextView tvImprove;
    @BindView(R.id.vp_student)
    ViewPager vpStudent;
    private ViewPagerAdapter viewPagerAdapter;
    /**
     * Static, so the selected tab is shared by all instances and is restored the next time this
     * screen opens.
     */
    private static int pos = 0;
    /**
     * Null means a list has not loaded yet; the two setters test for null to decide when building
     * the pager can start.
     */
    private List<EvaluationBean> praiseList;
    private List<EvaluationBean> improveList;
    @BindView(R.id.ll_tab)
    LinearLayout llTab;
    /**
     * Remembers the tapped evaluation's score so evaluationSuccess can broadcast it.
     */
    private int score;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message message) {
        switch (message.getCode()) {
            case 20:
                // Resetting both lists to null makes the setters wait for the fresh lists before
                // the pager is rebuilt.
                praiseList = null;
                improveList=null;
                if (pos == 0) {
                    selectAction(tvPraise, tvImprove);
                } else if (pos == 1) {
                    selectAction(tvImprove, tvPraise);
                }
                if("KINDERGARTEN".equals(starBean.getStage())){
                    llTab.setVisibility(View.GONE);
                    // The trailing 10 or 20 matches the category later passed to getRecycleView
                    // for the praise and improve grids.
                    mPresenter.getEvaluationList(new StarBean(starBean.getClassId(), 10, 10), 10);

                }else{
                        mPresenter.getEvaluationList(new StarBean(starBean.getClassId(), 10, 20), 10);
                        mPresenter.getEvaluationList(new StarBean(starBean.getClassId(), 20, 20), 20);
                }

                break;
        }
    }

    @OnClick({R.id.iv_close, R.id.tv_improve, R.id.tv_praise})
    public void onViewClicked(View view) {
        // DoubleUtils drops a second tap that comes too soon after the first.
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                finish();
                break;

            case R.id.tv_improve:
                // Page 1 holds the improve grid and page 0 the praise grid. The tab highlight is
                // set directly because before the pager is filled there is no page listener to do
                // it.
                vpStudent.setCurrentItem(1, true);
                selectAction(tvImprove, tvPraise);
                break;

            case R.id.tv_praise:
                vpStudent.setCurrentItem(0, true);
                selectAction(tvPraise, tvImprove);
                break;
        }
    }

    @Override
    public void onBindView() {
        // The check keeps a repeated onBindView from registering this activity with RxBus twice.
        if(!RxBus.getDefault().isRegistered(this)){
            RxBus.getDefault().register(this);
        }
        tvTitle.setText(starBean.getChildNames());
        //设置tab选中
        if (pos == 0) {
            selectAction(tvPraise, tvImprove);
        } else if (pos == 1) {
            selectAction(tvImprove, tvPraise);
        }
        if("KINDERGARTEN".equals(starBean.getStage())){
            llTab.setVisibility(View.GONE);
            mPresenter.getEvaluationList(new StarBean(starBean.getClassId(), 10, 10), 10);

        }else{
            mPresenter.getEvaluationList(new StarBean(starBean.getClassId(), 10, 20), 10);
            mPresenter.getEvaluationList(new StarBean(starBean.getClassId(), 20, 20), 20);
        }
    }

    /**
     * The first view gets the selected white-on-blue style and the second gets the grey unselected
     * style.
     */
    private void selectAction(TextView yesTv, TextView notTv) {
        yesTv.setTextColor(getResources().getColor(R.color.white));
        yesTv.setBackgroundResource(R.drawable.rect_10_button_blue);
        notTv.setTextColor(getResources().getColor(R.color.color_message_text));
        notTv.setBackgroundResource(R.drawable.rect_10_gray);
    }

    /**
     * Builds one grid page. category is forwarded to the edit screen so it knows which list to
     * edit.
     */
    private RecyclerView getRecycleView(int category, List<EvaluationBean> list) {

        RecyclerView recyclerView = new RecyclerView(this);
        CommentStudentAdapter adapter = new CommentStudentAdapter();
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(3, (int) getResources().getDimension(R.dimen.qb_px_30), false));
        recyclerView.setLayoutManager(new GridLayoutManager(CommentStudentActivity.this, 3));
        recyclerView.setAdapter(adapter);
        adapter.setNewData(list);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                EvaluationBean eb = (EvaluationBean) adapter.getItem(position);
                // The last item is always the edit cell appended in setViewPagerData. For example,
                // 5 evaluations plus the edit cell make 6 items, so position 5 opens the editor.
                if (list.size() - 1 == position) {
                    Postcard pc = getPostcard("/EditComment/EditCommentActivity");
                    pc.withSerializable("data", new StarBean(starBean.getClassId(), starBean.getStage(), category));
                    toActivity(pc, false);
                } else {
                    score = eb.getScore();
                    // Submits the selected evaluation id for starBean's children in its class.
                    mPresenter.evaluationStudent(new StarBean(starBean.getChildrenIds(), starBean.getClassId(), eb.getId()));
                }
            }
        });
        return recyclerView;
    }

    private void setViewPagerData() {
        ArrayList<RecyclerView> arrayList = new ArrayList<>();
        // Appends the edit cell to the list the presenter delivered, so the list must not be null
        // here; the setters call this only after checking.
        praiseList.add(new EvaluationBean("编辑"));
        arrayList.add(getRecycleView(10, praiseList));
        if(!"KINDERGARTEN".equals(starBean.getStage())){
            improveList.add(new EvaluationBean("编辑"));
            arrayList.add(getRecycleView(20, improveList));

        }
        // Each reload builds a new adapter with fresh RecyclerViews that replaces the previous
        // one.
        viewPagerAdapter = new ViewPagerAdapter(arrayList);

        vpStudent.setAdapter(viewPagerAdapter);
        // Keeping every page offscreen stops the pager from destroying and rebuilding the grids
        // while the user swipes.
        vpStudent.setOffscreenPageLimit(arrayList.size());
        vpStudent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Stores the swiped-to page in the static pos so the tab highlight and later
                // reloads follow it.
                pos = position;
                if (pos == 0) {
                    selectAction(tvPraise, tvImprove);
                } else if (pos == 1) {
                    selectAction(tvImprove, tvPraise);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Restores the remembered tab once the pages exist.
        vpStudent.setCurrentItem(pos);

    }



    @Override
    protected CommentStudentPresenter createPresenter() {
        return new CommentStudentPresenter(this);
    }

    @Override
    public int getLayout() {
        return R.layout.activity_comment_student;
    }

    @Override
    public void setPraiseItemData(List<EvaluationBean> list) {
        this.praiseList = list;
        if("KINDERGARTEN".equals(starBean.getStage())){
            if (this.praiseList != null) {
                setViewPagerData();
            }
        }else{
            // Whichever list arrives second triggers the build, so the pager is built once per
            // load even though the two responses can arrive in either order.
            if (this.praiseList != null && this.improveList != null) {
                setViewPagerData();
            }

        }
    }

    @Override
    public void setImproveItemData(List<EvaluationBean> list) {
        this.improveList = list;
        if("KINDERGARTEN".equals(starBean.getStage())){
            if (this.praiseList != null) {
                setViewPagerData();
            }
        }else{
            if (this.praiseList != null && this.improveList != null) {
                setViewPagerData();
            }

        }
    }

    @Override
    public void evaluationSuccess(String msg) {
        TextUtils.isEmpty(msg);
        // Broadcasts code 19 with the evaluated children's ids and the chosen score before the
        // screen closes.
        RxBus.getDefault().send(19, new UpdataScoreBean(starBean.getChildrenIds(), score));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters so that code 20 messages do not reach the activity after it is destroyed.
        if(RxBus.getDefault().isRegistered(this)){
            RxBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }

    /**
     * Serves prebuilt RecyclerViews as pages. instantiateItem adds the view and returns the view
     * itself, so isViewFromObject can compare by identity and destroyItem removes the same view.
     */
    public class ViewPagerAdapter extends PagerAdapter {
        private ArrayList<RecyclerView> mList;

        public ViewPagerAdapter(ArrayList<RecyclerView> list) {
            this.mList = list;
        }

        @Override
        public int getCount() {
            return mList.isEmpty() ? 0 : mList.size();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView(mList.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(mList.get(position));
            return mList.get(position);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            return view == o;
        }
    }

}
