/*
 * Binds RemindStudentActivity's title bar, the two count labels, the pager and the remind button
 * to their layout views, and routes each tap to the activity's single onViewClicked handler. The
 * constructor finds each view and stores it in the activity or in this binding. unbind must be
 * called at most once, and it clears both.
 */
package com.altebex.education.ui.check;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class RemindStudentActivity_ViewBinding implements Unbinder {
  private RemindStudentActivity target;

  /**
   * Holds the tv_check_num view only so unbind can detach its click listener later.
   */
  private View view7f0a0371;

  private View view7f0a0483;

  private View view7f0a0438;

  @UiThread
  public RemindStudentActivity_ViewBinding(RemindStudentActivity target) {
    // Uses the window's decor view as the root, so every id below is looked up across the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RemindStudentActivity_ViewBinding(final RemindStudentActivity target, View source) {
    this.target = target;

    View view;
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    // Each findRequired call throws if the id is missing, and the text names the field and method
    // for that error.
    view = Utils.findRequiredView(source, R.id.tv_check_num, "field 'tvCheckNum' and method 'onViewClicked'");
    target.tvCheckNum = Utils.castView(view, R.id.tv_check_num, "field 'tvCheckNum'", TextView.class);
    view7f0a0371 = view;
    // All three click listeners forward to the same onViewClicked, which must tell them apart by
    // the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uncheck_num, "field 'tvUncheckNum' and method 'onViewClicked'");
    target.tvUncheckNum = Utils.castView(view, R.id.tv_uncheck_num, "field 'tvUncheckNum'", TextView.class);
    view7f0a0483 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.vpRemindStudent = Utils.findRequiredViewAsType(source, R.id.vp_remind_student, "field 'vpRemindStudent'", ViewPager.class);
    // tv_remind has a listener but no field, so it is kept only in view7f0a0438.
    view = Utils.findRequiredView(source, R.id.tv_remind, "method 'onViewClicked'");
    view7f0a0438 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RemindStudentActivity target = this.target;
    // A second unbind throws here because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.tvCheckNum = null;
    target.tvUncheckNum = null;
    target.vpRemindStudent = null;

    // Removing the listeners drops the anonymous classes that capture target, so the activity is
    // not kept alive by its views.
    view7f0a0371.setOnClickListener(null);
    view7f0a0371 = null;
    view7f0a0483.setOnClickListener(null);
    view7f0a0483 = null;
    view7f0a0438.setOnClickListener(null);
    view7f0a0438 = null;
  }
}
