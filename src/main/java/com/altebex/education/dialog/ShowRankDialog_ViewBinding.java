/*
 * Assigns ShowRankDialog's rvRank field from the rv_rank view and clears the field on unbind. It
 * checks that the view exists and is a MaxHeightRecyclerView. The one-argument constructor
 * searches the dialog's decor view, while ShowRankDialog binds against its inflated layout.
 */
package com.altebex.education.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;
import com.altebex.education.view.MaxHeightRecyclerView;

public class ShowRankDialog_ViewBinding implements Unbinder {
  private ShowRankDialog target;

  @UiThread
  public ShowRankDialog_ViewBinding(ShowRankDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShowRankDialog_ViewBinding(ShowRankDialog target, View source) {
    this.target = target;

    // Throws if rv_rank is absent or of another type, naming the field in the message.
    target.rvRank = Utils.findRequiredViewAsType(source, R.id.rv_rank, "field 'rvRank'", MaxHeightRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShowRankDialog target = this.target;
    // Unbinding twice fails rather than being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvRank = null;
  }
}
