/*
 * Dialog for picking weekdays in a three-column grid. The constructor builds its own list of seven
 * weekdays and marks those whose names appear in the passed list. onCreate inflates and sizes the
 * window, then sets up the grid, where each tap flips one day's flag. Confirm hands the listener
 * the checked beans, in Monday-to-Sunday order, and closes the dialog.
 */
package com.altebex.education.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.SelectCycleBean;
import com.luck.picture.lib.decoration.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择周期
 */
public class SelectCycleDialog extends Dialog {
    private static final String TAG = SelectCycleDialog.class.getSimpleName();

    @BindView(R.id.rv_cycle)
    RecyclerView rvCycle;
    private Context mContext;
    /**
     * The dialog's own seven beans; the adapter displays this same list, so taps change these
     * objects directly.
     */
    private ArrayList<SelectCycleBean> datas;
    private OnCycleListener listener;
    private SelectCycleAdapter selectCycleAdapter;

    public SelectCycleDialog(@NonNull Context context, ArrayList<SelectCycleBean> datas, OnCycleListener listener) {
        super(context, R.style.AppDialog);
        mContext = context;
        this.listener = listener;
        // The list is built here, before onCreate, so setRecycleView always has seven items to
        // show.
        init(datas);
    }

    public void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_select_cycle, null);
        // Binding happens before setContentView, which works because ButterKnife is given the
        // inflated view, not the dialog window.
        ButterKnife.bind(this, view);
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        dialogWindow.setLayout(mContext.getResources().getDimensionPixelSize(R
                .dimen.qb_px_520), mContext.getResources().getDimensionPixelSize(R
                .dimen.qb_px_522));
        dialogWindow.setAttributes(lp);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        setRecycleView();
    }

    /**
     * The incoming list only supplies which day names are checked; its beans are never stored, so
     * later toggles never change the caller's objects. The argument must not be null.
     */
    private void init(ArrayList<SelectCycleBean> datas) {
        this.datas = new ArrayList<>();
        this.datas.add(new SelectCycleBean("周一", false));
        this.datas.add(new SelectCycleBean("周二", false));
        this.datas.add(new SelectCycleBean("周三", false));
        this.datas.add(new SelectCycleBean("周四", false));
        this.datas.add(new SelectCycleBean("周五", false));
        this.datas.add(new SelectCycleBean("周六", false));
        this.datas.add(new SelectCycleBean("周日", false));
        // Matches by day name: for input ["周三"] only index 2 becomes checked. A duplicated name
        // sets the same flag twice, and names outside the seven are ignored.
        for (int i = 0; i < datas.size(); i++) {
            SelectCycleBean bean = datas.get(i);
            for (int j = 0; j < this.datas.size(); j++) {
                SelectCycleBean selectCycleBean = this.datas.get(j);
                if (bean.getWeedDay().equals(selectCycleBean.getWeedDay())) {
                    this.datas.get(j).setCheck(true);
                }
            }
        }
    }

    public void setRecycleView() {
        selectCycleAdapter = new SelectCycleAdapter();
        // Spacing decoration and GridLayoutManager both use three columns, so seven days fill rows
        // of 3, 3 and 1.
        rvCycle.addItemDecoration(new GridSpacingItemDecoration(3, (int) this.getContext()
                .getResources().getDimension(R.dimen.qb_px_20), false));
        rvCycle.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvCycle.setAdapter(selectCycleAdapter);
        // The adapter takes this same list, so flag changes in the click handler show up on the
        // next redraw.
        selectCycleAdapter.setNewData(datas);
        selectCycleAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SelectCycleBean item = selectCycleAdapter.getItem(position);
                // Each tap flips the flag, so tapping a checked day unchecks it.
                item.setCheck(!item.isCheck());
                // Refreshes the whole grid so the tapped row is redrawn with its new colors.
                selectCycleAdapter.notifyDataSetChanged();
            }
        });
    }

    @OnClick({R.id.tv_cancel, R.id.tv_check})
    void onClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                dismiss();
                break;

            case R.id.tv_check:
                if (listener != null) {
                    // The listener gets the checked subset, which may be empty if nothing was
                    // picked.
                    listener.onCycle(getSelectData());
                }
                dismiss();
                break;
        }
    }

    /**
     * Walks the seven days in order, so the result always runs from Monday to Sunday whatever
     * order the user tapped in.
     */
    private ArrayList<SelectCycleBean> getSelectData() {
        ArrayList<SelectCycleBean> selectData = new ArrayList<>();
        for (int i = 0; i < datas.size(); i++) {
            SelectCycleBean selectCycleBean = datas.get(i);
            if (selectCycleBean.isCheck()) {
                selectData.add(selectCycleBean);
            }
        }
        return selectData;
    }

    public interface OnCycleListener {
        void onCycle(List<SelectCycleBean> days);
    }
}
