/*
 * Binds CheckActivity's four view fields to views found by id under a root view and sends
 * tv_post_check clicks to onViewClicked through a debouncing listener. unbind clears the fields
 * and the listener. It may run only once per binding and throws IllegalStateException on a second
 * call.
 */
package com.altebex.education.ui.check;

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

public class CheckActivity_ViewBinding implements Unbinder {
  private CheckActivity target;

  private View view7f0a041b;

  @UiThread
  public CheckActivity_ViewBinding(CheckActivity target) {
    // Given only the activity, the window's decor view is used as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CheckActivity_ViewBinding(final CheckActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing or the view has another type, and the
    // description string names the field in that error.
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rvCheck = Utils.findRequiredViewAsType(source, R.id.rv_check, "field 'rvCheck'", RecyclerView.class);
    target.srlCheck = Utils.findRequiredViewAsType(source, R.id.srl_check, "field 'srlCheck'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_post_check, "field 'tvPostCheck' and method 'onViewClicked'");
    target.tvPostCheck = Utils.castView(view, R.id.tv_post_check, "field 'tvPostCheck'", TextView.class);
    // Kept so unbind can detach the click listener.
    view7f0a041b = view;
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
    CheckActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlTitle = null;
    target.rvCheck = null;
    target.srlCheck = null;
    target.tvPostCheck = null;

    view7f0a041b.setOnClickListener(null);
    view7f0a041b = null;
  }
}
