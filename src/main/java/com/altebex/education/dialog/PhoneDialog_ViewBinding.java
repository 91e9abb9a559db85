/*
 * Wires PhoneDialog's views to its field and click handler. The constructor finds tvContent and
 * the cancel and call buttons in a source view, sends both buttons to onClicked, and keeps the
 * button views so unbind can remove their listeners. unbind clears every reference and may run
 * only once.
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

public class PhoneDialog_ViewBinding implements Unbinder {
  private PhoneDialog target;

  private View view2131362658;

  private View view2131362657;

  @UiThread
  public PhoneDialog_ViewBinding(PhoneDialog target) {
    // Uses the dialog window's decor view as the search root, so the content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhoneDialog_ViewBinding(final PhoneDialog target, View source) {
    this.target = target;

    View view;
    // Fails with an error naming this field if the view is missing or not a TextView.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClicked'");
    view2131362658 = view;
    // The debouncing listener ignores quick repeat taps; onClicked picks the action from the view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onClicked'");
    view2131362657 = view;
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
    PhoneDialog target = this.target;
    // target is nulled on the first unbind, so a repeated call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    view2131362658.setOnClickListener(null);
    view2131362658 = null;
    view2131362657.setOnClickListener(null);
    view2131362657 = null;
  }
}
