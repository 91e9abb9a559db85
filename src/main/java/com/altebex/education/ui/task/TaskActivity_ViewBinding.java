/*
 * Binds TaskActivity's four view fields from a root view and routes taps on the post-task view to
 * onViewClicked through a debouncing listener. unbind reverses this: it nulls the fields, detaches
 * the listener and clears the target, so a second unbind throws IllegalStateException.
 */
package com.altebex.education.ui.task;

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

public class TaskActivity_ViewBinding implements Unbinder {
  private TaskActivity target;

  private View tvPostTaskView;

  @UiThread
  public TaskActivity_ViewBinding(TaskActivity target) {
    // The window's decor view is the search root, so the content must already be set when this
    // runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TaskActivity_ViewBinding(final TaskActivity target, View source) {
    this.target = target;

    View view;
    target.rvTask = Utils.findRequiredViewAsType(source, R.id.rv_task, "field 'rvTask'", RecyclerView.class);
    target.srlTask = Utils.findRequiredViewAsType(source, R.id.srl_task, "field 'srlTask'", SmartRefreshLayout.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_post_task, "field 'tvPostTask' and method 'onViewClicked'");
    target.tvPostTask = Utils.castView(view, R.id.tv_post_task, "field 'tvPostTask'", TextView.class);
    // Kept so unbind can remove the click listener later.
    tvPostTaskView = view;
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
    TaskActivity target = this.target;
    // The target is the marker for bound state; a null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTask = null;
    target.srlTask = null;
    target.rlTitle = null;
    target.tvPostTask = null;

    tvPostTaskView.setOnClickListener(null);
    tvPostTaskView = null;
  }
}
