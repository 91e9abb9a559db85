/*
 * Binds the title bar and child list views of a ChildListFragment to its fields and clears them
 * again on unbind.
 */
package com.altebex.education.ui.mine;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class ChildListFragment_ViewBinding implements Unbinder {
  private ChildListFragment target;

  /**
   * Unlike the activity bindings, it needs an explicit root view, which for a fragment is its
   * inflated layout.
   */
  @UiThread
  public ChildListFragment_ViewBinding(ChildListFragment target, View source) {
    this.target = target;

    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvChild = Utils.findRequiredViewAsType(source, R.id.rcv_child, "field 'mRcvChild'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChildListFragment target = this.target;
    // A second unbind throws because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvChild = null;
  }
}
