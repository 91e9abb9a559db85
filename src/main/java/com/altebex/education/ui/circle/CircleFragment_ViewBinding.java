/*
 * Connects a CircleFragment to the views in its layout. The constructor finds the list, the
 * refresh layout, the title bar and the post button by id and stores them in the fragment's
 * fields, and the lookup fails if a view is missing or has the wrong type. Clicks on the post
 * button go through a debouncing listener to onViewClicked. unbind may run only once; it clears
 * the fields and the listener.
 */
package com.altebex.education.ui.circle;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CircleFragment_ViewBinding implements Unbinder {
  private CircleFragment target;

  /**
   * The post button is kept here so unbind can remove its click listener after the fragment's
   * fields are cleared.
   */
  private View view7f0a041c;

  @UiThread
  public CircleFragment_ViewBinding(final CircleFragment target, View source) {
    this.target = target;

    View view;
    target.rvCircle = Utils.findRequiredViewAsType(source, R.id.rv_circle, "field 'rvCircle'", RecyclerView.class);
    target.srlCircle = Utils.findRequiredViewAsType(source, R.id.srl_circle, "field 'srlCircle'", SmartRefreshLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_post_circle, "field 'tvPostCircle' and method 'onViewClicked'");
    target.tvPostCircle = Utils.castView(view, R.id.tv_post_circle, "field 'tvPostCircle'", TextView.class);
    view7f0a041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CircleFragment target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCircle = null;
    target.srlCircle = null;
    target.rlTitle = null;
    target.tvPostCircle = null;

    // Removing the listener drops the last reference to the fragment held by the view.
    view7f0a041c.setOnClickListener(null);
    view7f0a041c = null;
  }
}
