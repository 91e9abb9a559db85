/*
 * Shows a filter option list in a dialog that sits near the top-right by default, with an optional
 * pointer image at the top. Callers set position, gravity and pointer visibility through the
 * setters and then show the dialog. onCreate inflates and binds the layout in initView, positions
 * the window, and then fills the list in setRecycleView. Tapping an option checks only that row
 * through FilterAdapter, reports its position to the listener and closes the dialog.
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
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.altebex.education.R;
import com.altebex.education.bean.FilterBean;

import java.util.ArrayList;
import java.util.List;

public class FilterDialog extends Dialog {
    private static final String TAG="FilterDialog";
    private Context mContext;
    @BindView(R.id.rc_option)
    RecyclerView rcOption;
    private FilterAdapter filterAdapter;
    private List<FilterBean> mData = new ArrayList<>();
    /**
     * Zero in x, y and gravity means "unset". In that case initView keeps the window's default x,
     * falls back to a dimension for y, and uses top-right gravity.
     */
    private int x=0;
    private int y=0;
    private int gravity=0;
    private boolean gone;
    @BindView(R.id.iv_top_rect)
    ImageView ivTopRect;

    public interface OnSelectListener{
        void onSelect(int position );
    }

    private OnSelectListener mListener;


    public FilterDialog(@NonNull Context context) {
        super(context, R.style.CommentDialog);
        this.mContext = context;
    }

    /**
     * The given list is used as is, not copied, and if it is empty setRecycleView adds the default
     * entries into that same list.
     */
    public FilterDialog(@NonNull Context context, List<FilterBean> mData) {
        super(context,R.style.CommentDialog);
        this.mContext=context;
        this.mData = mData;
    }

    public FilterDialog(@NonNull Context context, List<FilterBean> mData, OnSelectListener listener) {
        super(context,R.style.CommentDialog);
        this.mContext=context;
        this.mData = mData;
        this.mListener=listener;
    }

    // 控制顶部三角是否隐藏
    public void setGone(boolean gone) {
        // This and the other setters only take effect if called before the first show, because
        // initView reads them once in onCreate.
        this.gone = gone;
    }

    public void setX(int x) {
        this.x = x;
    }

    public void setY(int y) {
        this.y = y;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initView must run first, because it binds rcOption, which setRecycleView uses.
        initView();
        setRecycleView();
    }

    public void setRecycleView(){
        filterAdapter = new FilterAdapter();
        rcOption.setLayoutManager(new LinearLayoutManager(mContext));
        rcOption.setAdapter(filterAdapter);
        // An empty list is filled with three default options, all unchecked.
        if (mData.size() == 0) {
            mData.add(new FilterBean("全部来源", false));
            mData.add(new FilterBean("我创建的班级", false));
            mData.add(new FilterBean("仅看我发布的", false));
        }
        filterAdapter.setNewData(mData);
        filterAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                filterAdapter.setCheck(position);
                // Without a listener the row is still checked, but the dialog stays open.
                if (mListener != null) {
                    mListener.onSelect(position);
                    dismiss();
                }
            }
        });
    }

    public void initView(){
        View view= LayoutInflater.from(mContext).inflate(R.layout.dialog_filter,null);
        setContentView(view);
        ButterKnife.bind(this,view);

        Window dialogWindow = this.getWindow();
        // lp is the window's own attributes object, and setAttributes at the end applies the x and
        // y written into it here.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // Because 0 means unset, an explicit x of 0 cannot be requested; the window's current x is
        // kept instead.
        if (x != 0) {
            lp.x = x; // 新位置X坐标
        }
        if (y != 0) {
            lp.y = y;//新位置Y坐标
        } else {
            lp.y = mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_60);//新位置Y坐标
        }

        if (gravity != 0) {
            dialogWindow.setGravity(gravity);
        } else {
            dialogWindow.setGravity(Gravity.TOP | Gravity.RIGHT);
        }


        if (gone) {
            ivTopRect.setVisibility(View.GONE);
        } else {
            ivTopRect.setVisibility(View.VISIBLE);
        }

        dialogWindow.setLayout(mContext.getResources().getDimensionPixelSize(R.dimen.qb_px_320), ViewGroup.LayoutParams.WRAP_CONTENT);

        dialogWindow.setAttributes(lp);

    }
}
