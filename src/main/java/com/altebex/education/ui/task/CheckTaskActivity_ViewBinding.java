/*
 * Binds CheckTaskActivity's tab layout and pager fields to views in its layout. It routes
 * back-button clicks to onViewClicked through a debouncing listener. unbind clears the fields and
 * the listener.
 */
package com.altebex.education.ui.task;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altebex.education.R;

public class CheckTaskActivity_ViewBinding implements Unbinder {
  private CheckTaskActivity target;

  private View view2131362081;

  @UiThread
  public CheckTaskActivity_ViewBinding(CheckTaskActivity target) {
    // Uses the window's decor view as the root for the view lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckTaskActivity_ViewBinding(final CheckTaskActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, and the message names the field that failed.
    target.tlCheckTask = Utils.findRequiredViewAsType(source, R.id.tl_check_task, "field 'tlCheckTask'", TabLayout.class);
    target.vpCheckTask = Utils.findRequiredViewAsType(source, R.id.vp_check_task, "field 'vpCheckTask'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    // Kept so that unbind can detach the click listener later.
    view2131362081 = view;
    // Butter Knife's debouncing listener ignores clicks that arrive right after one it has just
    // passed on.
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
    CheckTaskActivity target = this.target;
    // Unbinding twice throws, since the first call nulls the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCheckTask = null;
    target.vpCheckTask = null;

    view2131362081.setOnClickListener(null);
    view2131362081 = null;
  }
}
