/*
 * Screen that lists evaluation items and deletes them one at a time or in batches. onBindView sets
 * the title from starBean, wires the title bar and row clicks, then asks the presenter for the
 * list, which setEvaluationList stores in evList and shows. Both delete paths fill deleteList
 * through setDeleteIds and confirm in a dialog before calling the presenter. deleteSuccess later
 * reads that same deleteList to drop the deleted entries from evList. The adapter's multi flag
 * decides whether the right title action starts batch mode or submits the checked rows.
 */
package com.altebex.education.ui.star;

import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.base.core.base.mvp.BaseMvpActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.EvaluationBean;
import com.altebex.education.bean.StarBean;
import com.altebex.education.dialog.ActionConfirmDialog;
import com.altebex.education.view.TitleLayout;
import com.luck.picture.lib.rxbus2.RxBus;
import com.luck.picture.lib.tools.DoubleUtils;
import com.orhanobut.logger.Logger;

import java.util.ArrayList;
import java.util.List;

@Route(path = DeletCommentActivity.path)
public class DeletCommentActivity extends BaseMvpActivity<DeletCommentPresenter> implements DeletCommentView {
    public static final String path = "/DeletComment/DeletCommentActivity";

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rv_delet_comment)
    RecyclerView rvDeletComment;
    /**
     * Filled from the intent extra "data"; every use in onBindView assumes it is non-null.
     */
    @Autowired(name ="data")
    StarBean starBean;
    private TitleLayout titleLayout;
    private DeletCommentAdapter deletCommentAdapter;
    /**
     * Current rows, set by setEvaluationList; the click handlers and deleteSuccess all index into
     * it.
     */
    private List<EvaluationBean> evList;
    /**
     * Right title-bar text, relabelled for batch mode or with the checked count.
     */
    private TextView delete;
    /**
     * Ids of the pending deletion; created lazily and rebuilt by setDeleteIds before each request.
     */
    private List<Long> deleteList;

    @Override
    public int getLayout() {
        return R.layout.activity_delet_comment;
    }

    @Override
    public void onBindView() {
        // For the kindergarten stage the title is fixed. Otherwise category 10 or 20 picks it, and
        // any other category leaves the title empty.
        String title = "";
        if("KINDERGARTEN".equals(starBean.getStage())){
            title = "删除点评项";
        }else{
            if(starBean.getCategory()==10){
                title = "删除表扬类型";
            }else if(starBean.getCategory()==20){
                title = "删除待改进类型";
            }
        }
        titleLayout = new TitleLayout(this,rlTitle)
                .setTitle(title)
                .addLeftText("取消", R.color.color_home_text, 0)
                .addRightText("批量删除",R.color.color_home_text,1)
                .setActionListener(new TitleLayout.onActionListener() {
                    @Override
                    public void action(int id) {
                        // Both title actions are ignored when DoubleUtils reports a fast repeated
                        // click.
                        if (!DoubleUtils.isFastDoubleClick()) {
                            switch (id) {
                                case 0:
                                    finish();
                                    break;
                                case 1:
                                    // The first press only switches the adapter into multi mode so
                                    // the select icons appear. A later press, with multi already
                                    // on, submits the checked rows.
                                    if(!deletCommentAdapter.isMulti()){
                                        deletCommentAdapter.setMulti(!deletCommentAdapter.isMulti());
                                        deletCommentAdapter.notifyDataSetChanged();
                                        delete.setText("批量删除");
                                    }else{
                                        if (deletCommentAdapter.isMulti()){
                                            // Passing -1 gathers every checked row; with none
                                            // checked, a prompt is shown instead of the dialog.
                                            setDeleteIds(-1);
                                            if (deleteList.size()>0){
                                                new ActionConfirmDialog(DeletCommentActivity.this, "是否删除该点评项？", "删除", new ActionConfirmDialog.OnAcitonListener() {
                                                    @Override
                                                    public void onAction() {
                                                        // The request is built from deleteList at the moment
                                                        // the user confirms.
                                                        mPresenter.deleteEvaluationItem(new StarBean(deleteList));
                                                    }
                                                }).show();
                                            }else{
                                                showPromptMessage("请选择点评项");
                                            }
                                        }
                                    }
                                    break;
                            }
                        }
                    }
                });
        // Kept so the click handlers can relabel the right action.
        delete = (TextView) titleLayout.getRightView(0);
        deletCommentAdapter = new DeletCommentAdapter(this);
        rvDeletComment.setLayoutManager(new LinearLayoutManager(this));
        rvDeletComment.setAdapter(deletCommentAdapter);
        // Row child clicks arrive here because the adapter registers iv_select and iv_delet in
        // convert.
        deletCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (!DoubleUtils.isFastDoubleClick()) {
                    switch (view.getId()){
                        case R.id.iv_select:
                            // Toggling flips the bean's check flag in evList, redraws only that
                            // row and recounts the label; for example, three checked rows give the
                            // label ending in (3).
                            boolean check = evList.get(position).isCheck();
                            evList.get(position).setCheck(!check);
                            deletCommentAdapter.notifyItemChanged(position);
                            delete.setText(getSelectText(evList));
                            break;
                        case R.id.iv_delet:
                            // A single-row delete collects just that row's id, so deleteList holds
                            // one entry and the dialog appears.
                            setDeleteIds(position);
                            if (deleteList.size()>0){
                                new ActionConfirmDialog(DeletCommentActivity.this, "是否删除该点评项？", "删除", new ActionConfirmDialog.OnAcitonListener() {
                                    @Override
                                    public void onAction() {
                                        mPresenter.deleteEvaluationItem(new StarBean(deleteList));
                                    }
                                }).show();
                            }
                            break;
                    }
                }
            }
        });
        // The third StarBean argument is 10 for the kindergarten stage and 20 otherwise; classId
        // and category come from the incoming starBean.
        if ("KINDERGARTEN".equals(starBean.getStage())){
            mPresenter.getEvaluationList(new StarBean(starBean.getClassId(),starBean.getCategory() , 10));
        }else{
            mPresenter.getEvaluationList(new StarBean(starBean.getClassId(),starBean.getCategory() , 20));
        }
    }

    // position -1 collects all checked items, otherwise only the item at position
    private void setDeleteIds(int position) {
        if (deleteList==null){
            deleteList = new ArrayList<>();
        }
        // Clearing first drops ids left over from an earlier request, so only the current choice
        // is sent.
        deleteList.clear();
        if (position==-1){
            for (EvaluationBean evaluationBean : evList) {
                if (evaluationBean.isCheck()){
                    deleteList.add(evaluationBean.getId());
                }
            }
        }else{
            deleteList.add(evList.get(position).getId());
        }
    }



    /**
     * Counts rows whose check flag is set; getSelectText uses the count for the label.
     */
    private int countSelected(List<EvaluationBean> list ) {
        int num = 0;
        for (EvaluationBean evaluationBean : list) {
            if (evaluationBean.isCheck()){
                num++;
            }
        }
        return num;
    }
    private String getSelectText(List<EvaluationBean> list ) {
        int num = countSelected(list);
        // Zero checked rows give the plain label with no count.
        if (num>0){
            return "删除（"+num+"）";
        }else{
            return "删除";
        }
    }

    @Override
    protected DeletCommentPresenter createPresenter() {
        return new DeletCommentPresenter(this);
    }

    @Override
    public void setEvaluationList(List<EvaluationBean> data) {
        // The presenter's list becomes evList directly, and setEvaluationData then trims it in
        // place.
        evList = data;
        setEvaluationData();
    }



    public void setEvaluationData() {
        try {
            // A null or empty list leaves the adapter untouched, so earlier rows stay on screen.
            if (evList!=null&&evList.size()>0){
                // Walking from the end means remove(i) shifts only entries already visited. For a
                // list of size 3 the loop checks indices 2, 1 and 0, and no entry is skipped.
                for (int i = evList.size() - 1; i >= 0; i--) {
                    // Entries whose type is the string "10" are dropped before the list reaches
                    // the adapter.
                    if ("10".equals(evList.get(i).getType())){
                        evList.remove(i);
                    }
                }
                deletCommentAdapter.setNewData(evList);
            }
        } catch (Exception e) {
            Logger.e("setEvaluationData error=" + e.getMessage());
        }

    }

    @Override
    public void deleteSuccess(String msg) {
        if (!TextUtils.isEmpty(msg)){
            showPromptMessage(msg);
        }
        // Each deleted id is matched against every row, walking backwards for the same index
        // reason as in setEvaluationData, so rows sharing an id are all removed.
        for (Long aLong : deleteList) {
            for (int i = evList.size() - 1; i >= 0; i--) {
                if (aLong.equals(evList.get(i).getId())){
                    evList.remove(i);
                }
            }
        }
        // After a delete the screen always leaves multi mode and restores the right label,
        // whichever path started the delete.
        deletCommentAdapter.setMulti(false);
        deletCommentAdapter.notifyDataSetChanged();
        delete.setText("批量删除");
        // Posts 20 on the default RxBus after the local list has been updated.
        RxBus.getDefault().send(20);
    }
}
