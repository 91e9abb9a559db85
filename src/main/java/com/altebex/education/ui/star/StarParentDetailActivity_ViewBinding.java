/*
 * Finds every view StarParentDetailActivity uses and stores it in the matching field. The layout
 * covers the top banner, three podium slots, the title bar, the comment list with its refresh
 * layout, the child's rank and score texts, and the empty and reminder areas. iv_back and
 * tv_date_type also get click listeners that both call the activity's onViewClicked. unbind nulls
 * every field and detaches those two listeners. The constructor must run before the activity
 * touches any of these fields, and unbind may run only once.
 */
package com.altebex.education.ui.star;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;
import com.altebex.education.view.EScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class StarParentDetailActivity_ViewBinding implements Unbinder {
    private StarParentDetailActivity target;

    /**
     * Kept separately from the activity field so unbind can still remove the listener after the
     * activity's field has been cleared.
     */
    private View ivBackView;
    /**
     * Serves the same purpose as ivBackView, for the date-type view.
     */
    private View tvDateTypeView;

    /**
     * Uses the window's decor view as the root, so every id below must exist somewhere in the
     * activity's content.
     */
    @UiThread
    public StarParentDetailActivity_ViewBinding(StarParentDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The target is final because the anonymous click listeners below capture it and call
     * onViewClicked on it.
     */
    @UiThread
    public StarParentDetailActivity_ViewBinding(final StarParentDetailActivity target, View source) {
        this.target = target;

        // A scratch variable reused for each view that needs both a field and a listener.
        View view;
        // Each lookup throws if its id is missing or the view is not the expected class, so a
        // layout change that drops or retypes one of these views fails here.
        target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
        target.tvStarCycle = Utils.findRequiredViewAsType(source, R.id.tv_star_cycle, "field 'tvStarCycle'", TextView.class);
        // The first, second and third slots each bind a header image, name, score and multi text,
        // and they follow the same order in unbind.
        target.ivFirstHeader = Utils.findRequiredViewAsType(source, R.id.iv_first_header, "field 'ivFirstHeader'", CircleImageView.class);
        target.tvFirstName = Utils.findRequiredViewAsType(source, R.id.tv_first_name, "field 'tvFirstName'", TextView.class);
        target.tvFirstScore = Utils.findRequiredViewAsType(source, R.id.tv_first_score, "field 'tvFirstScore'", TextView.class);
        target.tvFirstMulti = Utils.findRequiredViewAsType(source, R.id.tv_first_multi, "field 'tvFirstMulti'", TextView.class);
        target.ivSecondHeader = Utils.findRequiredViewAsType(source, R.id.iv_second_header, "field 'ivSecondHeader'", CircleImageView.class);
        target.tvSecondName = Utils.findRequiredViewAsType(source, R.id.tv_second_name, "field 'tvSecondName'", TextView.class);
        target.tvSecondScore = Utils.findRequiredViewAsType(source, R.id.tv_second_score, "field 'tvSecondScore'", TextView.class);
        target.tvSecondMulti = Utils.findRequiredViewAsType(source, R.id.tv_second_multi, "field 'tvSecondMulti'", TextView.class);
        target.ivThirdHeader = Utils.findRequiredViewAsType(source, R.id.iv_third_header, "field 'ivThirdHeader'", CircleImageView.class);
        target.tvThirdName = Utils.findRequiredViewAsType(source, R.id.tv_third_name, "field 'tvThirdName'", TextView.class);
        target.tvThirdScore = Utils.findRequiredViewAsType(source, R.id.tv_third_score, "field 'tvThirdScore'", TextView.class);
        target.tvThirdMulti = Utils.findRequiredViewAsType(source, R.id.tv_third_multi, "field 'tvThirdMulti'", TextView.class);
        target.srollView = Utils.findRequiredViewAsType(source, R.id.sroll_view, "field 'srollView'", EScrollView.class);
        // The description names both the field and the method, so the error message says what
        // depends on this view.
        view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
        // castView checks the found view against ImageView before assigning it.
        target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
        ivBackView = view;
        // The debouncing listener ignores a click that arrives too soon after another, so a fast
        // double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both clickable views call the same method, so the activity must tell them apart,
                // for example by the id of p0.
                target.onViewClicked(p0);
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        // Binds the date-type text the same way as iv_back: it gets a field, a saved view and its
        // own debounced listener.
        view = Utils.findRequiredView(source, R.id.tv_date_type, "field 'tvDateType' and method 'onViewClicked'");
        target.tvDateType = Utils.castView(view, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
        tvDateTypeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The remaining lookups only assign fields and add no listeners.
        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
        // Stored as a SmartRefreshLayout, so the layout element with this id must be of that
        // class.
        target.srlComment = Utils.findRequiredViewAsType(source, R.id.srl_comment, "field 'srlComment'", SmartRefreshLayout.class);
        target.tvChildCongratulate = Utils.findRequiredViewAsType(source, R.id.tv_child_congratulate, "field 'tvChildCongratulate'", TextView.class);
        target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
        target.tvWeekScore = Utils.findRequiredViewAsType(source, R.id.tv_week_score, "field 'tvWeekScore'", TextView.class);
        target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
        target.tvChildTip = Utils.findRequiredViewAsType(source, R.id.tv_child_tip, "field 'tvChildTip'", TextView.class);
        target.rlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'rlEmpty'", RelativeLayout.class);
        target.rlContent = Utils.findRequiredViewAsType(source, R.id.rl_content, "field 'rlContent'", RelativeLayout.class);
        target.rlMiddleTip = Utils.findRequiredViewAsType(source, R.id.rl_middle_tip, "field 'rlMiddleTip'", RelativeLayout.class);
        target.llMiddle = Utils.findRequiredViewAsType(source, R.id.ll_middle, "field 'llMiddle'", LinearLayout.class);
        target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", CircleImageView.class);
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.rvRemindTeacher = Utils.findRequiredViewAsType(source, R.id.rv_remind_teacher, "field 'rvRemindTeacher'", RecyclerView.class);
        target.tvWeekScoreTip = Utils.findRequiredViewAsType(source, R.id.tv_week_score_tip, "field 'tvWeekScoreTip'", TextView.class);
        target.tvRemind = Utils.findRequiredViewAsType(source, R.id.tv_remind, "field 'tvRemind'", TextView.class);
        target.ivFilter = Utils.findRequiredViewAsType(source, R.id.iv_filter, "field 'ivFilter'", ImageView.class);
        target.tvNoComment = Utils.findRequiredViewAsType(source, R.id.tv_no_comment, "field 'tvNoComment'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        StarParentDetailActivity target = this.target;
        // Throws if unbind has already run, because target was set to null on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated call fails at the check above and does not touch
        // views that may be gone.
        this.target = null;

        target.ivTopBg = null;
        target.tvStarCycle = null;
        target.ivFirstHeader = null;
        target.tvFirstName = null;
        target.tvFirstScore = null;
        target.tvFirstMulti = null;
        target.ivSecondHeader = null;
        target.tvSecondName = null;
        target.tvSecondScore = null;
        target.tvSecondMulti = null;
        target.ivThirdHeader = null;
        target.tvThirdName = null;
        target.tvThirdScore = null;
        target.tvThirdMulti = null;
        target.srollView = null;
        target.ivBack = null;
        target.tvTitle = null;
        target.tvDateType = null;
        target.rlTitle = null;
        target.rvComment = null;
        target.srlComment = null;
        target.tvChildCongratulate = null;
        target.tvRank = null;
        target.tvWeekScore = null;
        target.tvAverageScore = null;
        target.tvChildTip = null;
        target.rlEmpty = null;
        target.rlContent = null;
        target.rlMiddleTip = null;
        target.llMiddle = null;
        target.ivHeader = null;
        target.tvUserName = null;
        target.tvContent = null;
        target.rvRemindTeacher = null;
        target.tvWeekScoreTip = null;
        target.tvRemind = null;
        target.ivFilter = null;
        target.tvNoComment = null;

        // Detaches the listeners so they no longer hold the activity, then drops the saved views.
        // Both views were set in the constructor, so they are non-null here on the first unbind.
        ivBackView.setOnClickListener(null);
        ivBackView = null;
        tvDateTypeView.setOnClickListener(null);
        tvDateTypeView = null;
    }
}
