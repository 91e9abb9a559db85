/*
 * Connects TableListActivity's title container and list view from its layout and nulls them in
 * unbind. A second unbind throws because target is already cleared.
 */
package com.altebex.education.ui.table;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class TableListActivity_ViewBinding implements Unbinder {
  private TableListActivity target;

  @UiThread
  public TableListActivity_ViewBinding(TableListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TableListActivity_ViewBinding(TableListActivity target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name in its message when the id is missing or the
    // view is of another type.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mRcvTable = Utils.findRequiredViewAsType(source, R.id.rcv_table, "field 'mRcvTable'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TableListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mRcvTable = null;
  }
}
