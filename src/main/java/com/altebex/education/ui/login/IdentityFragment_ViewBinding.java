/*
 * Attaches debouncing click listeners on the teacher and parent rows, both routed to
 * IdentityFragment.onViewClicked. unbind detaches them and clears target, so a second unbind
 * throws.
 */
package com.altebex.education.ui.login;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class IdentityFragment_ViewBinding implements Unbinder {
  private IdentityFragment target;

  private View rlTeacherView;

  private View rlParentView;

  @UiThread
  public IdentityFragment_ViewBinding(final IdentityFragment target, View source) {
    this.target = target;

    View view;
    // No field is assigned here. The view is kept only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.rl_teacher, "method 'onViewClicked'");
    rlTeacherView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_parent, "method 'onViewClicked'");
    rlParentView = view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // The held views are needed to remove their listeners before the references are cleared.
    rlTeacherView.setOnClickListener(null);
    rlTeacherView = null;
    rlParentView.setOnClickListener(null);
    rlParentView = null;
  }
}
