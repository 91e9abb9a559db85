/*
 * Wires KickChildDialog's views to its field and click handler. The constructor finds tvContent
 * and the two buttons in a source view, sends both button clicks to onClicked, and keeps the
 * button views so unbind can detach their listeners later. unbind clears every reference and may
 * run only once per binding.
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

public class KickChildDialog_ViewBinding implements Unbinder {
  private KickChildDialog target;

  private View view2131362658;

  private View view2131362790;

  @UiThread
  public KickChildDialog_ViewBinding(KickChildDialog target) {
    // This form searches the dialog window's decor view, so the dialog's content must already be
    // set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KickChildDialog_ViewBinding(final KickChildDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the view is absent or of another type, and the description
    // string is used in that error.
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClicked'");
    view2131362658 = view;
    // The debouncing listener drops rapid repeat taps before passing the view on; onClicked then
    // tells the two buttons apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kick, "method 'onClicked'");
    view2131362790 = view;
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
    KickChildDialog target = this.target;
    // The first unbind sets target to null, so a second call throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvContent = null;

    view2131362658.setOnClickListener(null);
    view2131362658 = null;
    view2131362790.setOnClickListener(null);
    view2131362790 = null;
  }
}
