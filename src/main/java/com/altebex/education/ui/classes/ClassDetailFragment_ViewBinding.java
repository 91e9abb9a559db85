/*
 * Looks up the fragment's title container, refresh layout and feed list in the inflated view and
 * assigns them to its bound fields, then sets those fields back to null on unbind.
 */
package com.altebex.education.ui.classes;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.altebex.education.R;

public class ClassDetailFragment_ViewBinding implements Unbinder {
  private ClassDetailFragment target;

  @UiThread
  public ClassDetailFragment_ViewBinding(ClassDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or is of another type, and the error
    // message names the field.
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'mRlTitle'", RelativeLayout.class);
    target.mSrlClassDetail = Utils.findRequiredViewAsType(source, R.id.srl_class_detail, "field 'mSrlClassDetail'", SwipeRefreshLayout.class);
    target.mRcvClassDetail = Utils.findRequiredViewAsType(source, R.id.rcv_class_detail, "field 'mRcvClassDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClassDetailFragment target = this.target;
    // The target is cleared on the first unbind, so a second call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRlTitle = null;
    target.mSrlClassDetail = null;
    target.mRcvClassDetail = null;
  }
}
