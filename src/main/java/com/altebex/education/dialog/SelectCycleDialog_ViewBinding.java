package com.altebex.education.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.altebex.education.R;

/**
 * Wires rvCycle, tv_cancel and tv_check, and clears them again in unbind.
 */
public class SelectCycleDialog_ViewBinding implements Unbinder {
  private SelectCycleDialog target;

  private View view2131362658;

  private View view2131362665;

  @UiThread
  public SelectCycleDialog_ViewBinding(SelectCycleDialog target) {
    // Looks views up under the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCycleDialog_ViewBinding(final SelectCycleDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks rv_cycle, tv_cancel or tv_check.
    target.rvCycle = Utils.findRequiredViewAsType(source, R.id.rv_cycle, "field 'rvCycle'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onClicked'");
    view2131362658 = view;
    // Debounced: a second click before the next frame is ignored, so the listener is not called
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_check, "method 'onClicked'");
    view2131362665 = view;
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
    SelectCycleDialog target = this.target;
    // unbind may run only once; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCycle = null;

    view2131362658.setOnClickListener(null);
    view2131362658 = null;
    view2131362665.setOnClickListener(null);
    view2131362665 = null;
  }
}
