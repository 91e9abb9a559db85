/*
 * Wires the confirmation dialog's views. It finds the content and action text views inside a
 * source view, stores them in the dialog's fields, and sends clicks on the action and cancel views
 * to the dialog's onClicked through debouncing listeners. unbind undoes this once: it clears the
 * fields and listeners, and a second call throws IllegalStateException.
 */
package com.altebex.education.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class ActionConfirmDialog_ViewBinding implements Unbinder {
  private ActionConfirmDialog target;

  private View actionView;

  private View cancelView;

  @UiThread
  public ActionConfirmDialog_ViewBinding(ActionConfirmDialog dialog) {
    // Binds against the dialog window's decor view, so the layout must already be in the window or
    // the required lookups throw.
    this(dialog, dialog.getWindow().getDecorView());
  }

  @UiThread
  public ActionConfirmDialog_ViewBinding(final ActionConfirmDialog target, View source) {
    this.target = target;

    View view;
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    // The action view serves as both a field and a click source, so it is found once, cast for the
    // field and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.tv_action, "field 'tvAction' and method 'onClicked'");
    target.tvAction = Utils.castView(view, R.id.tv_action, "field 'tvAction'", TextView.class);
    actionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClicked'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionConfirmDialog target = this.target;
    // Clearing target first makes unbinding one-shot, because a repeated call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;
    target.tvAction = null;

    actionView.setOnClickListener(null);
    actionView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
