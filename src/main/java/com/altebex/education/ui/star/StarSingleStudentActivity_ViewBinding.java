/*
 * Binds the views of the single-student star screen into the activity's fields and routes clicks
 * on the back icon and the date-type label to the activity's click handler. The constructor fills
 * every field from a source view and attaches two debouncing click listeners. unbind reverses this
 * by nulling each field and detaching both listeners, and it may run only once per binding.
 */
package com.altebex.education.ui.star;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;
import com.altebex.education.view.DonutProgress;
import com.altebex.education.view.EScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StarSingleStudentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; it is cleared in unbind so that a second call can be
   * detected.
   */
  private StarSingleStudentActivity target;

  /**
   * Kept only so unbind can remove the click listener that was set on the back icon.
   */
  private View viewIvBack;

  private View viewTvDateType;

  @UiThread
  public StarSingleStudentActivity_ViewBinding(StarSingleStudentActivity target) {
    // With no source view given, lookups search the activity's whole window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarSingleStudentActivity_ViewBinding(final StarSingleStudentActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time if the id is absent from the layout or the view is
    // not of the stated class, so layout and field types must stay in step.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.tvStarCycle = Utils.findRequiredViewAsType(source, R.id.tv_star_cycle, "field 'tvStarCycle'", TextView.class);
    target.tvRankKindergarten = Utils.findRequiredViewAsType(source, R.id.tv_rank_kindergarten, "field 'tvRankKindergarten'", TextView.class);
    target.tvRankTipKindergarten = Utils.findRequiredViewAsType(source, R.id.tv_rank_tip_kindergarten, "field 'tvRankTipKindergarten'", TextView.class);
    target.rlClass = Utils.findRequiredViewAsType(source, R.id.rl_class, "field 'rlClass'", RelativeLayout.class);
    target.tvAllGet = Utils.findRequiredViewAsType(source, R.id.tv_all_get, "field 'tvAllGet'", TextView.class);
    target.rlAllGet = Utils.findRequiredViewAsType(source, R.id.rl_all_get, "field 'rlAllGet'", RelativeLayout.class);
    target.tvAverageGet = Utils.findRequiredViewAsType(source, R.id.tv_average_get, "field 'tvAverageGet'", TextView.class);
    target.rlAverageGet = Utils.findRequiredViewAsType(source, R.id.rl_average_get, "field 'rlAverageGet'", RelativeLayout.class);
    target.dpRank = Utils.findRequiredViewAsType(source, R.id.dp_rank, "field 'dpRank'", DonutProgress.class);
    target.tvRank = Utils.findRequiredViewAsType(source, R.id.tv_rank, "field 'tvRank'", TextView.class);
    target.flRank = Utils.findRequiredViewAsType(source, R.id.fl_rank, "field 'flRank'", FrameLayout.class);
    target.tvAllScore = Utils.findRequiredViewAsType(source, R.id.tv_all_score, "field 'tvAllScore'", TextView.class);
    target.rlAllScore = Utils.findRequiredViewAsType(source, R.id.rl_all_score, "field 'rlAllScore'", RelativeLayout.class);
    target.tvAverageScore = Utils.findRequiredViewAsType(source, R.id.tv_average_score, "field 'tvAverageScore'", TextView.class);
    target.rlAverageScore = Utils.findRequiredViewAsType(source, R.id.rl_average_score, "field 'rlAverageScore'", RelativeLayout.class);
    target.rlScore = Utils.findRequiredViewAsType(source, R.id.rl_score, "field 'rlScore'", RelativeLayout.class);
    target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_praise, "field 'tvPraise'", TextView.class);
    target.tvImprove = Utils.findRequiredViewAsType(source, R.id.tv_improve, "field 'tvImprove'", TextView.class);
    target.rlScoreDetail = Utils.findRequiredViewAsType(source, R.id.rl_score_detail, "field 'rlScoreDetail'", RelativeLayout.class);
    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_comment, "field 'rvComment'", RecyclerView.class);
    target.srlComment = Utils.findRequiredViewAsType(source, R.id.srl_comment, "field 'srlComment'", SmartRefreshLayout.class);
    target.srollView = Utils.findRequiredViewAsType(source, R.id.sroll_view, "field 'srollView'", EScrollView.class);
    // The back icon is both a field and a click source, so the raw view is fetched first to attach
    // a listener and then cast for the field.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // The debouncing listener suppresses repeated clicks in quick succession, so a double tap does
    // not reach the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // Both clickable views call the same handler, which has to tell them apart by the clicked
        // view.
        target.onViewClicked(clicked);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Same pattern as the back icon: fetched, cast into its field, kept for unbind and given a
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_date_type, "field 'tvDateType' and method 'onViewClicked'");
    target.tvDateType = Utils.castView(view, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
    viewTvDateType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvRankTip = Utils.findRequiredViewAsType(source, R.id.tv_rank_tip, "field 'tvRankTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarSingleStudentActivity target = this.target;
    // A second unbind call fails here, because the first call already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so this binding no longer refers to the activity
    // once unbind returns.
    this.target = null;

    target.ivTopBg = null;
    target.tvStarCycle = null;
    target.tvRankKindergarten = null;
    target.tvRankTipKindergarten = null;
    target.rlClass = null;
    target.tvAllGet = null;
    target.rlAllGet = null;
    target.tvAverageGet = null;
    target.rlAverageGet = null;
    target.dpRank = null;
    target.tvRank = null;
    target.flRank = null;
    target.tvAllScore = null;
    target.rlAllScore = null;
    target.tvAverageScore = null;
    target.rlAverageScore = null;
    target.rlScore = null;
    target.tvPraise = null;
    target.tvImprove = null;
    target.rlScoreDetail = null;
    target.rvComment = null;
    target.srlComment = null;
    target.srollView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDateType = null;
    target.rlTitle = null;
    target.tvRankTip = null;

    // Removing the listeners drops their hold on the activity, since each anonymous listener
    // captures the target.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvDateType.setOnClickListener(null);
    viewTvDateType = null;
  }
}
