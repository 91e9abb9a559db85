/*
 * Shows one class as a four-column grid: the first cell is a whole-class entry and each following
 * cell is one student. From it the teacher opens the student comment screen for a single student,
 * the whole class or a multi-selection. onBindView registers with RxBus, builds the two sort
 * options, then requests the ranking and the class name. setStarRankData prepends the whole-class
 * entry, and setAllScore keeps that entry's totals equal to the sum over the students. studentList
 * is shared by the click handlers, the selection helpers and the RxBus handler, so every
 * per-student loop starts at index 1.
 */
package com.altebex.education.ui.star;

import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.ClassInput;
import com.altebex.education.bean.FilterBean;
import com.altebex.education.bean.SingleClassInfoBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.bean.StarRankBean;
import com.altebex.education.bean.UpdataScoreBean;
import com.altebex.education.dialog.FilterDialog;
import com.altebex.education.util.TitleLayoutUtil;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;
import com.luck.picture.lib.rxbus2.Message;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.rxbus2.Subscribe;
import com.luck.picture.lib.rxbus2.ThreadMode;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@Route(path = CommentClassActivity.path)
public class CommentClassActivity extends BaseMvpActivity<CommentClassPresenter> implements CommentClassView {

    public static final String path = "/CommentClass/CommentClassActivity";
    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_student)
    RecyclerView rvStudent;
    @BindView(R.id.tv_multi)
    TextView tvMulti;
    @BindView(R.id.tv_comment)
    TextView tvComment;
    @BindView(R.id.tv_sort)
    TextView tvSort;

    /**
     * Filled from the "data" extra by CommentClassActivity$$ARouter$$Autowired. onBindView
     * dereferences it, so it must be set by then. Its date and sort type are changed here and it
     * is resent with each ranking request.
     */
    @Autowired(name = "data")
    StarBean starBean;

    /**
     * Rows in grid order, with the whole-class entry at index 0 and the students after it.
     * setStarRankData replaces it wholesale and passes it to the adapter through setNewData.
     */
    private List<StarRankBean> studentList = new ArrayList<>();
    private TitleLayout titleLayout;

    private CommentClassAdapter commentClassAdapter;

    /**
     * Index into filterList of the current sort option. The starting value 1 is the total-score
     * option, which matches the sort type 2 that onBindView first requests.
     */
    private int mSelect = 1;
    private List<FilterBean> filterList;

    /**
     * Ids of the students for the next comment screen launch, rebuilt by setSelectData or by the
     * single-tap branch just before each launch.
     */
    private List<Long> childrenIds = new ArrayList<>();
    /**
     * Heading text for the next launch, built together with childrenIds.
     */
    private String childNames = "";

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventBus(Message msg) {
        // Only message code 19 is handled. Its object is cast to UpdataScoreBean, so any other
        // type throws here.
        switch (msg.getCode()) {
            case 19: {
                UpdataScoreBean updataScoreBean = (UpdataScoreBean) msg.getObject();
                // Student scores are applied first and the whole-class totals recomputed after, so
                // index 0 includes the change.
                updateClassScore(updataScoreBean);
                setAllScore(studentList);

                // After a comment made in multi mode the checks are cleared, while multi mode
                // itself stays on.
                if (commentClassAdapter.isMulti()) {
                    for (StarRankBean starRankBean : studentList) {
                        starRankBean.setCheck(false);
                    }
                }
                // The adapter is given the update for its comment-action state and redrawn. A
                // runnable posted 2000 ms later clears that state and redraws again.
                commentClassAdapter.setCommentAction(true, updataScoreBean);
                commentClassAdapter.notifyDataSetChanged();
                try {
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            commentClassAdapter.setCommentAction(false, null);
                            commentClassAdapter.notifyDataSetChanged();
                        }

                    }, 2000);
                } catch (Exception e) {
                }

                break;
            }
        }
    }

    /**
     * Adds the update's score to every student whose id is listed. A positive score goes to praise
     * and a negative one to improve, which makes the improve value more negative; zero changes
     * nothing. Example: a score of -2 on a student with improve -3 gives -5. An id listed twice is
     * applied twice.
     */
    public void updateClassScore(UpdataScoreBean updataScoreBean) {
        try {
            // A list of one row or fewer holds no students, only the whole-class entry at most, so
            // there is nothing to update.
            if (updataScoreBean == null || studentList.size() <= 1) {
                return;
            }
            for (Long id : updataScoreBean.getChildrenIds()) {
                for (int i = 1; i < studentList.size(); i++) {
                    StarRankBean bean = studentList.get(i);
                    if (id.equals(bean.getChildrenId())) {
                        if (updataScoreBean.getScore().intValue() > 0) {
                            bean.setPraiseScore(bean.getPraiseScore() + updataScoreBean.getScore().intValue());
                        } else if (updataScoreBean.getScore().intValue() < 0) {
                            bean.setImproveScore(bean.getImproveScore() + updataScoreBean.getScore().intValue());
                        }
                    }
                }
            }
        } catch (Exception e) {
            // A null id list or a null score ends up here and is only logged. Students updated
            // before the failure keep their changes.
            Logger.e("updateClassScore error=" + e.getMessage());
        }

    }


    @OnClick({R.id.tv_sort, R.id.tv_comment, R.id.tv_multi})
    public void onViewClicked(View view) {
        if (DoubleUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_sort: {
                setFilterDialog();
                break;
            }
            case R.id.tv_multi: {
                // Toggles multi-select. Entering it shows the comment button with the current
                // count. Leaving it clears every check, the whole-class one included, hides the
                // button and resets both labels.
                commentClassAdapter.setMulti(!commentClassAdapter.isMulti());
                if (commentClassAdapter.isMulti()) {
                    tvComment.setVisibility(View.VISIBLE);
                    tvMulti.setText("取消");
                    tvComment.setText(getSelectText(studentList));
                    commentClassAdapter.notifyDataSetChanged();
                } else {
                    for (StarRankBean starRankBean : studentList) {
                        starRankBean.setCheck(false);
                    }
                    tvComment.setVisibility(View.GONE);
                    tvMulti.setText("点评多人");
                    tvComment.setText("点评");
                    commentClassAdapter.notifyDataSetChanged();
                }
                break;
            }
            case R.id.tv_comment: {
                // Counts checked students only, never the whole-class cell at index 0.
                if (countSelected(studentList) > 0) {
                    // With isAll false only the checked students are collected. If the whole-class
                    // cell is checked, the heading becomes the whole-class text.
                    setSelectData(studentList, false);
                    // Same path and the same payload shape as the single-tap branch in onBindView.
                    Postcard postcard = getPostcard("/CommentStudent/CommentStudentActivity");
                    postcard.withSerializable("data", new StarBean(
                            childrenIds,
                            starBean.getClassId(),
                            starBean.getStage(),
                            childNames));
                    toActivity(postcard, false);
                } else {
                    showPromptMessage("请至少选中一个孩子进行点评");
                }

                break;
            }
        }
    }


    /**
     * Opens the sort menu at a fixed offset from the top left. Choosing a different option updates
     * the sort label with the row count and requests the ranking again. Choosing the current
     * option again does nothing.
     */
    private void setFilterDialog() {
        FilterDialog filterDialog = new FilterDialog(this, filterList, new FilterDialog.OnSelectListener() {
            @Override
            public void onSelect(int position) {
                if (mSelect != position) {
                    mSelect = position;
                    tvSort.setText(filterList.get(mSelect).getName()
                            + " （" + studentList.size() + "）");

                    // The sort type is chosen by matching the option's name, so these strings must
                    // stay equal to the ones built in onBindView. The surname option gives 1 and
                    // the total-score option gives 2.
                    if ("按姓氏排序".equals(filterList.get(position).getName())) {
                        starBean.setSortType(1);
                    }
                    if ("按总分排序".equals(filterList.get(position).getName())) {
                        starBean.setSortType(2);
                    }
                    mPresenter.getStarRankList(starBean);
                }
            }
        });
        filterDialog.setX(getResources().getDimensionPixelSize(R.dimen.qb_px_12));
        filterDialog.setY(getResources().getDimensionPixelSize(R.dimen.qb_px_160));
        filterDialog.setGravity(Gravity.LEFT | Gravity.TOP);
        filterDialog.show();
    }

    @Override
    public int getLayout() {
        return R.layout.activity_comment_class;
    }

    @Override
    public void onBindView() {
        // Registration is guarded so that a repeated onBindView does not register twice. onDestroy
        // undoes it.
        if (!RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().register(this);
        }
        // Built only once. The second option is created with true, in line with mSelect starting
        // at 1.
        if (filterList == null) {
            filterList = new ArrayList<>();
            filterList.add(new FilterBean("按姓氏排序", false));
            filterList.add(new FilterBean("按总分排序", true));
        }

        titleLayout = new TitleLayout(this, rlTitle)
                .addLeftImage(R.drawable.ic_back, TitleLayoutUtil.ACTION_BACK)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int id) {
                        if (DoubleUtils.isFastDoubleClick()) {
                            return;
                        }
                        if (id == TitleLayoutUtil.ACTION_BACK) {
                            finish();
                        }
                    }
                });

        commentClassAdapter = new CommentClassAdapter();
        rvStudent.addItemDecoration(new GridSpacingItemDecoration(4, (int) getResources().getDimension(R.dimen.qb_px_20), false));
        rvStudent.setLayoutManager(new GridLayoutManager(this, 4));
        rvStudent.setAdapter(commentClassAdapter);
        commentClassAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                if (DoubleUtils.isFastDoubleClick()) {
                    return;
                }
                StarRankBean rankBean = commentClassAdapter.getItem(position);
                if (commentClassAdapter.isMulti()) {
                    setSelectData(position);
                } else {
                    // A list of size 1 holds only the whole-class entry, so there is no student to
                    // comment on and a prompt is shown instead.
                    if (studentList.size() == 1) {
                        showPromptMessage("请邀请学生加入");
                        return;
                    }
                    // Tapping a student sends just that child. Tapping index 0 sends every student
                    // through setSelectData with isAll true.
                    if (position != 0) {
                        childrenIds.clear();
                        childrenIds.add(rankBean.getChildrenId());
                        childNames = "点评" + rankBean.getChildrenName();
                    } else {
                        setSelectData(studentList, true);
                    }
                    Postcard postcard = getPostcard("/CommentStudent/CommentStudentActivity");
                    postcard.withSerializable("data", new StarBean(
                            childrenIds,
                            starBean.getClassId(),
                            starBean.getStage(),
                            childNames));
                    toActivity(postcard, false);
                }
            }
        });
        // Initial query with date type "W" and sort type 2, which matches the total-score option
        // selected by default.
        starBean.setDateType("W");
        starBean.setSortType(2);
        mPresenter.getStarRankList(starBean);
        // The class name for the title comes from a separate request, answered by setClassInfo.
        mPresenter.getSingleClassInfo(new ClassInput(starBean.getClassId()));
    }

    /**
     * Fills childrenIds and childNames from the students at index 1 onward: all of them when isAll
     * is true, otherwise only the checked ones. Names are joined with '/' and the comment prefix
     * is added. If the whole-class cell is checked or isAll is set, the heading is the whole-class
     * text, but the ids still list each student. Example: checked students A and B give both ids
     * and the names A/B, with the trailing slash dropped. With one row or none, both stay cleared.
     */
    private void setSelectData(List<StarRankBean> list, boolean isAll) {
        childrenIds.clear();
        childNames = "";
        if (list.size() > 1) {
            for (int i = 1; i < list.size(); i++) {
                StarRankBean starRankBean = list.get(i);
                if (starRankBean.isCheck() || isAll) {
                    childrenIds.add(starRankBean.getChildrenId());
                    childNames += starRankBean.getChildrenName() + "/";
                }
            }
            if (list.get(0).isCheck() || isAll) {
                childNames = "点评全班";
            } else {
                childNames = "点评" + childNames.substring(0, childNames.length() - 1);
            }
        }

    }

    /**
     * Toggles one cell in multi mode and keeps the whole-class cell consistent. Toggling index 0
     * sets every row to the new state. Unchecking a student unchecks index 0, and checking a
     * student checks index 0 once all students are checked. Example: with 3 students and 2
     * checked, checking the third makes countSelected return 3, which equals size 4 minus 1, so
     * index 0 becomes checked.
     */
    private void setSelectData(int position) {
        if (position == 0) {
            boolean isCheck = !studentList.get(position).isCheck();
            for (StarRankBean starRankBean : studentList) {
                starRankBean.setCheck(isCheck);
            }
            commentClassAdapter.notifyDataSetChanged();
            tvComment.setText(getSelectText(studentList));
        } else {
            boolean isCheck = !studentList.get(position).isCheck();
            studentList.get(position).setCheck(isCheck);
            commentClassAdapter.notifyItemChanged(position);
            if (!isCheck) {
                studentList.get(0).setCheck(false);
                commentClassAdapter.notifyItemChanged(0);
            } else {
                int num = countSelected(studentList);
                if (num == studentList.size() - 1) {
                    studentList.get(0).setCheck(true);
                    commentClassAdapter.notifyItemChanged(0);
                }
            }
            tvComment.setText(getSelectText(studentList));
        }
    }

    /**
     * Counts checked students from index 1 on, so the whole-class cell never adds to the number.
     */
    private int countSelected(List<StarRankBean> list) {
        int num = 0;
        for (int i = 1; i < list.size(); i++) {
            StarRankBean starRankBean = list.get(i);
            if (starRankBean.isCheck()) {
                num++;
            }
        }
        return num;
    }

    /**
     * Button label: the comment text with the count in full-width brackets when at least one
     * student is checked, so 2 checked shows 2 in brackets. Otherwise it shows the plain comment
     * text.
     */
    private String getSelectText(List<StarRankBean> list) {
        int num = countSelected(list);
        String string = "";
        if (num > 0) {
            string = "点评（" + num + "）";
        } else {
            string = "点评";
        }
        return string;
    }


    @Override
    protected CommentClassPresenter createPresenter() {
        return new CommentClassPresenter(this);
    }

    @Override
    public void setStarRankList(List<StarRankBean> list) {
        setStarRankData(list);
    }

    @Override
    public void setClassInfo(SingleClassInfoBean singleClassInfoBean) {
        // A null info leaves the title as it was.
        if (singleClassInfoBean != null) {
            titleLayout.setTitle(singleClassInfoBean.getName());
        }
    }

    public void setStarRankData(List<StarRankBean> list) {
        try {
            // A null list from the server becomes an empty one, so the grid still shows the
            // whole-class entry.
            if (list == null) {
                list = new ArrayList<>();
            }
            // Index 0 is the whole-class entry holding the summed scores
            list.add(0, new StarRankBean("全班", 0, 0));
            // The incoming list itself, now with the whole-class entry added, becomes studentList,
            // so checks made on the previous list are dropped.
            this.studentList = list;
            setAllScore(studentList);
            commentClassAdapter.setNewData(this.studentList);
            // The count in the label includes the whole-class entry: 30 students show 31.
            tvSort.setText(filterList.get(mSelect).getName() + " （" + studentList.size() + "）");
        } catch (Exception e) {
            // A failure is only logged, and any steps already done keep their effect.
            Logger.e("setStarRankData error=" + e.getMessage());
        }

    }

    /**
     * Recomputes index 0 from scratch as the sums of praise and of improve over all students, so
     * it stays correct after any local update. Example: praise 3 and 5 give 8. With only the
     * whole-class entry present, its scores are left unchanged.
     */
    public void setAllScore(List<StarRankBean> studentList) {
        if (studentList.size() > 1) {
            int totalPraise = 0;
            int totalImprove = 0;
            StarRankBean wholeClass = studentList.get(0);
            for (int i = 1; i < studentList.size(); i++) {
                StarRankBean student = studentList.get(i);
                totalPraise = totalPraise + student.getPraiseScore();
                totalImprove = totalImprove + student.getImproveScore();
            }
            wholeClass.setPraiseScore(totalPraise);
            wholeClass.setImproveScore(totalImprove);
        }

    }

    @Override
    protected void onDestroy() {
        // Unregistering before the base teardown stops score messages from reaching a destroyed
        // screen.
        if (RxBus.getDefault().isRegistered(this)) {
            RxBus.getDefault().unregister(this);
        }
        super.onDestroy();
    }
}
