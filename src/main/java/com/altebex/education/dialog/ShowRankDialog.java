/*
 * Shows a centered, fixed-width dialog listing children's ranks in a RecyclerView. The constructor
 * only stores the list and stage. onCreate inflates the layout, binds rvRank through ButterKnife
 * and sizes the window. Only then does it fill the list with a ShowRankAdapter, because rvRank
 * stays null until binding has run.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.altebex.education.R;
import com.altebex.education.bean.StarParentDetailBean;
import com.altebex.education.view.MaxHeightRecyclerView;

import java.util.List;

public class ShowRankDialog extends Dialog {
    private static final String TAG = "ShowRankDialog";
    private Context mContext;
    /**
     * Handed straight to the adapter in setRecylceView.
     */
    private List<StarParentDetailBean.ChildrenBean> childList;

    private String mStage;
    private ShowRankAdapter showRankAdapter;
    @BindView(R.id.rv_rank)
    MaxHeightRecyclerView rvRank;

    public ShowRankDialog(@NonNull Context context, List<StarParentDetailBean.ChildrenBean> childList, String mStage) {
        super(context, R.style.AppDialog);
        mContext = context;
        this.childList = childList;
        this.mStage = mStage;
    }

    /**
     * Needs rvRank already bound, so calling it before onCreate would hit a null field.
     */
    public void setRecylceView() {
        showRankAdapter = new ShowRankAdapter(mStage);
        rvRank.setLayoutManager(new LinearLayoutManager(mContext));
        rvRank.setAdapter(showRankAdapter);
        // setNewData replaces any earlier list and refreshes the rows.
        showRankAdapter.setNewData(childList);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_show_rank, null);
        // Binding works on the inflated view before it is attached, since it only looks up ids
        // inside that view.
        ButterKnife.bind(this, view);
        setContentView(view);
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        window.setGravity(Gravity.CENTER);
        // Width comes from the qb_px_520 dimension resource, and height follows the content.
        window.setLayout(mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_520), ViewGroup.LayoutParams.WRAP_CONTENT);
        window.setAttributes(params);
        setRecylceView();
    }


}
