/*
 * Assigns the duplicate-info fragment's title bar and name text and routes taps on its confirm and
 * edit buttons to onViewClicked through debouncing listeners. Both clickable views are kept so
 * unbind can remove their listeners. unbind also nulls the fields and throws if the bindings were
 * already cleared.
 */
package com.altebex.education.ui.classes;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class DuplicateInfoFragment_ViewBinding implements Unbinder {
  private DuplicateInfoFragment target;

  private View confirmView;

  private View editView;

  @UiThread
  public DuplicateInfoFragment_ViewBinding(final DuplicateInfoFragment target, View source) {
    this.target = target;

    View view;
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    // The confirm button is needed only for its click, so it is kept here and not in a fragment
    // field.
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    confirmView = view;
    // Debouncing drops extra taps until the next main-thread pass, so one double tap runs a single
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
    editView = view;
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
    DuplicateInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mTvName = null;

    // The listener is removed before the reference is dropped, so the views stop calling into the
    // fragment after unbind.
    confirmView.setOnClickListener(null);
    confirmView = null;
    editView.setOnClickListener(null);
    editView = null;
  }
}
