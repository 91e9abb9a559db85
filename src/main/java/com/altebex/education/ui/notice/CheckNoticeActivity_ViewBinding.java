/*
 * Binds the activity's tab layout and pager views and sends back-button clicks to onViewClicked.
 * unbind reverses this and may run only once per binding.
 */
package com.altebex.education.ui.notice;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.altebex.education.R;

public class CheckNoticeActivity_ViewBinding implements Unbinder {
  private CheckNoticeActivity target;

  private View view7f0a0121;

  @UiThread
  public CheckNoticeActivity_ViewBinding(CheckNoticeActivity target) {
    // The one-argument form looks the views up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckNoticeActivity_ViewBinding(final CheckNoticeActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails if the id is absent or the view has another type, and the quoted text names the
    // field in the error.
    target.tlCheckTask = Utils.findRequiredViewAsType(source, R.id.tl_check_task, "field 'tlCheckTask'", TabLayout.class);
    target.vpCheckTask = Utils.findRequiredViewAsType(source, R.id.vp_check_task, "field 'vpCheckTask'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view7f0a0121 = view;
    // The debouncing listener drops rapid repeat taps before calling the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckNoticeActivity target = this.target;
    // The first unbind clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tlCheckTask = null;
    target.vpCheckTask = null;

    // Removing the listener drops its reference to the activity.
    view7f0a0121.setOnClickListener(null);
    view7f0a0121 = null;
  }
}
