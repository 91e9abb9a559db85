/*
 * Drives a title bar that already exists in a parent view: a centre title text plus left and right
 * LinearLayout panels that each hold up to three clickable children. Callers chain the add
 * methods. Each one inflates or builds a view, gives it a fixed id for its slot from getId,
 * records an optional action code for that id in map, and registers this object as its click
 * listener. A tap comes back through onClick, which looks up the action by view id and passes it
 * to the single onActionListener.
 */
package com.altebex.education.view;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.StringRes;

import com.altebex.education.R;

import java.util.HashMap;

public class TitleLayout implements View.OnClickListener {
    TextView mTvTitle;
    LinearLayout mLlLeft;
    LinearLayout mLlRight;
    onActionListener actionListener;
    /**
     * Maps a slot id to the action code given when that slot's view was added; views added without
     * an action get no entry here.
     */
    private HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
    /**
     * Marks "no action". It equals the -1 that getId returns for a full panel, so the id checks
     * below compare against either form.
     */
    private static final int ACTION_NOTHING = -1;

    private Context mContext;

    /**
     * The parent must contain views with the ids tv_title, ll_left and ll_right. The context is
     * kept for inflating and for the resource lookups in the add methods.
     */
    public TitleLayout(Context context, View parent) {
        this.mContext = context;
        mTvTitle = parent.findViewById(R.id.tv_title);
        mLlLeft = parent.findViewById(R.id.ll_left);
        mLlRight = parent.findViewById(R.id.ll_right);
    }


    /**
     * Only one listener is held, so setting another replaces it. Every setter returns this so that
     * calls can be chained.
     */
    public TitleLayout setActionListener(onActionListener listener) {
        this.actionListener = listener;
        return this;
    }

    public TitleLayout setTitle(String title) {
        mTvTitle.setText(title);
        return this;
    }

    public TitleLayout setTitle(@StringRes int title) {
        mTvTitle.setText(title);
        return this;
    }

    public TitleLayout addLeftView(@LayoutRes int res) {
        return addLeftView(res, ACTION_NOTHING);
    }

    public TitleLayout addLeftView(@LayoutRes int res, int action) {
        // A full panel is left unchanged and the call still returns this, so a fourth add is
        // dropped without any error.
        if (mLlLeft.getChildCount() == 3) return this;
        // Inflated with the panel as parent but not attached, so the layout params fit the panel
        // while addView below does the attaching.
        View left = LayoutInflater.from(mContext).inflate(res, mLlLeft, false);
        // The id must be taken before addView, because getId derives the slot from the current
        // child count. With one child already present, this yields id_title_left_second.
        int id = getId(mLlLeft);
        left.setId(id);
        if (id != -1 && action != ACTION_NOTHING) map.put(id, action);
        left.setOnClickListener(this);
        mLlLeft.addView(left);
        return this;
    }

    public TitleLayout addLeftImage(@DrawableRes int res) {
        return addLeftImage(res, ACTION_NOTHING);
    }

    public TitleLayout addLeftImage(@DrawableRes int res, int action) {
        if (mLlLeft.getChildCount() == 3) return this;
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Width comes from the title_height dimension, and height fills the panel through
        // getLayoutParams.
        iv.setLayoutParams(getLayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.title_height)));
        int id = getId(mLlLeft);
        iv.setId(id);
        if (id != -1 && action != ACTION_NOTHING) map.put(id, action);
        iv.setImageResource(res);
        iv.setOnClickListener(this);
        mLlLeft.addView(iv);
        return this;
    }

    public TitleLayout addLeftText(String text) {
        return addLeftText(text, R.color.color_message_text, ACTION_NOTHING);
    }

    public TitleLayout addLeftText(String text, @ColorRes int color) {
        return addLeftText(text, color, ACTION_NOTHING);
    }

    public TitleLayout addLeftText(String text, @ColorRes int color, int action) {
        if (mLlLeft.getChildCount() == 3) return this;
        TextView tv = new TextView(mContext);
        tv.setTextColor(mContext.getResources().getColor(color));
        tv.setGravity(Gravity.CENTER);
        // The dimension is read as whole pixels and applied with COMPLEX_UNIT_PX, so no further sp
        // scaling happens.
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_32));
        LinearLayout.LayoutParams lp = getLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT);
        // A start margin spaces left-side text from the bar's leading edge; the right-side version
        // uses an end margin instead.
        lp.setMarginStart(mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_28));
        tv.setLayoutParams(lp);
        int id = getId(mLlLeft);
        tv.setId(id);
        // Example: with the left panel empty, addLeftText("Back", color, 7) gets
        // id_title_left_first and stores 7 under it, so a later tap on that text reports 7.
        if (id != ACTION_NOTHING && action != ACTION_NOTHING) map.put(id, action);
        tv.setText(text);
        tv.setOnClickListener(this);
        mLlLeft.addView(tv);
        return this;
    }

    public TitleLayout addRightImage(@DrawableRes int res) {
        return addRightImage(res, ACTION_NOTHING);
    }

    public TitleLayout addRightImage(@DrawableRes int res, int action) {
        if (mLlRight.getChildCount() == 3) return this;
        ImageView iv = new ImageView(mContext);
        iv.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        iv.setLayoutParams(getLayoutParams(mContext.getResources().getDimensionPixelOffset(R.dimen.title_height)));
        int id = getId(mLlRight);
        iv.setId(id);
        if (id != ACTION_NOTHING && action != ACTION_NOTHING) map.put(id, action);
        iv.setImageResource(res);
        iv.setOnClickListener(this);
        mLlRight.addView(iv);
        return this;
    }

    public TitleLayout addRightView(@LayoutRes int res) {
        return addRightView(res, ACTION_NOTHING);
    }

    public TitleLayout addRightView(@LayoutRes int res, int action) {
        if (mLlRight.getChildCount() == 3) return this;
        View right = LayoutInflater.from(mContext).inflate(res, mLlRight, false);
        int id = getId(mLlRight);
        right.setId(id);
        if (id != ACTION_NOTHING && action != ACTION_NOTHING) map.put(id, action);
        right.setOnClickListener(this);
        mLlRight.addView(right);
        return this;
    }

    public TitleLayout addRightText(String text) {
        return addRightText(text, R.color.color_message_text, ACTION_NOTHING);
    }

    public TitleLayout addRightText(String text, @ColorRes int color) {
        return addRightText(text, color, ACTION_NOTHING);
    }

    public TitleLayout addRightText(String text, @ColorRes int color, int action) {
        if (mLlRight.getChildCount() == 3) return this;
        TextView tv = new TextView(mContext);
        tv.setTextColor(mContext.getResources().getColor(color));
        tv.setGravity(Gravity.CENTER);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_32));
        LinearLayout.LayoutParams lp = getLayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMarginEnd(mContext.getResources().getDimensionPixelOffset(R.dimen.qb_px_28));
        tv.setLayoutParams(lp);
        int id = getId(mLlRight);
        tv.setId(id);
        if (id != ACTION_NOTHING && action != ACTION_NOTHING) map.put(id, action);
        tv.setText(text);
        tv.setOnClickListener(this);
        mLlRight.addView(tv);
        return this;
    }

    /**
     * Every added child fills the panel's height; only its width varies.
     */
    private LinearLayout.LayoutParams getLayoutParams(int width) {
        return new LinearLayout.LayoutParams(width, LinearLayout.LayoutParams.MATCH_PARENT);
    }

    /**
     * Returns one of three fixed ids per side, chosen by the panel's current child count (0, 1 or
     * 2), or -1 for any other count. Comparing with mLlLeft picks the side, so any other panel is
     * treated as the right one.
     */
    private int getId(LinearLayout ll) {
        int id = -1;
        if (ll.equals(mLlLeft)) {
            switch (mLlLeft.getChildCount()) {
                case 0:
                    id = R.id.id_title_left_first;
                    break;
                case 1:
                    id = R.id.id_title_left_second;
                    break;
                case 2:
                    id = R.id.id_title_left_third;
                    break;
            }
        } else {
            switch (mLlRight.getChildCount()) {
                case 0:
                    id = R.id.id_title_right_first;
                    break;
                case 1:
                    id = R.id.id_title_right_second;
                    break;
                case 2:
                    id = R.id.id_title_right_third;
                    break;
            }
        }
        return id;
    }

    /**
     * The index is zero-based in insertion order. An index at or beyond the child count gives null
     * instead of throwing.
     */
    public View getLeftView(int index) {
        return mLlLeft.getChildCount() > index ? mLlLeft.getChildAt(index) : null;
    }

    public View getRightView(int index) {
        return mLlRight.getChildCount() > index ? mLlRight.getChildAt(index) : null;
    }

    public TextView getTitleView() {
        return mTvTitle;
    }

    @Override
    public void onClick(View v) {
        // Keyed by the view's id, which is the slot id set when the view was added.
        Integer action = map.get(v.getId());
        // views added without an action have no entry in the map
        if (actionListener != null) actionListener.action(action == null ? ACTION_NOTHING : action);
    }

    /**
     * Receives the action code given at add time, or ACTION_NOTHING (-1) for views added without
     * one.
     */
    public interface onActionListener {
        void action(int action);
    }
}
