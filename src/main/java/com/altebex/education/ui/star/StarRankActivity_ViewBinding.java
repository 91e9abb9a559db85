/*
 * Binds StarRankActivity's annotated view fields by id from a source view and routes clicks on the
 * back icon and the period label to onViewClicked. The one-argument constructor uses the window's
 * decor view as the source. unbind reverses this by clearing every bound field and both click
 * listeners. A second call to unbind throws IllegalStateException because target is already null.
 */
package com.altebex.education.ui.star;

import android.view.View;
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
import com.altebex.education.view.EScrollView;

public class StarRankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between binding and unbind; unbind checks it to detect a repeated call.
   */
  private StarRankActivity target;

  /**
   * Held only so that unbind can detach this view's click listener.
   */
  private View ivBackView;

  /**
   * Held only so that unbind can detach the period label's click listener.
   */
  private View tvDateTypeView;

  @UiThread
  public StarRankActivity_ViewBinding(StarRankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StarRankActivity_ViewBinding(final StarRankActivity target, View source) {
    this.target = target;

    View view;
    // The quoted strings name the field or method for the lookup's error message when a view is
    // missing or of the wrong type.
    target.ivTopBg = Utils.findRequiredViewAsType(source, R.id.iv_top_bg, "field 'ivTopBg'", ImageView.class);
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", RecyclerView.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.sroll_view, "field 'scrollView'", EScrollView.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before onViewClicked runs, and
    // onViewClicked then applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_date_type, "field 'tvDateType' and method 'onViewClicked'");
    target.tvDateType = Utils.castView(view, R.id.tv_date_type, "field 'tvDateType'", TextView.class);
    tvDateTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.tvStarName = Utils.findRequiredViewAsType(source, R.id.tv_star_name, "field 'tvStarName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StarRankActivity target = this.target;
    // Guards against unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTopBg = null;
    target.rvRank = null;
    target.scrollView = null;
    target.ivBack = null;
    target.tvTitle = null;
    target.tvDateType = null;
    target.rlTitle = null;
    target.tvStarName = null;

    // Removing the listeners drops the views' references to the activity through the listener
    // classes.
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    tvDateTypeView.setOnClickListener(null);
    tvDateTypeView = null;
  }
}
