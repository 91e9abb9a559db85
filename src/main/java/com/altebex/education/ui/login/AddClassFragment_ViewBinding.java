/*
 * Connects AddClassFragment to its layout. The constructor looks up the add-class and ignore
 * views, stores the first in mTvAddClass, and routes clicks on both views to onViewClicked through
 * debouncing listeners. unbind reverses all of this and can run only once.
 */
package com.altebex.education.ui.login;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class AddClassFragment_ViewBinding implements Unbinder {
  private AddClassFragment target;

  private View tvAddClassView;

  private View tvIgnoreView;

  @UiThread
  public AddClassFragment_ViewBinding(final AddClassFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from the layout, so
    // both views must exist.
    view = Utils.findRequiredView(source, R.id.tv_add_class, "field 'mTvAddClass' and method 'onViewClicked'");
    target.mTvAddClass = Utils.castView(view, R.id.tv_add_class, "field 'mTvAddClass'", TextView.class);
    tvAddClassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_ignore, "method 'onViewClicked'");
    tvIgnoreView = view;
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
    AddClassFragment target = this.target;
    // A second call throws because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvAddClass = null;

    // The listeners are removed before the references are dropped.
    tvAddClassView.setOnClickListener(null);
    tvAddClassView = null;
    tvIgnoreView.setOnClickListener(null);
    tvIgnoreView = null;
  }
}
