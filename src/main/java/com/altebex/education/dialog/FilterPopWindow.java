/*
 * Shows the same checkbox filter list as the filter dialog, but as a popup placed on screen next
 * to an anchor view. The constructor inflates and binds the layout, fixes the width and fills the
 * list at once, so the popup is ready before either show method is called. Picking an option
 * checks that row, reports its position and dismisses the popup.
 */
package com.altebex.education.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class FilterPopWindow extends PopupWindow {
    private Context mContext;
    @BindView(R.id.rc_option)
    RecyclerView rcOption;
    private FilterAdapter filterAdapter;
    private List<FilterBean> mData = new ArrayList<>();

    public interface OnSelectListener {
        void onSelect(int position);
    }

    private OnSelectListener mListener;

    public FilterPopWindow(Context context, List<FilterBean> mData, OnSelectListener listener) {
        this.mContext = context;
        this.mListener = listener;
        // The list is kept rather than copied and must be non-null; an empty one receives the
        // defaults added in setRecycleView.
        this.mData = mData;

        View contentView = View.inflate(context, R.layout.pop_window_filter, null);
        ButterKnife.bind(this, contentView);
        setContentView(contentView);
        setWidth((int) context.getResources().getDimension(R.dimen.qb_px_320));
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setOutsideTouchable(true);
        setRecycleView();

    }

    public void setRecycleView() {
        filterAdapter = new FilterAdapter();
        rcOption.setLayoutManager(new LinearLayoutManager(mContext));
        rcOption.setAdapter(filterAdapter);
        // The default entries start with the first one checked.
        if (mData.size() == 0) {
            mData.add(new FilterBean("全部", true));
            mData.add(new FilterBean("表扬", false));
            mData.add(new FilterBean("待改进", false));
        }
        filterAdapter.setNewData(mData);
        filterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                filterAdapter.setCheck(position);
                // Without a listener the row is still checked, but the popup stays open.
                if (mListener != null) {
                    mListener.onSelect(position);
                    dismiss();
                }
            }
        });
    }

    public void showViewLeft(View parent) {
        int[] location = new int[2];
        parent.getLocationOnScreen(location);
        // Places the popup so its right edge meets the anchor's left edge, level with the anchor's
        // top. For example, an anchor at x 900 and a popup width of 320 give x 580.
        showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - getWidth(), location[1]
        );
    }

    public void showViewBottom(View parent) {
        // Does nothing while the popup is already visible. Otherwise x is the anchor's x minus the
        // width plus one dimension, and y is the anchor's top plus another dimension, measured
        // from the top rather than the bottom.
        if (!isShowing()) {
            int[] location = new int[2];
            parent.getLocationOnScreen(location);
            showAtLocation(parent, Gravity.NO_GRAVITY, location[0] - getWidth() + (int) mContext.getResources().getDimension(R.dimen.qb_px_70), location[1] + (int) mContext.getResources().getDimension(R.dimen.qb_px_40));
        }
    }
}
